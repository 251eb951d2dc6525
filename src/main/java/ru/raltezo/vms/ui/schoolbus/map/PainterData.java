/*
 * Paints the transport icons held by a MapValueTransport onto a JXMapViewer, with extra detail for
 * the selected one. doPaint handles every unselected transport that has data first, then the
 * selected one last. paintImage moves each SVG canvas to its geographic pixel position. For the
 * selected transport it also shows the header canvas, dashed lines to each target with station
 * polygons and labels, and the route area. Nothing is drawn until setValue has been called, and
 * the route is fetched once through the web-service proxy and cached on the TransportToView.
 */
package ru.raltezo.vms.ui.schoolbus.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.PrecisionModel;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;

import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.transcoder.TranscoderException;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.controlddh.map.MapValueTransport;
import ru.raltezo.vms.ui.controlddh.map.TransportToView;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder;
import ru.raltezo.vms.ui.schoolbus.prop.MapPropertiesUISchoolBus;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class PainterData<T extends JXMapViewer> extends MapViewPainter<T> {

    public PainterData() {
    }

    @Override
    public void doPaint(Graphics2D g, T map, int w1, int h1) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        // World size in pixels at this zoom, used as the wrapping period for the viewport x.
        Dimension sizeInPixels = new Dimension(sizeInTiles.width*tileSize, sizeInTiles.height*tileSize);
        double vpx = viewportBounds.getX();

        // wrap the viewport x into the map's pixel width
        while(vpx<0) vpx+= sizeInPixels.getWidth();
        while(vpx>sizeInPixels.getWidth())vpx-= sizeInPixels.getWidth();

        // Only x is wrapped, and y is taken unchanged. For example, with a 1024-pixel world an x
        // of -100 becomes 924 and an x of 1100 becomes 76.
        Rectangle2D vp2 = new Rectangle2D.Double(vpx,viewportBounds.getY(),viewportBounds.getWidth(),viewportBounds.getHeight());


        // If several transports are selected, the last one iterated wins, and the earlier selected
        // ones are painted neither as unselected nor as selected.
        TransportToView wsel = null;
        if (value != null) {
            for (TransportToView w : value.getInformation().view.values()) {
                if (w.isSelect()){
                    wsel = w;
                } else {
                    // Transports without data are skipped and never added to the map.
                    if (w.getData() != null) {
                        try {
                            // A component is added and given its initial heading only when it has
                            // no parent, so each canvas joins the map once and its angle is set
                            // here only at that moment.
                            if (w.getComponent().getParent() == null) {
                                map.add(w.getComponent());
                                if (w.getData() != null && w.getData().getData().getDirection() != null) {
                                        w.setAngle(w.getData().getData().getDirection());
                                }
                            }
                            paintImage(g, map, w, w.getH(), w.getW(), vp2);
                        } catch (TranscoderException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


        }

        // The selected transport is handled after the loop, so its canvases are added and
        // reordered after all the others.
        if(wsel!=null&&wsel.getData()!=null) {
            try {
                if (wsel.getComponent().getParent() == null) {
                    map.add(wsel.getComponent());
                    if (wsel.getData() != null && wsel.getData().getData().getDirection() != null) {

                        wsel.setAngle(wsel.getData().getData().getDirection());


                    }
                }

                // The header canvas and each target label canvas are attached as well, once each.
                if (wsel.getComponentH().getParent() == null) {
                    map.add(wsel.getComponentH());
                }

                for(JSVGCanvas s : wsel.getComponentH2()) {
                    if(s.getParent()==null){
                        map.add(s);
                    }
                }
                    paintImage(g, map, wsel, wsel.getH(), wsel.getW(),  vp2);

            } catch (TranscoderException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetched from the proxy factory when the painter is constructed.
     */
    RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    /**
     * Set through setValue; while it is null, doPaint draws nothing.
     */
    MapValueTransport value;
    /**
     * Centres the transport canvas on its pixel position, then shows or hides its header and
     * target canvases depending on selection. TranscoderException is declared here and caught and
     * printed by doPaint.
     */
    public void paintImage(Graphics2D g, T vp, TransportToView wv, int h, int w, Rectangle2D vp2) throws TranscoderException {

        GeoPosition gp = wv.getGeoposition();

        Point2D point = vp.getTileFactory().geoToPixel(gp, vp.getZoom());
        int x = (int) (point.getX()-vp2.getX());
        int y = (int) (point.getY()-vp2.getY());


        JSVGCanvas canvas = (JSVGCanvas) wv.getComponent();
        // The SVG document size is preferred, and the component size is the fallback while no
        // document size is available.
        Dimension2D d = canvas.getSVGDocumentSize();
        if (d == null) {
            d = canvas.getSize();
        }
        wv.resize();

        // Centring example: a 40x30 document at pixel (500,300) puts the canvas's top-left corner
        // at (480,285).
        Point pt = new Point(x- (int) d.getWidth() / 2, y - (int) d.getHeight() / 2);
        canvas.setLocation(pt);
        // In Swing the highest z-order index is painted beneath the others, so unselected icons
        // sit at the back.
        vp.setComponentZOrder(canvas, vp.getComponentCount()-1);


        JSVGCanvas canvas2 = (JSVGCanvas) wv.getComponentH();

        if(wv.isSelect()){
            // The selected icon is raised to index 0, the front, with the header at index 1 and
            // the target labels at index 2.
            vp.setComponentZOrder(canvas, 0);
            wv.resize2();
            wv.resize3();

            // The header's left edge is half the icon width left of the centre, and its bottom
            // edge is 20 pixels below the centre.
            pt = new Point(x- wv.getComponent().getWidth() / 2, y - wv.getComponentH().getHeight() + 20);
            // The cast assumes the viewer's UI properties are a MapPropertiesUISchoolBus;
            // otherwise ClassCastException is thrown.
            MapPropertiesUISchoolBus prop = (MapPropertiesUISchoolBus) value.mapViewer.getUIProperties();
            canvas2.setLocation(pt);
            canvas2.setVisible(true);
            vp.setComponentZOrder(canvas2, 1);
            // Target i pairs with label canvas i from getComponentH2, so that list must be at
            // least as long as the targets.
            for (int i =0;i<wv.getTarget().size();i++) {
                GeoPosition t = wv.getTarget().get(i);

                Point2D point2 = vp.getTileFactory().geoToPixel(t, vp.getZoom());
                int x2 = (int) (point2.getX() - vp2.getX());
                int y2 = (int) (point2.getY() - vp2.getY());

                Color c = new Color(prop.getColorPoint());

                g.setColor(new Color(c.getRed(),c.getGreen(),c.getBlue(),prop.getAlphaPoint()));
                // A dashed 3-pixel stroke, 10 pixels on and 5 off; the previous stroke is restored
                // right after so later drawing is unaffected.
                BasicStroke s = new BasicStroke(3,BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER,3,new float[]{10,5},0);
                Stroke old = g.getStroke();
                g.setStroke(s);
                g.drawLine(x,y,x2,y2);
                g.setStroke(old);

                g.fillOval(x2 - 3, y2 - 3, 7, 7);

                // A station polygon of the configured radius around the target is painted with a
                // fixed alpha of 100, unlike the line and dot, which use the configured alpha.
                Polygon p = RouteGeomBuilder.getDefaultPolygonStation(t.getLatitude(),t.getLongitude(),prop.getRadius());

                RoutePainter.paintPolygon(p,vp,g,vp2,c,100);


                JSVGCanvas canvas3 = wv.getComponentH2().get(i);
                vp.setComponentZOrder(canvas3, 2);
                pt = new Point(x2- 7, y2 - canvas3.getHeight() + 20);
                canvas3.setLocation(pt);
                canvas3.setVisible(true);
            }

            if(wv.getRouteId()!=null) {
                // The route is loaded only while it is still unset, so the web-service call
                // happens once per TransportToView.
                if (wv.getRoute() == null) {
                    RouteExt r2 = (RouteExt) routeWSProxy.getCurrentObject(
                            InitializedVariable.context, (wv.getRouteId()));
                    wv.setRoute(r2);
                    if(r2.getAreaRouteGeom()!=null) {

                        try {

                            Geometry mp = null;


                                // The geometry string is parsed as a MultiPolygon when it contains
                                // MULTIPOLYGON, otherwise as a single Polygon; on SQLException the
                                // stack trace is printed and no polygon is stored.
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

                // Without a polygon, both the area and the connecting line are skipped.
                if(wv.getRoute().getCurrentPolygon()!= null) {

                    com.vividsolutions.jts.geom.Polygon window = RoutePainter.getLatLonWindow(vp, vp2);
                    com.vividsolutions.jts.geom.Geometry jtsp = RoutePainter.paintArea(wv.getRoute(), window,g,vp,vp2,c,prop.getAlphaPoint());
                    // PostGIS points hold longitude as x and latitude as y, hence the swapped
                    // order when building the GeoPosition.
                    org.postgis.Point p = wv.getRoute().getCurrentPolygon().getFirstPoint();
                    Point2D point2 = vp.getTileFactory().geoToPixel(new GeoPosition(p.getY(),p.getX()), vp.getZoom());

                    int x2 = (int) (point2.getX() - vp2.getX());
                    int y2 = (int) (point2.getY() - vp2.getY());

                    // Builds the transport's own position as a lon/lat JTS point with SRID 4326
                    // and floating precision, so it can be tested against the area geometry
                    // returned by paintArea.
                    GeometryFactory f = new GeometryFactory(new PrecisionModel(PrecisionModel.FLOATING),4326);
                    com.vividsolutions.jts.geom.Point pd = new com.vividsolutions.jts.geom.Point(new CoordinateArraySequence( new Coordinate[]{new Coordinate(gp.getLongitude(),gp.getLatitude())}),f);
                    // Only when the transport lies outside the area is a dashed line drawn from it
                    // to the area's first point.
                    if(!jtsp.contains(pd)) {

                        g.setColor(new Color(c.getRed(),c.getGreen(),c.getBlue(),prop.getAlphaPoint()));
                        BasicStroke s = new BasicStroke(3,BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER,3,new float[]{10,5},0);
                        Stroke old = g.getStroke();
                        g.setStroke(s);
                        g.drawLine(x,y,x2,y2);
                        g.setStroke(old);
                    }
                }


            }
        } else {
            // For an unselected transport, the header and every target label are hidden, so they
            // vanish once the selection moves away.
            canvas2.setVisible(false);
            for (JSVGCanvas s : wv.getComponentH2()) {
                s.setVisible(false);
            }

        }

    }

    /**
     * The argument must be a MapValueTransport; any other IMapValue throws ClassCastException
     * here.
     */
    public void setValue(IMapValue mapValueWithTrack) {
        value = (MapValueTransport)  mapValueWithTrack;
    }
}
