package org.openstreetmap.josm.data.osm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/** Stand-in for JOSM's DataSet: the primitives of a layer, the selection among them and the downloaded areas. */
public class DataSet {
	public final Collection<DataSource> dataSources = new LinkedList<DataSource>();
	private final Set<OsmPrimitive> primitives = new LinkedHashSet<OsmPrimitive>();
	private final Set<OsmPrimitive> selected = new LinkedHashSet<OsmPrimitive>();

	public void addPrimitive(OsmPrimitive p) {
		primitives.add(p);
	}

	public void removePrimitive(OsmPrimitive p) {
		primitives.remove(p);
		selected.remove(p);
	}

	public Collection<OsmPrimitive> allPrimitives() {
		return new ArrayList<OsmPrimitive>(primitives);
	}

	public Collection<Node> getNodes() {
		return filter(primitives, Node.class);
	}

	public Collection<Way> getWays() {
		return filter(primitives, Way.class);
	}

	public Collection<OsmPrimitive> getSelected() {
		return new ArrayList<OsmPrimitive>(selected);
	}

	public Collection<Node> getSelectedNodes() {
		return filter(selected, Node.class);
	}

	public Collection<Way> getSelectedWays() {
		return filter(selected, Way.class);
	}

	/**
	 * Matches members by identity and tells no listeners; JOSM looks primitives up by id and fires
	 * a selection change.
	 */
	public void setSelected(Collection<? extends PrimitiveId> selection) {
		selected.clear();
		for (PrimitiveId p : selection)
			if (primitives.contains(p))
				selected.add((OsmPrimitive) p);
	}

	public void setSelected(PrimitiveId... selection) {
		setSelected(Arrays.asList(selection));
	}

	public void clearSelection() {
		selected.clear();
	}

	private static <T> List<T> filter(Collection<OsmPrimitive> c, Class<T> type) {
		List<T> l = new ArrayList<T>();
		for (OsmPrimitive p : c)
			if (type.isInstance(p))
				l.add(type.cast(p));
		return l;
	}
}
