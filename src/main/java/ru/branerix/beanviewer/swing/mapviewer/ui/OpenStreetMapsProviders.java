/*
 * Returns a new tile factory built on the library's stock OpenStreetMap tile information every
 * time it is called.
 */
package ru.branerix.beanviewer.swing.mapviewer.ui;

import org.jxmapviewer.OSMTileFactoryInfo;
import org.jxmapviewer.viewer.DefaultTileFactory;

/**
 * Standard OpenStreetMap tiles.
 */
public class OpenStreetMapsProviders extends AbstractDefaultProviders {

	@Override
	public DefaultTileFactory getTileFactory() {
		return new DefaultTileFactory(new OSMTileFactoryInfo());
	}

}
