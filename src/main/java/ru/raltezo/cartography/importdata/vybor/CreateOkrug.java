/*
 * Builds one district node for each distinct 'Okrug' tag value found on ways of data source 5010.
 * For each value it inserts a node at the fixed point latd/lond, reads back its id, and sets
 * rootid and geom. It then gathers the ids of ways and nodes tagged with that value and writes the
 * tags district, newdistrict, name and precincts:N onto the new node. All SQL runs through
 * ImportFromOSM's static connection2 and stmtcart, after getConnection2() is called. Any exception
 * is printed and ends the whole run.
 */
package ru.raltezo.cartography.importdata.vybor;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.entities.Way;

public class CreateOkrug {

	static Object[] okr = { new Object[] { 1016, 57.782, 38.462, new Integer[] { 22 }, 0 },
			new Object[] { 1017, 57.906, 38.065, new Integer[] { 22 }, 0 },
			new Object[] { 1018, 57.676, 40.375, new Integer[] { 24 }, 0 },
			new Object[] { 1019, 58.420, 40.322, new Integer[] { 23 }, 0 },
			new Object[] { 1020, 56.739, 38.841, new Integer[] { 17 }, 1 },
			new Object[] { 1021, 56.739, 38.841, new Integer[] { 17, 19 }, 0 },
			new Object[] { 1022, 58.503, 39.137, new Integer[] { 16 }, 0 },
			new Object[] { 1023, 57.185, 39.406, new Integer[] { 18, 19 }, 0 },
			new Object[] { 1024, 58.045, 38.849, new Integer[] { 16 }, 0 },
			new Object[] { 1025, 57.872, 39.511, new Integer[] { 16, 20 }, 0 },
			new Object[] { 1026, 57.533, 38.305, new Integer[] { 21 }, 1 },
			new Object[] { 1027, 57.633, 39.879, new Integer[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 }, 0 },
			new Object[] { 1028, 57.633, 39.879, new Integer[] { 25 }, 0 } };

	static WayWSProxy pWayWSProxy = CurrentProxyFactory.getProxy(Way.class);

	/**
	 * Every district node is placed at this same coordinate pair, not at the positions of its
	 * members.
	 */
	static double latd = 57.633;

	static double lond = 39.879;

	public static void createOkrugs() {
		try {

			// Data source id used both to select the tagged ways and nodes and to mark the
			// inserted district nodes.
			long ds = 5010L;

			ImportFromOSM.getConnection2();
			String sql5 = "	select distinct(value) from  map_way_tag where key = 'Okrug' and owner_id in (select id from map_ways where datasourceid =" + ds + ") order by value";

			// A separate statement keeps rs3 open while the loop body runs its own queries on
			// stmtcart; a new query on the same Statement would close the outer result set.
			Statement stmtcart2 = ImportFromOSM.connection2.createStatement();
			ResultSet rs3 = stmtcart2.executeQuery(sql5);
			while (rs3.next()) {
				String okr = rs3.getString("value");
				System.out.println("----------------------- " + okr);
				// имя округа для подстановки в SQL-литерал
				String okrSql = okr == null ? null : okr.replace("'", "''");
				String maxid = "insert into map_nodes " +
						"(id,lat,lon,currentversion,datasourceid,sourcex, sourcey, 	isdeleted,createddatetime,createdby_id,changedby_id,acceptedentry,havetags)" +
						"values (nextval('hibernate_sequence')," + latd + "," + lond +
						",1," + ds + ",0.0,0.0" + ",0,current_date,1,1,1,1)";
				ImportFromOSM.stmtcart.executeUpdate(maxid);

				// The new node's id comes from nextval, so it is read back as the largest id in
				// this data source.
				maxid = "select max(id) as id from map_nodes where datasourceid =" + ds;
				ResultSet rs2 = ImportFromOSM.stmtcart.executeQuery(maxid);
				rs2.next();
				long nid = rs2.getInt("id");
				rs2.close();
				System.out.println(nid);
				// rootid is set to the node's own id in a second step, because that id is known
				// only once the row exists.
				maxid = " update map_nodes set rootid =id where id = " + nid;
				ImportFromOSM.stmtcart.executeUpdate(maxid);

				maxid = "update map_nodes set geom = (St_SetSRID(ST_Point(lat,lon),4326)) where id = " + nid;
				ImportFromOSM.stmtcart.executeUpdate(maxid);

				// Way ids tagged with this district are collected first and node ids are appended
				// after them, so lID lists ways before nodes, with each group sorted by owner_id.
				String ids = "select owner_id  as id from map_way_tag where key = 'Okrug' and value = '" + okrSql +"' and owner_id "
						+ "in (select id from map_ways where datasourceid =" + ds + ")order by owner_id ";
				List<Long> lID = new ArrayList<>();
				ResultSet rs4 = ImportFromOSM.stmtcart.executeQuery(ids);
				while (rs4.next()) {
					long id = rs4.getLong("id");
					lID.add(id);
				}
				rs4.close();

				ids = "select owner_id  as id from map_node_tag where key = 'Okrug' and value = '" + okrSql +"' and owner_id "
				+ "in (select id from map_nodes where datasourceid =" + ds + ")order by owner_id ";

				ResultSet rs6 = ImportFromOSM.stmtcart.executeQuery(ids);
				while (rs6.next()) {
					long id = rs6.getLong("id");
					lID.add(id);
				}
				rs6.close();

				// One multi-row insert writes three fixed tags plus one precincts tag per group of
				// ids; a district with no members gets only the three fixed tags.
				StringBuilder sql = new StringBuilder();
				sql.append("insert into map_node_tag (id,owner_id,key,value)");
				sql.append(" values (nextval('hibernate_sequence')," + nid + ",'district','yes'),");
				sql.append("(nextval('hibernate_sequence')," + nid + ",'newdistrict','yes'),");
				sql.append("(nextval('hibernate_sequence')," + nid + ",'name','" + okrSql + "')");

				// идентификаторы участков группами по 10 в тегах precincts:N
				for (int k = 0; k * 10 < lID.size(); k++) {
					// Worked example: 23 ids give k = 0, 1, 2, so precincts:0 and precincts:1 hold
					// ten ids each and precincts:2 holds the last three.
					sql.append(", (nextval('hibernate_sequence')," + nid + ",'precincts:" + k + "','");
					// The inner bound stops at the end of the list, and a comma is written only
					// before the second and later ids, so no value ends with a comma.
					for (int i = 0; i < 10 && k * 10 + i < lID.size(); i++) {
						if (i > 0)
							sql.append(',');
						sql.append(lID.get(k * 10 + i));
					}
					sql.append("')");
				}

				ImportFromOSM.stmtcart.executeUpdate(sql.toString());
			}
			rs3.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
