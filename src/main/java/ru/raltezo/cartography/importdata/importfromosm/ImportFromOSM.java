/*
 * Copies tagged features from an OSM-style PostGIS database (tables nodes, ways, way_tags,
 * relation_members and so on) into a cartography database, filing each feature under a numeric
 * data source id. Each public import method opens the shared static connections through
 * getConnection and then runs one run* method. That method selects ways or nodes by tag key and
 * passes the result set to saveWayFromRS or saveNodeFromRS. These build Way and Node objects with
 * their tags and write them with direct SQL on stmtcart, or through the WayWSProxy and NodeWSProxy
 * services. Boundary relations are rebuilt by stitching their member ways end to end in buildGeom.
 * All state is static, so getConnection has to run before any run* or lookup method.
 */
package ru.raltezo.cartography.importdata.importfromosm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.postgis.Point;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Holds only static members; each public import* wrapper catches every exception and just prints
 * its stack trace, so a caller sees no failure.
 */
public class ImportFromOSM {
//dataSourceId 
//	1 - highway
//	2 - place
//	3 - rail road
//	4 - aero road
//	5 - amenity 
//	6 - boundary relations (admin_level)
//	7 - boundary ways outside relations (admin_level)
//	8 - wetland  
//	9 - building
    
    static Connection connection = null;

    /**
     * Opens the source connection and the cartography connection at url/cartography, and creates
     * the shared stmtcart statement. The source host comes from the osm.jdbc.host property, and
     * the database name comes from the argument. The whole block runs only while connection is
     * null, so later calls keep the first connections whatever database or url they pass.
     */
    public static void getConnection(String database, String url) throws Exception {
        if (connection == null) {
            // Loading the driver class registers it with DriverManager so the jdbc:postgresql URLs
            // below can be resolved.
            Class.forName("org.postgresql.Driver");
            connection = DriverManager.getConnection
                    ("jdbc:postgresql://" + SysProperties.getProperty("osm.jdbc.host", "osmdb.example") + "/" + database,
                    "openstreetmap", "PASSWORD_PLACEHOLDER");
            // The cartography connection is opened inside the same null check, so it is reopened
            // only when the source connection is.
            connection2 = DriverManager.getConnection
                    ("jdbc:postgresql://" + url + "/cartography",
                    "cart", "PASSWORD_PLACEHOLDER");
            // One statement serves every cartography lookup and write. Under JDBC, running a new
            // query on it closes the result set it returned before, so each helper reads its
            // result fully before the next stmtcart call.
            stmtcart = connection2.createStatement();
        }
    }
    
    /**
     * Cartography connection, set either by getConnection or by getConnection2.
     */
    public static Connection connection2 = null;
    /**
     * Shared statement on connection2, used by the map_* lookups, getNextId2 and the direct
     * inserts.
     */
    public static Statement stmtcart;
    /**
     * Replaces connection2 and stmtcart with a connection built from the cartography.jdbc.url
     * property. It does not open the source connection, so the run* methods still need
     * getConnection.
     */
    public static void getConnection2() throws Exception {
        Class.forName("org.postgresql.Driver");
        connection2 = DriverManager.getConnection
            (SysProperties.getProperty("cartography.jdbc.url", "jdbc:postgresql://geo.example/cartography"),
            "cart", "PASSWORD_PLACEHOLDER");
        stmtcart = connection2.createStatement();
    }

    
    /**
     * Imports admin_level relations as data source 6, then admin_level ways as data source 7. The
     * second query leaves out ways that are members of any admin_level relation, so a way is not
     * written under both ids.
     */
    public static void importBoundary(String database, String url) {
        try {
            getConnection(database, url);
            runImportBoundary();
            runImportBoundary7();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highway ways and highway nodes under data source 1.
     */
    public static void importRoad(String database, String url) {
        try {
            getConnection(database, url);
            runImportRoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Railway ways and nodes under data source 3.
     */
    public static void importRailRoad(String database, String url) {
        try {
            getConnection(database, url);
            runImportRailRoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Aeroway ways and nodes under data source 4.
     */
    public static void importAero(String database, String url) {
        try {
            getConnection(database, url);
            runImportAeroRoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Amenity ways and nodes under data source 5.
     */
    public static void importAmenity(String database, String url) {
        try {
            getConnection(database, url);
            runImportAmenity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        /**
         * Ways tagged natural=wetland under data source 8.
         */
        public static void importWetland(String database, String url) {
        try {
            getConnection(database, url);
            runImportWetland();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
        
    /**
     * Place nodes under data source 2.
     */
    public static void importNP(String database, String url) {
        try {
            getConnection(database, url);
            runImportNP();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Building ways under data source 9.
     */
    public static void importBuilding(String database, String url) {
        try {
            getConnection(database, url);
            runImportBuilding();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Proxies are taken from CurrentProxyFactory when the class loads. They serve the
     * service-based save paths: boundaries, createNode, getNodes and the saveWayFromRS_old,
     * saveWayFromRS2 and saveNodeFromRS_old variants.
     */
    static WayWSProxy pWayWSProxy = CurrentProxyFactory.getProxy(Way.class);
    static NodeWSProxy nodeWSProxy = CurrentProxyFactory.getProxy(Node.class);

    /**
     * Ways are written first and tagged nodes second. putWayBase2 stores way vertices without an
     * objectid, so the node pass's isNotNFromC check never matches them, and a tagged highway node
     * gets its own map_nodes row.
     */
    private static void runImportRoad() throws SQLException {
        Statement stmt1 = connection.createStatement();
        ResultSet rs = stmt1.executeQuery("	SELECT id FROM ways w join way_tags wt on w.id = wt.way_id and wt.k ='highway' ");
        // The false flag skips the map_ways existence lookup, so every way in the result is
        // written regardless of earlier runs.
        saveWayFromRS(rs, 1l, false);
        rs.close();
        // The lon and lat column aliases are what saveNodeFromRS reads with getDouble.
        rs = stmt1.executeQuery("	SELECT id,ST_X(n.geom) as lon , ST_Y(n.geom) as lat FROM nodes n join node_tags nt on n.id = nt.node_id and nt.k ='highway' ");
        saveNodeFromRS(rs, 1l);
        rs.close();
        stmt1.close();
    }    

    /**
     * Building ways only, with no node pass, and no map_ways existence check.
     */
    private static void runImportBuilding() throws SQLException {
        Statement stmt1 = connection.createStatement();
        ResultSet rs = stmt1.executeQuery("	SELECT id FROM ways w join way_tags wt on w.id = wt.way_id and wt.k ='building' ");
        saveWayFromRS(rs, 9l, false);
        rs.close();
        stmt1.close();
    }
        
    /**
     * Returns true when map_ways has no row for this data source and source object id. The id is
     * spliced into the SQL text, so it must be a numeric string.
     */
    public static boolean isNotWFromC(String id, Long dataSourceId) throws SQLException {
        ResultSet rs2 = stmtcart.executeQuery(" select count(*) as t from map_ways where datasourceid = " + dataSourceId + " and objectid = " + id);
        // count(*) always yields exactly one row, so next() is called without a check.
        rs2.next();
        int t = rs2.getInt("t");
        rs2.close();
        if (t == 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns every map_ways id stored for the source object id under this data source, or an
     * empty array when none exists. runImportBoundary uses only the first element.
     */
    public static Long[] selectWFromC(String id, Long dataSourceId) throws SQLException {
        ResultSet rs2 = stmtcart.executeQuery(" select id from map_ways where datasourceid = " + dataSourceId + " and objectid = " + id);
        List<Long> ll = new ArrayList<Long>();
        Long res;
        while (rs2.next()) {
            res = rs2.getLong("id");
            ll.add(res);
        }
        rs2.close();
        return ll.toArray(new Long[0]);
    }

    /**
     * Returns the map_nodes id for the source node id under this data source, or null when absent.
     * Only the first row is read, and there is no ORDER BY, so with several matches the database
     * decides which id comes back.
     */
    public static Long isNotNFromC(String id, Long dataSourceId) throws SQLException {
        ResultSet rs2 = stmtcart.executeQuery(" select id from map_nodes where datasourceid = " + dataSourceId + " and objectid = " + id);
        Long res = null;
        if (rs2.next()) {
            res = rs2.getLong("id");
        }
        rs2.close();
        return res;
    }

    /**
     * Draws the next value of hibernate_sequence. The inserts also call nextval on the same
     * sequence for link and tag rows, so ids in map_ways, map_nodes, map_way_nodes and the tag
     * tables never collide with each other.
     */
    public static long getNextId2() throws SQLException {
        String maxid = "select nextval('hibernate_sequence') as id";
        ResultSet rs2 = stmtcart.executeQuery(maxid);
        rs2.next();
        long wid = rs2.getInt("id");
        rs2.close();
        return wid;
    }

    //дальше с бд карто делаем в лоб 
    private static Long putWayBase2(Way w) {
        // Writes a way straight into the cartography tables and returns its new id, or null on any
        // exception. It inserts the map_ways row without geometry first. It then inserts the
        // vertices in batches of 100 into map_nodes and map_way_nodes, sets the geometry from the
        // accumulated LINESTRING, and finally inserts the tags.
        try {
            long wid = getNextId2();
            // st collects the "lon lat" pairs of the WKT line across all batches; it is finished
            // and executed only after the loop.
            StringBuilder st = new StringBuilder("update map_ways set geom = ST_SetSrid(ST_GeomFromText('LINESTRING(");
            // A new way starts at version 1, with rootid equal to its own id and isdeleted set to
            // 0.
            String insway = "insert into map_ways (" + "id,currentversion,rootid,objectid,datasourceid,isdeleted,createddatetime,createdby_id,acceptedentry,havetags) "
                    + " values (" + wid + ",1," + wid + "," + w.getObjectid() + "," + w.getDatasourceid() + ",0,current_date,1,1,1 )";
            stmtcart.executeUpdate(insway);
            Point p;
            int i = 0;
            int order = 0;
            Long firstNId = null;
            boolean region = false;
            // A way counts as closed when its first and last nodes have exactly equal coordinates
            // and it has more than 2 nodes. For example, A,B,C,D,A is closed. An empty node array
            // makes this index throw, which lands in the catch and returns null.
            if (w.getNodes()[0].getLat() == w.getNodes()[w.getNodes().length - 1].getLat()
                    && w.getNodes()[0].getLon() == w.getNodes()[w.getNodes().length - 1].getLon() && w.getNodes().length > 2) {
                region = true;
            }
            while (i < w.getNodes().length) {
                StringBuilder stNodes = new StringBuilder("insert into map_nodes (");
                stNodes.append("id,lat,lon,currentversion,rootid,geom,datasourceid, sourcex,sourcey,isdeleted,createddatetime,createdby_id,changedby_id,acceptedentry,havetags)")
                        .append(" values ");
                // kk is the exclusive end of the current batch. With 250 open-way nodes the
                // batches are 0–99, 100–199 and 200–249.
                int kk = i + 100;
                if (kk > w.getNodes().length) {
                    kk = w.getNodes().length;
                }
                // For a closed way, the repeated last node is left out of the final batch, so
                // A,B,C,D,A writes only 4 map_nodes rows.
                if (region && kk == w.getNodes().length) {
                    kk = kk - 1;
                }
                StringBuilder stWNodes = new StringBuilder("insert into map_way_nodes (");
                stWNodes.append("id,orderindex,wayid,node_id) values");
                // f marks the first row of a batch, so commas go only between VALUES tuples. In
                // the WKT, a comma is still needed before the first pair of every batch after the
                // first, hence the i > 0 test.
                boolean f = true;
                for (int k = i; k < kk; k++) {
                    Node n = w.getNodes()[k];
                    // The Point takes x = lon and y = lat; its text form is inserted as the geom
                    // literal of the map_nodes row.
                    p = new Point(n.getLon(), n.getLat());
                    p.setSrid(4326);
                    if (f) {
                        f = false;
                        if (i > 0) {
                            st.append(",");
                        }
                    } else {
                        st.append(",");
                        stNodes.append(",");
                        stWNodes.append(",");
                    }
                    long nid;
                    // Every vertex gets a fresh map_nodes id, so vertices are never shared between
                    // ways, even when ways use the same source node. firstNId keeps the first
                    // vertex id so a closed way can link back to it.
                    nid = getNextId2();
                    if (firstNId == null) {
                        firstNId = nid;
                    }
                    st.append(n.getLon() + " " + n.getLat());
                    stNodes.append("(" + nid + "," + n.getLat() + "," + n.getLon() + ",1," + nid + ",'" + p.toString() + "',"
                            + w.getDatasourceid() + "," + n.getSourceX() + "," + n.getSourceY() + ",0,current_date,1,1,null,0) ");
                    // order runs across all batches rather than restarting per batch, so the
                    // vertex sequence of the way stays continuous.
                    stWNodes.append("(nextval('hibernate_sequence')," + order + "," + wid + "," + nid + ")");
                    order++;
                }
                // a closed way ends on its first node instead of a copy of it
                if (region && kk == w.getNodes().length - 1) {
                    // In the A,B,C,D,A example, orders 0–3 point at the rows of A to D, and this
                    // link with order 4 points at A's row again. The WKT gets A's coordinates
                    // repeated so the line closes.
                    stWNodes.append(",(nextval('hibernate_sequence')," + order + "," + wid + "," + firstNId + ")");
                    st.append("" + w.getNodes()[0].getLon() + " " + w.getNodes()[0].getLat());
                    order++;
                }
                i = i + 100;
                // Node rows are inserted before the links that refer to them, one multi-row
                // statement per batch.
                stmtcart.executeUpdate(stNodes.toString());
                stmtcart.executeUpdate(stWNodes.toString());
            }

            // Finishes the WKT and sets the geometry on the map_ways row inserted at the start,
            // with SRID 4326.
            st.append(")'),4326) where id = " + wid);
            stmtcart.executeUpdate(st.toString());
            StringBuilder stTag = new StringBuilder("insert into map_way_tag (id, key,owner_id,value) values");
            boolean f = true;
            for (Tag t : w.getTags()) {
                if (f) {
                    f = false;
                } else {
                    stTag.append(",");
                }
                // Single quotes are doubled so keys and values stay inside their SQL string
                // literals.
                stTag.append(" (nextval('hibernate_sequence'),'" + t.getKey().replaceAll("'", "''") + "'," + wid + ",'" + t.getValue().replaceAll("'", "''") + "')");
            }
            stmtcart.executeUpdate(stTag.toString());
            return wid;
        } catch (Exception e1) {
            // On failure only the source object id and stack trace are printed; statements already
            // executed for this way are not undone here.
            System.out.println(w.getObjectid());
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts one node and its tags into map_nodes and map_node_tag with direct SQL, returning the
     * new id or null after printing the source object id on any exception.
     */
    private static Long putNodeBase2(Node n) {
        try {
            long nid = getNextId2();
            Point p;
            p = new Point(n.getLon(), n.getLat());
            // The Point has no SRID here, so its text is passed to ST_GeomFromText and ST_SetSrid
            // assigns 4326 on the server.
            String g = "ST_SetSrid(ST_GeomFromText('" + p.toString() + "'),4326) ";
            StringBuilder stNodes = new StringBuilder("insert into map_nodes (");
            stNodes.append("id,lat,lon,currentversion,rootid,geom,datasourceid, sourcex,sourcey,isdeleted,createddatetime,createdby_id,changedby_id,acceptedentry,havetags)")
                    .append(" values ");
            stNodes.append("(" + nid + "," + n.getLat() + "," + n.getLon() + ",1," + nid + "," + g + ","
                    + n.getDatasourceid() + "," + n.getSourceX() + "," + n.getSourceY() + ",0,current_date,1,1,null,0) ");
            stmtcart.executeUpdate(stNodes.toString());
            StringBuilder stTag = new StringBuilder("insert into map_node_tag (id, key,owner_id,value) values");
            boolean f = true;
            for (Tag t : n.getTags()) {
                if (f) {
                    f = false;
                } else {
                    stTag.append(",");
                }
                // Same quote doubling as for way tags, with the new node id as owner.
                stTag.append(" (nextval('hibernate_sequence'),'" + t.getKey().replaceAll("'", "''") + "'," + nid + ",'" + t.getValue().replaceAll("'", "''") + "')");
            }
            stmtcart.executeUpdate(stTag.toString());
            return nid;
        } catch (Exception e) {
            System.out.println(n.getObjectid());
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Overload with the existence check turned off.
     */
    private static void saveWayFromRS(ResultSet rs, Long dataSourceId) throws SQLException {
        saveWayFromRS(rs, dataSourceId, false);
    }
    
    /**
     * For each id in rs, it checks map_ways first when chech is true. It then loads the way's
     * vertices in sequence_id order and its tags from the source, and writes the way through
     * putWayBase2. Lookups run on stmt2 because re-executing the statement that produced rs would
     * close it. rs is closed here, and the callers' later close of the same result set has no
     * effect under JDBC.
     */
    private static void saveWayFromRS(ResultSet rs, Long dataSourceId, boolean chech) throws SQLException {
        Statement stmt2 = connection.createStatement();
        Statement stmt3 = connection.createStatement();
        int i = 0;
        while (rs.next()) {
            i++;
            String id = rs.getString("id");
            boolean nex = true;
            if (chech) {
                nex = isNotWFromC(id, dataSourceId);
            }
            if (nex) {
                Way w = new Way();
                w.setCurrentVersion(1);
                w.setDatasourceid(dataSourceId);
                w.setObjectid(new Long(id));
                // Ordering by sequence_id keeps the vertices in way order; ST_X and ST_Y give lon
                // and lat in the geometry's own coordinates.
                ResultSet rs2 = stmt2.executeQuery(" select ST_X(n.geom) as lon , ST_Y(n.geom) as lat, n.id from way_nodes wn "
                        + "join nodes n on wn.node_id = n.id  where way_id = " + id + " order by sequence_id");
                List<Node> ll = new ArrayList<Node>();
                while (rs2.next()) {
                    String idn = rs2.getString("id");
                    Node nn = new Node();
                    nn.setCurrentVersion(1);
                    nn.setLat(rs2.getDouble("lat"));
                    nn.setLon(rs2.getDouble("lon"));
                    nn.setDatasourceid(dataSourceId);
                    nn.setObjectid(new Long(idn));
                    ll.add(nn);
                }
                rs2.close();
                // A way with no way_nodes rows yields an empty array, which putWayBase2 reports
                // and turns into null.
                w.setNodes(ll.toArray(new Node[0]));
                rs2 = stmt2.executeQuery(" select * from way_tags where way_id = " + id);
                List<Tag> tags = new ArrayList<Tag>();
                while (rs2.next()) {
                    Tag wt = new Tag();
                    wt.setKey(rs2.getString("k"));
                    wt.setValue(rs2.getString("v"));
                    tags.add(wt);
                }
                rs2.close();
                w.setTags(tags.toArray(new Tag[0]));
                // The returned id is ignored, so a failed way shows only in the printed output.
                putWayBase2(w);
            }
            // The counter includes ways skipped by the existence check, so the progress line
            // counts rows read, not rows written.
            if (i % 100 == 0) {
                System.out.println(new Date() + " " + i);
            }
        }
        rs.close();
        stmt2.close();
        stmt3.close();
    }

    /**
     * Service-based way import that always skips ways already in map_ways. Source nodes already
     * stored under this data source are reused by objectid through getCurrentObject, so ways share
     * nodes. Missing nodes are saved with their own tags, and geometry is rebuilt for the new
     * nodes and then for the way.
     */
    private static void saveWayFromRS_old(ResultSet rs, Long dataSourceId) throws SQLException {
        Statement stmt2 = connection.createStatement();
        Statement stmt3 = connection.createStatement();
        int i = 0;
        Node n;
        while (rs.next()) {
            i++;
            String id = rs.getString("id");
            if (isNotWFromC(id, dataSourceId)) {
                Way w = new Way();
                String idn;
                w.setCurrentVersion(1);
                w.setDatasourceid(dataSourceId);
                w.setObjectid(new Long(id));
                ResultSet rs2 = stmt2.executeQuery(" select ST_X(n.geom) as lon , ST_Y(n.geom) as lat, n.id from way_nodes wn "
                        + "join nodes n on wn.node_id = n.id  where way_id = " + id + " order by sequence_id");
                List<Node> ll = new ArrayList<Node>();
                List<Long> l1 = new ArrayList<Long>();
                while (rs2.next()) {
                    idn = rs2.getString("id");
                    // isNotNFromC runs on stmtcart, so rs2 from stmt2 stays open while the loop
                    // continues.
                    Long nid = isNotNFromC(idn, dataSourceId);
                    if (nid == null) {
                        n = new Node();
                        n.setCurrentVersion(1);
                        n.setLat(rs2.getDouble("lat"));
                        n.setLon(rs2.getDouble("lon"));
                        n.setDatasourceid(dataSourceId);
                        n.setObjectid(new Long(idn));
                        // Node tags are read on stmt3 because a query on stmt2 would close rs2
                        // mid-loop.
                        ResultSet rs3 = stmt3.executeQuery(" select * from node_tags where node_id = " + idn);
                        List<Tag> tags = new ArrayList<Tag>();
                        while (rs3.next()) {
                            Tag wt = new Tag();
                            wt.setKey(rs3.getString("k"));
                            wt.setValue(rs3.getString("v"));
                            tags.add(wt);
                        }
                        rs3.close();
                        n.setTags(tags.toArray(new Tag[0]));
                        n = nodeWSProxy.save(InitializedVariable.context, n);
                        ll.add(n);
                        l1.add(n.getId());
                    } else {
                        n = nodeWSProxy.getCurrentObject(InitializedVariable.context, nid);
                        ll.add(n);
                    }
                }
                rs2.close();
                // l1 holds only the nodes saved in this way's loop, so reused nodes keep their
                // stored geometry.
                nodeWSProxy.rebuildGeomList(InitializedVariable.context, l1.toArray(new Long[0]));
                w.setNodes(ll.toArray(new Node[0]));
                rs2 = stmt2.executeQuery(" select * from way_tags where way_id = " + id);
                List<Tag> tags = new ArrayList<Tag>();
                while (rs2.next()) {
                    Tag wt = new Tag();
                    wt.setKey(rs2.getString("k"));
                    wt.setValue(rs2.getString("v"));
                    tags.add(wt);
                }
                rs2.close();
                w.setTags(tags.toArray(new Tag[0]));
                // The saved way returned by the service supplies the id that rebuildGeom needs.
                w = pWayWSProxy.save(InitializedVariable.context, w);
                pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
            }
            if (i % 100 == 0) {
                System.out.println(new Date() + " " + i);
            }
        }
        rs.close();
        stmt2.close();
        stmt3.close();
    }

    /**
     * Backfills tags on already stored nodes of each way in rs. The join with node_tags returns
     * only tagged vertices, one row per tag. A node with 3 tags is therefore visited 3 times, but
     * it is saved only on the first visit, because its tags are no longer empty afterwards.
     */
    private static void saveWayFromRS2(ResultSet rs, Long dataSourceId) throws SQLException {
        Statement stmt2 = connection.createStatement();
        Statement stmt3 = connection.createStatement();
        int i = 0;
        while (rs.next()) {
            i++;
            String id = rs.getString("id");
            ResultSet rs2 = stmt2.executeQuery("select wn.node_id from way_nodes wn  "
                    + "join node_tags nt on nt.node_id = wn.node_id  where way_id = " + id);
            while (rs2.next()) {
                String idn = rs2.getString("node_id");
                Long nid = isNotNFromC(idn, dataSourceId);
                if (nid != null) {
                    Node n = nodeWSProxy.getCurrentObject(InitializedVariable.context, nid);
                    // Nodes that already have any tags are left untouched; source tags are not
                    // merged into them.
                    if (n.getTags() == null || n.getTags().length == 0) {
                        ResultSet rs3 = stmt3.executeQuery(" select * from node_tags where node_id = " + idn);
                        List<Tag> tags = new ArrayList<Tag>();
                        while (rs3.next()) {
                            Tag wt = new Tag();
                            wt.setKey(rs3.getString("k"));
                            wt.setValue(rs3.getString("v"));
                            tags.add(wt);
                        }
                        rs3.close();
                        n.setTags(tags.toArray(new Tag[0]));
                        n = nodeWSProxy.save(InitializedVariable.context, n);
                    }
                }
            }
            rs2.close();

            if (i % 100 == 0) {
                System.out.println(new Date() + " " + i);
            }
        }
        System.out.println(i + " finish");
        rs.close();
        stmt2.close();
        stmt3.close();
    }

    /**
     * For each row with id, lon and lat columns, it skips nodes already stored under this data
     * source. Otherwise it reads the node's tags from the source and inserts it through
     * putNodeBase2.
     */
    private static void saveNodeFromRS(ResultSet rs, Long dataSourceId) throws SQLException {
        Statement stmt2 = connection.createStatement();
        int i = 0;
        Node n;
        while (rs.next()) {
            i++;
            String id = rs.getString("id");
            // The lookup uses stmtcart on the cartography connection, so rs on the source
            // connection stays open.
            Long nid = isNotNFromC(id, dataSourceId);
            if (nid == null) {
                n = new Node();
                n.setCurrentVersion(1);
                n.setLat(rs.getDouble("lat"));
                n.setLon(rs.getDouble("lon"));
                n.setDatasourceid(dataSourceId);
                n.setObjectid(new Long(id));
                ResultSet rs2 = stmt2.executeQuery(" select * from node_tags where node_id = " + id);
                List<Tag> tags = new ArrayList<Tag>();
                while (rs2.next()) {
                    Tag wt = new Tag();
                    wt.setKey(rs2.getString("k"));
                    wt.setValue(rs2.getString("v"));
                    tags.add(wt);
                }
                rs2.close();
                n.setTags(tags.toArray(new Tag[0]));
                // The returned id is ignored; a failed insert shows only in the printed output.
                putNodeBase2(n);
            }
            if (i % 100 == 0) {
                System.out.println(i);
            }
        }
        rs.close();
        stmt2.close();
        System.out.println(i + " finish");
    }
    /**
     * Same selection as saveNodeFromRS, but each new node is saved through nodeWSProxy and its
     * geometry is rebuilt using the id the service returns.
     */
    private static void saveNodeFromRS_old(ResultSet rs, Long dataSourceId) throws SQLException {
        Statement stmt2 = connection.createStatement();
        int i = 0;
        Node n;
        while (rs.next()) {
            i++;
            String id = rs.getString("id");
            Long nid = isNotNFromC(id, dataSourceId);
            if (nid == null) {
                n = new Node();
                n.setCurrentVersion(1);
                n.setLat(rs.getDouble("lat"));
                n.setLon(rs.getDouble("lon"));
                n.setDatasourceid(dataSourceId);
                n.setObjectid(new Long(id));
                ResultSet rs2 = stmt2.executeQuery(" select * from node_tags where node_id = " + id);
                List<Tag> tags = new ArrayList<Tag>();
                while (rs2.next()) {
                    Tag wt = new Tag();
                    wt.setKey(rs2.getString("k"));
                    wt.setValue(rs2.getString("v"));
                    tags.add(wt);
                }
                rs2.close();
                n.setTags(tags.toArray(new Tag[0]));
                n = nodeWSProxy.save(InitializedVariable.context, n);
                nodeWSProxy.rebuildGeom(InitializedVariable.context, n.getId());
            }
            if (i % 100 == 0) {
                System.out.println(i);
            }
        }
        rs.close();
        stmt2.close();
        System.out.println(i + " finish");
    }
  
    private static void runImportRailRoad() throws SQLException {
        System.out.println("runImportRailRoad");
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery("	SELECT id FROM ways w join way_tags wt on w.id = wt.way_id and wt.k ='railway' ");
        // The two-argument overload runs without the map_ways existence check.
        saveWayFromRS(rs, 3l);
        rs.close();
        // Railway-tagged nodes are checked against map_nodes by objectid before insertion.
        rs = stmt.executeQuery("	SELECT id,ST_X(n.geom) as lon , ST_Y(n.geom) as lat FROM nodes n join node_tags nt on n.id = nt.node_id and nt.k ='railway' ");
        saveNodeFromRS(rs, 3l);
        rs.close();
        stmt.close();
    }
    
    private static void runImportAeroRoad() throws SQLException {
        System.out.println("runImportAeroRoad");
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery("	SELECT id FROM ways w join way_tags wt on w.id = wt.way_id and wt.k ='aeroway' ");
        // Aeroway ways are written without an existence check; the following node pass does check.
        saveWayFromRS(rs, 4l);
        rs.close();
        rs = stmt.executeQuery("	SELECT id,ST_X(n.geom) as lon , ST_Y(n.geom) as lat FROM nodes n join node_tags nt on n.id = nt.node_id and nt.k ='aeroway' ");
        saveNodeFromRS(rs, 4l);
        rs.close();
        stmt.close();
    }
    
    private static void runImportAmenity() throws SQLException {
        System.out.println("runImportAmenity");
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery("	SELECT id FROM ways w join way_tags wt on w.id = wt.way_id and wt.k ='amenity' ");
        // Amenity ways without an existence check; amenity nodes are deduplicated in the next
        // step.
        saveWayFromRS(rs, 5l);
        rs.close();
        rs = stmt.executeQuery("	SELECT id,ST_X(n.geom) as lon , ST_Y(n.geom) as lat FROM nodes n join node_tags nt on n.id = nt.node_id and nt.k ='amenity' ");
        saveNodeFromRS(rs, 5l);
        rs.close();
        stmt.close();
    }
    
    private static void runImportWetland() throws SQLException {
        System.out.println("runImportWetland");
        Statement stmt = connection.createStatement();
        // The filter needs both the key and the value, so other natural=* ways are not selected.
        ResultSet rs = stmt.executeQuery("	SELECT id FROM ways w join way_tags wt on w.id = wt.way_id and k = 'natural' and v = 'wetland' ");
        saveWayFromRS(rs, 8l);
        rs.close();
        stmt.close();
    }
    
    private static void runImportNP() throws SQLException {
        System.out.println("runImportNP");
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery("	SELECT id,ST_X(n.geom) as lon , ST_Y(n.geom) as lat FROM nodes n join node_tags nt on n.id = nt.node_id and nt.k ='place' ");
        // Only nodes are read for places; a node already stored under data source 2 is skipped.
        saveNodeFromRS(rs, 2l);
        rs.close();
        stmt.close();
    }

    /**
     * Reads all tags of one relation on its own statement, which is closed before returning; the
     * result is an empty array when the relation has no tags.
     */
    private static Tag[] getTagRelation(String id) throws SQLException {
        Statement stmt = connection.createStatement();
        ResultSet rs2 = stmt.executeQuery(" select * from relation_tags where relation_id = " + id);
        List<Tag> tags = new ArrayList<Tag>();
        while (rs2.next()) {
            Tag wt = new Tag();
            wt.setKey(rs2.getString("k"));
            wt.setValue(rs2.getString("v"));
            tags.add(wt);
        }
        rs2.close();
        stmt.close();
        return tags.toArray(new Tag[0]);
    }
    /**
     * Links a relation's member node to the relation by a tag whose key is the member role and
     * whose value is the relation id. For example, a node with role admin_centre in relation 123
     * gets admin_centre=123. An already stored node gets the tag only if that exact pair is
     * missing. Otherwise the node is loaded from the source with its tags plus the new one, saved,
     * and its geometry rebuilt. If the source has no such node, nothing is written.
     */
    private static void createNode(String nodeId, String relId, String role, Long ds) throws SQLException {
        Long nid = isNotNFromC(nodeId, ds);
        Statement stmt = connection.createStatement();
        if (nid != null) {
            Node n = nodeWSProxy.getCurrentObject(InitializedVariable.context, nid);
            Tag[] nn = n.getTags();
            boolean found = false;
            for (Tag t : nn) {
                if (t.getKey().equals(role) && t.getValue().equals(relId)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                Tag wt = new Tag();
                wt.setKey(role);
                wt.setValue(relId);
                // Tags are kept in an array, so the new tag is added by copying into one longer by
                // one.
                Tag[] n2 = new Tag[nn.length + 1];
                for (int j = 0; j < nn.length; j++) {
                    n2[j] = nn[j];
                }
                n2[n2.length - 1] = wt;
                n.setTags(n2);
                nodeWSProxy.save(InitializedVariable.context, n);
            }
            return;
        }
        ResultSet rs = stmt.executeQuery("	SELECT id,ST_X(n.geom) as lon , ST_Y(n.geom) as lat FROM nodes n where id = " + nodeId);
        if (rs.next()) {
            Node n = new Node();
            n.setCurrentVersion(1);
            n.setLat(rs.getDouble("lat"));
            n.setLon(rs.getDouble("lon"));
            n.setDatasourceid(ds);
            n.setObjectid(new Long(nodeId));
            // The node row has already been read, so running the tag query on the same statement,
            // which closes rs, loses nothing.
            ResultSet rs2 = stmt.executeQuery(" select * from node_tags where node_id = " + nodeId);
            List<Tag> tags = new ArrayList<Tag>();
            while (rs2.next()) {
                Tag wt = new Tag();
                wt.setKey(rs2.getString("k"));
                wt.setValue(rs2.getString("v"));
                tags.add(wt);
            }
            rs2.close();
            Tag wt = new Tag();
            wt.setKey(role);
            wt.setValue(relId);
            tags.add(wt);
            n.setTags(tags.toArray(new Tag[0]));
            Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
            nodeWSProxy.rebuildGeom(InitializedVariable.context, n2.getId());
        }
        rs.close();
    }

    static NodeSearchCriteria sc = new NodeSearchCriteria();

    /**
     * Returns a member way's vertices in sequence_id order as stored Node objects. Nodes already
     * stored under this data source are reused by objectid. Missing ones are saved through the
     * service without tags, and their geometry is rebuilt in one rebuildGeomList call.
     */
    private static List<Node> getNodes(String wid, Long ds) throws SQLException {
        Statement stmt = connection.createStatement();
        String idn;
        Long nid;
        ResultSet rs = stmt.executeQuery(" select ST_X(n.geom) as lon , ST_Y(n.geom) as lat, n.id from way_nodes wn "
                + "join nodes n on wn.node_id = n.id  where way_id = " + wid + " order by sequence_id");
        List<Long> l1 = new ArrayList<Long>();
        List<Node> ln1 = new ArrayList<Node>();
        Node n;
        while (rs.next()) {
            idn = rs.getString("id");
            nid = isNotNFromC(idn, ds);
            if (nid == null) {
                n = new Node();
                n.setCurrentVersion(1);
                n.setLat(rs.getDouble("lat"));
                n.setLon(rs.getDouble("lon"));
                n.setDatasourceid(ds);
                n.setObjectid(new Long(idn));
                Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
                ln1.add(n2);
                l1.add(n2.getId());
            } else {
                Node n2 = nodeWSProxy.getCurrentObject(InitializedVariable.context, nid);
                ln1.add(n2);
            }
        }
        nodeWSProxy.rebuildGeomList(InitializedVariable.context, l1.toArray(new Long[0]));
        rs.close();
        stmt.close();
        return ln1;
    }

    /**
     * Greedily stitches the node lists of member ways into one chain, removing each joined list
     * from lall. It starts with the first non-empty list. It then repeatedly attaches the first
     * list having an end within 0.000001 of either end of the chain, measured as |dLat| + |dLon|.
     * It stops when lall is empty or a pass attaches nothing, and lists that never touch the chain
     * are left out of the result.
     */
    public static List<Node> buildGeom(List<List<Node>> lall) {
        List<Node> ln = new ArrayList<Node>();
        Node s1;
        Node s0;
        Node p1;
        Node p2;
        double d1, d2, d3, d4;
        Double d;
        List<Node> ln2;
        boolean ins = true;
        // ins is true only when the previous pass attached a list, so a pass with no joinable list
        // ends the loop.
        while (lall.size() > 0 & ins) {
            ins = false;
            for (List<Node> l : lall) {
                if (l.size() > 0) {
                    if (ln.size() == 0) {
                        ln.addAll(l);
                        // Breaking right after the removal keeps the for-each from going on over a
                        // modified list, which would throw ConcurrentModificationException.
                        lall.remove(l);
                        ins = true;
                        break;
                    } else {
                        s1 = ln.get(ln.size() - 1);
                        s0 = ln.get(0);
                        p1 = l.get(0);
                        p2 = l.get(l.size() - 1);
                        // d1 compares chain end with list start, d2 chain end with list end, d3
                        // chain start with list start, and d4 chain start with list end. When
                        // several ties occur, the first matching one in that order decides.
                        d1 = Math.abs(s1.getLat() - p1.getLat()) + Math.abs(s1.getLon() - p1.getLon());
                        d2 = Math.abs(s1.getLat() - p2.getLat()) + Math.abs(s1.getLon() - p2.getLon());
                        d3 = Math.abs(s0.getLat() - p1.getLat()) + Math.abs(s0.getLon() - p1.getLon());
                        d4 = Math.abs(s0.getLat() - p2.getLat()) + Math.abs(s0.getLon() - p2.getLon());
                        d = Math.min(d1, Math.min(d2, Math.min(d3, d4)));
                        // ends closer than the tolerance count as joined
                        if (d < 0.000001) {
                            if (d1 == d) {
                                // The list continues the chain as it is. The touching vertex
                                // appears twice, once from each list.
                                ln.addAll(l);
                            } else {
                                if (d2 == d) {
                                    // The chain A..B meets list C..B at B, so the list is appended
                                    // reversed, giving A..B,B..C.
                                    for (int i = l.size() - 1; i >= 0; i--) {
                                        ln.add(l.get(i));
                                    }
                                } else {
                                    if (d3 == d) {
                                        // The chain B..A meets list B..C at B, so the chain is
                                        // reversed to A..B and the list appended as is.
                                        ln2 = new ArrayList<Node>();
                                        for (int i = ln.size() - 1; i >= 0; i--) {
                                            ln2.add(ln.get(i));
                                        }
                                        ln.clear();
                                        ln.addAll(ln2);
                                        ln.addAll(l);
                                    } else {
                                        // The chain's start meets the list's end, so both are
                                        // reversed. The reversed chain ends at its old start, and
                                        // the reversed list begins at its old end.
                                        ln2 = new ArrayList<Node>();
                                        for (int i = ln.size() - 1; i >= 0; i--) {
                                            ln2.add(ln.get(i));
                                        }
                                        ln.clear();
                                        ln.addAll(ln2);
                                        for (int i = l.size() - 1; i >= 0; i--) {
                                            ln.add(l.get(i));
                                        }
                                    }
                                }
                            }
                            // Same reason as above: remove, then leave the for-each at once.
                            lall.remove(l);
                            ins = true;
                            break;
                        }
                    }
                }
            }
        }
        return ln;
    }

    /**
     * Rebuilds one way per admin_level relation, except the single relation id excluded in the
     * query, under data source 6. Member nodes are tagged through createNode. Member ways are
     * turned into node lists and stitched by buildGeom. An existing map_ways entry for the
     * relation gets the new node list, and otherwise a new way is created with the relation's
     * tags. A failure in one relation is printed, and the loop moves on.
     */
    private static void runImportBoundary() throws SQLException {
        Statement stmt = connection.createStatement();
        Statement stmt1 = connection.createStatement();
        ResultSet rs = stmt.executeQuery("	select relation_id from relation_tags where k = 'admin_level' and relation_id <> 81994");
        int i = 0;
        Way w;
        long ds = 6l;
        while (rs.next()) {
            i++;
            String id = rs.getString("relation_id");
            try {
                System.out.println(id);
                // Members are read on stmt1 so the relation list in rs stays open; createNode and
                // getNodes open their own statements for the same reason.
                ResultSet rs2 = stmt1.executeQuery(" select * from relation_members where relation_id =" + id + " order by sequence_id ");
                List<List<Node>> lall = new ArrayList<List<Node>>();
                while (rs2.next()) {
                    Long mi = rs2.getLong("member_id");
                    String mid = mi.toString();
                    String type = rs2.getString("member_type");
                    String role = rs2.getString("member_role");
                    // Only N and W members are handled; any other member type is skipped.
                    if ("N".equals(type)) {
                        createNode(mid, id, role, ds);
                    } else {
                        if ("W".equals(type)) {
                            List<Node> l = getNodes(mid, ds);
                            lall.add(l);
                        }
                    }
                }
                rs2.close();
                List<Node> l1 = buildGeom(lall);
                // Only the first matching map_ways row is updated; its tags stay as they were and
                // only the nodes are replaced.
                Long[] l = selectWFromC(id, ds);
                if (l.length > 0) {
                    w = pWayWSProxy.getCurrentObject(InitializedVariable.context, l[0]);
                    w.setNodes(l1.toArray(new Node[0]));
                    w = pWayWSProxy.save(InitializedVariable.context, w);
                    pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
                } else {
                    System.out.println("new " + id);
                    // A new boundary way takes the relation id as its source object id, which is
                    // what selectWFromC matches on the next run.
                    w = new Way();
                    w.setCurrentVersion(1);
                    w.setDatasourceid(ds);
                    w.setObjectid(new Long(id));
                    w.setNodes(l1.toArray(new Node[0]));
                    w.setTags(getTagRelation(id));
                    w = pWayWSProxy.save(InitializedVariable.context, w);
                    pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
                }
            } catch (Exception e) {
                System.out.println("error  " + id);
                e.printStackTrace();
            }
            if (i % 100 == 0) {
                System.out.println(i);
            }
        }
        rs.close();
        stmt.close();
        stmt1.close();
    }

    /**
     * Imports ways carrying admin_level that belong to no admin_level relation, as data source 7.
     */
    private static void runImportBoundary7() throws SQLException {
        Statement stmt = connection.createStatement();
        Statement stmt1 = connection.createStatement();
        ResultSet rs = stmt.executeQuery(" select way_id as id from way_tags where k = 'admin_level' "
                + " and way_id not in (select member_id from relation_members "
                + " mm join  relation_tags tt on mm.relation_id = tt.relation_id where k = 'admin_level')");
        // The two-argument overload writes these ways with no map_ways existence check.
        saveWayFromRS(rs, 7l);
        rs.close();
    }

}
