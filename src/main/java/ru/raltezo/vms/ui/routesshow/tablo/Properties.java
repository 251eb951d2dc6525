/*
 * Settings for the display frame, holding only the panel count, which defaults to 1000.
 */
package ru.raltezo.vms.ui.routesshow.tablo;

public class Properties {
	public int panels = 1000;
}
