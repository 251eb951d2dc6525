package ru.raltezo.cartography.importdata.medical;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Assume;
import org.junit.Test;

import ru.branerix.common.SysProperties;

/**
 * "Выполнить импорт МО" of the data import screen tags the ways of the cartography database (on the
 * PostGIS server of the system property connectionosm.url) from the MO file: a line whose last
 * columns are empty gets the tags it has, and the lines after it are still read.
 */
public class MedicalImportTest {

	@Test
	public void linesWithEmptyLastColumnsAreImported() throws Exception {
		String url = System.getProperty("connectionosm.url");
		Assume.assumeNotNull(url);
		// Same derivation as the database URL: the server part up to the last '/'.
		String server = url.substring(0, url.lastIndexOf('/') + 1);
		try (Connection c = DriverManager.getConnection(url, "postgres", ""); Statement st = c.createStatement()) {
			st.execute("do $$ begin if not exists (select 1 from pg_roles where rolname = 'cart') then create role cart login; end if; end $$");
			st.execute("drop database if exists cartography with (force)");
			st.execute("create database cartography owner cart");
		}
		try (Connection c = DriverManager.getConnection(server + "cartography", "postgres", ""); Statement st = c.createStatement()) {
			st.execute("create extension postgis");
			st.execute("set role cart");
			st.execute(new String(getClass().getResourceAsStream("/mains/cartography_map.sql").readAllBytes(), StandardCharsets.UTF_8));
		}
		File settings = File.createTempFile("client", ".properties"), mo = File.createTempFile("mo-", ".csv");
		settings.deleteOnExit();
		mo.deleteOnExit();
		// The importer reads its database from cartography.jdbc.url in this file.
		Files.writeString(settings.toPath(), "cartography.jdbc.url=" + server + "cartography\n");
		Files.writeString(mo.toPath(), "3;1;Рыбинск;МО;x;;;;\n4;11;Углич;МО;x;7601700100000;32000;900;муниципальный район\n");
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		// Static, so it stays set for later tests in the same JVM.
		MedicalImport.moCsvFile = mo.getPath();

		MedicalImport.runImportMO();

		try (Connection c = DriverManager.getConnection(server + "cartography", "postgres", ""); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("select string_agg(owner_id || ' ' || key, ',' order by id) from map_way_tag")) {
			rs.next();
			assertEquals("1 enk:mo,11 enk:mo,11 code_kladr,11 population,11 population_density,11 mo_type", rs.getString(1));
		}
	}
}
