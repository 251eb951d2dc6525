/*
 * Paints a MapValue's power line on a JXMapViewer. Consecutive points are joined by red 2-pixel
 * segments, and every point gets a dot, which is blue and larger when its index equals the line's
 * selected item. Only setValue(MapValue) sets what is drawn, because the IMapValue overload stores
 * nothing. Positions are converted to world pixels at the current zoom and shifted by the wrapped
 * viewport origin.
 */
package ru.raltezo.vms.ui.powerline.geompl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineItemsExt;

public class NewPowerItemPainter<T extends JXMapViewer> extends MapViewPainter<JXMapViewer> {
	MapValue value;
	@Override
	public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
		
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// World width in pixels is tiles across times tile size; it is used to wrap the horizontal
		// viewport offset.
		Dimension sizeInPixels = new Dimension(sizeInTiles.width*tileSize, sizeInTiles.height*tileSize);

		double vpx = viewportBounds.getX();
		// Wraps viewport x into 0..width so the same world pixels line up after panning across the
		// seam; for example, width 1024 and x -100 give 924.
		while(vpx < 0) 
			vpx += sizeInPixels.getWidth();
		while(vpx > sizeInPixels.getWidth())
			vpx -= sizeInPixels.getWidth();

		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		Rectangle2D vp3 = new Rectangle2D.Double(vpx-sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

		
		
		if(value != null && value.getPowerLineExt() != null) {
			List<PowerLineItemsExt> lists =value.getPowerLineExt().getItemsList();
			if(lists.size()>0) {
				PowerLineItemsExt select = value.getPowerLineExt().getSelect();
				int from = 0;
				
				Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(lists.get(from).getLat().doubleValue(), lists.get(from).getLon().doubleValue()), map.getZoom());
				// Selection is matched by equal index values, not by object identity, so a
				// separate object with the same index is also highlighted.
				boolean sel = select != null && select.getIndex().equals(lists.get(from).getIndex());
				paintPoint(g,map, vp2, vp3, pointFrom, sel);
				from++;
                for(int i=1;i<lists.size();i++) {
                	Point2D pointTo = map.getTileFactory().geoToPixel(new GeoPosition(lists.get(i).getLat().doubleValue(), lists.get(i).getLon().doubleValue()), map.getZoom());
                	// Each segment is drawn before its end dot, so that dot lies over the line.
                	paint(pointFrom, pointTo, map, g, vp2, vp3, Color.RED, false);
                	from = i;
                	
            		pointFrom = pointTo;
        			// from now equals i, so this test checks the segment's end point.
        			sel = select != null && select.getIndex().equals(lists.get(from).getIndex());
            		paintPoint(g,map, vp2, vp3, pointTo, sel);
                }
				
			}
		}
		
		
	}

	

	public static Stroke defaultStroke = new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	/**
	 * A thicker stroke for selected segments; doPaint passes false on every call, so segments keep
	 * the 2-pixel stroke.
	 */
	public static Stroke defaultStrokeSelect = new BasicStroke(6, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	/**
	 * Paint a line between two points.
	 */
	protected void paint(Point2D pointFrom, Point2D point, JXMapViewer map,
			Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c, boolean select) {
		g.setColor(c);
		if(select)
			g.setStroke(defaultStrokeSelect);
		else
			g.setStroke(defaultStroke);
		g.drawLine((int)(point.getX() - vp2.getX()), (int) (point.getY() - vp2.getY()), (int) (pointFrom.getX() - vp2.getX()), (int) (pointFrom.getY() - vp2.getY()));
	}

	public void paintPoint(Graphics2D g, JXMapViewer map,
			Rectangle2D vp2, Rectangle2D vp3, Point2D point, boolean select) {

		int x = (int) (point.getX() - vp2.getX());
		int y = (int) (point.getY() - vp2.getY());
		
		// Translating to the point lets the oval be centred on the origin; the reverse translate
		// restores the transform for later drawing.
		g.translate(x,y);
		
		if(!select) {
			g.setColor(Color.RED);
			g.fillOval(-3,-3,6,6);
		} else {
			g.setColor(Color.BLUE);
			g.fillOval(-5,-5,10,10);
		}
		g.translate(-x,-y);
	
	}

	public void setValue(MapValue mapValueWithTrack) {
		this.value = mapValueWithTrack;
	}


	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		
	}
}
