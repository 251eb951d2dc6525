/*
 * Describes one outgoing link: target node, weight in metres (divided by 1000 to give km by the
 * transport models), and a property map.
 */
package ru.lanlanix.routing.astar.transport;

import java.util.Map;

import ru.lanlanix.routing.astar.Node;

public class LinkParameters {

	public LinkParameters(final Node to, final double weight, final Map<String, String> properties)
	{
		this.to = to;
		this.weight = weight;
		this.properties = properties;
	}
	
	public Node to;
	public double weight;
	public Map<String, String> properties;
}
