/*
 * Draws a parking marker as a white, blue-edged pin holding a black glyph, plus a framed box of
 * hint lines when the track point is selected. paintNode stores its Graphics2D in the static g,
 * and include uses that context's font metrics to rebuild the hint box, so include relies on an
 * earlier paintNode call.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;

import ru.branerix.gpx.Trkpt;

public class ParkingPainter<T extends JXMapViewer> extends ObstaclePainter{

	@Override
	public int getMaxZoomForShow() {
		return 10;
	}

	
	/**
	 * Shared pin outline used by include for hit testing; paintNode builds a fresh copy on each
	 * call.
	 */
	static Polygon p = getPolygon();
	
	// last graphics context used for painting, needed for font metrics in include()
	static Graphics2D g;
	
	/**
	 * The click becomes an offset from the marker's anchor, so with the marker at (100,100) a
	 * click at (103,85) gives (3,-15), inside the pin's box (x -7..8, y -25..-10). A selected
	 * point is tested against its hint box instead.
	 */
	public static boolean include(Point2D pPark, Point2D pClick, Trkpt tt){

		Point2D p2 = new Point2D.Double(pClick.getX() - pPark.getX(), pClick.getY() - pPark.getY());  
			
		if (tt.isSelect()){
			Object[] pp = NodePainterData.getPolygonForHint(tt.getHint(), g.getFontMetrics());
			Polygon p1 = (Polygon) pp[0];
			return p1.contains(p2);
		}
		
		return p.contains(p2);
	}

	/**
	 * The tip (0,0) is the anchor; a one-pixel stem rises to y -10 and carries a box from x -7 to
	 * 8 and y -25 to -10.
	 */
	protected static Polygon getPolygon() {
		Polygon p = new Polygon();
		p.addPoint(0, -10);
		p.addPoint(-7, -10);
		p.addPoint(-7, -25);
		p.addPoint(8, -25);
		p.addPoint(8, -10);
		p.addPoint(1, -10);
		p.addPoint(1, 0);
		p.addPoint(0, -10);		
		return p;
	}
	
		@Override
		public boolean paintNode(Graphics2D g, JXMapViewer ma, int zoom, int type,Trkpt tt){
			ParkingPainter.g = g;
			Polygon p = getPolygon();
			g.setColor(Color.BLUE);
			g.drawPolygon(p);
			g.setColor(Color.WHITE);
			g.fillPolygon(p);
			Polygon p1 = new Polygon();
			// Type 0 adds a small white square inside the filled glyph; any other type draws a
			// different glyph shape.
			if (type == 0) {
				p1.addPoint(-3, -12);
				p1.addPoint(-3, -23);
				p1.addPoint(4, -23);
				p1.addPoint(4, -16);
				p1.addPoint(-1, -16);
				p1.addPoint(-1, -12);
				g.setColor(Color.BLACK);
				g.drawPolygon(p1);
				g.fillPolygon(p1);
	
				Polygon p2 = new Polygon();
				p2.addPoint(0, -18);
				p2.addPoint(0, -21);
				p2.addPoint(2, -21);
				p2.addPoint(2, -18);
				p2.addPoint(0, -18);
				g.setColor(Color.BLACK);
				g.drawPolygon(p2);
				g.setColor(Color.WHITE);
				g.fillPolygon(p2);
			} else {
	
				p1.addPoint(4, -15);
				p1.addPoint(4, -12);
				p1.addPoint(-3, -12);
				p1.addPoint(-3, -23);
				p1.addPoint(3, -23);
				p1.addPoint(3, -20);
				p1.addPoint(2, -20);
				p1.addPoint(2, -22);
				p1.addPoint(-2, -22);
				p1.addPoint(-2, -13);
				p1.addPoint(2, -13);
				p1.addPoint(2, -15);
				p1.addPoint(4, -15);
	
				g.setColor(Color.BLACK);
				g.drawPolygon(p1);
				g.fillPolygon(p1);
			}
	
			if (tt.isSelect()) {
				Object[] pp = NodePainterData.getPolygonForHint(
						tt.getHint(),
						g.getFontMetrics());
				if (pp != null) {
					Polygon pp1 = (Polygon) pp[0];
					Rectangle2D bounds = (Rectangle2D) pp[1];
					g.setColor(Color.WHITE);
					g.fillPolygon(pp1);
					g.setColor(Color.BLUE);
					g.drawPolygon(pp1);
					g.setColor(Color.BLACK);
	
					int h = g.getFontMetrics().getHeight();
	
					// Each line starts 5 pixels right of the box edge, one line height below the
					// previous: with minY -60 and height 12, baselines fall at -48, -36, and so
					// on.
					for (int i = 0; i < tt.getHint().length; i++) {
						g.drawString(
								tt.getHint()[i],
								(int) bounds.getMinX() + 5,
								(int) bounds.getMinY() + h + i * h);
					}
	
				}
			}
	
			return false;
		}
}
