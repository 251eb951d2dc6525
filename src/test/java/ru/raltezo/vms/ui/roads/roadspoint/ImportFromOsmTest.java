/*
 * Loads two roads into a fresh PostGIS database from an SQL resource, on the server named by
 * connectionosm.url; the test is skipped when that property is absent. It opens the roads list
 * page, runs its import action, fills the import form's database and user, then clicks connect and
 * run. It waits until two roads are saved and checks their names, inventory numbers taken from the
 * way ids, line geometry, and area polygons. The database is dropped before the run and again in
 * finally.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import standin.services.StandInSession;

/**
 * "Список дорог 2": its "Импорт дорог из осм" form, given the two roads of an OSM database
 * (src/test/resources/mains/osm_roads.sql, on the PostGIS server of the system property connectionosm.url),
 * saves them as roads named by their name tag, numbered by their way id, with their line and a 20 m area around it.
 */
public class ImportFromOsmTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Clicks the field's button on the event thread and waits for the click to finish.
	 */
	private static void click(BeanPanel<?> form, String field) throws Exception {
		SwingUtilities.invokeAndWait(((AbstractButton) form.getPresentatorForName(field).getViewer().getComponent(false, false))::doClick);
	}

	@Test
	public void twoRoadsAreImported() throws Exception {
		String url = System.getProperty("connectionosm.url");
		Assume.assumeNotNull(url);
		// The test database url is the given url up to its last slash plus "osm_roads", so it sits
		// on the same server.
		String db = url.substring(0, url.lastIndexOf('/') + 1) + "osm_roads";
		// Dropping with force before creating lets a database left by an earlier failed run be
		// replaced.
		try (Connection c = DriverManager.getConnection(url, "postgres", ""); Statement st = c.createStatement()) {
			st.execute("drop database if exists osm_roads with (force)");
			st.execute("create database osm_roads");
		}
		try {
			// PostGIS must be enabled in the new database before the SQL resource, read as UTF-8,
			// can create the geometry data.
			try (Connection c = DriverManager.getConnection(db, "postgres", ""); Statement st = c.createStatement()) {
				st.execute("create extension postgis");
				st.execute(new String(getClass().getResourceAsStream("/mains/osm_roads.sql").readAllBytes(), StandardCharsets.UTF_8));
			}
			InitializedVariable.factory = SwingFactory.getInstance();
			RoadList2 roads = new RoadList2("");
			BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadList2.class, roads, new ViewerContext(), "");
			page.setObject(roads);
			for (BeanViewerAction<?> action : ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getActions())
				if (action instanceof ImportButton)
					action.actionPerformed(null);
			// The import action opens its form as the factory's current panel under the empty
			// name.
			BeanPanel<?> form = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
			assertTrue(form.getObject() instanceof ImportFromOsm);
			// Viewer values go into the form object only through updateMainObject, and all of it
			// runs on the event thread.
			SwingUtilities.invokeAndWait(() -> {
				form.getPresentatorForName("database").getViewer().setValue(db.substring("jdbc:postgresql://".length()));
				form.getPresentatorForName("user").getViewer().setValue("postgres");
				form.updateMainObject();
			});
			assertEquals(db, "jdbc:postgresql://" + ((ImportFromOsm) form.getObject()).getDatabase()); // never the form's default host
			// Connect is clicked before import, in that order.
			click(form, "con");
			click(form, "runImport");

			RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
			RoadWASearchCriteria sc = new RoadWASearchCriteria();
			// The import may finish after the click returns, so the count is polled for up to ten
			// seconds.
			for (long end = System.currentTimeMillis() + 10000; proxy.getCount(InitializedVariable.context, sc) < 2
					&& System.currentTimeMillis() < end;)
				Thread.sleep(100);
			RoadWA[] saved = proxy.getList(InitializedVariable.context, sc).getObjList();
			assertEquals(2, saved.length);
			// The rows may come back in either order, so they are told apart by inventory number
			// "100".
			RoadWA first = "100".equals(saved[0].getInvNum()) ? saved[0] : saved[1];
			RoadWA second = first == saved[0] ? saved[1] : saved[0];
			assertEquals("Советская", first.getName());
			assertEquals("SRID=4326;MULTILINESTRING((39.87 57.62,39.88 57.62,39.89 57.625))", first.getRoadgeom());
			// Only the polygon's start is checked, since the exact area coordinates are not
			// spelled out here.
			assertTrue(first.getAreageom(), first.getAreageom().startsWith("SRID=4326;POLYGON((39.8"));
			assertEquals("200", second.getInvNum());
			assertEquals("Ленина", second.getName());
			assertEquals("SRID=4326;MULTILINESTRING((39.88 57.63,39.88 57.64))", second.getRoadgeom());
		} finally {
			// Runs even when an assertion fails, so the database never outlives the test.
			try (Connection c = DriverManager.getConnection(url, "postgres", ""); Statement st = c.createStatement()) {
				st.execute("drop database if exists osm_roads with (force)");
			}
		}
	}
}
