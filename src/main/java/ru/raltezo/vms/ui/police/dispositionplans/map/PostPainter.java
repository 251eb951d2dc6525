/*
 * Turns police posts' geometry text into PostGIS polygons and draws them in translucent red over a
 * JXMapViewer. setPosts rebuilds listPolygon from the posts whose ShowOnMap flag is 1. When a post
 * has no geometry, it is fetched through the web-service proxy first. doPaint projects each ring
 * vertex from latitude and longitude to viewport pixels, then outlines and fills each polygon. The
 * list is also read by the map viewer to compute zoom bounds. setValue does nothing, so data
 * reaches this painter only through setPosts. The static helpers parse text containing
 * "multipolygon", in any case, as a MultiPolygon and anything else as a single Polygon.
 */
package ru.raltezo.vms.ui.police.dispositionplans.map;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.client.soap.proxy.vms.PolicePostWSProxy;
import ru.branerix.ws.objects.police.entities.PolicePost;

public class PostPainter<T extends JXMapViewer> extends MapViewPainter<T> {

    public List<PolicePost> getPosts() {
        return posts;
    }

    /**
     * The polygon list is cleared even for a null list, so null leaves nothing to draw. A post
     * with no geometry gets one fetched from the server by id, and that geometry is written back
     * into the caller's post object. Posts whose flag is null or other than 1 are skipped.
     */
    public void setPosts(List<PolicePost> posts) {
        this.posts = posts;
        
        listPolygon.clear();
        if(posts !=null){
            for(PolicePost p: posts){
                if(p.getShowOnMap()!=null && p.getShowOnMap()==1){
                    if(p.getGeom() ==null){
                        PolicePost pp = postWSProxy.getCurrentObject(InitializedVariable.context, p.getId());
                        p.setGeom(pp.getGeom());
                    }
                    if(p.getGeom()!=null){
                        buildPolygon(p.getGeom(),listPolygon);
                    }
                } 
            }
        }
    }
    List<PolicePost> posts;
    PolicePostWSProxy postWSProxy = (PolicePostWSProxy) CurrentProxyFactory.getProxy(PolicePost.class);
    
    List<Polygon> listPolygon = new ArrayList<Polygon>();

    public List<Polygon> getListPolygon() {
        return listPolygon;
    }

    /**
     * Whatever list is set here is the one the next setPosts clears and refills.
     */
    public void setListPolygon(List<Polygon> listPolygon) {
        this.listPolygon = listPolygon;
    }

    
    public PostPainter() {
        super();

    }

    @Override
    public void setValue(IMapValue mapValueWithTrack) {

    }

    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

        // wrap the viewport x offset into the map width
        double vpx = viewportBounds.getX();
        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }

        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        // Same viewport, shifted one full map width to the left.
        Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

        // Both colors are red; alpha 70 of 255 is used for the fill and 250 for the outlines.
        Color w = new Color(Color.RED.getRed(), Color.RED.getGreen(), Color.RED.getBlue(), 70);
        Color w1 = new Color(Color.RED.getRed(), Color.RED.getGreen(), Color.RED.getBlue(), 250);
        for (Polygon p : listPolygon) {
            paintPolygon(p, map, g, vp2, vp3, w, w1);
        }
    }

    /**
     * Each ring becomes an awt Polygon in viewport-relative pixels, truncated to int, and is
     * outlined on its own. The rings are then joined into one path and filled once. The path takes
     * the even-odd winding rule of java.awt.Polygon, so an inner ring shows as a hole in the fill.
     * GeoPosition takes latitude first, hence Y before X.
     */
    protected void paintPolygon(Polygon polygon, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color w, Color w1) {
        GeneralPath path = null;
        for (int ii = 0; ii < polygon.numRings(); ii++) {
            java.awt.Polygon pp = new java.awt.Polygon();
            for (int i = 0; i < polygon.getRing(ii).numPoints(); i++) {
                Point p1 = polygon.getRing(ii).getPoint(i);

                Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(p1.getY(), p1.getX()), map.getZoom());

                int x = (int) (point.getX() - vp2.getX());
                int y = (int) (point.getY() - vp2.getY());
                pp.addPoint(x, y);
            }
            if (path == null) {
                path = new GeneralPath(pp);
            } else {
                path.append(pp, true);
            }
            g.setColor(w1);
            g.drawPolygon(pp);

        }
        g.setColor(w);
        g.fill(path);
    }

    /**
     * Appends to the given list rather than replacing it, and a MultiPolygon adds each of its
     * member polygons. On a parse failure the stack trace is printed and the list is left as it
     * was.
     */
    public static void buildPolygon(String geom, List<Polygon> listPolygon) {
        
        try {
            Geometry geometry = null;
            if (geom.toLowerCase().indexOf("MultiPolygon".toLowerCase()) > -1) {
                geometry = new MultiPolygon(geom);
                
            } else {
                geometry = new Polygon(geom);
                
            }
            if(geometry instanceof Polygon){
                listPolygon.add((Polygon)geometry);
            } else  if(geometry instanceof MultiPolygon){
                for(Polygon p: ((MultiPolygon)geometry).getPolygons()){
                    listPolygon.add(p);
                }
            }
            
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    
    
    /**
     * Unlike buildPolygon, this returns a new list. It returns null for null or empty text and for
     * text that fails to parse.
     */
    public static List<Polygon> buildPolygon2(String geom) {
        List<Polygon> listPolygon = new ArrayList<Polygon>();
        if (geom == null || "".equals(geom)) {
            return null;
        }
        try {
            Geometry geometry = null;
            if (geom.toLowerCase().indexOf("MultiPolygon".toLowerCase()) > -1) {
                geometry = new MultiPolygon(geom);
                
            } else {
                geometry = new Polygon(geom);
                
            }
            if(geometry instanceof Polygon){
                listPolygon.add((Polygon)geometry);
            } else  if(geometry instanceof MultiPolygon){
                for(Polygon p: ((MultiPolygon)geometry).getPolygons()){
                    listPolygon.add(p);
                }
            }
            return listPolygon;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    

}
