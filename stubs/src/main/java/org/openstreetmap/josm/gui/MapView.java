package org.openstreetmap.josm.gui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.ProjectionBounds;
import org.openstreetmap.josm.data.coor.EastNorth;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.Way;
import org.openstreetmap.josm.data.osm.visitor.BoundingXYVisitor;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

/**
 * Stand-in for JOSM's MapView: a panel painting its layers in spherical Mercator around a centre
 * at a scale in metres per pixel. Dragging pans, the wheel zooms, a click selects the nearest node
 * or way of the active data layer. The first layer with content sets the view to its extent.
 */
public class MapView extends JPanel {
	private final List<Layer> layers = new ArrayList<Layer>();
	private Layer activeLayer;
	private EastNorth center = new EastNorth(0, 0);
	private double scale = 10;
	private boolean placed;
	private Bounds fit;
	private Point dragFrom;

	public MapView() {
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				dragFrom = e.getPoint();
			}

			public void mouseDragged(MouseEvent e) {
				center = new EastNorth(center.east() - (e.getX() - dragFrom.x) * scale, center.north() + (e.getY() - dragFrom.y) * scale);
				dragFrom = e.getPoint();
				repaint();
			}

			public void mouseWheelMoved(MouseWheelEvent e) {
				scale *= Math.pow(1.25, e.getPreciseWheelRotation());
				repaint();
			}

			// In this stub the view itself selects on click; in JOSM selecting is the job of the
			// active map mode.
			public void mouseClicked(MouseEvent e) {
				select(e.getPoint());
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addMouseWheelListener(mouse);
	}

	public void addLayer(Layer layer) {
		layers.add(layer);
		if (activeLayer == null || layer instanceof OsmDataLayer) // a new data layer is the active one; another only when none is
			activeLayer = layer;
		if (!placed) {
			BoundingXYVisitor v = new BoundingXYVisitor();
			layer.visitBoundingBox(v);
			if (v.getBounds() != null)
				zoomTo(v.getBounds());
		}
		repaint();
	}

	public void removeLayer(Layer layer) {
		layers.remove(layer);
		if (activeLayer == layer)
			activeLayer = layers.isEmpty() ? null : layers.get(layers.size() - 1);
		repaint();
	}

	public Layer getActiveLayer() {
		return activeLayer;
	}

	/** The active layer if it is a data layer, else the last data layer added. */
	public OsmDataLayer getEditLayer() {
		if (activeLayer instanceof OsmDataLayer)
			return (OsmDataLayer) activeLayer;
		OsmDataLayer edit = null;
		for (Layer l : layers)
			if (l instanceof OsmDataLayer)
				edit = (OsmDataLayer) l;
		return edit;
	}

	public List<Layer> getAllLayers() {
		return Collections.unmodifiableList(new ArrayList<Layer>(layers));
	}

	public List<Layer> getAllLayersAsList() {
		return getAllLayers();
	}

	public void zoomTo(LatLon ll) {
		center = new EastNorth(ll);
		placed = true;
		repaint();
	}

	/** Shows the whole of the bounds; before the view has a size, the scale is fitted when it gets one. */
	public void zoomTo(Bounds b) {
		EastNorth min = new EastNorth(b.getMin()), max = new EastNorth(b.getMax());
		center = new EastNorth((min.east() + max.east()) / 2, (min.north() + max.north()) / 2);
		fit = getWidth() == 0 ? b : null;
		double s = Math.max((max.east() - min.east()) / Math.max(getWidth(), 1), (max.north() - min.north()) / Math.max(getHeight(), 1));
		if (fit == null && s > 0)
			scale = s;
		placed = true;
		repaint();
	}

	// keeps a centre set after the bounds
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		if (fit != null && width > 0) {
			EastNorth c = center;
			zoomTo(fit);
			center = c;
		}
	}

	public Point getPoint(EastNorth en) {
		return new Point((int) Math.round((en.east() - center.east()) / scale + getWidth() / 2.0),
				(int) Math.round((center.north() - en.north()) / scale + getHeight() / 2.0));
	}

	public Point getPoint(LatLon ll) {
		// Always spherical Mercator in this stub; JOSM projects through the projection set in its
		// preferences.
		return getPoint(new EastNorth(ll));
	}

	private EastNorth getEastNorth(int x, int y) {
		return new EastNorth(center.east() + (x - getWidth() / 2.0) * scale, center.north() - (y - getHeight() / 2.0) * scale);
	}

	public LatLon getLatLon(int x, int y) {
		return getEastNorth(x, y).toLatLon();
	}

	public Bounds getLatLonBounds(Rectangle r) {
		return new Bounds(getLatLon(r.x, r.y + r.height), getLatLon(r.x + r.width, r.y));
	}

	public ProjectionBounds getProjectionBounds() {
		return new ProjectionBounds(getEastNorth(0, getHeight()), getEastNorth(getWidth(), 0));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Bounds box = getLatLonBounds(new Rectangle(0, 0, getWidth(), getHeight()));
		for (boolean background : new boolean[] {true, false})
			for (Layer l : getAllLayers())
				if (l.isBackgroundLayer() == background)
					l.paint((Graphics2D) g.create(), this, box);
	}

	// the nearest node within 6 pixels, else a way passing within 6 pixels; a click on nothing selects nothing
	private void select(Point p) {
		OsmDataLayer layer = getEditLayer();
		if (layer == null)
			return;
		OsmPrimitive best = null;
		double bestDist = 6;
		for (OsmPrimitive o : layer.data.allPrimitives())
			if (o instanceof Node && !o.isDeleted() && ((Node) o).getCoor() != null && getPoint(((Node) o).getCoor()).distance(p) <= bestDist) {
				best = o;
				bestDist = getPoint(((Node) o).getCoor()).distance(p);
			}
		for (OsmPrimitive o : layer.data.allPrimitives())
			for (int i = 1; best == null && o instanceof Way && !o.isDeleted() && i < ((Way) o).getNodesCount(); i++) {
				Point a = getPoint(((Way) o).getNode(i - 1).getCoor()), b = getPoint(((Way) o).getNode(i).getCoor());
				if (Line2D.ptSegDist(a.x, a.y, b.x, b.y, p.x, p.y) <= 6)
					best = o;
			}
		if (best == null)
			layer.data.clearSelection();
		else
			layer.data.setSelected(best);
		repaint();
	}
}
