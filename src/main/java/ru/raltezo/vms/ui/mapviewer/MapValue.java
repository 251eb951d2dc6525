/*
 * Passes centre latitude, longitude and zoom unchanged to the beanviewer map value.
 */
package ru.raltezo.vms.ui.mapviewer;

/**
 * Value of the VMS map viewers: centre and zoom of the map; the screens' map values extend it.
 */
public class MapValue extends ru.branerix.beanviewer.swing.mapviewer.MapValue {

	public MapValue(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}
}
