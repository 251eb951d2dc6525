/*
 * A JOSM map layer that, on each repaint, draws only a small red square outline at the top-left
 * corner of the visible area. It supplies no info component, menu entries, tooltip or bounding
 * box, and it refuses to merge with any other layer.
 */
package ru.raltezo.vms.ui.josm;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.Action;
import javax.swing.Icon;

import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.ProjectionBounds;
import org.openstreetmap.josm.data.coor.EastNorth;
import org.openstreetmap.josm.data.osm.visitor.BoundingXYVisitor;
import org.openstreetmap.josm.gui.MapView;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.tools.ImageProvider;

public class OSMMapLayer extends Layer {

	
	public OSMMapLayer(String name) {
		super(name);
	}

	@Override
	public Icon getIcon() {
		return ImageProvider.get("layer", "osmdata_small");
	}

	@Override
	public Object getInfoComponent() {
		return null;
	}

	@Override
	public Action[] getMenuEntries() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return null;
	}

	@Override
	public boolean isMergable(Layer arg0) {
		// Returns false for every layer, which is why mergeFrom can stay empty.
		return false;
	}

	@Override
	public void mergeFrom(Layer arg0) {
	}

	@Override
	public void paint(Graphics2D g, MapView mv, Bounds bounds) {
		g.setColor(Color.red);
		// The projection bounds describe the area the view currently shows, so the corner follows
		// panning and zooming.
		ProjectionBounds p = mv.getProjectionBounds();
		mv.getWidth();
		double maxEast = p.maxEast;
		double minEast = p.minEast;
		// The square is placed at the top-left corner of the visible projection bounds,
		// converted to screen coordinates.
		Point pt = mv.getPoint(new EastNorth(p.minEast, p.maxNorth));
		// The 10 by 10 pixel outline is drawn in screen space, so it keeps the same size at every
		// zoom.
		g.drawRect(pt.x, pt.y, 10,10);
	}

	@Override
	public void visitBoundingBox(BoundingXYVisitor arg0) {
	}

}
