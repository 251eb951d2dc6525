/*
 * Iterator that follows a PathNode chain through predecessors, starting from the given node and
 * moving toward the start.
 */
package ru.lanlanix.routing.astar;

import java.util.Iterator;

public class PathNodeIterator implements Iterator<PathNode> {
	private PathNode pn;

	PathNodeIterator(PathNode pn) {
		this.pn = pn;
	}

	@Override
	public boolean hasNext() {
		return pn.getPreviousNode() != null;
	}

	@Override
	public PathNode next() {
		PathNode ret = pn;
		pn = pn.getPreviousNode();
		return ret;
	}
}
