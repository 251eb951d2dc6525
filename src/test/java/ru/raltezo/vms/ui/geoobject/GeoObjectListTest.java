package ru.raltezo.vms.ui.geoobject;

import static org.junit.Assert.assertEquals;

import javax.swing.JFrame;

import org.junit.ClassRule;
import org.junit.Test;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.client.application.FRCPropertyManager;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.GeoObjectWSProxy;
import ru.branerix.ws.objects.geo.GeoObjectSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;
import standin.services.StandInSession;

/**
 * A point geo object held by the services opens in the map editor as a node over the tiles, and the
 * list removes the object.
 */
public class GeoObjectListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void pointOpensInTheEditorAndIsRemoved() throws Exception {
		GeoObjectList list = new GeoObjectList();
		GeoObjectWSProxy proxy = (GeoObjectWSProxy) CurrentProxyFactory.getProxy(GeoObjectExt.class);
		GeoObjectExt point = new GeoObjectExt();
		point.setTitle("Остановка");
		point.setType(0);
		// WKT puts longitude first, so 39.88 is the lon and 57.62 the lat checked below.
		point.setGeom("SRID=4326;POINT(39.88 57.62)");
		point = (GeoObjectExt) proxy.save(InitializedVariable.context, point);

		// as the main window sets it at login: the map source settings are read from the services
		PropertyManager.setSaver(new FRCPropertyManager(""));
		// The frame is disposed in finally, so a failed assertion does not leave the window open.
		JFrame frame = new JFrame();
		try {
			JosmMainGeoObj.init(frame, point, "");
			// The editor's first layer is expected to hold the opened object.
			OsmDataLayer layer = (OsmDataLayer) Main.map.mapView.getAllLayers().get(0);
			assertEquals("Редактирование географического объекта", layer.getName());
			Node node = layer.data.getNodes().iterator().next();
			assertEquals(57.62, node.getCoor().lat(), 1e-9);
			assertEquals(39.88, node.getCoor().lon(), 1e-9);
		} finally {
			frame.dispose();
		}

		// The point is the only geo object stored, so after the removal the services must return
		// none.
		list.removeItems(point);
		assertEquals(0, proxy.getList(InitializedVariable.context, new GeoObjectSearchCriteria()).getObjList().length);
	}
}
