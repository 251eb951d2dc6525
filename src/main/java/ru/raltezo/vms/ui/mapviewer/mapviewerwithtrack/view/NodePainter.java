/*
 * Draws tracks as connected chains of nodes on a JXMapViewer, with optional heading arrows, flag
 * markers and hint bubbles. doPaint wraps the viewport horizontally and draws the unselected
 * tracks in list order. It then draws the selected track last, with select set, so it lies on top.
 * For each node, paint draws the segment to the next node in the wrapped view and in its copy one
 * world width to the left, then draws the node's marker and hint. Subclasses can override
 * getColorPoint and getColorPointForHint to recolor markers and bubbles.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Node;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.PrimitiveForView;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Track;

public class NodePainter<T extends JXMapViewer> extends MapViewPainter<T> {

	/**
	 * Tracks to draw, set through setValue or setTracks; while null, doPaint draws nothing.
	 */
	private List<Track> tracks;

	public NodePainter() {
		super();
		setAntialiasing(true);
		// Not cacheable, so the layer is redrawn on every repaint and never reused from a cached
		// image.
		setCacheable(false);
	}

	public List<Track> getTracks() {
		return tracks;
	}

	public void setTracks(final List<Track> tracks) {
		this.tracks = tracks;
	}

	@Override
	synchronized public void doPaint(final Graphics2D g, final T map, final int width, final int height) {
		final Rectangle viewportBounds = map.getViewportBounds();
		final int zoom = map.getZoom();
		final Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		final int tileSize = map.getTileFactory().getTileSize(zoom);
		final Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
		// Brings the left edge into one world width, e.g. -300 becomes 724 on a 1024-pixel-wide
		// map.
		double vpx = viewportBounds.getX();
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}
		final Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		// The same view shifted one world width left, so segments that cross the horizontal wrap
		// are also drawn on the other copy of the world.
		final Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());
		Track trackLast = null;
		if (getTracks() != null) {
			for (int j = 0; j < getTracks().size(); j++) {
				final Track t = getTracks().get(j);
				// сначала остальные треки
				if (t.getMapValueWithTrack() != null && t.getMapValueWithTrack().getSelectTrack() != null
						&& t.getId() == t.getMapValueWithTrack().getSelectTrack()) {
					// The selected track is only remembered here and drawn after the loop; if more
					// than one track matches, only the last is kept.
					trackLast = t;
				} else {
					if (!t.getNodes().isEmpty()) {
						final int s = t.getNodes().size();
						for (int i = 0; i < s - 1; i++) {
							paint(t.getNodes().get(i), t.getNodes().get(i + 1), map, g, vp2, vp3, false);
						}
						// The last node has no next node, so it gets only its marker and hint.
						paint(t.getNodes().get(s - 1), null, map, g, vp2, vp3, false);
					}
				}
			}
		}
		// теперь выделенный трек
		if (trackLast != null && !trackLast.getNodes().isEmpty()) {
			final int s = trackLast.getNodes().size();
			for (int i = 0; i < s - 1; i++) {
				paint(trackLast.getNodes().get(i), trackLast.getNodes().get(i + 1), map, g, vp2, vp3, true);
			}
			paint(trackLast.getNodes().get(s - 1), null, map, g, vp2, vp3, true);
		}
	}

	/**
	 * A segment is drawn when any part of it falls inside the view, so a line that leaves the
	 * screen is not cut off.
	 */
	protected void paint(final Node from, final Node to, final T map, final Graphics2D g, final Rectangle2D vp2, final Rectangle2D vp3, final boolean select) {
		// All styling for this step comes from the from node, asked for its selected or normal
		// style.
		final PrimitiveForView view = from.Tuned(select);
		final Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(from.getLat(), from.getLon()), map.getZoom());

		if (to != null) {
			final Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(to.getLat(), to.getLon()), map.getZoom());
			if (vp2.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
				g.setStroke(view.getStroke());
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// Rebuilt from red, green and blue alone, so the line is opaque even if the style
				// color has alpha.
				final Color w = new Color(view.getColorLine().getRed(), view.getColorLine().getGreen(), view.getColorLine().getBlue());
				g.setColor(w);
				g.drawLine((int) (point.getX() - vp2.getX()), (int) (point.getY() - vp2.getY()), (int) (pointFrom.getX() - vp2.getX()),
						(int) (pointFrom.getY() - vp2.getY()));
			}
			// The second test draws the segment's copy in the shifted view.
			if (vp3.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
				g.setStroke(view.getStroke());
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				final Color w = new Color(view.getColorLine().getRed(), view.getColorLine().getGreen(), view.getColorLine().getBlue());
				g.setColor(w);
				g.drawLine((int) (point.getX() - vp3.getX()), (int) (point.getY() - vp3.getY()), (int) (pointFrom.getX() - vp3.getX()),
						(int) (pointFrom.getY() - vp3.getY()));
			}

		}
		// A flag node always gets a flag, while other nodes get an arrow or dot only when
		// showArrow is set. Markers are placed against vp2 alone, with no containment test.
		if (from.getType().equals(NodeType.FLAG)) {
			g.setStroke(view.getStroke());

			final int x = (int) (pointFrom.getX() - vp2.getX());
			final int y = (int) (pointFrom.getY() - vp2.getY());
			// Moves the origin onto the node so the marker shapes can be drawn around 0,0; the
			// negative translate restores it for the next node.
			g.translate(x, y);
			paintFlag(g, view, from);
			g.translate(-x, -y);
		} else {
			if (view.isShowArrow()) {

				g.setStroke(view.getStroke());

				final int x = (int) (pointFrom.getX() - vp2.getX());
				final int y = (int) (pointFrom.getY() - vp2.getY());
				g.translate(x, y);
				paintS(g, view, from);
				g.translate(-x, -y);
			}
		}
		if (view.isShowHint()) {
			g.setStroke(view.getStroke());
			// Unlike markers, hints are drawn only when the node lies inside a view, and once per
			// view that contains it.
			if (vp2.contains(pointFrom)) {
				final int x = (int) (pointFrom.getX() - vp2.getX());
				final int y = (int) (pointFrom.getY() - vp2.getY());
				g.translate(x, y);
				paint(g, view, from);
				g.translate(-x, -y);
			}

			if (vp3.contains(pointFrom)) {
				final int x = (int) (pointFrom.getX() - vp3.getX());
				final int y = (int) (pointFrom.getY() - vp3.getY());
				g.translate(x, y);
				paint(g, view, from);
				g.translate(-x, -y);
			}
		}
	}

	protected void paintS(final Graphics2D g, final PrimitiveForView view, final Node point) {

		// Label text is the node's parameter under the empty-string key; it is drawn only for
		// nodes that have a heading.
		final String n = (String) point.getParameter("");
		// A missing or negative north angle means no heading, so a dot is drawn instead: 1 pixel
		// for SMALL nodes and 15 pixels across for the rest.
		if (point.getNorthAngle() == null || point.getNorthAngle() < 0) {
			if (point.getType().equals(NodeType.SMALL)) {
				g.setColor(getColorPoint(view, point));
				g.fillOval(-1, -1, 1, 1);
			} else {
				g.setColor(getColorPoint(view, point));
				g.fillOval(-7, -7, 15, 15);
			}

		} else {
			// Turns the arrow by the angle plus 180 degrees, so its tip, built at 0,15, points up
			// for angle 0 and right for angle 90.
			g.rotate(Math.toRadians(point.getNorthAngle() + 180));
			final Polygon p = new Polygon();
			p.addPoint(0, 15);
			p.addPoint(-5, 10);
			p.addPoint(-5, -5);
			p.addPoint(0, 0);
			p.addPoint(5, -5);
			p.addPoint(5, 10);
			g.setColor(view.getColorPixel());
			g.drawPolygon(p);
			g.setColor(getColorPoint(view, point));
			g.fillPolygon(p);
			// The rotation is undone before the label so the text stays horizontal.
			g.rotate(-Math.toRadians(point.getNorthAngle() + 180));
			g.setColor(view.getColorPixel());
			if (n != null) {
				// Centres the label by assuming 7 pixels per character: a 4-character label gives
				// c 14 and starts at x -14.
				final int c = (n.length() * 7) / 2;
				g.drawString(n, -c, 3);
			}
		}

	}

	public void paintFlag(final Graphics2D g, final PrimitiveForView view, final Node point) {

		final Polygon p = new Polygon();
		// The outline is a pole from the node up to y -25, with a 15 by 10 banner to its left at
		// the top.
		p.addPoint(0, -15);
		p.addPoint(-15, -15);
		p.addPoint(-15, -25);
		p.addPoint(1, -25);
		p.addPoint(1, 0);

		g.setColor(view.getColorPixel());
		g.drawPolygon(p);
		g.setColor(getColorPoint(view, point));
		g.fillPolygon(p);
		g.setColor(view.getColorPixel());

	}

	protected Color getColorPoint(final PrimitiveForView view, final Node point) {
		return view.getColorLine();
	}

	protected Color getColorPointForHint(final PrimitiveForView view, final Node point) {
		// Alpha 80 of 255 makes the bubble translucent, so the map shows through.
		return new Color(view.getColorLine().getRed(), view.getColorLine().getGreen(), view.getColorLine().getBlue(), 80);
	}

	private void paint(final Graphics2D g, final PrimitiveForView view, final Node point) {
		// The hint parameter must be a String array; each entry becomes one line of the bubble.
		final String[] hint = (String[]) point.getParameter("hint");

		final FontMetrics f = g.getFontMetrics();
		final int h = f.getHeight();

		g.setColor(getColorPointForHint(view, point));
		final int l = hint.length;
		int w = 0;
		for (int i = 0; i < l; i++) {
			final int w1 = f.stringWidth(hint[i]);
			if (w1 > w) {
				w = w1;
			}
		}
		// Example with w 40, h 15 and two lines: x is -20 (from -40 + 20), width 50, y -50 and
		// height 33, so the box spans x -20 to 30 and y -50 to -17, above the node.
		final Rectangle2D bounds = new Rectangle2D.Double(-w + w / 2, -h * l - 20, w + 10, h * l + 3);

		final Polygon p = new Polygon();
		p.addPoint((int) bounds.getMinX(), (int) bounds.getMinY());
		p.addPoint((int) bounds.getMinX(), (int) bounds.getMaxY());
		p.addPoint((int) (bounds.getMinX() + bounds.getWidth() / 3.), (int) bounds.getMaxY());
		// The bottom edge dips to 0,0 between its first and second thirds, forming a pointer onto
		// the node.
		p.addPoint(0, 0);
		p.addPoint((int) (bounds.getMinX() + 2. * bounds.getWidth() / 3.), (int) bounds.getMaxY());
		p.addPoint((int) bounds.getMaxX(), (int) bounds.getMaxY());
		p.addPoint((int) bounds.getMaxX(), (int) bounds.getMinY());

		g.fillPolygon(p);

		g.setColor(view.getColorPixel());
		g.drawPolygon(p);

		for (int i = 0; i < l; i++) {
			// Line i's baseline sits i+1 line heights below the top of the box, indented 5 pixels.
			g.drawString(hint[i], (int) bounds.getMinX() + 5, (int) bounds.getMinY() + h + i * h);
		}
	}

	@Override
	public void setValue(final IMapValue mapValueWithTrack) {
		// Expects a MapValueWithTrack; any other IMapValue fails the cast.
		setTracks(((MapValueWithTrack) mapValueWithTrack).getTracks());

	}

}
