/*
 * Holds the nodes found by getByLinkTag: both ends of matching links.
 */
package ru.lanlanix.routing.map;

import java.util.Set;

import ru.lanlanix.routing.astar.Node;

public class SetNodesWithLinks {
    public Set<Node> nodes;
}
