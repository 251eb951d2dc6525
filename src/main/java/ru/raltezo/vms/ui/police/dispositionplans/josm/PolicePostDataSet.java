/*
 * Holds the map data for editing one police post's zone and center, and writes them back through
 * web service proxies. The constructor reloads the post by id when it has one, loads its stored
 * geometry and center point, and places a single default node when it has neither. save turns the
 * selected closed ways into polygon or multipolygon text behind the SRID prefix. saveObject checks
 * that the center lies inside that polygon, then saves the center as an InfoPoint and saves the
 * post. The center can also be set from JosmMain2's menu.
 */
package ru.raltezo.vms.ui.police.dispositionplans.josm;

import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.Way;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.InfoPointWSProxy;
import ru.branerix.client.soap.proxy.vms.PolicePostWSProxy;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.vms.entities.InfoPoint;

public class PolicePostDataSet extends CommonDataSet {
    PolicePostWSProxy proxy = (PolicePostWSProxy) CurrentProxyFactory.getProxy(PolicePost.class);
    InfoPointWSProxy proxypoint = (InfoPointWSProxy) CurrentProxyFactory.getProxy(InfoPoint.class);

    /**
     * The post being edited; after each successful save it is replaced by the copy the service
     * returns.
     */
    PolicePost postExt;

    /**
     * Post center, null until it is loaded from the post's point or set from the menu; saving a
     * zone requires it.
     */
    Node center;

    @SuppressWarnings({"ConstantConditions", "UnusedAssignment"})
    public PolicePostDataSet(String keyPage, PolicePost pp) throws SQLException {
        super(keyPage);
        // A post that already has an id is fetched again from the service; a new post is used as
        // given.
        if (pp.getId() != null) {
            postExt = proxy.getCurrentObject(InitializedVariable.context, pp.getId());
        } else {
            postExt = pp;
        }
        String geom = postExt.getGeom();
        analysGeom(geom);

        if (postExt.getPoint() != null) {
            // The stored point keeps latitude in PrLat and longitude in PrLon.
            center = new Node(new LatLon(postExt.getPoint().getPrLat(), postExt.getPoint().getPrLon()));
            center.put("center_point", "yes");
            this.addPrimitive(center);
        }
        // With neither a zone nor a center, one node is placed at the workplace's downtown
        // coordinates, or at fixed fallback coordinates when those are missing.
        if (geom == null && center == null) {
            Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
            if (coord == null) coord = new Double[]{58.0508, 38.8255};
            Node n = new Node(new LatLon(coord[0], coord[1]));
            this.addPrimitive(n);
        }
    }

    /**
     * Always true, so save refuses open ways and writes POLYGON or MULTIPOLYGON text, never
     * MULTILINESTRING.
     */
    protected boolean isClosed() {
        return true;
    }

    /**
     * Even-odd test: flips in for each edge that the upward ray from center crosses. X is
     * longitude and Y is latitude on both sides, because save writes longitude first. Example:
     * square (0,0),(2,0),(2,2),(0,2) with center (1,1); only edge (2,2)-(0,2) passes the checks, d
     * = 2 and 1 <= 2, so the result is true.
     */
    public static boolean pointInPolygon(Polygon polygon, Node center) {
        boolean in = false;
        //проходим по всему массиву точек
        Point p1, p2;
        p1 = polygon.getPoint(0);
        // i runs up to numPoints, so the last step takes the edge back to point 0.
        for (int i = 1; i <= polygon.numPoints(); i++) {
            if (i == polygon.numPoints()) p2 = polygon.getPoint(0);
            else p2 = polygon.getPoint(i);

            // X must be strictly above the smaller end and at most the larger one, so a vertex
            // shared by two edges is counted once.
            if (center.getCoor().getX() > Math.min(p1.getX(), p2.getX())) {

                if (center.getCoor().getX() <= Math.max(p1.getX(), p2.getX())) {

                    if (center.getCoor().getY() <= Math.max(p1.getY(), p2.getY())) {

                        //если отрезок не вертикальный
                        if (p1.getX() != p2.getX()) {

                            //пересекает ли отрезок луч, выходящий от точки вверх
                            double d = (center.getCoor().getX() - p1.getX()) * (p2.getY() - p1.getY()) / (p2.getX() - p1.getX()) + p1.getY();
                            // d is the edge's latitude at the center's longitude; the upward ray
                            // crosses the edge when center's Y is at most d.
                            if (p1.getX() == p2.getX() || center.getCoor().getY() <= d)
                                in = !in;
                        }
                    }
                }
            }
            p1 = p2;
        }
        return in;
    }

    @SuppressWarnings("ConstantConditions")
    protected boolean saveObject(String geom) {
        InfoPoint ip = null;

        // Any text that contains "polygon", in any case, goes through the zone checks; null goes
        // to the center-only path.
        if (geom != null && geom.toLowerCase().indexOf("Polygon".toLowerCase()) > -1) {
            Polygon p = null;
            try {
                // Only the first polygon of a multipolygon is checked.
                p = geom.toLowerCase().indexOf("multipolygon") > -1 ? new MultiPolygon(geom).getPolygon(0) : new Polygon(geom);
            } catch (SQLException e) {
                e.printStackTrace();
                return false;
            }
            //проверяем входит ли в выделенную зону центр
            if (center == null) {
                Logger.getLogger(this.getClass()).debug("Selected zone is not close");
                JOptionPane.showMessageDialog(null, "Сначала необходимо задать координаты центра поста", "Ошибка", JOptionPane.ERROR_MESSAGE);
                return false;
            } else if (!pointInPolygon(p, center)) {
                Logger.getLogger(this.getClass()).debug("Selected zone is not close");
                JOptionPane.showMessageDialog(null, "Координаты центра не принадлежит выбранной геометрии", "Ошибка", JOptionPane.ERROR_MESSAGE);
                return false;
            } else {
                // An existing point is updated in place and not saved on its own; its new
                // coordinates are sent only as part of the post. Only a point without an id is
                // saved through the point proxy.
                if (postExt.getPoint() != null) ip = postExt.getPoint();
                else ip = new InfoPoint();
                // Latitude comes from getY and longitude from getX.
                ip.setPrLat(center.getCoor().getY());
                ip.setPrLon(center.getCoor().getX());
                if (ip.getId() == null) ip = proxypoint.save(InitializedVariable.context, ip);
                postExt.setPoint(ip);
                postExt.setGeom(geom);
                postExt = proxy.save(InitializedVariable.context, postExt);
            }

        } else if (center != null) { // если точка

            // With no zone text, only the center is saved, and geom is stored as passed in, which
            // is null when called from save.
            if (postExt.getPoint() != null) ip = postExt.getPoint();
            else ip = new InfoPoint();
            ip.setPrLat(center.getCoor().getY());
            ip.setPrLon(center.getCoor().getX());
            if (ip.getId() == null) ip = proxypoint.save(InitializedVariable.context, ip);
            postExt.setPoint(ip);
            postExt.setGeom(geom);
            postExt = proxy.save(InitializedVariable.context, postExt);

        } else return false;
        // Reached only after the post was saved.
        return true;
    }

    @Override
    @SuppressWarnings({"OverlyLongMethod", "TypeMayBeWeakened"})
    public void save() {

        Way[] tracks = null;
        // With no selected ways, tracks stays null; otherwise the first way becomes the base
        // class's track.
        if (getSelectedWays().size() == 0) {
            Logger.getLogger(this.getClass()).debug("Selected ways is null");
        } else {
            tracks = getSelectedWays().toArray(new Way[0]);
            track = tracks[0];
        }
        // No ways and no center means nothing to save. Ways absent with a center set leads to
        // saveObject(null), which takes its center path and returns true, so the success message
        // follows.
        if (tracks == null && center == null) {
            JOptionPane.showMessageDialog(null, "Ни одна геометрия не выделена", "Ошибка", JOptionPane.ERROR_MESSAGE);
            return;
        } else if (tracks == null) {
            saveObject(null);
            JOptionPane.showMessageDialog(null, "Сохранение центра геометрии выполнено успешно", "Операция выполнена", JOptionPane.INFORMATION_MESSAGE);
            return;
        } else {
            //***************** if polygon is closed *******************************
            boolean ok = true;
            // One open way stops the whole save.
            if (isClosed()) for (Way w : tracks) if (!w.isClosed()) {
                Logger.getLogger(this.getClass()).debug("Selected zone is not close");
                JOptionPane.showMessageDialog(null, "Одна из выделенных зон не замкнутая", "Ошибка", JOptionPane.ERROR_MESSAGE);
                ok = false;
                break;
            }
            if (ok) {
                if (tracks.length == 1) { //*************** is single  polygon

                    // Each node is written longitude first, so lat 58, lon 38 becomes "38.0 58.0".
                    // A closed way repeats its first node at the end, so the ring text is closed.
                    StringBuilder st = new StringBuilder(getSRID());
                    if (isClosed()) st.append("POLYGON((");
                    else st.append("MULTILINESTRING((");
                    for (int i = 0; i < track.getNodesCount(); i++) {
                        Node n = track.getNode(i);
                        double x = n.getCoor().lat();
                        double y = n.getCoor().lon();
                        if (i > 0) st.append(",");
                        st.append(y).append(" ").append(x);
                    }
                    st.append("))");

                    // The first node's coordinate is kept in the base class field crdObject.
                    if (track != null && track.getNodesCount() > 0) crdObject = track.getNode(0).getCoor();

                    ok = saveObject(st.toString());
                    if (ok)
                        JOptionPane.showMessageDialog(null, "Сохранение геометрии выполнено успешно", "Операция выполнена", JOptionPane.INFORMATION_MESSAGE);
                    return;
                } else {
                    // Each way becomes one double-parenthesised ring, joined by commas, so two
                    // ways give MULTIPOLYGON(((...)),((...))).
                    StringBuilder st = new StringBuilder(getSRID());
                    if (isClosed()) st.append("MULTIPOLYGON(");
                    else st.append("MULTILINESTRING(");
                    boolean started = false;
                    for (Way ww : tracks) {
                        if (started) st.append(",");
                        else started = true;
                        if (isClosed()) st.append("((");
                        else st.append("(");

                        boolean pointStarted = false;
                        for (int j = 0; j < ww.getNodesCount(); j++) {
                            Node n = ww.getNode(j);
                            double x = n.getCoor().lat();
                            double y = n.getCoor().lon();
                            if (pointStarted) st.append(",");
                            else pointStarted = true;
                            st.append(y).append(" ").append(x);
                        }
                        if (isClosed()) st.append("))");
                        else st.append(")");
                    }
                    st.append(")");
                    if (tracks != null && tracks.length > 0 && tracks[0].getNodesCount() > 0)
                        crdObject = tracks[0].getNode(0).getCoor();

                    ok = saveObject(st.toString());
                    if (ok)
                        JOptionPane.showMessageDialog(null, "Сохранение геометрии выполнено успешно", "Операция выполнена", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

        }

    }

}
