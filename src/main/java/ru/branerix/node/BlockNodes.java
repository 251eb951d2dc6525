/*
 * Snaps a lon/lat point to the nearest road way and returns, as a SegmentWay, the two way vertices
 * on either side of its projection plus the projected point itself. Each call takes a connection
 * from the injected DBProvider, runs one spatial query, fills the segment from the rows as they
 * arrive and hands the connection back, so setProvider must run before pointOnWay.
 */
package ru.branerix.node;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import ru.branerix.route.navigation.DBProvider;
import ru.branerix.route.navigation.DijkstraNode;

public class BlockNodes implements Obstacle {
    /**
     * Source of the connection for every query; it must be set before pointOnWay is called.
     */
    DBProvider provider;

    public void setProvider(DBProvider provider) {
        this.provider = provider;
    }

    @Override
    public SegmentWay pointOnWay(Double longitude, Double latitude){
        SegmentWay segment = new SegmentWay();
        Connection conn = provider.getConnection();
        // The inner query keeps the one highway way nearest to the point on the spheroid, with
        // footways excluded. koef is the projection's fraction along that way, and numPoint counts
        // the points of the sub-line from the way start up to koef. A projection between sequences
        // 1 and 2 gives three points (v0, v1 and the projection), so sequences 2 and 1 are
        // fetched. koef 0 uses sequences 0 and 1 instead.
        String queryText = "select wn.node_id as id, st_x(n.geom) as longitude, st_y(n.geom) as latitude, "
                + "st_x(st_transform(ST_line_interpolate_point(st_transform(newPoints.ls,2319), koef),4326)) as koordx, "
                + "st_y(st_transform(ST_line_interpolate_point(st_transform(newPoints.ls,2319), koef),4326)) as koordy "
                + "from way_nodes as wn, nodes as n,(select id, tab.ls as ls, st_NumPoints(st_transform(st_line_substring(tab.ls,0,koef),4326)) as numPoint, koef "
                + "from(select ST_Distance_Spheroid(st_transform(ST_line_interpolate_point(st_transform(w.linestring,2319), ST_line_locate_point "
                + "(st_transform(w.linestring,2319),st_transform(start_point,2319))),4326), start_point,'SPHEROID[\"WGS-84\",6378137,298.257223563]') "
                + "as dist, w.id as id, st_transform(w.linestring,2319) as ls, ST_line_locate_point (st_transform(w.linestring,2319),"
                + "st_transform(start_point,2319)) as koef from ways as w, way_tags as wt, "
                + "ST_SetSRID(ST_POINT("+ longitude+","+latitude+"), 4326) as start_point "
                + "where (w.id = wt.way_id and wt.k = 'highway' and not (wt.v='footway') ) "
                + "order by dist limit 1) as tab) as newPoints "
                + "where (wn.way_id = newPoints.id) and "
                + "case "
                + "when (newPoints.koef > 0) then (wn.sequence_id = newPoints.numPoint-1) or (wn.sequence_id = newPoints.numPoint-2) "
                + "else (wn.sequence_id = 0) or (wn.sequence_id = 1) " + "end "
                + "and (n.id = wn.node_id)";
        try {
            Statement stat = conn.createStatement();
            ResultSet rs = stat.executeQuery(queryText);
            DijkstraNode node;
            // The projected point has id 0 and gets coordinates only when a second row arrives;
            // every row carries the same koordx and koordy.
            DijkstraNode nodeLine = new DijkstraNode(0L);
            while (rs.next()){
                node = new DijkstraNode(rs.getLong("id"));
                node.setLongitude((rs).getDouble("longitude"));
                node.setLatitude(rs.getDouble("latitude"));
                // The query has no ORDER BY, so the row order is not fixed and either vertex may
                // become node1; any row after the first overwrites node2.
                if (segment.getNode1()==null){
                    segment.setNode1(node);
                }
                else {
                    segment.setNode2(node);
                    nodeLine.setLongitude(rs.getDouble("koordx"));
                    nodeLine.setLatitude(rs.getDouble("koordy"));
                }
            }
            segment.setLinePoint(nodeLine);
            // The statement and connection are released only on success; when an SQLException
            // occurs they are left open.
            stat.close();
            provider.closeConnection(conn);
        } catch (SQLException e) {
            e.printStackTrace();
            // Callers see a query failure as an unchecked IllegalStateException wrapping the
            // SQLException.
            throw new IllegalStateException("Nearest way query failed", e);
        }
        return segment;
    }
}
