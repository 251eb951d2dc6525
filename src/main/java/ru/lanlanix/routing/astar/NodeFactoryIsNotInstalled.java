/*
 * Checked exception thrown by Node.getFactory when no factory is set.
 */
package ru.lanlanix.routing.astar;

public class NodeFactoryIsNotInstalled extends Exception {
	private static final long serialVersionUID = 1L;

}
