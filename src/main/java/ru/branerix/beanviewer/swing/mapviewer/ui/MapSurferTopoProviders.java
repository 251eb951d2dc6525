/*
 * Same setup as MapSurferProviders, but using the topographic tile layer: 256-pixel tiles, with
 * viewer zoom 1..16 out of 18 levels.
 */
package ru.branerix.beanviewer.swing.mapviewer.ui;

import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.TileFactoryInfo;

public class MapSurferTopoProviders extends AbstractDefaultProviders {

	@Override
	public DefaultTileFactory getTileFactory() {
		int max = 18;

		TileFactoryInfo info = new TileFactoryInfo(1, 16, max, 256, true, true, // tile size is 256 and x/y orientation is normal
				"http://tiles2.mapsurfer.net/tms_t.ashx?", "x", "y", "z") {

			@Override
			public String getTileUrl(int x, int y, int zoom) {
				// The zoom is inverted for the server. For example, viewer zoom 5 is requested as
				// z=13.
				zoom = 18 - zoom;
				return baseURL + "x=" + x + "&y=" + y + "&z=" + zoom;
			}
		};
		DefaultTileFactory tf = new DefaultTileFactory(info);

		return tf;
	}

}
