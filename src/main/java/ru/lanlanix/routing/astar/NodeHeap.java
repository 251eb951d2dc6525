/*
 * Node that keeps its coordinates, tags, ready flag and outgoing links in its own fields. Equality
 * and hash use only the id, so two instances with the same id count as one key in sets and maps.
 */
package ru.lanlanix.routing.astar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Node kept wholly in memory; nodes are equal when their ids are.
 */
public class NodeHeap extends Node {
	private final long id;
	private double lat, lon;
	private boolean ready;
	private HashMap<String, String> tags = new HashMap<>();
	/**
	 * Link does not override equals, so the set drops a Link only when the same object is added
	 * twice; two links to one node are both kept.
	 */
	private Set<Link> links = new HashSet<>();

	/**
	 * The boxed id is unboxed here, so a null id throws NullPointerException.
	 */
	public NodeHeap(Long id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Node && ((Node) obj).getId() == id;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(id);
	}

	@Override
	public boolean isHasTags() {
		return !tags.isEmpty();
	}

	@Override
	public void addTag(String key, String value) {
		tags.put(key, value);
	}

	@Override
	public HashMap<String, String> getTags() {
		return tags;
	}

	@Override
	public Set<Link> getLinks() {
		return links;
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void setReady(boolean ready) {
		this.ready = ready;
	}

	@Override
	public double getLat() {
		return lat;
	}

	@Override
	public void setLat(double lat) {
		this.lat = lat;
	}

	@Override
	public double getLon() {
		return lon;
	}

	@Override
	public void setLon(double lon) {
		this.lon = lon;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void addLink(Link link) {
		links.add(link);
	}
}
