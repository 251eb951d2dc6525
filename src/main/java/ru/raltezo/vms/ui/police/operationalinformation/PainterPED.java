/*
 * Draws police posts. Each post view with a position gets its SVG canvas added once and centred
 * through paintImage, and every polygon in its list is outlined and filled in red. Posts without a
 * position are skipped, and so are their polygons.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.apache.batik.transcoder.TranscoderException;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Point;
import org.postgis.Polygon;

public class PainterPED<T extends JXMapViewer> extends PainterData<T> {

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
				sizeInTiles.height * tileSize);
		double vpx = viewportBounds.getX();
		// normalize(wrap) x into the primary map
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}

		final Rectangle2D vp2 = new Rectangle2D.Double(vpx,
				viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());

		// vp3 is the same viewport moved one world width to the left.
		final Rectangle2D vp3 = new Rectangle2D.Double(vpx
				- sizeInPixels.getWidth(), viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());

		// Fill and outline use the same red, with alpha 30 for the fill and 250 for the outline.
		Color fillColor = new Color(Color.RED.getRed(), Color.RED.getGreen(),
				Color.RED.getBlue(), 30);
		Color lineColor = new Color(Color.RED.getRed(), Color.RED.getGreen(),
				Color.RED.getBlue(), 250);
		if (value != null) {
			for (PostView w : value.getInformation().mapsIcon.values()) {
				try {
					if(w.getGeoposition()!=null){
						if (w.getComponent().getParent() == null) {
							map.add(w.getComponent());
						}
						if (w.isSelect() && w.getComponentH().getParent()==null){
							map.add(w.getComponentH());
						}
						paintImage(g, map, w, w.getH(), w.getW(), vp2);
						if (w.getListPolygon() != null) {
							for (Polygon p : w.getListPolygon()) {
								paintPolygon(p, map, g, vp2, vp3, fillColor,
										lineColor);
							}
						}
					}
				} catch (TranscoderException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Each ring becomes a java.awt.Polygon in component pixels and is outlined straight away; all
	 * rings are appended into one GeneralPath, which is filled at the end. That path takes the
	 * even-odd rule from java.awt.Polygon, so inner rings leave holes in the fill.
	 */
	protected void paintPolygon(final Polygon polygon, T map, Graphics2D g,
			final Rectangle2D vp2, final Rectangle2D vp3, Color fillColor,
			Color lineColor) {

		GeneralPath path = null;

		g.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

		for (int ii = 0; ii < polygon.numRings(); ii++) {
			java.awt.Polygon pp = new java.awt.Polygon();
			for (int i = 0; i < polygon.getRing(ii).numPoints(); i++) {
				Point p1 = polygon.getRing(ii).getPoint(i);

				// Postgis points hold longitude in x and latitude in y, which is why the order is
				// swapped when building the GeoPosition.
				Point2D point = map.getTileFactory().geoToPixel(
						new GeoPosition(p1.getY(), p1.getX()), map.getZoom());
				int x = (int) (point.getX() - vp2.getX());
				int y = (int) (point.getY() - vp2.getY());
				pp.addPoint(x, y);
			}
			if (path == null) {
				path = new GeneralPath(pp);
			} else {
				path.append(pp, true);
			}

			g.setColor(lineColor);
			g.drawPolygon(pp);
		}
		g.setColor(fillColor);
		g.fill(path);
	}
}
