/*
 * The same add-to-zone action as its parent, but with an empty name.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

public class AddTransportZoneList extends AddTransportZone{

	 @Override
	 public String getName() { return ""; }
}
