/*
 * Builds a PostGIS database named osm_simple next to the one named by connectionosm.url and loads
 * the route SQL resource into it. It points the client properties at that database, saves route 12
 * and runs BusRouteImporterDB. All route-to-stop links are then joined into one string of route
 * number, stop description, point name and direction, in list order.
 */
package ru.raltezo.vms.ui.importbusstop;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Импорт остановок из osm": bus route 12 of an OSM database (src/test/resources/mains/osm_routes.sql, on the
 * PostGIS server of the system property connectionosm.url) gives its two stops, linked to route 12 by direction.
 */
public class BusRouteImporterDBTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void stopsAreImported() throws Exception {
		String url = System.getProperty("connectionosm.url");
		// Without the property the test is skipped, not failed.
		Assume.assumeNotNull(url);
		// Keeps the URL up to and including its last '/' and swaps the name after it, so
		// ".../postgres" becomes ".../osm_simple".
		String db = url.substring(0, url.lastIndexOf('/') + 1) + "osm_simple";
		try (Connection c = DriverManager.getConnection(url, "postgres", ""); Statement st = c.createStatement()) {
			// Dropping first keeps a database left from an earlier run from making the create
			// fail.
			st.execute("drop database if exists osm_simple with (force)");
			st.execute("create database osm_simple");
		}
		try (Connection c = DriverManager.getConnection(db, "postgres", ""); Statement st = c.createStatement()) {
			// The extension is created in the new database before the script runs.
			st.execute("create extension postgis");
			st.execute(new String(getClass().getResourceAsStream("/mains/osm_routes.sql").readAllBytes(), StandardCharsets.UTF_8));
		}
		// The new settings are appended to the client properties file, and reloadProperties makes
		// them take effect before the importer runs.
		Files.writeString(Paths.get(System.getProperty("client.properties")), "connectionosm.url=" + db + "\nconnectionosm.USER=postgres\n",
				StandardOpenOption.APPEND);
		SysProperties.reloadProperties();
		Route route = new Route();
		route.setNum("12");
		// Route 12 is stored before the import, so the imported stops have a route with that
		// number to link to.
		BusRouteImporterDB.routeWSProxy.save(InitializedVariable.context, route);

		new BusRouteImporterDB().actionPerformed(null);

		StringBuilder links = new StringBuilder();
		// Every link is listed with the proxy's template criteria.
		for (Object o : BusRouteImporterDB.checkPointLinkWSProxy.getList(InitializedVariable.context,
				(Route2CheckPointLinkSearchCriteria) BusRouteImporterDB.checkPointLinkWSProxy._getSearchCriteriaTemplate()).getObjList()) {
			Route2CheckPointLink link = (Route2CheckPointLink) o;
			links.append(link.getRoute().getNum()).append(' ').append(link.getStop().getDescription()).append(' ').append(link.getPoint().getName())
					.append(' ').append(link.getDirection()).append(';');
		}
		// Both stops link to route 12, "Вокзал" with direction 0 and "Площадь" with direction 1.
		assertEquals("12 Вокзал Вокзал (1) 0;12 Площадь Площадь (1) 1;", links.toString());
	}
}
