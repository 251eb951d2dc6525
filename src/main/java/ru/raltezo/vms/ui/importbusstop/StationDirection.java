/*
 * Integer direction codes stored on each Station and copied into route links.
 */
package ru.raltezo.vms.ui.importbusstop;

public class StationDirection {
	public static int Forward = 0;
	public static int Backward = 1;
	public static int Unidirection = 2;
}
