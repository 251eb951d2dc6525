package ru.raltezo.cartography.importdata.importmifmid.importdizo;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.cartography.exportdata.ExportMifMid;
import ru.raltezo.cartography.importdata.AbstractDataReared;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class ImportGizo {

	static WayWSProxy pWayWSProxy=(WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
	
	private static String pathRails = "/home/operator/Рабочий стол/osm/2012/Дорожная сеть/";
	private static String[] names2 = new String[] {
		"Тутаевский"};
	static HashMap<String,String> types = new HashMap<>();
	
	private static String pathRails2;
	
	
	public static void runImportRails() {
		Long ds = 42L;
		try {
			// stmtcart2 is needed by updateWayBase2 while stmtcart iterates node ids; if opening
			// it fails the loop still runs and every update fails.
			ImportFromOSM.getConnection2();
			stmtcart2 = ImportFromOSM.connection2.createStatement();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		for (String name: names2) {
			try {
				// The datasource id is raised once per district, so the first district is written
				// as 43.
				ds++;
				System.out.println(name);
				String pathR2 = pathRails + name + " район Дорожная сеть/";
				String t_lAllMID = pathR2+"RoadNet_All.MID";
				String t_lAllMIF = pathR2+"RoadNet_All.MIF";
				
				DataReaderCommonSK76 fileReared = new DataReaderCommonSK76(new File(t_lAllMIF), new File(t_lAllMID));
				
				AbstractDataReared.ObjectGeom h;
				int i = 0;
				while ((h = fileReared.getNextHouse()) != null) {
					for (Way w:h.getListWay()) {
						List<Tag> lt = new ArrayList<>();
						for (Tag tt:w.getTags()) {
							lt.add(tt);
						}
						// The first tag is taken as the road type key for the types map; an
						// unknown value yields a null L_type_Name.
						Tag t = w.getTags()[0];
						Tag wt = new Tag();
						wt.setKey("L_type_Name");
						wt.setValue(types.get(t.getValue()));
						lt.add(wt);
						
						wt = new Tag();
						wt.setKey("district");
						wt.setValue(name + " район");
						lt.add(wt);
						
						wt = new Tag();
						wt.setKey("order");
						// The order tag records the running position of the way across the whole
						// file, counting every way of every object read.
						wt.setValue(Integer.toString(i));
						lt.add(wt);
						
						w.setTags(lt.toArray(new Tag[0]));
						// only the ways within this range of the file order are updated
						if (i>=462 && i<=983) {
							updateWayBase2(w, ds, null, i);
						}
						i++;
					}
					
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}
	public static void runExportRails() {
		Long ds = 42L;
		WaySearchCriteria sc = (WaySearchCriteria) pWayWSProxy._getSearchCriteriaTemplate();
		// Count is set to the maximum so all ways of the district come back in one call.
		sc.setCount(Integer.MAX_VALUE);
		sc.setDatasourceidList(new Long[] {ds});
		sc.setHaveTags(1);
		File directory = new File(pathRails2);
		directory.mkdirs();
	for (String name: names2) {
			MapEntryKeyValue mekv = new MapEntryKeyValue();
			mekv.setKey("district");
			mekv.setValue(name + " район");
			MapEntryKeyFilter mek = new MapEntryKeyFilter();
			mek.setValues(new MapEntryKeyValue[] {mekv});
			sc.setKeyFilter(new MapEntryKeyFilter[] {mek});
			Object[] oo = pWayWSProxy.getList(InitializedVariable.context, sc).getObjList();
			// The output file name is built from pathRails2 and the district name, so pathRails2
			// has to end with a separator.
			name = pathRails2 + name;
			ExportMifMid.exportMifMid(oo,name,"Cp1251",
				new String[] {"Num_dk","Name","L_type","L_type_Name", "Anno"});
		}
			

	}
	public static long getNextId() throws SQLException {
		String maxid = "select nextval('hibernate_sequence') as id";
		ResultSet rs2 = ImportFromOSM.stmtcart.executeQuery(maxid);
		rs2.next();
		// The sequence value is read with getInt and widened to long, so only values that fit in
		// an int come back intact.
		long wid = rs2.getInt("id");
		rs2.close();
		return wid;
	}
	private static void putWayBase2(Way w, Long ds, String oid) {
		try {
			w.setDatasourceid(ds);
			long wid = getNextId();
			String insway = new StringBuilder("insert into map_ways (id,currentversion,rootid,objectid,datasourceid," +
					"isdeleted,createddatetime,createdby_id,acceptedentry,havetags) " +
					" values (").append(wid).append(",1,").append(wid).append(",").append(oid).
					append(",").append(ds).append(",0,current_date,1,1,1 )").toString();
			ImportFromOSM.stmtcart.executeUpdate(insway);
			int i = 0;
			int order = 0;
			Long firstNId = null;
			// a closed way: its last node is not stored again but linked back to the first one
			boolean region = false;
			// Exact equality of first and last coordinates with more than two nodes marks the way
			// closed; a two-node way whose ends coincide is stored as an open way.
			if ((w.getNodes()[0].getLat() == w.getNodes()[w.getNodes().length-1].getLat() &&
				w.getNodes()[0].getLon() == w.getNodes()[w.getNodes().length-1].getLon()) &&
				w.getNodes().length > 2 ) {
				region = true;
			}
			// nodes are inserted in batches of 100
			while (i<w.getNodes().length) {
				StringBuilder stNodes = new StringBuilder("insert into map_nodes (");
					stNodes.append("id,lat,lon,currentversion,rootid,geom,datasourceid," +
							" sourcex,sourcey,isdeleted,createddatetime,createdby_id,changedby_id," +
							"acceptedentry,havetags)").append(" values ");
				// Batch end is capped at the node count, so a way of 250 nodes gives batches
				// 0..99, 100..199 and 200..249.
				int kk = i + 100;
				if (kk > w.getNodes().length) {
					kk = w.getNodes().length;
				}
				// On the last batch of a closed way the closing node is left out of map_nodes; the
				// link row added below points back to the first node instead, so a 5-node ring
				// stores 4 nodes and 5 link rows.
				if (region && kk == w.getNodes().length) {
					kk--;
				}
				StringBuilder stWNodes = new StringBuilder("insert into map_way_nodes (");
				stWNodes.append("id,orderindex,wayid,node_id) values");
				boolean f = true;
				for (int k=i; k<kk; k++) {
					Node n = w.getNodes()[k];
					org.postgis.Point p = new org.postgis.Point(n.getLon(), n.getLat());
					p.setSrid(4326);
					if (f) {
						f = false;
					} else {
						stNodes.append(",");
						stWNodes.append(",");
					}
					
					long nid = getNextId();
					// The first node id of the way is kept for the closing link row of a closed
					// way.
					if (firstNId == null) {
						firstNId = nid;
					}
					stNodes.append("(").append(nid).append(",").append(n.getLat()).
							append(",").append(n.getLon()).
							append(",1,").append(nid).append(",'").append(p.toString()).append("',").
							append(ds).append(",").
							append(n.getSourceX()).append(",").append(n.getSourceY()).
							append(",0,current_date,1,1,null,0) ");
					
					// Each link row takes its own sequence value, separate from the node id, so
					// one node costs two sequence calls.
					long id = getNextId();
					stWNodes.append("(").append(id).append(",").append(order).append(",").append(wid).append(",").		
							append(nid).append(")");
					// orderindex runs across all batches of the way, not per batch, so node order
					// survives the splitting.
					order++;
				}
				// Only fires for the batch that stopped one short of the end because of the
				// decrement above, appending the link to firstNId with the next orderindex.
				if (region && kk == w.getNodes().length-1) {
					long id = getNextId();
					stWNodes.append(",(").append(id).append(",").append(order).append(",").append(wid).append(",").		
					append(firstNId).append(")");
					order++;
				}
				
				
				// The step is fixed at 100 even when the batch was shortened, which is fine
				// because a shortened batch is always the last one.
				i+=100;
				ImportFromOSM.stmtcart.executeUpdate(stNodes.toString());
				ImportFromOSM.stmtcart.executeUpdate(stWNodes.toString());
			}
			
			StringBuilder stTag = new StringBuilder("insert into map_way_tag (id, key,owner_id,value) values");
			boolean f = true;
			for (Tag t:w.getTags()) {
				if (f) {
					f = false;
				} else {
					stTag.append(",");
				}
				long id = getNextId();
				stTag.append(" (").append(id).append(",'").append(String.valueOf(t.getKey()).replace("'", "''")).append("'," ).append(wid).
						append(",'").append(String.valueOf(t.getValue()).replace("'", "''")).append("')");
			}
			// Issued after the loop, so the statement is malformed if the way carries no tags.
			ImportFromOSM.stmtcart.executeUpdate(stTag.toString());
			// The geometry is rebuilt only after all node and tag rows exist.
			pWayWSProxy.rebuildGeom(InitializedVariable.context, wid);
			
			
			WaySearchCriteria wsc = new WaySearchCriteria();
			wsc.setIdList(new Long[] {wid});
			pWayWSProxy.acceptEntries(InitializedVariable.context, wsc);

		} catch (Exception e) {
			System.out.println(oid);
			e.printStackTrace();
		}
		
	}
	static Statement stmtcart2;
	private static void updateWayBase2(Way w, Long ds, String oid, Integer i) {
		try {

			// the way is looked up by its order number within the previously imported id range
			String sql = "select id from map_ways where objectid = " + i+" and id >=23844273 and id <=23892589";
			  
			ResultSet rs2 = ImportFromOSM.stmtcart.executeQuery(sql);
			rs2.next();
			long wid = rs2.getInt("id");
			rs2.close();
			
			String sql2 = "select node_id from map_way_nodes where wayid =" + wid + " order by orderindex";
			System.out.println(wid);
			ResultSet rs3 = ImportFromOSM.stmtcart.executeQuery(sql2);
			int k = 0;
			String update;
			// Stops at whichever is shorter, the new node list or the stored one, so extra nodes
			// on either side are left unchanged.
			while (k < w.getNodes().length && rs3.next()) {
				long nid = rs3.getInt("node_id");
				
				Node n = w.getNodes()[k];
				org.postgis.Point p = new org.postgis.Point(n.getLon(), n.getLat());
				p.setSrid(4326);
				update = new StringBuilder("update map_nodes set lat= ").append(n.getLat()).append(", lon = ").
						append(n.getLon()).append(", geom = '").
						append(p.toString()).append("' where id = ").append(nid).toString();
				// The second statement is used because the first still has rs3 open; running an
				// update on it would close that result set.
				stmtcart2.executeUpdate(update);
				k++;
			
				
			}
			rs3.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	private static void putNodeBase(Node n, Long ds, String idO) {
		try {
			long nid = getNextId();
			org.postgis.Point p = new org.postgis.Point(n.getLon(), n.getLat());
			p.setSrid(4326);
			StringBuilder stNodes = new StringBuilder("insert into map_nodes (");
			stNodes.append("id,lat,lon,currentversion,rootid,geom,datasourceid," +
					"objectid, sourcex, sourcey, isdeleted,createddatetime,createdby_id,changedby_id," +
					"acceptedentry,havetags)").append(" values ");
			stNodes.append("(").append(nid).append(",").append(n.getLat()).
					append(",").append(n.getLon()).
					append(",1,").append(nid).append(",'").append(p.toString()).append("',").
					append(ds).append(",").append(idO).append(",").
					append(n.getSourceX()).append(",").append(n.getSourceY()).
					append(",0,current_date,1,1,1,1) ");
			
			ImportFromOSM.stmtcart.executeUpdate(stNodes.toString());

			
			StringBuilder stTag = new StringBuilder("insert into map_node_tag (id, key,owner_id,value) values");
			boolean f = true;
			for (Tag t:n.getTags()) {
				if (f) {
					f = false;
				} else {
					stTag.append(",");
				}
				// Tag ids come from the sequence inside the statement here, so no extra round trip
				// per tag.
				stTag.append(" (").append("nextval('hibernate_sequence')").append(",'").append(String.valueOf(t.getKey()).replace("'", "''")).
				append("',").append(nid).append(",'").append(String.valueOf(t.getValue()).replace("'", "''")).append("')");
			}
			ImportFromOSM.stmtcart.executeUpdate(stTag.toString());
		} catch (Exception e) {
			System.out.println(idO);
			e.printStackTrace();
		}
		
	}
	
	
}
