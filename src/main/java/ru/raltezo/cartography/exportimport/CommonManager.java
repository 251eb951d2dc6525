/*
 * Stores the ways and nodes of an ObjectGeom on the map server, taking one of two paths for ways.
 * The path depends on the shared static JDBC statement opened once at class load from the "savebd"
 * property. If that statement is null, putWayBase goes through the web service proxies. It looks
 * up an existing way, compares it, and either leaves it alone or deletes its old nodes and saves
 * over it. Otherwise putWayBase2 writes the way, node and tag rows straight into the database with
 * ids from getNextId, then asks the proxy to rebuild geometry and accept the entry. Nodes outside
 * ways always go through putWayNode.
 */
package ru.raltezo.cartography.exportimport;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.postgis.Point;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class CommonManager extends CommonObjectWithKey {

	/**
	 * Proxies are built per instance from the key page and share its context for every service
	 * call below.
	 */
	WayWSProxy pWayWSProxy = CurrentProxyFactory.getProxy(Way.class, getKeyPage());

	NodeWSProxy nodeWSProxy = CurrentProxyFactory.getProxy(Node.class, getKeyPage());

	/**
	 * Static, so all instances share one connection; it stays null when "savebd" is empty or
	 * opening fails.
	 */
	public static Connection connection2;

	public static Statement stmtcart;

	static {
		connection2 = null;
		stmtcart = null;
		// The property is read as "url;user;password"; fewer than three parts throws before
		// connecting, and both fields stay null.
		final String c = SysProperties.getProperty("savebd", "");
		if (!"".equals(c))
			try {
				final String[] ss = c.split(";");
				Class.forName("org.postgresql.Driver");
				connection2 = DriverManager.getConnection(ss[0], ss[1], ss[2]);
				stmtcart = connection2.createStatement();
			} catch (final Exception e) {
				// The failure is only printed; stmtcart then stays null, and putObjectGeom uses
				// the service path.
				e.printStackTrace();
			}
	}

	public CommonManager(String keyPage) {
		super(keyPage);
	}


	/**
	 * Inserts the way row with version 1 and rootid equal to its own id. It then writes nodes in
	 * batches of up to 100 as one multi-row insert, with a matching insert of way-node links, and
	 * finally adds tags. It returns the new way id, or null after printing any exception.
	 */
	private Long putWayBase2(Way w) {
		try {
			final long wid = getNextId();
			final String insway = "insert into map_ways (id,currentversion,rootid,objectid,datasourceid,isdeleted,createddatetime,createdby_id,acceptedentry,havetags) " +
				" values ("+ wid + ",1," + wid+"," +w.getObjectid()+","+w.getDatasourceid()+",0,current_date,1,1,1 )";
			stmtcart.executeUpdate(insway)	;
			int i = 0;
			int order = 0;
			Long firstNId = null;
			
			// A way counts as a closed ring when its first and last coordinates match and it has
			// more than 2 nodes; e.g. A,B,C,D,A inserts 4 nodes and 5 links, ordered 0..4, the
			// last pointing back at A's id.
			boolean region=false;
			if (w.getNodes()[0].getLat()==w.getNodes()[w.getNodes().length-1].getLat()&&w.getNodes()[0].getLon()==w.getNodes()[w.getNodes().length-1].getLon()&&w.getNodes().length>2)region=true;
				
			while (i < w.getNodes().length-(region?1:0)) {
				final StringBuilder stNodes = new StringBuilder("insert into map_nodes (");
				stNodes.append("id,lat,lon,currentversion,rootid,geom,datasourceid, sourcex,sourcey,isdeleted,createddatetime,createdby_id,changedby_id,acceptedentry,havetags)")
					.append(" values ");
				// Batch bounds: with 250 open-way nodes the batches are 0..99, 100..199 and
				// 200..249.
				int kk = i + 100;
				if (kk > w.getNodes().length)
					kk = w.getNodes().length;
				// In a ring the final batch stops before the repeated last node; the ring is
				// closed below by a link to firstNId.
				if (region&&kk==w.getNodes().length)kk--;
				final StringBuilder stWNodes = new StringBuilder("insert into map_way_nodes (");
				stWNodes.append("id,orderindex,wayid,node_id) values");
				boolean f = true;
				for (int k = i; k < kk; k++) {
					final Node n = w.getNodes()[k];
					final Point p = new Point(n.getLon(), n.getLat());
					// The point text written into the row includes SRID 4326 along with lon/lat.
					p.setSrid(4326);
					if (f)
						f = false;
					else {
						stNodes.append(",");
						stWNodes.append(",");
					}

					final long nid = getNextId();
					// Keeps the id of the first inserted node so the closing link of a ring can
					// reuse it.
					if (firstNId==null)firstNId=nid;
					stNodes.append("(").append(nid).append(",")
						.append(n.getLat()).append(",").append(n.getLon()).append(",1,").
						append(nid).append(",'").append(p.toString())
						.append("',").append(w.getDatasourceid()).append(",")
						.append(n.getSourceX()).append(",").append(n.getSourceY())
						.append(",0,current_date,1,1,null,0) ");
					// Each link row takes its own sequence value, so every node costs two
					// getNextId calls.
					final long id = getNextId();
					stWNodes.append("(").append(id).append(",").append(order).append(",").append(wid)
						.append(",").append(nid).append(")");
					// order is not reset per batch, so indices run on across batches, e.g. 0..99
					// then 100.
					order++;
				}
				if (region&&kk==w.getNodes().length-1){
					final long id=getNextId();
					stWNodes.append(",(").append(id).append(",").append(order).append(",").append(wid)
					.append(",").append(firstNId).append(")");
					order++;
				}
				i += 100;
				// Nodes go in before their links, since the link rows refer to the node ids.
				stmtcart.executeUpdate(stNodes.toString());
				
				stmtcart.executeUpdate(stWNodes.toString());
			}
			// Tags use placeholders, four per tag; tag j binds parameters 4j+1..4j+4, so the
			// second tag uses 5..8.
			final StringBuilder stTag = new StringBuilder("insert into map_way_tag (id, key,owner_id,value) values");
			final Tag[] tags = w.getTags();
			final List<Long> tagIds = new ArrayList<Long>();
			boolean f = true;
			for (int j = 0; j < tags.length; j++) {
				if (f)
					f = false;
				else
					stTag.append(",");
				tagIds.add(getNextId());
				stTag.append(" (?,?,?,?)");
			}
			// With no tags the statement would end at "values" with no rows, so it is skipped.
			if (tags.length > 0) {
				final PreparedStatement psTag = connection2.prepareStatement(stTag.toString());
				try {
					for (int j = 0; j < tags.length; j++) {
						psTag.setLong(4 * j + 1, tagIds.get(j));
						psTag.setString(4 * j + 2, tags[j].getKey());
						psTag.setLong(4 * j + 3, wid);
						psTag.setString(4 * j + 4, tags[j].getValue());
					}
					psTag.executeUpdate();
				} finally {
					psTag.close();
				}
			}
			pWayWSProxy.rebuildGeom(InitializedVariable.getContext(getKeyPage()), wid);
			final WaySearchCriteria wsc = new WaySearchCriteria();
			wsc.setIdList(new Long[] { wid });
			pWayWSProxy.acceptEntries(InitializedVariable.getContext(getKeyPage()), wsc);
			return wid;
		} catch (final Exception e) {
			System.out.println(w.getObjectid());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each call runs one query on the shared static statement and reads the next value of the
	 * database sequence; stmtcart must be non-null.
	 */
	public static long getNextId() throws SQLException {
		final String maxid = "select nextval('hibernate_sequence') as id";
		final ResultSet rs2 = stmtcart.executeQuery(maxid);
		rs2.next();
		final long wid = rs2.getInt("id");
		rs2.close();
		return wid;
	}

	/**
	 * Finds an existing way by id, or else by data source plus object id; with neither, it saves a
	 * new way. A found way counts as equal when node counts and tag counts match, every new tag
	 * has a key/value match, and coordinates match index by index; an equal way is not saved
	 * again.
	 */
	private void putWayBase(Way w) {
		final WaySearchCriteria wsc = pWayWSProxy._getSearchCriteriaTemplate();
		SearchResultList l = null;
		if (w.getId() != null) {
			wsc.setIdList(new Long[] { w.getId() });
			l = pWayWSProxy.getList(InitializedVariable.getContext(getKeyPage()), wsc);
		} else if (w.getDatasourceid() != null && w.getObjectid() != null) {
			wsc.setDatasourceidList(new Long[] { w.getDatasourceid() });
			wsc.setObjectIdList(new Long[] { w.getObjectid() });
			l = pWayWSProxy.getList(InitializedVariable.getContext(getKeyPage()), wsc);
		}
		boolean ns = true;
		if (l != null && !l.isEmpty()) {
			Way w2 = (Way) l.getObjList()[0];
			w2 = pWayWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), w2.getId());
			boolean equl = false;
			if (w.getNodes().length == w2.getNodes().length && w.getTags().length == w2.getTags().length) {
				equl = true;
				for (final Tag t1 : w.getTags()) {
					boolean f = false;
					for (final Tag t2 : w2.getTags())
						if (t1.getKey().equals(t2.getKey()) && t1.getValue().equals(t2.getValue())) {
							f = true;
							break;
						}
					if (!f)
						equl = false;
				}
				if (equl)
					for (int i = 0; i < w.getNodes().length; i++) {
						final boolean e = w.getNodes()[i].getLat() == w2.getNodes()[i].getLat()
							&& w.getNodes()[i].getLon() == w2.getNodes()[i].getLon();
						if (!e) {
							equl = false;
							break;
						}
					}
			}
			// A differing way has all its old nodes deleted, and its id and rootId are copied in,
			// so the save below replaces that way.
			if (!equl) {
				for (final Node n : w2.getNodes())
					nodeWSProxy.delete(InitializedVariable.getContext(getKeyPage()), n.getId());
				w.setId(w2.getId());
				w.setRootId(w2.getRootId());
			} else
				ns = false;

		}
		if (ns) {
			boolean region=false;
			if (w.getNodes()[0].getLat()==w.getNodes()[w.getNodes().length-1].getLat()&&w.getNodes()[0].getLon()==w.getNodes()[w.getNodes().length-1].getLon()&&w.getNodes().length>2)region=true;
			

			final List<Node> ll = new ArrayList<Node>();
			final List<Long> l1 = new ArrayList<Long>();
			// In a ring the last node is not saved; the first saved node is appended again to
			// close the way.
			for (int i = 0; i < w.getNodes().length-(region?1:0); i++) {
				final Node n = w.getNodes()[i];
				n.setDatasourceid(w.getDatasourceid());
				n.setCurrentVersion(1);
				final Node n2 = nodeWSProxy.save(InitializedVariable.getContext(getKeyPage()), n);
				ll.add(n2);
				l1.add(n2.getId());
			}
			if (region)ll.add(ll.get(0));
			// Node geometries are rebuilt before the way is saved, and the way's own geometry is
			// rebuilt after it.
			nodeWSProxy.rebuildGeomList(InitializedVariable.getContext(getKeyPage()), l1.toArray(new Long[0]));
			w.setNodes(ll.toArray(new Node[0]));
			w = pWayWSProxy.save(InitializedVariable.getContext(getKeyPage()), w);
			pWayWSProxy.rebuildGeom(InitializedVariable.getContext(getKeyPage()), w.getId());
			final WaySearchCriteria sc = new WaySearchCriteria();
			sc.setIdList(new Long[] { w.getId() });
			pWayWSProxy.acceptEntries(InitializedVariable.getContext(getKeyPage()), sc);
		}
	}

	/**
	 * Same lookup and tag comparison as putWayBase, with lat/lon checked directly. It returns the
	 * id held by n, which this method sets only when an existing node differs; the id of the saved
	 * copy n2 is not copied back to n.
	 */
	public Long putWayNode(Node n) {
		NodeSearchCriteria nsc = (NodeSearchCriteria) nodeWSProxy._getSearchCriteriaTemplate();
		SearchResultList l = null;
		if (n.getId() != null) {
			nsc.setIdList(new Long[] { n.getId() });
			l = nodeWSProxy.getList(InitializedVariable.getContext(getKeyPage()), nsc);
		} else if (n.getDatasourceid() != null && n.getObjectid() != null) {
			nsc.setDatasourceidList(new Long[] { n.getDatasourceid() });
			nsc.setObjectIdList(new Long[] { n.getObjectid() });
			l = nodeWSProxy.getList(InitializedVariable.getContext(getKeyPage()), nsc);
		}
		boolean ns = true;
		if (l != null && !l.isEmpty()) {
			Node n2 = (Node) l.getObjList()[0];
			n2 = nodeWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), n2.getId());
			boolean equl = false;
			if (n.getTags().length == n2.getTags().length&&
					n.getLat()==n2.getLat()&&
							n.getLon()==n2.getLon()) {
				equl = true;
				for (final Tag t1 : n.getTags()) {
					boolean f = false;
					for (final Tag t2 : n2.getTags())
						if (t1.getKey().equals(t2.getKey()) && t1.getValue().equals(t2.getValue())) {
							f = true;
							break;
						}
					if (!f)
						equl = false;
				}
			}
			if (!equl) {
				n.setId(n2.getId());
				n.setRootId(n2.getRootId());
			} else
				ns = false;
		}
		if (ns) {
			n.setCurrentVersion(1);
			final Node n2 = nodeWSProxy.save(InitializedVariable.getContext(getKeyPage()), n);
			nodeWSProxy.rebuildGeom(InitializedVariable.getContext(getKeyPage()), n2.getId());
			nsc = (NodeSearchCriteria) nodeWSProxy._getSearchCriteriaTemplate();
			nsc.setIdList(new Long[] { n2.getId() });
			nodeWSProxy.acceptEntries(InitializedVariable.getContext(getKeyPage()), nsc);
		}
		return n.getId();
	}

	/**
	 * Ways are written before nodes, and each way's path is picked by whether stmtcart is null;
	 * putWayBase2's returned id is not used here.
	 */
	public void putObjectGeom(ObjectGeom h) {
		for (final Way w : h.getListWay())
			if (stmtcart == null)
				putWayBase(w);
			else
				putWayBase2(w);
		for (final Node n : h.getListNode())
			putWayNode(n);
	}

}
