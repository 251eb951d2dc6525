/*
 * Builds a tile factory whose URLs reverse the zoom number before sending it to the server.
 */
package ru.branerix.beanviewer.swing.mapviewer.ui;

import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.TileFactoryInfo;

/**
 * OpenStreetMap tiles drawn by Osmarender; the server counts zoom from the other end.
 */
public class OSMARProviders extends AbstractDefaultProviders {

	@Override
	public DefaultTileFactory getTileFactory() {
		final int max = 17;
		// Zoom levels 1 to 15 are allowed out of a total of 17, with tiles 256 pixels square.
		TileFactoryInfo info = new TileFactoryInfo(1, max - 2, max, 256, true, true,
				"http://tah.openstreetmap.org/Tiles/tile", "x", "y", "z") {

			@Override
			public String getTileUrl(int x, int y, int zoom) {
				// The zoom in the path is 17 minus the map's zoom. For example, map zoom 2
				// requests level 15, and map zoom 15 requests level 2.
				return baseURL + "/" + (max - zoom) + "/" + x + "/" + y + ".png";
			}
		};
		return new DefaultTileFactory(info);
	}

}
