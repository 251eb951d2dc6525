/*
 * Imports route geometry from an OSM PostGIS database into routes. The test skips itself unless
 * connectionosm.url is set. It then rebuilds an osm_simple database beside that URL from a bundled
 * SQL script and appends its address to the client properties. After saving routes numbered 12 and
 * 7, it runs the ImportRouteFromOsm screen's action. Route 12 must then carry the given EWKT
 * multilinestring, while route 7 keeps a null geometry.
 */
package ru.raltezo.vms.importroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Импорт геометрии из osm": the way of bus route 12 of an OSM database (src/test/resources/mains/osm_routes.sql, on
 * the PostGIS server of the system property connectionosm.url) becomes the geometry of route 12; route 7 keeps none.
 */
public class ImportRouteFromOsmTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void routeGeometryIsImported() throws Exception {
		String url = System.getProperty("connectionosm.url");
		Assume.assumeNotNull(url);
		String db = url.substring(0, url.lastIndexOf('/') + 1) + "osm_simple";
		try (Connection c = DriverManager.getConnection(url, "postgres", ""); Statement st = c.createStatement()) {
			// The forced drop ends other sessions on a leftover osm_simple so the create below
			// starts from an empty database.
			st.execute("drop database if exists osm_simple with (force)");
			st.execute("create database osm_simple");
		}
		try (Connection c = DriverManager.getConnection(db, "postgres", ""); Statement st = c.createStatement()) {
			// PostGIS is enabled in the new database before the script runs, so the script can use
			// its types.
			st.execute("create extension postgis");
			st.execute(new String(getClass().getResourceAsStream("/mains/osm_routes.sql").readAllBytes(), StandardCharsets.UTF_8));
		}
		// Appends, so the settings already in the client properties file stay; reloadProperties
		// then makes the new connection visible to the screen created after it.
		Files.writeString(Paths.get(System.getProperty("client.properties")), "connectionosm.url=" + db + "\nconnectionosm.USER=postgres\n",
				StandardOpenOption.APPEND);
		SysProperties.reloadProperties();
		ImportRouteFromOsm screen = new ImportRouteFromOsm();
		// Routes are saved and read through the screen's own proxy object, the same one it holds
		// when importing.
		RouteWSProxy proxy = screen.proxy;
		Long[] ids = new Long[2];
		for (int i = 0; i < 2; i++) {
			Route route = new Route();
			route.setNum(i == 0 ? "12" : "7");
			ids[i] = proxy.save(InitializedVariable.context, route).getId();
		}

		screen.getBva().actionPerformed(null);

		assertEquals("SRID=4326;MULTILINESTRING((39.87 57.62,39.88 57.62,39.89 57.625))",
				proxy.getCurrentObject(InitializedVariable.context, ids[0]).getRouteGeom());
		assertNull(proxy.getCurrentObject(InitializedVariable.context, ids[1]).getRouteGeom());
	}
}
