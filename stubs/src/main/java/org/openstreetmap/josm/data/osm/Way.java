package org.openstreetmap.josm.data.osm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for JOSM's Way: an ordered list of nodes; closed when the last node is the first. */
public class Way extends OsmPrimitive {
	private List<Node> nodes = new ArrayList<Node>();

	public void addNode(Node n) {
		nodes.add(n);
	}

	public Node getNode(int index) {
		return nodes.get(index);
	}

	public List<Node> getNodes() {
		return new ArrayList<Node>(nodes);
	}

	public void setNodes(List<Node> nodes) {
		this.nodes = nodes == null ? new ArrayList<Node>() : new ArrayList<Node>(nodes);
	}

	public int getNodesCount() {
		return nodes.size();
	}

	public boolean isClosed() {
		return nodes.size() >= 3 && nodes.get(0) == nodes.get(nodes.size() - 1);
	}
}
