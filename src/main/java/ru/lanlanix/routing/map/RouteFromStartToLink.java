package ru.lanlanix.routing.map;

import java.util.ArrayList;
import java.util.List;

import ru.lanlanix.routing.astar.Link;
import ru.lanlanix.routing.astar.Node;

/**
 * Accessory class for computed path from first point to map link. Store
 * <code>id</code> and collection of links. This links should be removed after
 * the route is built.
 */
public class RouteFromStartToLink {
	public long id;
	/**
	 * The initial capacity of 2 is only a hint and does not limit the number of elements.
	 */
	public List<Long> fakePoints = new ArrayList<>(2);

	/// All fake links from initial point to actual map
	public List<LinkForRemove> links;

	/// link and node for removing
	public static class LinkForRemove {
		public Node node;
		public Link link;

		public LinkForRemove(Node node, Link link) {
			this.node = node;
			this.link = link;
		}

		/**
		 * Remove temporary link from the map
		 */
		public void clean() {
			// This removes only the link held by this node, so any reverse link has to be cleaned
			// through its own LinkForRemove entry.
			node.getLinks().remove(link);
		}
	}

}
