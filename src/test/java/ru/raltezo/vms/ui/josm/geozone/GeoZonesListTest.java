/*
 * Stores a map entry key "zone" of type "Геозона", then saves three ways through the Way proxy:
 * two polygons tagged zone and one line tagged highway. Once the workplace is set, GeoZonesList
 * must list only the two polygons. Both polygons are then opened in turn by JosmMainGeoZone.init
 * on the same frame, and the shared data set must hold the second polygon's outline.
 */
package ru.raltezo.vms.ui.josm.geozone;

import static org.junit.Assert.assertEquals;

import javax.swing.JFrame;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.client.application.FRCPropertyManager;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Way;
import standin.services.StandInSession;

/** The list reads the cartography ways tagged by an identifier of the type "Геозона" (not other ways); the editor shows the geozone opened, not one opened before. */
public class GeoZonesListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void eachOpenedGeozoneIsEditedWithItsOwnOutline() {
		MapEntryKeyValue zone = new MapEntryKeyValue();
		zone.setKey("zone");
		zone.setTypeName("Геозона");
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(MapEntryKey.class), zone);
		save("Геозона Центр", "POLYGON((39.87 57.62,39.9 57.62,39.9 57.64,39.87 57.62))", "zone");
		save("Геозона Вокзал", "POLYGON((39.8 57.6,39.83 57.6,39.8 57.61,39.8 57.6))", "zone");
		save("Улица", "LINESTRING(39.8 57.6,39.83 57.6)", "highway");
		// The key "geozones" set here is the same one passed to the list, the property saver and
		// the editor.
		InitializedVariable.setWorkplaceId(2L, "geozones");
		GeoZonesList list = new GeoZonesList("geozones");
		assertEquals(2, list.getItems().size());
		// Index 1 holds the second zone saved, so the list keeps the order in which the zones were
		// saved.
		assertEquals("Геозона Вокзал", list.getItems().get(1).getName());

		PropertyManager.setSaver(new FRCPropertyManager("geozones")); // as the main window sets it
		JFrame frame = new JFrame();
		try {
			// The first zone is opened before the second, so the check below shows whether the
			// editor replaced the first outline.
			JosmMainGeoZone.init(frame, list.getItems().get(0), "geozones");
			JosmMainGeoZone.init(frame, list.getItems().get(1), "geozones");
			// Node 2 of the second polygon is (39.8 57.61), and no vertex of the first polygon has
			// latitude 57.61. This value can therefore only come from the second outline.
			assertEquals(57.61, ((CommonDataSet) JosmMainGeoZone.ds).getWay().getNode(2).getCoor().lat(), 1e-9);
		} finally {
			// The frame is disposed even if an assertion fails, so no window is left open.
			frame.dispose();
		}
	}

	/**
	 * Builds a way with a "name" tag and a second tag whose key is given and whose value is "yes".
	 * The geometry gets the SRID 4326 prefix before the way is saved.
	 */
	private static void save(String name, String geom, String key) {
		Way w = new Way();
		w.setGeom("SRID=4326;" + geom);
		Tag tag = new Tag();
		tag.setKey("name");
		tag.setValue(name);
		Tag kind = new Tag();
		kind.setKey(key);
		kind.setValue("yes");
		w.setTags(new Tag[] { tag, kind });
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(Way.class), w);
	}
}
