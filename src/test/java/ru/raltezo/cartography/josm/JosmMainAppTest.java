/*
 * Opens the road editor twice on one frame for the same three-point way, using a property saver
 * that stores nothing and loads null. It then checks that the map view holds exactly two layers,
 * with the tiles first and the road second, along with the road's node count and the first menu's
 * two items. A second layer count of two shows that opening again replaces the road layer instead
 * of adding one.
 */
package ru.raltezo.cartography.josm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.Test;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

import ru.raltezo.cartography.roads.JosmMain2;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.ws.objects.cartography.entities.Way;

public class JosmMainAppTest {

	@Test
	public void roadEditorShowsTheRoadOverTheTilesAndReplacesItWhenOpenedAgain() {
		// nothing saved: the tile layer takes the default map source
		PropertyManager.setSaver(new PropertyManager() {
			public void save(String key, String value) {
			}

			public void saveAll(String[] keys, String[] values) {
			}

			public String load(String key) {
				return null;
			}

			public String[] loadAll(String[] keys) {
				return null;
			}
		});
		Way way = new Way();
		// Three coordinate pairs, so the single way of the road layer must have three nodes.
		way.setGeom("LINESTRING(39.88 57.62,39.9 57.63,39.91 57.625)");
		JFrame frame = new JFrame();
		try {
			JosmMain2.init(frame, way, "");
			// The second call on the same frame must not leave a second road layer behind, which
			// is what the size check of two below proves.
			JosmMain2.init(frame, way, "");

			List<Layer> layers = Main.map.mapView.getAllLayers();
			assertEquals(2, layers.size());
			OsmDataLayer road = (OsmDataLayer) layers.get(1);
			assertEquals("Редактирование дороги", road.getName());
			assertEquals(3, road.data.getWays().iterator().next().getNodesCount());
			// WMSLayer is not imported, so it resolves to the class of this same package.
			assertTrue(layers.get(0) instanceof WMSLayer);
			JMenu system = frame.getJMenuBar().getMenu(0);
			assertEquals("Сохранить изменения дороги", system.getItem(0).getText());
			assertEquals("Закрыть", system.getItem(1).getText());
		} finally {
			// Disposing in finally closes the frame even when an assertion above fails.
			frame.dispose();
		}
	}
}
