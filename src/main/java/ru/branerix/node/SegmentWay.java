/*
 * Carries a way segment as its two end vertices plus a point lying on it, as filled by
 * BlockNodes.pointOnWay and as read by Calculation from DBProvider restrictions. All three fields
 * start null and are set only through the setters.
 */
package ru.branerix.node;

import ru.branerix.route.navigation.DijkstraNode;

public class SegmentWay {
    private DijkstraNode node1;
    private DijkstraNode node2;
    private DijkstraNode linePoint;

    public SegmentWay() {
        this.node1 = null;
        this.node2 = null;
        this.linePoint = null;
    }

    public DijkstraNode getLinePoint() {
        return linePoint;
    }

    public void setLinePoint(DijkstraNode linePoint) {
        this.linePoint = linePoint;
    }

    public DijkstraNode getNode1() {
        return node1;
    }

    public void setNode1(DijkstraNode node1) {
        this.node1 = node1;
    }

    public DijkstraNode getNode2() {
        return node2;
    }

    public void setNode2(DijkstraNode node2) {
        this.node2 = node2;
    }

    @Override
    public String toString() {
        // Renders the three points as ST_SetSRID(ST_POINT(lon,lat),4326) expressions, separated by
        // commas and newlines; all three must be non-null or a NullPointerException is thrown.
        return "ST_SetSRID(ST_POINT("+node1.getLongitude()+","+node1.getLatitude()+ "),4326),\n"+
                "ST_SetSRID(ST_POINT("+node2.getLongitude()+","+node2.getLatitude()+ "),4326),\n"+
                "ST_SetSRID(ST_POINT("+linePoint.getLongitude()+","+linePoint.getLatitude()+ "),4326)";
    }
}
