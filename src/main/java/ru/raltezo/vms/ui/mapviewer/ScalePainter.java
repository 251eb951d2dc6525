/*
 * Draws a metric scale bar near the top-left corner of a map viewer. doPaint maps a point ten
 * pixels right of and thirty pixels below the viewport corner to a geo position. It shifts that
 * position's longitude by the distances set for the current zoom, converts back to pixels and
 * passes the pixel lengths to paint. setMapViewer must be called first, because the per-zoom table
 * comes from that viewer.
 */
package ru.raltezo.vms.ui.mapviewer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.util.HashMap;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

public class ScalePainter<T extends JXMapViewer> extends MapViewPainter<T> {
 
  @SuppressWarnings({ "rawtypes", "unchecked" })
  @Override
  public void doPaint(Graphics2D g, T c, int width, int height) {
     int zoom = c.getZoom();
     // Nothing is drawn until a viewer with a per-zoom table has been set.
     if (viewer==null || viewer.getMetMilOnZoomM()==null) return;
     Rectangle rect = c.getViewportBounds();
     Dimension mapSize = c.getTileFactory().getMapSize(zoom);
     int tileSize = c.getTileFactory().getTileSize(zoom);
     Dimension size = new Dimension(mapSize.width*tileSize, mapSize.height*tileSize);
     double min =rect.getX();
     // Wraps the viewport's x into the world width so that a horizontally repeated map still gives
     // a valid pixel position.
     while(min<0)
     {
    	 min=min+size.getWidth();
     }
     while(min>size.getWidth())
     {
    	 min=min-size.getWidth();
     }
     
     int x=10;
     int y=30;

     Point2D center = new Point(x+(int)min, y + (int)rect.getY());
     GeoPosition gp = c.getTileFactory().pixelToGeo( center, zoom);
     
     // Each entry holds metres and feet as Doubles, then two labels; index 2 labels the bar that
     // is drawn.
     Object[] mMill = (Object[]) viewer.getMetMilOnZoomM().get(zoom);
     GeoPosition[] geo = calcGeopozition(gp, (Double)mMill[0], (Double)mMill[1]);
     
     GeoPosition g2 = geo[0];
     Point2D p2 =c.getTileFactory().geoToPixel(g2, zoom);
     double d = p2.getX()-center.getX();
     int d1 = (int)d;
     
     GeoPosition g3 = geo[1];
     Point2D p3 =c.getTileFactory().geoToPixel(g3, zoom);
     double d3 = p3.getX()-center.getX();
     int d4 = (int)d3;
     
     
     // Shifting the origin lets paint draw from (0,0); shifting it back restores the Graphics for
     // later painters.
     g.translate(x, y);
     paint(g, zoom, d1, d4, (String)mMill[2], (String)mMill[3]);
     g.translate(-x, -y);
 }//doPaint

 // kilometres per degree of longitude, keyed by latitude in degrees
 public static HashMap<Integer, Double> maps = new HashMap<Integer, Double>();
 /**
  * A 1.5 pixel stroke with round caps and joins, shared by every painter instance.
  */
 public static Stroke defaultStroke;
 private MapViewer viewer;

 static {
	  maps.put(0, 111.320);
	  maps.put(15, 107.551);
	  maps.put(30, 96.486);
	  maps.put(45, 78.847);
	  maps.put(60, 55.800);
	  maps.put(75, 28.902);
	  maps.put(90, 0.0);
  defaultStroke =
    new BasicStroke(1.5f, 
                    BasicStroke.CAP_ROUND,
                    BasicStroke.JOIN_ROUND);
 }

 
 private GeoPosition[] calcGeopozition(GeoPosition gp,  double m, double mil )
 {
	 double km = calcKmOmDegree(gp.getLatitude());
	 // Metres become degrees of longitude: at the equator 1000 m gives 1000/(1000*111.32) ≈ 0.009
	 // degrees. Feet use 3280.84 feet per kilometre.
	 double mm = m/(1000*km);
	 double mi = mil/(3280.84*km);
	 GeoPosition gp1 = new GeoPosition(gp.getLatitude(), gp.getLongitude() + mm);
	 GeoPosition gp2 = new GeoPosition(gp.getLatitude(), gp.getLongitude() + mi);
	 
	 return new GeoPosition[]{gp1, gp2};
	 
	 
 }
 
 // linear interpolation between the nearest table latitudes
 public static double calcKmOmDegree(Double latit)
 {
	 double lat = Math.abs(latit);
	 
	 double k;
	 int i=15;
	 // Stops at the first multiple of 15 not below the latitude, so i-15 and i bracket it;
	 // latitude 0 leaves i at 15.
	 for(;i<lat; i+=15)
	 {
	 }
	 
	 // For latitude 20 the loop stops at i=30, so k=1/3 weights the 30° value and k1=2/3 the 15°
	 // value: 96.486/3 + 107.551*2/3 ≈ 103.86 km.
	 k = Math.abs(i-15-lat)/(15);
	 double k1 = Math.abs(i-lat)/(15);
	 double km = maps.get(i)*k + maps.get(i-15)*k1;

	 return km;
 }

 private void paint(Graphics2D g, int zoom, int d1, int d4, String s1, String s2)
 {
  
  g.setColor(Color.BLACK);
  g.setStroke(defaultStroke);
  
  // Ticks rise 15 pixels above the baseline at both ends of a bar d1 pixels long.
  g.drawLine(0, -15, 0,  0); //vertical
  g.drawLine(0,0, d1, 0);
  g.drawLine(d1, -15, d1, 0); //vertical
  Font f = g.getFont();
  // The label font is two points smaller and is restored afterwards.
  g.setFont(new Font(f.getFontName(), f.getStyle(), f.getSize()-2));
  g.drawString(s1, 3, -2);
  g.setFont(f);
 }



@Override
public void setValue(IMapValue mapValueWithTrack) {
	 
}

public void setMapViewer(MapViewer mv)
{
	 viewer = mv;
}
 
 
}
