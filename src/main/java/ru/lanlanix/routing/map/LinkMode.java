package ru.lanlanix.routing.map;

/**
 * Direction when add fake point
 */
public enum LinkMode {
	/**
	 * FROM, TO and BOTH choose which direction or directions of temporary links get added for an
	 * end point.
	 */
	FROM, /// path from end point
	TO, /// path to end point
	BOTH /// path from and to end point
}
