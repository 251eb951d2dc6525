/*
 * Edge kept by its source node, holding the target, a weight and a tag map; it keeps Object's
 * identity equality.
 */
package ru.lanlanix.routing.astar;

import java.util.HashMap;
import java.util.Map;

/**
 * Directed edge of the road graph to a node, with its length in metres and the tags of its way.
 */
public class Link {
	private Node to;
	/**
	 * Starts at 0 until setWeight is called.
	 */
	private double weight;
	/**
	 * getTags returns this live map, not a copy.
	 */
	private Map<String, String> tags = new HashMap<>();

	public Link(Node to) {
		this.to = to;
	}

	public Node getTo() {
		return to;
	}

	public void setTo(Node to) {
		this.to = to;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public Map<String, String> getTags() {
		return tags;
	}

	public void addTag(String key, String value) {
		tags.put(key, value);
	}
}
