/*
 * Draws tracks as line segments and point icons over a JXMapViewer map, and keeps a click area for
 * each icon so include can tell which point was hit. doPaint finds the viewport's place in the
 * world bitmap, wrapping its x into the world width. It also builds a second rectangle one world
 * width to the left so points past the seam are still found. Tracks are painted before icons, so
 * icons end up on top. The data comes from setValue. mapV is rebuilt on every icon pass, so
 * include only sees the areas from the last paint.
 */
package ru.raltezo.vms.ui.mapviewer.newmapviewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

public class NewPainterData<T extends JXMapViewer> extends MapViewPainter<T> {

	public NewPainterData() {
		setAntialiasing(true);
		setCacheable(false);
		// The field is static, so each new painter overwrites the value for every instance; a
		// property that is not a number makes parseDouble throw NumberFormatException here.
		accuracyOfPaint = Double.parseDouble(SysProperties.getProperty("AccuracyOfPaint", "8.0"));
	}

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		// convert from viewport to world bitmap
		Rectangle viewportBounds = map.getViewportBounds();

		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// World size in pixels at this zoom, for example 4x4 tiles of 256 px give 1024x1024.
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
				sizeInTiles.height * tileSize);

		// calculate the "visible" viewport area in the world bitmap
		double vpx = viewportBounds.getX();
		// Brings the viewport x into the world width: with a 1024 px world, -300 becomes 724 and
		// 1500 becomes 476; a value exactly equal to the width is left as is.
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth())
			vpx -= sizeInPixels.getWidth();

		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
		// The same viewport shifted one world left: if vp2 spans 724..1324, vp3 spans -300..300,
		// so a point at world x 10 is found in vp3 and drawn at 10 - (-300) = 310.
		Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(),
				viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

		paintTracks(g, map, vp2, vp3);

		paintIcons(g, map, vp2, vp3);
	}
	
	/**
	 * The click must be in world pixel coordinates, because the stored polygons are built from
	 * world pixels and not screen pixels; with overlapping icons the HashMap order decides which
	 * point is returned.
	 */
	public InfoPoint include(Point2D pClick) {
		for (InfoPoint p : mapV.keySet()) {
			// icons outside the viewport have no click area
			Polygon area = mapV.get(p);
			if (area != null && area.contains(pClick))
				return p;
		}
		return null;
	}

	/**
	 * paint mark
	 * 
	 * @param g
	 * @param map
	 * @param vp2
	 * @param vp3
	 */
	protected void paintIcons(Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3) {
		// Clearing first drops areas of points that were removed or have scrolled out since the
		// last paint.
		mapV.clear();

		if (mapValueWithTrackNew != null && mapValueWithTrackNew.getListPoint() != null
				&& mapValueWithTrackNew.getListPoint().size() > 0) {
			for (InfoPoint p : mapValueWithTrackNew.getListPoint()) {
				// paintIcon gives null for a point outside both rectangles, and that null is
				// stored, which is why include checks for it.
				mapV.put(p, paintIcon(p.getIcon(), p.getData().getLat(), p.getData().getLon(), map,
						g, vp2, vp3, false));
			}
		}

	}

	/**
	 * paint track
	 * 
	 * @param g
	 * @param map
	 * @param vp2
	 * @param vp3
	 */
	protected void paintTracks(Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3) {

		if (mapValueWithTrackNew != null && mapValueWithTrackNew.getTracksData() != null
				&& mapValueWithTrackNew.getTracksData().size() > 0) {
			for (TrackData t : mapValueWithTrackNew.getTracksData()) {
				paintTrack(t, map, g, vp2, vp3);
			}
		}
	}

	protected MapValueWithTrackNew mapValueWithTrackNew;

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		// The cast throws ClassCastException for any IMapValue that is not a MapValueWithTrackNew.
		this.mapValueWithTrackNew = (MapValueWithTrackNew) mapValueWithTrack;
	}

	/**
	 * Maps each point to its icon's world-pixel polygon, or to null when the icon was not drawn.
	 */
	private HashMap<InfoPoint, Polygon> mapV = new HashMap<>();

	/**
	 * отрисуем иконку, вернем прямоугольник для обнаружения клика
	 * 
	 * @param icon
	 * @param lat
	 * @param lon
	 * @param map
	 * @param g
	 * @param vp2
	 * @param vp3
	 * @param select
	 * @return
	 */
	protected Polygon paintIcon(String icon, double lat, double lon, T map, Graphics2D g,
			Rectangle2D vp2, Rectangle2D vp3, boolean select) {

		// World pixel position of the geo point at the current zoom.
		Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(lat, lon), map.getZoom());

		// we need to draw here
		if (vp2.contains(point)) {
			// Screen position inside the component, relative to the wrapped viewport origin.
			int x = (int) (point.getX() - vp2.getX());
			int y = (int) (point.getY() - vp2.getY());
			try {
				// The image is read again on every call; on IOException the trace is printed and
				// control falls through to the vp3 test and then to null.
				Image img1 = ImageIO.read(getClass().getResource(icon));
				int imwidth = img1.getWidth(null);
				int imheight = img1.getHeight(null);
				if (select) {
					g.setColor(Color.RED);
					// A selected icon gets a red frame 3 px wider on each side, and its click area
					// grows by the same 3 px.
					g.fillRect(x - imwidth - 3, y - imheight - 3, imwidth + 6, imheight + 6);
					// The icon is placed with its bottom-right corner on the position, so it sits
					// above and to the left of the point.
					g.drawImage(img1, x - imwidth, y - imheight, map);
					java.awt.Polygon p1 = new java.awt.Polygon();
					p1.addPoint((int) point.getX() + 3, (int) point.getY() + 3);
					p1.addPoint((int) (point.getX() - imwidth - 3), (int) point.getY() + 3);
					p1.addPoint((int) (point.getX() - imwidth - 3),
							(int) (point.getY() - imheight - 3));
					p1.addPoint((int) (point.getX() + 3), (int) (point.getY() - imheight - 3));
					return p1;
				} else {
					g.drawImage(img1, x - imwidth, y - imheight, map);
					java.awt.Polygon p1 = new java.awt.Polygon();
					// Corners in world pixels: point (500,400) with a 24x32 image gives (500,400),
					// (476,400), (476,368), (500,368).
					p1.addPoint((int) point.getX(), (int) point.getY());
					p1.addPoint((int) (point.getX() - imwidth), (int) point.getY());
					p1.addPoint((int) (point.getX() - imwidth), (int) (point.getY() - imheight));
					p1.addPoint((int) point.getX(), (int) (point.getY() - imheight));
					return p1;
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// try to wrap around the world

		if (vp3.contains(point)) {
			// Same drawing as above, offset by the shifted rectangle for points across the world
			// seam.
			int x = (int) (point.getX() - vp3.getX());
			int y = (int) (point.getY() - vp3.getY());
			try {
				Image img1 = ImageIO.read(getClass().getResource(icon));
				int imwidth = img1.getWidth(null);
				int imheight = img1.getHeight(null);
				if (select) {
					g.setColor(Color.RED);
					g.fillRect(x - imwidth - 3, y - imheight - 3, imwidth + 6, imheight + 6);
					g.drawImage(img1, x - imwidth, y - imheight, map);
					java.awt.Polygon p1 = new java.awt.Polygon();
					p1.addPoint((int) point.getX() + 3, (int) point.getY() + 3);
					p1.addPoint((int) (point.getX() - imwidth - 3), (int) point.getY() + 3);
					p1.addPoint((int) (point.getX() - imwidth - 3),
							(int) (point.getY() - imheight - 3));
					p1.addPoint((int) (point.getX() + 3), (int) (point.getY() - imheight - 3));
					return p1;
				} else {
					g.drawImage(img1, x - imwidth, y - imheight, map);
					java.awt.Polygon p1 = new java.awt.Polygon();
					p1.addPoint((int) point.getX(), (int) point.getY());
					p1.addPoint((int) (point.getX() - imwidth), (int) point.getY());
					p1.addPoint((int) (point.getX() - imwidth), (int) (point.getY() - imheight));
					p1.addPoint((int) point.getX(), (int) (point.getY() - imheight));
					return p1;
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;

	}

	/**
	 * просто параметр для отрисовки
	 */
	protected static double accuracyOfPaint = 8;

	/**
	 * отрисуем трек
	 * 
	 * @param t
	 * @param map
	 * @param g
	 * @param vp2
	 * @param vp3
	 */
	private void paintTrack(TrackData t, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
		// A track with one node draws nothing, since the loop starts at index 1.
		if (t.getNodes() != null && t.getNodes().length > 0) {
			int s = t.getNodes().length;
			int from = 0;
			Point2D pointFrom = map.getTileFactory().geoToPixel(
					new GeoPosition(t.getNodes()[from].getLat().doubleValue(),
							t.getNodes()[from].getLon().doubleValue()),
					map.getZoom());
			for (int i = 1; i < s; i++) {
				Point2D pointTo = map.getTileFactory().geoToPixel(
						new GeoPosition(t.getNodes()[i].getLat().doubleValue(),
								t.getNodes()[i].getLon().doubleValue()),
						map.getZoom());
				double d = pointFrom.distance(pointTo);
				// Nodes closer than accuracyOfPaint pixels to the last drawn node are skipped:
				// with 8, nodes at 3, 6 and 9 px give one line straight to the third; trailing
				// nodes within the limit are never drawn.
				if (d > accuracyOfPaint) {
					// A null stroke leaves the Graphics2D stroke as it already is.
					paint(pointFrom, pointTo, map, g, vp2, vp3, t.getColor(), null);
					from = i;
					pointFrom = pointTo;
				}
			}
		}
	}

	/**
	 * draw the line on map
	 * 
	 * @param pointFrom
	 * @param point
	 * @param map
	 * @param g
	 * @param vp2
	 * @param vp3
	 * @param color
	 * @param stroke
	 */
	protected void paint(Point2D pointFrom, Point2D point, T map, Graphics2D g, Rectangle2D vp2,
			Rectangle2D vp3, Color color, Stroke stroke) {

		g.setColor(color);
		if (stroke != null)
			g.setStroke(stroke);

		// Both ends are shifted by the vp2 origin only, turning world pixels into component
		// pixels.
		int x1 = (int) (point.getX() - vp2.getX());
		int y1 = (int) (point.getY() - vp2.getY());
		int x2 = (int) (pointFrom.getX() - vp2.getX());
		int y2 = (int) (pointFrom.getY() - vp2.getY());

		g.drawLine(x1, y1, x2, y2);

	}

}
