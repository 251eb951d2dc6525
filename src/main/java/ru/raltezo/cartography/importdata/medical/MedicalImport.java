/*
 * Loads medical facility data from semicolon-separated files and starts the matching XML exports.
 * runImportMU reads the Cp1251 MU file line by line, turns each row into a Node with fixed tags
 * and datasource 6002, and passes it to CommonManager.putWayNode. runImportMO turns each row of
 * the MO file into a single multi-row insert into map_way_tag for the way id in that row. The
 * static initializer calls ImportFromOSM.getConnection2 before parseMo uses
 * ImportFromOSM.stmtcart. RunExportMU and RunExportMO hand fixed output paths to Export.
 */
package ru.raltezo.cartography.importdata.medical;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.exportimport.CommonManager;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;

public class MedicalImport {
	static String file = "D:\\work0\\medical\\new data\\newMU.csv";

	private static void addTag(List<Tag> list, String key, String value) {

		Tag t = new Tag();
		t.setKey(key);
		t.setValue(value);
		list.add(t);
	}

	static long ds = 6002L;

	/**
	 * split without a limit drops trailing empty fields, so a row needs 22 fields with a non-empty
	 * last one. A shorter row throws ArrayIndexOutOfBoundsException, and runImportMU catches it
	 * and stops reading the rest of the file.
	 */
	private static Node parseMU(String line) {
		String[] parts = line.split(";");
		System.out.println(parts.length);
		Node n = new Node();
		// Column 0 is latitude and column 1 is longitude. A non-numeric value, such as a header
		// row, throws NumberFormatException.
		n.setLat(Double.parseDouble(parts[0]));
		n.setLon(Double.parseDouble(parts[1]));
		n.setDatasourceid(ds);
		List<Tag> list = new ArrayList<>();
		addTag(list, "enk:hospital", "yes");
		addTag(list, "order", parts[2]);
		addTag(list, "mu_level", parts[8]);
		addTag(list, "code_kladr", parts[3]);
		addTag(list, "mu_name", parts[4]);
		addTag(list, "mu_priznak", parts[7]);
		addTag(list, "mu_type", parts[5]);
		addTag(list, "mu_type_name", parts[7]);
		addTag(list, "address", parts[6]);
		addTag(list, "oms", parts[9]);
		addTag(list, "inn", parts[10]);
		addTag(list, "ogrn", parts[11]);

		// Columns 12 to 21 are stored in the profile_N:n_bed_total / profile_N:capacity form that
		// Export.getMuFromNode reads back for profiles 1 to 7.
		addTag(list, "profile_1:n_bed_total", parts[12]);
		addTag(list, "profile_1:capacity", parts[13]);
		addTag(list, "profile_2:n_bed_total", parts[14]);
		addTag(list, "profile_2:capacity", parts[15]);
		addTag(list, "profile_3:n_bed_total", parts[16]);
		addTag(list, "profile_4:n_bed_total", parts[17]);
		addTag(list, "profile_5:n_bed_total", parts[18]);
		addTag(list, "profile_6:n_bed_total", parts[19]);
		addTag(list, "profile_6:capacity", parts[20]);
		addTag(list, "profile_7:n_bed_total", parts[21]);

		n.setTags(list.toArray(new Tag[0]));
		return n;
	}

	static CommonManager cm = new CommonManager("");

	public static void runImportMU() {
		try {

			BufferedReader reader = new BufferedReader(
					new InputStreamReader(new FileInputStream(file), "Cp1251"));
			String line;
			while ((line = reader.readLine()) != null) {
				Node n = parseMU(line);
				cm.putWayNode(n);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	static String moCsvFile = "/home/user/Рабочий стол/osm/Проект медицина/mo.csv";
	static {
		// The connection is opened once, when the class initializes. A failure is only printed and
		// the class still loads, so a later parseMo would then depend on whatever state stmtcart
		// has.
		try {
			ImportFromOSM.getConnection2();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Adds the MO tags to the way whose id is in the second column
	private static void parseMo(String line) {
		String[] parts = line.split(";", -1);
		String id = parts[1];
		List<String> params = new ArrayList<>();
		StringBuilder sql = new StringBuilder(
				"insert into map_way_tag (id,owner_id,key,value)");
		// The enk:mo=yes row is always inserted and is the tag Export.exportMO searches for. Each
		// optional row below adds two parameters, the way id and then the value.
		sql.append(" values (nextval('hibernate_sequence'),cast(? as bigint),'enk:mo','yes')");
		params.add(id.trim());
		// split with -1 keeps trailing empty fields as "", so empty columns are skipped
		if (parts[5] != null && parts[5].length() > 0) {
			sql.append(" ,(nextval('hibernate_sequence'),cast(? as bigint),'code_kladr',?)");
			params.add(id.trim());
			params.add(parts[5]);
		}
		if (parts[6] != null && parts[6].length() > 0) {
			sql.append(" ,(nextval('hibernate_sequence'),cast(? as bigint),'population',?)");
			params.add(id.trim());
			params.add(parts[6]);
		}
		if (parts[7] != null && parts[7].length() > 0) {
			sql.append(" ,(nextval('hibernate_sequence'),cast(? as bigint),'population_density',?)");
			params.add(id.trim());
			params.add(parts[7]);
		}
		if (parts[8] != null && parts[8].length() > 0) {
			sql.append(" ,(nextval('hibernate_sequence'),cast(? as bigint),'mo_type',?)");
			params.add(id.trim());
			params.add(parts[8]);
		}
		try (PreparedStatement ps = ImportFromOSM.stmtcart.getConnection()
				.prepareStatement(sql.toString())) {
			// Parameters are bound in the order they were appended. With only column 5 set to
			// "123", the list is [id, id, "123"], matching the three placeholders.
			for (int i = 0; i < params.size(); i++) {
				ps.setString(i + 1, params.get(i));
			}
			// An SQLException is printed and swallowed here, so runImportMO goes on with the next
			// line. A row with fewer than nine fields instead throws out of parseMo and ends the
			// whole loop.
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	public static void runImportMO() {
		try {

			BufferedReader reader = new BufferedReader(
					new InputStreamReader(new FileInputStream(moCsvFile)));
			String line;
			while ((line = reader.readLine()) != null) {
				parseMo(line);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	static String file2 = "D:\\work0\\medical\\new data\\MU.xml";

	public static void RunExportMU() {
		Export.exportMU(file2);
	}

	static String file3 = "D:\\work0\\medical\\new data\\MO.xml";

	public static void RunExportMO() {
		Export.exportMO(file3);
	}
}
