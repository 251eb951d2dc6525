/*
 * Draws school-bus extras over the inherited track painting: target points with their SVG label
 * canvases, and the route's area polygon. doPaint first lets the superclass paint, then reads the
 * TrackAllBus from the painted value and its map properties for colour and alpha. The route is
 * fetched through the route web-service proxy the first time it is needed. It is then cached on
 * the node's TransportToView together with its parsed PostGIS polygon, so later paints reuse it.
 */
package ru.raltezo.vms.ui.schoolbus.map;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;

import org.apache.batik.swing.JSVGCanvas;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterDataTraclAll;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.raltezo.vms.ui.schoolbus.TrackAllBus;
import ru.raltezo.vms.ui.schoolbus.prop.MapPropertiesUISchoolBus;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class NodePainterDataTraclAllBus<T extends JXMapViewer> extends NodePainterDataTraclAll<T>  {


    /**
     * Obtained once per painter instance at construction, and used only to load a route that the
     * node does not yet hold.
     */
    RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    @Override
    public synchronized void doPaint(Graphics2D g, T map, int width, int height) {

        super.doPaint(g,map,width,height);
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        // World size in pixels at this zoom; for example, 4x4 tiles of 256 pixels give 1024x1024.
        Dimension sizeInPixels = new Dimension(sizeInTiles.width*tileSize, sizeInTiles.height*tileSize);

        double vpx = viewportBounds.getX();

        // wrap the viewport x into the map's pixel width
        while(vpx<0) vpx+= sizeInPixels.getWidth();
        while(vpx>sizeInPixels.getWidth())vpx-= sizeInPixels.getWidth();

        Rectangle2D vp2 = new Rectangle2D.Double(vpx,viewportBounds.getY(),viewportBounds.getWidth(),viewportBounds.getHeight());
        Rectangle2D vp3 = new Rectangle2D.Double(vpx-sizeInPixels.getWidth(),viewportBounds.getY(),viewportBounds.getWidth(),viewportBounds.getHeight());





        // The cast assumes the value's main object is a TrackAllBus; any other type throws
        // ClassCastException.
        TrackAllBus bus = (TrackAllBus) value.getMain();
        MapPropertiesUISchoolBus prop = bus.getMapPropertiesUISchoolBus();


        // Canvases are attached to the map once; a canvas that already has a parent is left as is.
        for (JSVGCanvas s : bus.getCanvasH2()) {
            if(s.getParent()==null){
                map.add(s);
            }
        }

        // Target i is paired with label canvas i, so getCanvasH2 must hold at least as many
        // canvases as there are targets.
        for (int i =0;i<bus.getTarget().size();i++) {
            GeoPosition t = bus.getTarget().get(i);

            Point2D point2 = map.getTileFactory().geoToPixel(t, map.getZoom());
            // The screen position is the world pixel minus the wrapped viewport origin.
            int x2 = (int) (point2.getX() - vp2.getX());
            int y2 = (int) (point2.getY() - vp2.getY());

            Color c = new Color(prop.getColorPoint());

            g.setColor(new Color(c.getRed(),c.getGreen(),c.getBlue(),prop.getAlphaPoint()));

            g.fillOval(x2 - 3, y2 - 3, 7, 7);


            JSVGCanvas canvas3 = bus.getCanvasH2().get(i);
            // The label's left edge sits 7 pixels left of the point and its bottom edge 20 pixels
            // below it.
            Point pt = new Point(x2- 7, y2 - canvas3.getHeight() + 20);
            canvas3.setLocation(pt);
            canvas3.setVisible(true);
        }

        if(bus.getNode().getRouteId()!=null) {
            // The route is loaded only while the view's route is still null, so once it is set,
            // later paints skip the web-service call.
            if (bus.getNode().getTransportToView().getRoute() == null) {
                RouteExt r2 = (RouteExt) routeWSProxy.getCurrentObject(InitializedVariable.context, bus.getNode().getRouteId());


                bus.getNode().getTransportToView().setRoute(r2);

                if (r2.getAreaRouteGeom() != null) {

                    try {
                        Geometry mp = null;


                            // The geometry string is parsed as a MultiPolygon when it contains
                            // MULTIPOLYGON, otherwise as a single Polygon. A parse failure is
                            // printed and setCurrentPolygon is skipped.
                            if (r2.getAreaRouteGeom().contains("MULTIPOLYGON")) {
                                mp = new MultiPolygon(r2.getAreaRouteGeom());
                            } else {
                                mp = new Polygon(r2.getAreaRouteGeom());
                            }

                            r2.setCurrentPolygon(mp);



                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                }
            }

            Color c = new Color(prop.getColorPoint());

            // The lat/lon window of the wrapped viewport is passed with the route to
            // RoutePainter.paintArea, which receives the point colour and alpha.
            if(bus.getNode().getTransportToView().getRoute().getCurrentPolygon()!= null) {

                com.vividsolutions.jts.geom.Polygon window = RoutePainter.getLatLonWindow(map, vp2);
                RoutePainter.paintArea(bus.getNode().getTransportToView().getRoute(), window,g,map,vp2,c,prop.getAlphaPoint());
            }

        }


    }
}
