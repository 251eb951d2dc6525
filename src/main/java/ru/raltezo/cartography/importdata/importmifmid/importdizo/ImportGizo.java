/*
 * Imports and exports map data. Imports read MIF/MID file pairs through reader classes and store
 * the resulting ways and nodes in one of two ways: through the web-service proxies (putWayBase,
 * putNodeBase2), or through raw SQL on the statement and connection held by ImportFromOSM
 * (putWayBase2, putNodeBase, updateWayBase2). Exports query ways and nodes by datasource id and
 * tag filters, then hand them to ExportMifMid in Cp1251. State is shared through static fields:
 * the two proxies, the datasource counter ds, the second statement stmtcart2 and the type-name
 * maps. Every SQL-based entry point calls ImportFromOSM.getConnection2() before any insert or
 * update runs.
 */
package ru.raltezo.cartography.importdata.importmifmid.importdizo;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.PreparedStatement;
import java.util.Map;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.cartography.exportdata.ExportMifMid;
import ru.raltezo.cartography.importdata.AbstractDataReared;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.core.SortObject;

public class ImportGizo {

	/**
	 * Both proxies are obtained once, when the class loads, by entity class. Every save, geometry
	 * rebuild, list and accept call in the service-based paths goes through them.
	 */
	static WayWSProxy pWayWSProxy = CurrentProxyFactory.getProxy(Way.class);
	static NodeWSProxy nodeWSProxy = CurrentProxyFactory.getProxy(Node.class);

	private static String pathBoundary = "/home/operator/Рабочий стол/osm/2012/Векторные слои границ/MIF_CM/";

	private static String[] names={"Даниловский"
			}; 
	private static String[] namesMO={"Большесельский_MO"
			,"Борисоглебский_MO"
			,"Брейтовский_MO"
			,"Гаврилов_Ямский_MO"
			,"Даниловский_MO"
			,"Любимский_MO"
			,"Мышкинский_MO"
			,"Некоузский_MO"
			,"Некрасовский_MO"
			,"Первомайский_MO"
			,"Переславский_MO"
			,"Пошехонский_MO"
			,"Ростовский_MO"
			,"Рыбинский_МО"
			,"Тутаевский_MO"
			,"Угличский_MO"
			,"Ярославский_МО"
	}; 
	/**
	 * Stores a way through the services. Nodes are saved first so that their new ids exist. Their
	 * geometry is rebuilt, the way is saved holding the saved nodes, and then its own geometry is
	 * rebuilt and it is accepted. It runs only when id is null or ImportFromOSM.isNotWFromC
	 * accepts the way's objectid for ds. A non-null id therefore needs a non-null objectid. Any
	 * exception prints id and the stack trace and is not rethrown.
	 */
	private static void putWayBase(Way w,Long ds,String id)
	{
		w.setDatasourceid(ds);
		try {
			if(id==null||ImportFromOSM.isNotWFromC(w.getObjectid().toString(), ds)) {
				// a closed way saves its shared first/last node only once
				boolean region=false;
				if(w.getNodes()[0].equals(w.getNodes()[w.getNodes().length-1]))
					region=true;
				List<Node> ll=new ArrayList<Node>();
				List<Long> l1=new ArrayList<Long>();
				for(int i=0;i<w.getNodes().length-(region?1:0);i++) {
					Node n=w.getNodes()[i];
					n.setDatasourceid(w.getDatasourceid());
					n.setCurrentVersion(1);
					Node n2=nodeWSProxy.save(InitializedVariable.context, n);
					ll.add(n2);
					l1.add(n2.getId());
				}
				// Example: a closed way of 5 nodes saves indices 0 to 3, then appends the first
				// saved node again, so the stored way has 5 entries whose ends are the same saved
				// node.
				if(region)
					ll.add(ll.get(0));
				// l1 holds only the ids saved in the loop, so the repeated closing node is not
				// sent a second time.
				nodeWSProxy.rebuildGeomList(InitializedVariable.context,l1.toArray(new Long[0]) );
				w.setNodes(ll.toArray(new Node[0]));
				// The returned way replaces w because its id is what the geometry rebuild and the
				// acceptance filter use.
				w=pWayWSProxy.save(InitializedVariable.context, w);
				pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
				WaySearchCriteria sc=new WaySearchCriteria();
				sc.setIdList(new Long[]{w.getId()});
				pWayWSProxy.acceptEntries(InitializedVariable.context, sc);
			}
		} catch (Exception e) {
			System.out.println(id);
			e.printStackTrace();
		}
	}
	/**
	 * Saves a single node with datasource ds through the node service, then rebuilds the geometry
	 * of the saved copy by its id. The id parameter is not read. Failures are printed only.
	 */
	private static void putNodeBase2(Node n,Long ds,String id)
	{
		try {
			n.setDatasourceid(ds);
			
			Node n2=nodeWSProxy.save(InitializedVariable.context, n);
			nodeWSProxy.rebuildGeom(InitializedVariable.context, n2.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Walks every way of datasource 42 in ascending id order through ObjectUIList and rebuilds
	 * each way's geometry. A failure on one way is printed and the loop moves on to the next.
	 */
	public static void runImportBoundary()
	{
		ObjectUIList<Way> l=new ObjectUIList<Way>(Way.class);
		((WaySearchCriteria) l.getSearchCriteria()).setDatasourceidList(new Long[]{42L});
		SortObject so=new SortObject();
		so.setDirection(SortObject.DIRECTION_ASC);
		so.setName("id");
		l.getSearchCriteria().setListSort(new SortObject[]{so});
		for (Way w:l) {
			try {
				System.out.println(w.getId());
				pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
	}}
	private static String pathBoundary2 = "/home/operator/Рабочий стол/osm/Экспорт/Векторные слои границ2/";
	
	/**
	 * Runs two passes over datasource 800. The first exports each admin_level 6 way to its own
	 * file, named by its First_name tag, and collects those names. The second exports, for each
	 * collected name, all admin_level 8 ways whose Name_regio equals that name into one shared
	 * file with four attribute columns. The same criteria object is reused, and only its key
	 * filter is replaced between queries.
	 */
	public static void runExportBoundary() {
		Long ds = 800L;
		File directory = new File(pathBoundary2);
		directory.mkdirs();
		WaySearchCriteria sc = pWayWSProxy._getSearchCriteriaTemplate();
		sc.setCount(Integer.MAX_VALUE);
		sc.setDatasourceidList(new Long[] { ds });

		MapEntryKeyValue mekv = new MapEntryKeyValue();
		mekv.setKey("admin_level");
		mekv.setValue("6");
		MapEntryKeyFilter mek = new MapEntryKeyFilter();
		mek.setValues(new MapEntryKeyValue[] { mekv });
		sc.setKeyFilter(new MapEntryKeyFilter[] { mek });
		sc.setHaveTags(1);
		Object[] oo = pWayWSProxy.getList(InitializedVariable.context, sc).getObjList();
		List<String> namesRG=new ArrayList<String>();
		for (Object o : oo) {
			// Each list entry is used only for its id; the full current object is fetched again
			// before its tags are read.
			Way w = pWayWSProxy.getCurrentObject(InitializedVariable.context, ((Way) o).getId());
			String name="";
			for (Tag t : w.getTags()) {
				// A way without First_name keeps an empty name, so its file path is the bare
				// directory. With several such tags, the last one names the file, yet all of them
				// are added to namesRG.
				if (t.getKey().equals("First_name")) {
					name=t.getValue();
					namesRG.add(name);
				}
			}
			name=pathBoundary2+name;
			ExportMifMid.exportMifMid(new Object[] { w },name, "Cp1251", null);

		}
		for(String s:namesRG)
		{
				mekv = new MapEntryKeyValue();
				mekv.setKey("admin_level");
				mekv.setValue("8");
				MapEntryKeyValue mekv2 = new MapEntryKeyValue();
				mekv2.setKey("Name_regio");
				mekv2.setValue(s);
				mek = new MapEntryKeyFilter();
				mek.setValues(new MapEntryKeyValue[] { mekv,mekv2 });
				sc.setKeyFilter(new MapEntryKeyFilter[] { mek });
				oo = pWayWSProxy.getList(InitializedVariable.context, sc).getObjList();
				String name2=pathBoundary2+s+"_МО";
				ExportMifMid.exportMifMid(oo,name2, "Cp1251", new String[]{"Name_regio",
						"Id_mo",
						"Name_mo",
						"Id_region"});
		}
		
	}

	private static String pathRails = "/home/operator/Рабочий стол/osm/2012/Дорожная сеть/";
	private static String[] names2={"Тутаевский"};
	static HashMap<String,String> types=new HashMap<String,String>();
	private static String pathRails2 = "/home/operator/Рабочий стол/osm/Экспорт/Дорожная сеть/";
	static HashMap<String,String> types2;
	static HashMap<String,String> types3;
	static HashMap<String,String> typesAll;
	static Statement stmtcart2;
	private static String pathSs;
	static Long ds;
	private static String[] names3;
	private static String[] names4;
	private static String patNP = "/home/operator/Рабочий стол/osm/Экспорт/Населенные пункты/";
	private static String pathRayon;
	static Object[] obgRayon;
	
	/**
	 * Re-reads one district's road-net file pair and updates node coordinates of ways already
	 * stored, rather than inserting new ones. stmtcart2 is opened here because updateWayBase2
	 * needs a statement separate from ImportFromOSM.stmtcart. If opening fails, the error is
	 * printed and the loop still runs. ds starts at 42 and is incremented before each district, so
	 * the first district uses 43.
	 */
	public static void runImportRails() {
		Long ds = 42L;
		try {
			ImportFromOSM.getConnection2();
			stmtcart2 = ImportFromOSM.connection2.createStatement();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		for (String name: names2) {
			try {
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
						// Reads the first existing tag, so a way with no tags throws
						// ArrayIndexOutOfBoundsException. The IOException handler does not catch
						// it, so it ends the whole method. types.get returns null for an unknown
						// key, and that null becomes the L_type_Name value.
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
						// The order tag records i, which counts ways across every object in the
						// file, and updateWayBase2 uses i to find the stored way.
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
	/**
	 * Exports, for each district name, every tagged way of datasource 42 whose district tag equals
	 * the name plus the same suffix that the import adds. Each district goes to its own file with
	 * five attribute columns. Reassigning the loop variable to the file path does not affect the
	 * iteration.
	 */
	public static void runExportRails() {
		Long ds = 42L;
		WaySearchCriteria sc = pWayWSProxy._getSearchCriteriaTemplate();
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
			name = pathRails2 + name;
			ExportMifMid.exportMifMid(oo,name,"Cp1251",
				new String[] {"Num_dk","Name","L_type","L_type_Name", "Anno"});
		}
			

	}
	/**
	 * Draws one value from hibernate_sequence through ImportFromOSM.stmtcart, so that statement
	 * must already be open. Each call is one database round trip. putWayBase2 makes one call per
	 * way, two per node and one per tag.
	 */
	public static long getNextId() throws SQLException {
		String maxid = "select nextval('hibernate_sequence') as id";
		ResultSet rs2 = ImportFromOSM.stmtcart.executeQuery(maxid);
		rs2.next();
		long wid = rs2.getInt("id");
		rs2.close();
		return wid;
	}
	/**
	 * Writes a way directly with SQL. It inserts the map_ways row, then the node rows and the
	 * map_way_nodes links in batches, then all tags in one statement, and finally rebuilds
	 * geometry and accepts the way through the proxy. oid is appended without quotes into
	 * objectid, so it must be numeric text. Any exception prints oid and stops the remaining steps
	 * for this way.
	 */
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
			// The extra check for more than two nodes keeps a two-point line whose ends coincide
			// from being treated as closed.
			if ((w.getNodes()[0].getLat() == w.getNodes()[w.getNodes().length-1].getLat() &&
				w.getNodes()[0].getLon() == w.getNodes()[w.getNodes().length-1].getLon()) &&
				w.getNodes().length > 2 ) {
				region = true;
			}
			// nodes are inserted in batches of 100
			while (i<w.getNodes().length-(region?1:0)) {
				StringBuilder stNodes = new StringBuilder("insert into map_nodes (");
					stNodes.append("id,lat,lon,currentversion,rootid,geom,datasourceid," +
							" sourcex,sourcey,isdeleted,createddatetime,createdby_id,changedby_id," +
							"acceptedentry,havetags)").append(" values ");
				// Example with 250 closed nodes, where the loop runs while i is below 249. The
				// first batch covers 0 to 99 and the second 100 to 199. The third is cut to 250
				// and then to 249, so it covers nodes 200 to 248 and appends a closing link to
				// firstNId with orderindex 249.
				int kk = i + 100;
				if (kk > w.getNodes().length) {
					kk = w.getNodes().length;
				}
				if (region && kk == w.getNodes().length) {
					kk--;
				}
				StringBuilder stWNodes = new StringBuilder("insert into map_way_nodes (");
				stWNodes.append("id,orderindex,wayid,node_id) values");
				boolean f = true;
				for (int k=i; k<kk; k++) {
					Node n = w.getNodes()[k];
					// The PostGIS point takes longitude as x and latitude as y, tagged with SRID
					// 4326 (WGS 84).
					org.postgis.Point p = new org.postgis.Point(n.getLon(), n.getLat());
					p.setSrid(4326);
					if (f) {
						f = false;
					} else {
						stNodes.append(",");
						stWNodes.append(",");
					}
					
					long nid = getNextId();
					// firstNId keeps the id of the way's first inserted node, which the closing
					// link of a closed way points back to.
					if (firstNId == null) {
						firstNId = nid;
					}
					// Each node row uses its own id as rootid and version 1. After the source
					// coordinates it stores isdeleted 0, the current date, creator and changer 1,
					// acceptedentry null and havetags 0.
					stNodes.append("(").append(nid).append(",").append(n.getLat()).
							append(",").append(n.getLon()).
							append(",1,").append(nid).append(",'").append(p.toString()).append("',").
							append(ds).append(",").
							append(n.getSourceX()).append(",").append(n.getSourceY()).
							append(",0,current_date,1,1,null,0) ");
					
					long id = getNextId();
					stWNodes.append("(").append(id).append(",").append(order).append(",").append(wid).append(",").		
							append(nid).append(")");
					order++;
				}
				// Fires only in the batch that stopped one short of the end, which for a closed
				// way is the last batch. order then continues from the last real node.
				if (region && kk == w.getNodes().length-1) {
					long id = getNextId();
					stWNodes.append(",(").append(id).append(",").append(order).append(",").append(wid).append(",").		
					append(firstNId).append(")");
					order++;
				}
				
				
				i+=100;
				// The node rows are inserted before the link rows that refer to their ids.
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
				// Single quotes in keys and values are doubled for the SQL literal. String.valueOf
				// turns a null value into the text null, which runImportTemSl3 later searches for.
				stTag.append(" (").append(id).append(",'").append(String.valueOf(t.getKey()).replace("'", "''")).append("'," ).append(wid).
						append(",'").append(String.valueOf(t.getValue()).replace("'", "''")).append("')");
			}
			ImportFromOSM.stmtcart.executeUpdate(stTag.toString());
			pWayWSProxy.rebuildGeom(InitializedVariable.context, wid);
			
			
			WaySearchCriteria wsc = new WaySearchCriteria();
			wsc.setIdList(new Long[] {wid});
			pWayWSProxy.acceptEntries(InitializedVariable.context, wsc);

		} catch (Exception e) {
			System.out.println(oid);
			e.printStackTrace();
		}
		
	}
	/**
	 * Rewrites the coordinates of a way that is already stored. The way is found by objectid equal
	 * to i, and its linked node ids are read in orderindex order and paired with w's nodes by
	 * position. If no row matches, getInt on the exhausted result set throws. The exception is
	 * printed and nothing is updated.
	 */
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
			// The updates go through stmtcart2, because running another statement on
			// ImportFromOSM.stmtcart would close the open rs3 under JDBC rules. Pairing stops at
			// whichever of the two lists ends first.
			while (k < w.getNodes().length && rs3.next()) {
				long nid = rs3.getInt("node_id");
				
				Node n = w.getNodes()[k];
				org.postgis.Point p = new org.postgis.Point(n.getLon(), n.getLat());
				p.setSrid(4326);
				update = new StringBuilder("update map_nodes set lat= ").append(n.getLat()).append(", lon = ").
						append(n.getLon()).append(", geom = '").
						append(p.toString()).append("' where id = ").append(nid).toString();
				stmtcart2.executeUpdate(update);
				k++;
			
				
			}
			rs3.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Inserts one node row with objectid idO, acceptedentry 1 and havetags 1, then inserts all of
	 * its tags in one statement. Tag ids come from nextval inside the SQL itself rather than from
	 * getNextId. Unlike putWayBase2, it makes no service call for geometry or acceptance.
	 */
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
				stTag.append(" (").append("nextval('hibernate_sequence')").append(",'").append(String.valueOf(t.getKey()).replace("'", "''")).
				append("',").append(nid).append(",'").append(String.valueOf(t.getValue()).replace("'", "''")).append("')");
			}
			ImportFromOSM.stmtcart.executeUpdate(stTag.toString());
		} catch (Exception e) {
			System.out.println(idO);
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Imports four layers from one district folder under pathSs, and each layer gets its own
	 * datasource because ds is incremented before each one. Example: with ds at 94, the first
	 * district uses 95 to 98 and the next uses 99 to 102. The id counter restarts at 0 for each
	 * layer. The whole method shares one try, so an exception skips the district's remaining
	 * layers.
	 */
	private static void impts(String name, HashMap<String,String> types) {
		try {
			ds +=1;
			System.out.println(name);
			String pathR2 = pathSs + name + "/";
			String chargeMID = pathR2+ "Charge.MID";
			String chargeMIF = pathR2+ "Charge.MIF";

			DataReaderCommonSK76 fileReared = new DataReaderCommonSK76(new File(chargeMIF), new File(chargeMID));
			AbstractDataReared.ObjectGeom h;
			long id = 0;
			while ((h = fileReared.getNextHouse()) != null) {
				
				for (Way w : h.getListWay()) {

					List<Tag> lt = new ArrayList<Tag>();
					for (Tag tt : w.getTags())
						lt.add(tt);
					Tag t =w.getTags()[0];
				
					Tag wt = new Tag();
					wt.setKey("Type_Name");
					wt.setValue(types.get(t.getValue()));
					lt.add(wt);
										
					wt = new Tag();
					wt.setKey("district");
					wt.setValue(name+" район");
					lt.add(wt);
					
					w.setTags(lt.toArray(new Tag [0]));
					w.setObjectid(id);
					
					putWayBase2(w, ds, Long.toString(id));
					id++;
				}
			}
			
			

			String LandMID = pathR2+ "Land.MID";
			String LandMIF = pathR2+ "Land.MIF";
			
			ds +=1;
			id = 0;
			fileReared = new DataReaderCommonSK76(new File(LandMIF), new File(LandMID));
			while ((h = fileReared.getNextHouse()) != null) {
				
				for (Way w : h.getListWay()) {

					List<Tag> lt = new ArrayList<Tag>();
					for (Tag tt : w.getTags())
						lt.add(tt);
					Tag t =w.getTags()[0];
				
					Tag wt = new Tag();
					wt.setKey("Type_Name");
					// Land looks its type name up in typesAll, while Charge uses the map passed
					// in.
					wt.setValue(typesAll.get(t.getValue()));
					lt.add(wt);
										
					wt = new Tag();
					wt.setKey("district");
					wt.setValue(name+" район");
					lt.add(wt);
					
					w.setTags(lt.toArray(new Tag [0]));
					w.setObjectid(id);
					
					putWayBase2(w, ds, Long.toString(id));
					id++;
				}
			}
			
			
			String Nasel_punktyMID = pathR2+ "Nasel_punkty.MID";
			String Nasel_punktyMIF = pathR2+ "Nasel_punkty.MIF";

			ds +=1;
			
			id = 0;
			fileReared = new DataReaderCommonSK76(new File(Nasel_punktyMIF), new File(Nasel_punktyMID));
			while ((h = fileReared.getNextHouse()) != null) {
				boolean ff = true;
			
				// the first way of each object is skipped
				if(h.getListWay().size()>1)
				for (Way w : h.getListWay()) {
					if(ff){ff=false;continue;}
					List<Tag> lt = new ArrayList<Tag>();
					for (Tag tt : w.getTags())
						lt.add(tt);
									
					Tag wt = new Tag();
					wt.setKey("district");
					wt.setValue(name+" район");
					lt.add(wt);
					
					w.setTags(lt.toArray(new Tag [0]));
					
					putWayBase2(w, ds, Long.toString(id));
					id++;
					System.out.println(id);
				}
			}
				
			String Nasel_punktyAMID = pathR2+ "Nasel_punktyAnno.MID";
			String Nasel_punktyAMIF = pathR2+ "Nasel_punktyAnno.MIF";
			ds +=1;
			
			id = 0;
			fileReared = new DataReaderCommonSK76(new File(Nasel_punktyAMIF), new File(Nasel_punktyAMID));
			while ((h = fileReared.getNextHouse()) != null) {
				
				// The annotation layer yields nodes, which are stored through putNodeBase with the
				// counter as objectid.
				for (Node n : h.getListNode()) {

					List<Tag> lt = new ArrayList<Tag>();
					for (Tag tt : n.getTags())
						lt.add(tt);
									
					Tag wt = new Tag();
					wt.setKey("district");
					wt.setValue(name+" район");
					lt.add(wt);
					
					n.setTags(lt.toArray(new Tag [0]));
					
					putNodeBase(n, ds, Long.toString(id));
					id++;
				}
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}

	}


	/**
	 * Sets ds to 94 and then imports names3 with types2 and names4 with types3. ds keeps counting
	 * across both lists, so every district after the first continues from the previous district's
	 * last datasource.
	 */
	public static void runImportTemSl() {


		ds =  94L;
		try {ImportFromOSM.getConnection2();} catch ( Exception e1) { 	e1.printStackTrace(); }
		for(String name : names3)
			impts(name, types2);
		
		for(String name : names4)
			impts(name, types3);
		
	}
	
	/**
	 * Fills in Type_Name tags stored with the text null. For each types2 entry, such a tag gets
	 * the entry's value when its owner also has a Type tag equal to the entry's key. Bound
	 * parameters handle quoting, and try-with-resources closes each statement. An exception stops
	 * the remaining entries.
	 */
	public static void runImportTemSl3() {


		
		try {ImportFromOSM.getConnection2();
			for(Map.Entry <String, String> e : types2.entrySet()) {
				String sql = " update map_way_tag set value = ? where id in (select id from map_way_tag where key = 'Type_Name' and value ='null' and "
						+ " owner_id in (select owner_id from map_way_tag where key = 'Type' and value = ?)) ";
				System.out.println(e.getKey());
				try (PreparedStatement ps = ImportFromOSM.stmtcart.getConnection().prepareStatement(sql)) {
					ps.setString(1, e.getValue());
					ps.setString(2, e.getKey());
					ps.executeUpdate();
				}
			}
			
		} catch ( Exception e1) { 	e1.printStackTrace(); }
		
		
	}
	
	public static void runImportTemSl2() {
	}
	
	/**
	 * Exports linear ways and point nodes together into one file with the listed attribute
	 * columns. Both sets of datasource ids step by 4, and each node datasource is one more than
	 * the way datasource at the same position.
	 */
	public static void runExportNP() {
		
		

		/* Линейные */
		ObjectUIList<Way> lw = new ObjectUIList<Way>(Way.class);
		
		WaySearchCriteria sc = (WaySearchCriteria)lw.getSearchCriteria();

		
		sc.setDatasourceidList(new Long[] { 73L, 77L, 81L, 85L, 89L, 93L, 97L, 101L, 105L, 109L, 113L, 117L});
		sc.setHaveTags(1);
	
		
		
		
		
		
		
		/* Точечные */
	      ObjectUIList<Node> ln = new ObjectUIList<Node>(Node.class);
		
		
		
		NodeSearchCriteria scn = (NodeSearchCriteria)ln.getSearchCriteria();

		scn.setDatasourceidList(new Long[] { 74L, 78L, 82L, 86L, 90L, 94L, 98L, 102L, 106L, 110L, 114L, 118L});
		
		scn.setHaveTags(1);
		 
		
		 
		   File directory = new File(patNP);
		   directory.mkdirs();
		
		  
		  
		   String name = patNP+"Населенные пункты";
		  
		  
		
		String[] addColumn = new String[]{
				"Name",
				"Code_mo",
				"Code",
				"Area",
				"Area_G",
				"Okato",
				"SHAPE_Length",
				"VerticalAlignment",
				"HorizontalAlignment",
				"FeatureID",
				"ZOrder",
				"CharacterSpacing",
				"FontSize",
				"FlipAngle",
				"OBJECTID",
				"Bold",
				"Angle",
				"geodb_oid",
				"SHAPE_Area",
				"XOffset",
				"FontName",
				"AnnotationClassID",
				"SymbolID",
				"Status",
				"FontLeading",
				"TextString",
				"YOffset",
				"Override",
				"WordSpacing",
				"CharacterWidth",
				"Underline",
				"Italic",
				"Reference"
		};


		 ExportMifMid.exportMifMid(lw,  name+"2", "Cp1251", addColumn, ln, false);

		
	}

/**
 * Reads one street file pair with DataReaderCommon in Cp1251 and gives every way the tag
 * street=yes and a sequential objectid from 0. Each way is stored in datasource 441 through
 * putWayBase2. If the MIF file is absent, it prints a marker with the path and imports nothing.
 * The argument is not read.
 */
private static void imptRayon(Object[] oo) {
	try {
		String streetMID = "/home/mapuser/Рабочий стол/osm/NewDataImport/Дома/Брейтово/84_Брейтово_улицы_лин.MID";
		String streetMIF = "/home/mapuser/Рабочий стол/osm/NewDataImport/Дома/Брейтово/84_Брейтово_улицы_лин.MIF";

		
		long ds=  441L;
		
		
		File f = new File(streetMIF);
		if(f.exists() ) {
		//reader
		AbstractDataReared.ObjectGeom h;
		long id =0;
		DataReaderCommon fileReared = new DataReaderCommon(new File(streetMIF), new File(streetMID), "Cp1251");
		while ((h = fileReared.getNextHouse()) != null) {
			
			
			for (Way w : h.getListWay()) {
				//Объекты
				List<Tag> lt = new ArrayList<Tag>();
				for (Tag tt : w.getTags())
					lt.add(tt);
				Tag wt = new Tag();
				wt.setKey("street");
				wt.setValue("yes");
				lt.add(wt);
				
				w.setTags(lt.toArray(new Tag [0]));
				w.setObjectid(id);
				putWayBase2(w, ds, Long.toString(id));
				id +=1;
			}
			
			
		}
		} else {System.out.println(new StringBuilder("!!!!!!!!!").append(f.toString()));}
		ds +=1;

		
	} catch (Exception e1) {
		e1.printStackTrace();
	}
}

/**
 * The connection must be opened before imptRayon, because putWayBase2 relies on
 * ImportFromOSM.stmtcart. A failure there is printed only.
 */
public static void runImportRayon() {
	try {	ImportFromOSM.getConnection2();
	imptRayon(null);

		} catch (Exception e1) {
			
			e1.printStackTrace();
		}
}
 
/**
 * Reads one MIF geometry file together with five MID attribute files through
 * DataReaderCommonSK42SM and stores the objects in datasource 502. Ways go through the SQL path
 * and nodes through the service path. A null objectid throws at toString, and because the try
 * surrounds the whole loop, that exception ends the import.
 */
public static void runImportTerra() {
try {



	ImportFromOSM.getConnection2();
	
	
	String chargeMIF = "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1998/Населенные пункты_1998.MIF";
	String chargeMID94= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1994/Населенные пункты_1994.MID";
	String chargeMID95= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1995/Населенные пункты_1995.MID";
	String chargeMID96= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1996/Населенные пункты_1996.MID";
	String chargeMID97= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1997/Населенные пункты_1997.MID";
	String chargeMID98= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1998/Населенные пункты_1998.MID";
	
	DataReaderCommonSK42SM fileReared = new DataReaderCommonSK42SM(new File(chargeMIF), 
			new File[] {new File(chargeMID94), new File(chargeMID95),new File(chargeMID96),new File(chargeMID97),new File(chargeMID98)}, 
			"Cp1251");
				
	
	
	
	long ds =  502L;
	
	AbstractDataReared.ObjectGeom h;
	int i = 0;
	while ((h = fileReared.getNextHouse()) != null) {
		
		// the first 3681 objects are skipped
		if(i >=3681) {
		
		for (Way w : h.getListWay()) {
			putWayBase2(w, ds, w.getObjectid().toString());
		}
		

		for (Node w : h.getListNode()) {
			putNodeBase2(w, ds, w.getObjectid().toString());
		}
		}
		// i counts every object read, including skipped ones, so the threshold refers to the
		// position in the file.
		i++;
	}
	
		
	
	
	
} catch (Exception e1) {
	e1.printStackTrace();
}
}


}
