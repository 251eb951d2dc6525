/*
 * Search entry that wraps a map Node with its cost from start (g), its heuristic estimate to the
 * goal (h), arrival and departure times, transport data and a link to its predecessor. Entries are
 * ordered for the open list by g + h, with ties broken by accumulated extra fitness. An entry is
 * iterable back toward the start through its predecessors.
 */
package ru.lanlanix.routing.astar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.lanlanix.routing.astar.transport.TransportType;

public class PathNode implements Comparable<PathNode>, Iterable<PathNode> {

	/**
	 * Package-private, so AStar reads additionalFitness directly.
	 */
	double distanceFromStart, arrivalTime, heuristicDistanceFromGoal;
	PathNode previousNode;

	/**
	 * Running total of the calculator's extra fitness along the path to this node.
	 */
	double additionalFitness = 0;

	public double getAdditionalFitness() {
		return additionalFitness;
	}

	public void setAdditionalFitness(double additionalFitness) {
		this.additionalFitness = additionalFitness;
	}

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String subtype) {
		this.subtype = subtype;
	}

	private String subtype;
	private Map<String, String> tags = new HashMap<String, String>();
	private Node node;
	private TransportType transportType;
	private double depart;

	public void setTransportType(TransportType transportType) {
		this.transportType = transportType;
	}

	PathNode(Node node) {
		this.node = node;
	}

	public double getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(double arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void addTag(String key, String val) {
		tags.put(key, val);
	}

	public Map<String, String> getTags() {
		return tags;
	}

	public double getDistanceFromStart() {
		return distanceFromStart;
	}

	public void setDistanceFromStart(double f) {
		this.distanceFromStart = f;
	}

	public PathNode getPreviousNode() {
		return previousNode;
	}

	public void setPreviousNode(PathNode previousNode) {
		this.previousNode = previousNode;
	}

	public double getHeuristicDistanceFromGoal() {
		return heuristicDistanceFromGoal;
	}

	public void setHeuristicDistanceFromGoal(double heuristicDistanceFromGoal) {
		this.heuristicDistanceFromGoal = heuristicDistanceFromGoal;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Equality depends only on the wrapped node's ID. A non-PathNode argument throws
		// ClassCastException.
		return node.getId() == ((PathNode) obj).node.getId();
	}

	@Override
	public int compareTo(PathNode otherNode) {
		// For example, g 8.3 and h 0.5 give 8.8, which sorts after an entry at 8.7. At an equal
		// sum, the lower extra fitness comes first.
		double thisTotalDistanceFromGoal = heuristicDistanceFromGoal + distanceFromStart;
		double otherTotalDistanceFromGoal = otherNode.getHeuristicDistanceFromGoal()
				+ otherNode.getDistanceFromStart();
		if (thisTotalDistanceFromGoal < otherTotalDistanceFromGoal) {
			return -1;
		} else if (thisTotalDistanceFromGoal > otherTotalDistanceFromGoal) {
			return 1;
		}
		if (additionalFitness < otherNode.additionalFitness)
			return -1;
		if (additionalFitness > otherNode.additionalFitness)
			return 1;
		return 0;
	}

	public Node getNode() {
		return node;
	}

	@Override
	public Iterator<PathNode> iterator() {
		// Iteration starts at this node and follows previousNode links.
		return new PathNodeIterator(this);
	}

	public double getDepartureTime() {
		return depart;
	}

	public void setDepartureTime(double depart) {
		this.depart = depart;
	}

	public TransportType getTransportType() {
		return transportType;
	}

}
