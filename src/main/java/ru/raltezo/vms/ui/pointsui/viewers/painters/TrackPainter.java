/*
 * Paints a track over a JXMapViewer. doPaint works out the map's pixel width at the current zoom,
 * wraps the viewport's x into that width, and builds two viewport rectangles one world-width
 * apart, so that data near the seam shows in both copies. It reads the track style from the layer
 * at getOrder() and walks consecutive pairs of that order's points. It draws points through paint
 * and segments through paintLine, which styles each segment from the first point of its pair.
 */
package ru.raltezo.vms.ui.pointsui.viewers.painters;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.pointsui.viewers.Utils;
import ru.branerix.ws.objects.draw.entities.TrackLineUI;
import ru.branerix.ws.objects.draw.entities.TrackPointUI;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.objects.vms.entities.NDData;

/**
 * Draws a track layer: optional points and optional segments between consecutive points, each part
 * switched on when its show flag equals 1.
 */
public class TrackPainter<T extends JXMapViewer> extends PointPainter<T>{
	
	public TrackPainter() {
		setAntialiasing(true);
		// Caching is off, so every repaint runs doPaint against the current viewport and point
		// data.
		setCacheable(false);
	}

	@Override
	public synchronized void doPaint (Graphics2D g, T map, int width, int height){

		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// World size in pixels is tiles times tile size; for example, 4 tiles of 256 give 1024.
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
						sizeInTiles.height * tileSize);

		double vpx = viewportBounds.getX();
		// Brings vpx into range by whole world widths: with width 1024, -300 becomes 724 and 1500
		// becomes 476; a value exactly equal to the width is left as is.
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}

		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}

		Rectangle2D vp1 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		// vp2 is vp1 shifted one world to the left: with vpx 900 and width 400 it spans -124 to
		// 276, so a point at x 100 is drawn at 224.
		Rectangle2D vp2 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		
		// The layer at getOrder() must hold a TrackUI, or the cast throws ClassCastException.
		TrackUI t = (TrackUI) (Object) getMapValue().getDataUI().getLayers()[getOrder()].getPrimitive();
		TrackPointUI p = null;
		TrackLineUI tUI = null;
		// p and tUI stay null when their flag is off, and the loop below uses that null to skip
		// points or segments.
		if(t.getShowPoint().equals(1))
			p = t.getPointUI();
		if(t.getShowLine().equals(1))
			tUI = t.getLineUI();

		// An empty or absent array draws nothing; a single point draws only that point, since the
		// loop needs two.
		if(getMapValue().getPointsl()!=null&&getMapValue().getPointsl().get(getOrder())!=null&&getMapValue().getPointsl().get(getOrder()).length>0){
			for (int i = 0; i < getMapValue().getPointsl().get(getOrder()).length-1; i++){
				NDData d1 = (NDData) getMapValue().getPointsl().get(getOrder())[i];
				NDData d2 = (NDData) getMapValue().getPointsl().get(getOrder())[i+1];
				if(p!=null)
					paint(map, g, vp1, vp2, p, d1);
				if(tUI!=null)
					paintLine(map, g, vp1, vp2, tUI, d1, d2);
			}
			// The loop paints only the first point of each pair, so the last point is painted
			// here.
			if(p!=null)
				paint(map, g, vp1, vp2, p, (NDData) getMapValue().getPointsl().get(getOrder())[getMapValue().getPointsl().get(getOrder()).length-1]);
		}
	}

	private void paintLine(T map, Graphics2D g, Rectangle2D vp1,Rectangle2D vp2, TrackLineUI tUI, NDData data1, NDData data2){
		Point2D point1 = map.getTileFactory().geoToPixel(new GeoPosition(data1.getLat(), data1.getLon()), map.getZoom());
		Point2D point2 = map.getTileFactory().geoToPixel(new GeoPosition(data2.getLat(), data2.getLon()), map.getZoom());
		
		// A segment is drawn when either end is visible; its style comes from the first point's
		// conditions.
		if (vp1.contains(point1) || vp1.contains(point2)) {
			// Colour, width, dash and opacity each come from Utils, combining data1 with its
			// conditions and the default value from tUI.
			Color c = new Color(Utils.getColorWithConditions(data1, tUI.getColorConditions(), tUI.getColorLine()));
			float w = Utils.getFloatWithConditions(data1, tUI.getWidthConditions(), tUI.getWidth());
			Float[] d = Utils.getFloatArrayWithConditions(data1, tUI.getDashConditions(), tUI.getDash());
			Integer o = Utils.getIntegerWithConditions(data1, tUI.getOpaqueConditions(), tUI.getOpaque());
			// The Float[] dash is copied into float[] because BasicStroke takes primitives; a null
			// element would throw while unboxing.
			float[] ff = null;
			if(d!=null){
				ff = new float[d.length];
				for (int i = 0; i < d.length; i++)
					ff[i] = d[i];
			}
			// The cap is CAP_ROUND here while the second viewport uses CAP_SQUARE; a null dash array
			// draws a solid line.
			BasicStroke s = new BasicStroke(w, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10f,ff, 0f);
			// The opacity becomes the alpha, which must be 0 to 255 or the Color constructor
			// throws; a null value throws while unboxing.
			Color cc = new Color(c.getRed(), c.getGreen(), c.getBlue(), o);
			g.setColor(cc);
			g.setStroke(s);
			// Subtracting the viewport origin turns world pixels into component coordinates, and
			// the int cast truncates fractions.
			g.drawLine((int) (point1.getX() - vp1.getX()),(int) (point1.getY() - vp1.getY()), (int) (point2.getX() - vp1.getX()), (int) (point2.getY() - vp1.getY()));
		}
		// This is checked independently of vp1, so a segment with ends in both rectangles is drawn
		// once for each.
		if (vp2.contains(point1) || vp2.contains(point2)) {
			Color c = new Color(Utils.getColorWithConditions(data1, tUI.getColorConditions(), tUI.getColorLine()));
			float w = Utils.getFloatWithConditions(data1, tUI.getWidthConditions(), tUI.getWidth());
			Float[] d = Utils.getFloatArrayWithConditions(data1, tUI.getDashConditions(), tUI.getDash());
			float[] ff = null;
			if(d!=null){
				ff = new float[d.length];
				for (int i = 0; i < d.length; i++)
					ff[i] = d[i];
			}
			Integer o = Utils.getIntegerWithConditions(data1, tUI.getOpaqueConditions(), tUI.getOpaque());
			BasicStroke s = new BasicStroke(w, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f,ff, 0f);
			Color cc = new Color(c.getRed(), c.getGreen(), c.getBlue(), o);
			g.setColor(cc);
			g.setStroke(s);
			g.drawLine((int) (point1.getX() - vp2.getX()),(int) (point1.getY() - vp2.getY()), (int) (point2.getX() - vp2.getX()), (int) (point2.getY() - vp2.getY()));
		}
	}
}
