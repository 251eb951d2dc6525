/*
 * A JOSM data set that loads a WKT or EWKT geometry string as editable nodes and ways and writes
 * the selected ones back as SRID-prefixed WKT for a subclass to store. analysGeom picks a PostGIS
 * geometry class by keywords in the text, addgeom turns each part into a Node or Way depending on
 * typeObject, and the new primitives are selected and kept in col or colNode. save reads the
 * current selection, builds POINT, LINESTRING, POLYGON, MULTILINESTRING or MULTIPOLYGON text,
 * stores the first coordinate in crdObject and passes the text to saveObject. Subclasses set
 * typeObject and may override isClosed and getSRID.
 */
package ru.raltezo.vms.ui.josm;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.Way;
import org.postgis.Geometry;
import org.postgis.LineString;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

/**
 * Данные по геометрии для редактирования
 *
 */
public abstract class CommonDataSet extends DataSet {

    /**
     * Типы объекта
     */
    protected static int WAY = 1;
    protected static int NODE = 0;
    /**
     * ANY, and any value other than WAY, NODE or PolyOrLine, uses the final branches of addgeom
     * and save, which accept both points and ways.
     */
    protected static int ANY = 2;
    /**
     * In this mode save decides between POLYGON and LINESTRING by whether the way's first and last
     * nodes are equal, not by isClosed.
     */
    protected static int PolyOrLine = 3;

    /**
     * текущий тип объекта
     */
    protected int typeObject = WAY;

    /**
     * First coordinate of the geometry last written by save, set before saveObject runs so a
     * subclass can read it through getCrdObject.
     */
    protected LatLon crdObject;
    /**
     * Last way built by addgeom, or the first selected way during save.
     */
    protected Way track;
    /**
     * Last node built by addgeom, or the first selected node during save.
     */
    Node st_point;
    String keyPage;

    public CommonDataSet(String keyPage) {
        super();
        this.keyPage = keyPage;
    }

    public int getTypeObject() {
        return typeObject;
    }

    public void setTypeObject(int typeObject) {
        this.typeObject = typeObject;

    }

    public LatLon getCrdObject() {
        return crdObject;
    }

    /**
     * Добавляет геометрию в данные
     *
     * @param p
     * @return
     */
    protected OsmPrimitive addgeom(Geometry p) {
        // WAY mode: expects a non-null geometry with at least one point. Every point except the
        // last becomes a new node; the last one either reuses the first node, closing the way, or
        // becomes a new node.
        if (getTypeObject() == WAY) {
            track = new Way();
            for (int i = 0; i < p.numPoints() - 1; i++) {
                Point pp = p.getPoint(i);
                // JOSM LatLon takes latitude first, so the PostGIS y goes first and x second.
                Node trackNode = new Node(new LatLon(pp.getY(), pp.getX()));
                addPrimitive(trackNode);
                track.addNode(trackNode);
            }
            {
                Point pp = p.getPoint(p.numPoints() - 1);
                // A ring of five points whose last point equals the first gives four new nodes and
                // a five-node way that ends on its own first node.
                if (pp.equals(p.getPoint(0))) {
                    track.addNode(track.getNode(0));
                } else {
                    Node trackNode = new Node(new LatLon(pp.getY(), pp.getX()));
                    addPrimitive(trackNode);
                    track.addNode(trackNode);
                }
            }
            //если не указана геометрия для полигона, я все равно делаю полигон.
            if (isClosed() || p instanceof Polygon) {
                track.put("area", "yes");
            }
            addPrimitive(track);
            return track;
        }
                
        else if (getTypeObject() == NODE) {
            // NODE mode uses only the first point of the geometry, whatever its type, and tags the
            // node point=yes.
            Point pp = p.getFirstPoint();        
                 st_point = new Node(new LatLon(pp.getY(), pp.getX()));
                 st_point.put("point", "yes");
                addPrimitive(st_point);            
            return st_point;
        }
        else if (getTypeObject() == PolyOrLine) {
           // PolyOrLine builds the way exactly as WAY mode does; only save treats the two modes
           // differently.
           track = new Way();
            for (int i = 0; i < p.numPoints() - 1; i++) {
                Point pp = p.getPoint(i);
                Node trackNode = new Node(new LatLon(pp.getY(), pp.getX()));
                addPrimitive(trackNode);
                track.addNode(trackNode);
            }
            {
                Point pp = p.getPoint(p.numPoints() - 1);
                if (pp.equals(p.getPoint(0))) {
                    track.addNode(track.getNode(0));
                } else {
                    Node trackNode = new Node(new LatLon(pp.getY(), pp.getX()));
                    addPrimitive(trackNode);
                    track.addNode(trackNode);
                }
            }
            //если не указана геометрия для полигона, я все равно делаю полигон.
            if (isClosed() || p instanceof Polygon) {
                track.put("area", "yes");
            }
            addPrimitive(track);
            return track;
        }
        else {
            // Any other type: a Point becomes a tagged node, and every other geometry falls
            // through to the way-building code below.
            if (p instanceof Point) {
                Point pp = p.getFirstPoint();
                 st_point = new Node(new LatLon(pp.getY(), pp.getX()));
                 st_point.put("point", "yes");
                addPrimitive(st_point);
                
                return st_point;
            }
        }
        // Fallback way for non-point geometry when the type is ANY or an unknown value; same
        // closing and tagging rules as WAY mode.
        track = new Way();
        for (int i = 0; i < p.numPoints() - 1; i++) {
            Point pp = p.getPoint(i);
            Node trackNode = new Node(new LatLon(pp.getY(), pp.getX()));
            addPrimitive(trackNode);
            track.addNode(trackNode);
        }
        {
            Point pp = p.getPoint(p.numPoints() - 1);
            if (pp.equals(p.getPoint(0))) {
                track.addNode(track.getNode(0));
            } else {
                Node trackNode = new Node(new LatLon(pp.getY(), pp.getX()));
                addPrimitive(trackNode);
                track.addNode(trackNode);
            }
        }
        //если не указана геометрия для полигона, я все равно делаю полигон.
        if (isClosed() || p instanceof Polygon) {
            track.put("area", "yes");
        }
        addPrimitive(track);
        return track;
    }
    /**
     * Ways created by the latest selecting call to analysGeom; getWays and getWay return this
     * list.
     */
    ArrayList<Way> col = new ArrayList<Way>();
    /**
     * Holds at most the one node from the latest selecting point load.
     */
    ArrayList<Node> colNode = new ArrayList<Node>();

    public void analysGeom(String geom) {
        // Loads and selects by default.
        analysGeom(geom, true);
    }

    /**
     * With select false, the primitives are added to the data set but col and colNode are left
     * unchanged and the selection is not touched.
     */
    public void analysGeom(String geom, boolean select) {

        if (geom != null) {
            Geometry p = null;

            // Any text containing POINT, in any case and anywhere, goes to the point branch.
            if (geom.toUpperCase().indexOf("POINT".toUpperCase()) == -1) {
                try {
                    // MULTIPOLYGON and MULTILINESTRING are tested before LINESTRING because
                    // LINESTRING is a substring of MULTILINESTRING; anything left over, including
                    // POLYGON, is parsed as a Polygon.
                    if (geom.toLowerCase().indexOf("MultiPolygon".toLowerCase()) > -1) {
                        p = new MultiPolygon(geom);
                    } else if (geom.toLowerCase().indexOf("MULTILINESTRING".toLowerCase()) > -1) {
                        p = new MultiLineString(geom);
                    } else if (geom.toLowerCase().indexOf("LINESTRING".toLowerCase()) > -1) {
                        p = new LineString(geom);
                    } else {
                        p = new Polygon(geom);
                    }
                } catch (Exception e) {
                }
                if (select) {
                    // Cleared first so only the geometry from this call ends up selected.
                    col.clear();
                }
                if (p instanceof MultiPolygon) {
                    // Each part becomes its own way: a MULTIPOLYGON with two polygons puts two
                    // ways into col.
                    for (Polygon pol : ((MultiPolygon) p).getPolygons()) {
                        OsmPrimitive pr = addgeom(pol);

                        if (select) {
                            col.add((Way) pr);
                        }
                    }
                } else if (p instanceof MultiLineString) {
                    for (LineString pol : ((MultiLineString) p).getLines()) {
                        OsmPrimitive pr = addgeom(pol);

                        if (select) {
                            col.add((Way) pr);
                        }
                    }
                } else {
                    // A single LineString or Polygon gives one primitive.
                    OsmPrimitive pr = addgeom(p);

                    if (select) {
                        col.add((Way) pr);
                    }
                }
                if (select) {
                    // Selecting the new ways lets save find them later through getSelectedWays.
                    setSelected(col);
                }

            } else {
                try {
                    /*
                     * Точка в формате
                     * SRID=4326;POINT(2.124459 42.561224)
                     */
                    p = new Point(geom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                OsmPrimitive pr = addgeom(p);

                if (select) {
                    colNode.clear();
                    // colNode holds only the node just loaded.
                    colNode.add((Node) pr);
                    setSelected(colNode);
                }
            }
        }

    }

    /**
     * Returns only the tracked ways, not every way in the data set, so ways loaded with select
     * false are absent.
     */
    @Override
    public Collection<Way> getWays() {
        return col;
    }

    public Collection<Node> getNodes1() {
        return colNode;
    }

    public Way getWay() {
        // Empty after construction or when the last selecting load built no ways.
        if (col.isEmpty()) {
            return null;
        }
        return col.get(0);
    }

    protected boolean isClosed() {
        // Default for open lines; subclasses return true for areas, which adds the area tag on
        // load and, in WAY mode, asks for closed ways and polygon output on save.
        return false;
    }

    /**
     * Gets the finished SRID-prefixed WKT; returning true makes save show the success message.
     */
    protected abstract boolean saveObject(String wkt);

    protected String getSRID() {
        // Prepended to every string save builds.
        return "SRID=4326;";
    }

    /**
     * Сохраняет выделенную геометрию
     *
     *
     */
    public void save() {

        // WAY mode: works on all selected ways; with none selected it logs and shows an error
        // dialog.
        if (getTypeObject() == WAY) {
            Way[] tracks = null;

            if (getSelectedWays().size() == 0) {
                org.apache.log4j.Logger.getLogger(getClass()).debug("Selected ways is null");
            } else {
                tracks = getSelectedWays().toArray(new Way[]{});
                track = tracks[0];
            }

            if (tracks == null) {
                JOptionPane.showMessageDialog(null,
                        "Ни одна геометрия не выделена",
                        "Ошибка",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                boolean ok = true;
                // With closed geometry every selected way must be closed; one open way stops the
                // save before anything is written.
                if (isClosed()) {
                    for (Way w : tracks) {
                        if (!w.isClosed()) {
                            org.apache.log4j.Logger.getLogger(getClass()).debug("Selected zone is not close");
                            JOptionPane.showMessageDialog(null,
                                    "Одна из выделенных зон не замкнутая",
                                    "Ошибка",
                                    JOptionPane.ERROR_MESSAGE);
                            ok = false;
                            break;
                        }
                    }
                }
                if (ok) {
                    // A single way gives POLYGON((...)) when closed, otherwise
                    // MULTILINESTRING((...)) with one line. An open way through lat 1 lon 2 and
                    // lat 3 lon 4 becomes SRID=4326;MULTILINESTRING((2.0 1.0,4.0 3.0)).
                    if (tracks.length == 1) {
                        StringBuilder st = new StringBuilder(getSRID());
                        if (isClosed()) {
                            st.append("POLYGON((");
                        } else {
                            st.append("MULTILINESTRING((");
                        }

                        for (int i = 0; i < track.getNodesCount(); i++) {
                            Node n = track.getNode(i);
                            // x holds latitude and y longitude; y is written first because WKT
                            // order is longitude then latitude.
                            double x = n.getCoor().lat();
                            double y = n.getCoor().lon();
                            if (i > 0) {
                                st.append(",");
                            }
                            st.append(y).append(" ").append(x);
                        }

                        st.append("))");
                        if (track != null && track.getNodesCount() > 0) {
                            // Uses the first node of the way that was written.
                            crdObject = track.getNode(0).getCoor();
                        }
                        ok = saveObject(st.toString());

                        if (ok) {
                            JOptionPane.showMessageDialog(null,
                                    "Сохранение геометрии выполнено успешно",
                                    "Операция выполнена",
                                    JOptionPane.INFORMATION_MESSAGE);
                        }

                    } else {
                        // Several ways give MULTIPOLYGON(((...)),((...))) or
                        // MULTILINESTRING((...),(...)); the flag z puts commas between ways and zz
                        // between points. Two open two-node ways give MULTILINESTRING((a b,c d),(e
                        // f,g h)).
                        StringBuilder st = new StringBuilder(getSRID());
                        if (isClosed()) {
                            st.append("MULTIPOLYGON(");
                        } else {
                            st.append("MULTILINESTRING(");
                        }
                        boolean z = false;
                        for (Way ww : tracks) {

                            if (z) {
                                st.append(",");
                            } else {
                                z = true;
                            }

                            if (isClosed()) {
                                st.append("((");
                            } else {
                                st.append("(");
                            }
                            boolean zz = false;
                            for (int i = 0; i < ww.getNodesCount(); i++) {
                                Node n = ww.getNode(i);
                                double x = n.getCoor().lat();
                                double y = n.getCoor().lon();

                                if (zz) {
                                    st.append(",");
                                } else {
                                    zz = true;
                                }
                                st.append(y).append(" ").append(x);
                            }

                            if (isClosed()) {
                                st.append("))");
                            } else {
                                st.append(")");
                            }

                        }
                        st.append(")");
                        if (tracks != null && tracks.length > 0 && tracks[0].getNodesCount() > 0) {
                            crdObject = tracks[0].getNode(0).getCoor();
                        }
                        ok = saveObject(st.toString());
                        if (ok) {
                            JOptionPane.showMessageDialog(null,
                                    "Сохранение геометрии выполнено успешно",
                                    "Операция выполнена",
                                    JOptionPane.INFORMATION_MESSAGE);

                        }
                    }
                }

            }
        } else if (getTypeObject() == NODE) {
            // NODE mode: only the first node of the selection collection is written, as POINT(lon
            // lat).
            Node[] nodes = null;
            if (getSelectedNodes().size() == 0) {
                org.apache.log4j.Logger.getLogger(getClass()).debug("Selected nodes is null");
            } else {
                nodes = getSelectedNodes().toArray(new Node[]{});
                st_point = nodes[0];
            }
            if (nodes == null) {
                JOptionPane.showMessageDialog(null,
                        "Ни одна геометрия не выделена",
                        "Ошибка",
                        JOptionPane.ERROR_MESSAGE);
               
            } else {
                StringBuilder st = new StringBuilder(getSRID());
               
                st.append("POINT(");
                double x = st_point.getCoor().lat();
                double y = st_point.getCoor().lon();
               st.append(y).append(" ").append(x);              
                st.append(")");
               
                // Rebuilt from the same lat and lon that were written, so crdObject matches the
                // saved point.
                crdObject = new LatLon(x, y);

                boolean ok = saveObject(st.toString());

                if (ok) {
                    JOptionPane.showMessageDialog(null,
                            "Сохранение геометрии выполнено успешно",
                            "Операция выполнена",
                            JOptionPane.INFORMATION_MESSAGE);
                }
            }

        } else if (getTypeObject() == PolyOrLine) {
            // PolyOrLine mode: only the first selected way is written, and track is reset so that
            // no selected way means the error dialog.
            Way[] tracks = null;
            track = null;
            if (getSelectedWays().size() == 0) {
                org.apache.log4j.Logger.getLogger(getClass()).debug("Selected ways is null");
            } else {
                tracks = getSelectedWays().toArray(new Way[]{});
                track = tracks[0];
            }
            if (track == null) {
                JOptionPane.showMessageDialog(null,
                        "Ни одна геометрия не выделена",
                        "Ошибка",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                boolean ok = true;
                StringBuilder st = new StringBuilder(getSRID());
                // Ways loaded from a closed ring end on their first node, so they come out as
                // POLYGON; any other way comes out as LINESTRING.
                if (track.getNode(0).equals(track.getNode(track.getNodesCount() - 1))) {
                    st.append("POLYGON((");
                    for (int i = 0; i < track.getNodesCount(); i++) {
                        Node n = track.getNode(i);
                        double x = n.getCoor().lat();
                        double y = n.getCoor().lon();
                        if (i > 0) {
                            st.append(",");
                        }
                        st.append(y).append(" ").append(x);
                    }

                    st.append("))");
                }
                else {
                    st.append("LINESTRING(");
                    for (int i = 0; i < track.getNodesCount(); i++) {
                        Node n = track.getNode(i);
                        double x = n.getCoor().lat();
                        double y = n.getCoor().lon();
                        if (i > 0) {
                            st.append(",");
                        }
                        st.append(y).append(" ").append(x);
                    }

                    st.append(")");
                }
                if (track != null && track.getNodesCount() > 0) {
                    crdObject = track.getNode(0).getCoor();
                }
                ok = saveObject(st.toString());

                if (ok) {
                    JOptionPane.showMessageDialog(null,
                            "Сохранение геометрии выполнено успешно",
                            "Операция выполнена",
                            JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }

        else {
            // Any other type: the fields are reset, and if any way is selected the first way is
            // written, otherwise the first selected node.
            Way[] tracks = null;
            Node[] nodes = null;
            track = null;
            st_point = null;
            if ((getSelectedWays().size() == 0) && (getSelectedNodes().size() == 0)) {
                org.apache.log4j.Logger.getLogger(getClass()).debug("Selected ways is null");
            }else {
                if (getSelectedWays().size() != 0) {
                    tracks = getSelectedWays().toArray(new Way[]{});
                    track = tracks[0];
                }
                else {
                    nodes = getSelectedNodes().toArray(new Node[]{});                    
                    st_point = nodes[0]; 
                }
            }
            // Both being null means nothing was selected, because one of them is set whenever the
            // selection is not empty.
            if ((track == null) && (nodes == null)) {
                JOptionPane.showMessageDialog(null,
                        "Ни одна геометрия не выделена",
                        "Ошибка",
                        JOptionPane.ERROR_MESSAGE);
            } 
            else {           
                boolean ok = true;
                if  (track!=null) {
                    StringBuilder st = new StringBuilder(getSRID());
                    // Same POLYGON or LINESTRING choice as PolyOrLine mode.
                    if (track.getNode(0).equals(track.getNode(track.getNodesCount() - 1))) {
                        st.append("POLYGON((");
                        for (int i = 0; i < track.getNodesCount(); i++) {
                            Node n = track.getNode(i);
                            double x = n.getCoor().lat();
                            double y = n.getCoor().lon();
                            if (i > 0) {
                                st.append(",");
                            }
                            st.append(y).append(" ").append(x);
                        }

                        st.append("))");
                    }
                    else {
                        st.append("LINESTRING(");
                        for (int i = 0; i < track.getNodesCount(); i++) {
                            Node n = track.getNode(i);
                            double x = n.getCoor().lat();
                            double y = n.getCoor().lon();
                            if (i > 0) {
                                st.append(",");
                            }
                            st.append(y).append(" ").append(x);
                        }

                        st.append(")");
                    }
                    if (track != null && track.getNodesCount() > 0) {
                        crdObject = track.getNode(0).getCoor();
                    }
                    ok = saveObject(st.toString());

                    if (ok) {
                        JOptionPane.showMessageDialog(null,
                            "Сохранение геометрии выполнено успешно",
                            "Операция выполнена",
                            JOptionPane.INFORMATION_MESSAGE);
                    }
                }        
                else {
                    // Reads the node selection again; it gives the same first node picked above.
                    nodes = getSelectedNodes().toArray(new Node[]{});                    
                    st_point = nodes[0]; 
                    StringBuilder st = new StringBuilder(getSRID());               
                    st.append("POINT(");
                    double x = st_point.getCoor().lat();
                    double y = st_point.getCoor().lon();
                    st.append(y).append(" ").append(x);                  
                    st.append(")");               
                    crdObject = new LatLon(x, y);
                    ok = saveObject(st.toString());

                    if (ok) {
                        JOptionPane.showMessageDialog(null,
                            "Сохранение геометрии выполнено успешно",
                            "Операция выполнена",
                            JOptionPane.INFORMATION_MESSAGE);
                    }
                }

            }
        }
    }
}
