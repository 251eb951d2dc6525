package ru.branerix.route.navigation;

/**
 * MAPNODE - default value
 */
public enum NodeStatus {
	/**
	 * MAPNODE is the status every new DijkstraNode starts with.
	 */
	MAPNODE, ONLINE, PRIMARY, MAPFINISH
}
