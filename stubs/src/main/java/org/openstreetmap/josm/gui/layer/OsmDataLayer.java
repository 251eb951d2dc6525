package org.openstreetmap.josm.gui.layer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Path2D;
import java.io.File;
import java.util.Collection;

import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.osm.DataSet;
import org.openstreetmap.josm.data.osm.IPrimitive;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.Way;
import org.openstreetmap.josm.data.osm.visitor.BoundingXYVisitor;
import org.openstreetmap.josm.gui.MapView;

/** Stand-in for JOSM's OsmDataLayer: a layer showing a data set, ways as lines, nodes as squares, the selection in red. */
public class OsmDataLayer extends Layer {
	private static int count;
	public final DataSet data;

	/**
	 * The file is ignored in this stub; JOSM keeps it as the layer's associated file.
	 */
	public OsmDataLayer(DataSet data, String name, File associatedFile) {
		super(name);
		this.data = data;
	}

	public static synchronized String createNewName() {
		return "Data Layer " + ++count;
	}

	/** Adds the primitives of another data set, except those already here under the same id. */
	public void mergeFrom(DataSet from) {
		for (OsmPrimitive p : from.allPrimitives())
			if (p.getId() == 0 || data.allPrimitives().stream().noneMatch(q -> q.getClass() == p.getClass() && q.getId() == p.getId()))
				data.addPrimitive(p);
	}

	/** Uploaded primitives are no longer modified; deleted ones leave the data set. */
	public void cleanupAfterUpload(Collection<IPrimitive> processed) {
		for (IPrimitive p : processed) {
			if (p.isDeleted())
				data.removePrimitive((OsmPrimitive) p);
			else
				((OsmPrimitive) p).setModified(false);
		}
	}

	/** Hook after a download; the data needs nothing more here. */
	public void onPostDownloadFromServer() {
	}

	/** Hook after an upload; the data needs nothing more here. */
	public void onPostUploadToServer() {
	}

	@Override
	public void visitBoundingBox(BoundingXYVisitor v) {
		v.computeBoundingBox(data.getNodes());
	}

	@Override
	public void paint(Graphics2D g, MapView mv, Bounds bounds) {
		Collection<OsmPrimitive> selected = data.getSelected();
		g.setStroke(new BasicStroke(2));
		for (OsmPrimitive p : data.allPrimitives()) {
			if (p.isDeleted())
				continue;
			g.setColor(selected.contains(p) ? Color.RED : p instanceof Way ? Color.BLUE : Color.DARK_GRAY);
			if (p instanceof Way && ((Way) p).getNodesCount() > 0) {
				Path2D path = new Path2D.Double();
				for (Node n : ((Way) p).getNodes()) {
					Point pt = mv.getPoint(n.getCoor());
					if (path.getCurrentPoint() == null)
						path.moveTo(pt.x, pt.y);
					else
						path.lineTo(pt.x, pt.y);
				}
				g.draw(path);
			} else if (p instanceof Node && ((Node) p).getCoor() != null) {
				Point pt = mv.getPoint(((Node) p).getCoor());
				g.fillRect(pt.x - 2, pt.y - 2, 5, 5);
			}
		}
	}
}
