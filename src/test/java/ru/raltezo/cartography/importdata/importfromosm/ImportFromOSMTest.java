/*
 * Builds two fresh databases on the PostGIS server named by connectionosm.url, loads the source
 * roads into one and the map schema into the other, then points the client settings at that server
 * through a temporary properties file. It runs the road import and checks the name tags it wrote.
 * The test is skipped rather than failed when the property is absent. Both databases are dropped
 * with force first, which cuts any open connection to them, so every run starts from empty
 * databases.
 */
package ru.raltezo.cartography.importdata.importfromosm;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Assume;
import org.junit.Test;

import ru.branerix.common.SysProperties;

/**
 * "Выполнить импорт дорог из osm" of the data import screen: the two roads of an OSM database
 * (src/test/resources/mains/osm_roads.sql) land in the map tables of the cartography database, on
 * the PostGIS server of the system property connectionosm.url.
 */
public class ImportFromOSMTest {

	/**
	 * Connects as postgres to the database at url, adds PostGIS, and switches to role so the
	 * script's objects belong to that role. It then runs the whole resource as one statement.
	 * Because create extension fails when the extension already exists, this expects a freshly
	 * created database.
	 */
	private static void load(String url, String role, String resource) throws Exception {
		try (Connection c = DriverManager.getConnection(url, "postgres", ""); Statement st = c.createStatement()) {
			st.execute("create extension postgis");
			st.execute("set role " + role);
			st.execute(new String(ImportFromOSMTest.class.getResourceAsStream(resource).readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void roadsAreImported() throws Exception {
		String url = System.getProperty("connectionosm.url");
		Assume.assumeNotNull(url);
		String server = url.substring(0, url.lastIndexOf('/') + 1);
		try (Connection c = DriverManager.getConnection(url, "postgres", ""); Statement st = c.createStatement()) {
			// Each role is created only when pg_roles lacks it, since create role fails on an
			// existing name.
			for (String role : new String[] { "openstreetmap", "cart" })
				st.execute("do $$ begin if not exists (select 1 from pg_roles where rolname = '" + role + "') then create role " + role + " login; end if; end $$");
			st.execute("drop database if exists osmsrc with (force)");
			st.execute("create database osmsrc owner openstreetmap");
			st.execute("drop database if exists cartography with (force)");
			st.execute("create database cartography owner cart");
		}
		load(server + "osmsrc", "openstreetmap", "/mains/osm_roads.sql");
		load(server + "cartography", "cart", "/mains/cartography_map.sql");
		String host = server.substring("jdbc:postgresql://".length(), server.length() - 1);
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("osm.jdbc.host=" + host + "\n");
		}
		System.setProperty("client.properties", settings.getPath());
		// Reloading after client.properties is set makes the import read osm.jdbc.host from the
		// temporary file.
		SysProperties.reloadProperties();

		ImportFromOSM.importRoad("osmsrc", host);

		try (Connection c = DriverManager.getConnection(server + "cartography", "postgres", ""); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("select string_agg(value, ',' order by value), count(distinct owner_id) from map_way_tag where key = 'name'")) {
			rs.next();
			// The values are joined in sorted order, and two distinct owner_id values mean each
			// road got its own name tag.
			assertEquals("Ленина,Советская", rs.getString(1));
			assertEquals(2, rs.getInt(2));
		}
	}
}
