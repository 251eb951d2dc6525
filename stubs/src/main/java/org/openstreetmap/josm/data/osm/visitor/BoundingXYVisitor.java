package org.openstreetmap.josm.data.osm.visitor;

import java.util.Collection;

import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;

/** Stand-in for JOSM's BoundingXYVisitor: collects the bounds of what it visits. */
public class BoundingXYVisitor {
	private Bounds bounds;

	public void visit(Bounds b) {
		extend(b.getMin());
		extend(b.getMax());
	}

	public void computeBoundingBox(Collection<Node> nodes) {
		for (Node n : nodes)
			if (!n.isDeleted() && n.getCoor() != null)
				extend(n.getCoor());
	}

	/** Null while nothing was visited. */
	public Bounds getBounds() {
		return bounds;
	}

	private void extend(LatLon ll) {
		if (bounds == null)
			bounds = new Bounds(ll);
		else
			bounds.extend(ll);
	}
}
