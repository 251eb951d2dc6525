/*
 * Draws the outline of a rectangle whose geographic corners, point1 and point2, are set through
 * the setters; setValue ignores its argument. doPaint converts both corners to world pixels and,
 * when point1 is in view, draws the outline translated to point1's screen position.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public class RectanglePainter<T extends JXMapViewer> extends MapViewPainter<T> {

    
    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {
	Rectangle viewportBounds = map.getViewportBounds();
	int zoom = map.getZoom();
	Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
	int tileSize = map.getTileFactory().getTileSize(zoom);
	java.awt.Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
		sizeInTiles.height * tileSize);
	
	// The viewport x is shifted by whole world widths into 0..world width, and vp3 is the same
	// view one world width to the left, so a corner in the wrapped copy is still found: world
	// width 1024 and viewport x -100 give vpx 924 and vp3 x -100, so a corner at pixel 50 draws at
	// screen x 150.
	double vpx = viewportBounds.getX();
	while (vpx < 0)
	    vpx += sizeInPixels.getWidth();

	while (vpx > sizeInPixels.getWidth())
	    vpx -= sizeInPixels.getWidth();

	Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
		viewportBounds.getWidth(), viewportBounds.getHeight());
	
	Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(),
			viewportBounds.getWidth(), viewportBounds.getHeight());
	
	if (point1 != null && point2 != null) {
	    
	    Point2D p1 = map.getTileFactory().geoToPixel(point1, map.getZoom());
	    Point2D p2 = map.getTileFactory().geoToPixel(point2, map.getZoom());
	    // Drawing depends on point1 alone; the translate is undone afterwards so later painting
	    // keeps the original origin.
	    if(vp2.contains(p1)){
		int x = (int) (p1.getX() - vp2.getX());
		int y = (int) (p1.getY() - vp2.getY());
		g.translate(x, y);
		paintNode(g, map, zoom, (int)(p2.getX() - p1.getX()), (int)(p2.getY() - p1.getY()));
		g.translate(-x, -y);
	    }
	    
	    if(vp3.contains(p1)){
			int x = (int) (p1.getX() - vp3.getX());
			int y = (int) (p1.getY() - vp3.getY());
			g.translate(x, y);
			paintNode(g, map, zoom, (int)(p2.getX() - p1.getX()), (int)(p2.getY() - p1.getY()));
			g.translate(-x, -y);
	    }	

	}
	
    }

    private GeoPosition point1 = null; // левый верхний угол прямоугольника

    private GeoPosition point2 = null; // правый нижний угол прямоугольника
    

    @Override
    public void setValue(IMapValue mapValueWithTrack) {
    }

    /**
     * @return the point1
     */
    public GeoPosition getPoint1() {
	return point1;
    }

    /**
     * @param point
     *            the point1 to set
     */
    public void setPoint1(GeoPosition point) {
	point1 = point;
    }

    /**
     * @return the point2
     */
    public GeoPosition getPoint2() {
	return point2;
    }

    /**
     * @param point
     *            the point2 to set
     */
    public void setPoint2(GeoPosition point) {
	point2 = point;
    }

    /**
     * Draws the four sides from the current origin; sizeX and sizeY are point2 minus point1 in
     * pixels and can be negative.
     */
    public boolean paintNode(Graphics2D g, JXMapViewer ma, int zoom,
	    int sizeX, int sizeY) {
	g.setColor(Color.BLACK);
	g.drawLine(0, 0, 0, sizeY);
	g.drawLine(0, 0, sizeX, 0);
	g.drawLine(sizeX, 0, sizeX, sizeY);
	g.drawLine(0, sizeY, sizeX, sizeY);
	return false;
    }
}
