/*
 * Supplies a DefaultTileFactory with 256-pixel tiles from a query-string tile server. Viewer zoom
 * is limited to 1..16 out of 18 levels.
 */
package ru.branerix.beanviewer.swing.mapviewer.ui;

import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.TileFactoryInfo;

public class MapSurferProviders extends AbstractDefaultProviders {

	@Override
	public DefaultTileFactory getTileFactory() {
		int max = 18;

		TileFactoryInfo info = new TileFactoryInfo(1, 16, max, 256, true, true, // tile size is 256 and x/y orientation is normal
				"http://tiles1.mapsurfer.net/tms_r.ashx?", "x", "y", "z") {

			@Override
			public String getTileUrl(int x, int y, int zoom) {
				// The server counts zoom the opposite way from the viewer: viewer zoom 2 becomes
				// z=16, and zoom 16 becomes z=2.
				zoom = 18 - zoom;
				return baseURL + "x=" + x + "&y=" + y + "&z=" + zoom;
			}
		};
		DefaultTileFactory tf = new DefaultTileFactory(info);

		return tf;
	}

}
