/*
 * Holds one graph vertex for a shortest-path search: its id, coordinates, outgoing relations,
 * per-parameter values and mutable search state. Fitness starts at positive infinity and prev at
 * null, so a node not yet reached reads as unreachable. Following prev links back from a reached
 * node to the start gives the route. Equality depends only on id, so two instances with the same
 * id are equal even when their other fields differ.
 */
package ru.branerix.route.navigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DijkstraNode{
	 private long id;
	 private Double fitness = Double.POSITIVE_INFINITY;
	 private boolean visited = false;
	 private DijkstraNode prev = null;
	 private NodeStatus status = NodeStatus.MAPNODE;
	 private List<NRelations> relations = new ArrayList<NRelations>();
	 private Double longitude = null;
	 private Double latitude = null;
	 private HashMap<RouteFitnessID, Double> paramMap;
	 @Override
	public String toString() {
		// Yields "longitude,latitude"; an unset coordinate prints as null.
		return this.longitude+","+this.latitude;
	}
	 @Override
	public boolean equals(Object obj) {
		if(obj == null || !(obj instanceof DijkstraNode)){
			return false;
		}
		else{
			if(this.id == ((DijkstraNode) obj).getId())
				return true;
		}
		return false;
	}
	
	 public List<NRelations> getRelations() {
		return relations;
	}
	 public void addRelations(NRelations relations) {
		 this.relations.add(relations);
	}
	 
	 public void remRelation(NRelations relations){
		 // Matching uses NRelations.equals, which compares destination ids, so this drops the
		 // first relation leading to the same destination node.
		 this.relations.remove(relations);
	 }
	public NodeStatus getStatus() {
		return status;
	}
	public void setStatus(NodeStatus virtual) {
		this.status = virtual;
	}
	public DijkstraNode getPrev() {
		return prev;
	}
	public void setPrev(DijkstraNode prev) {
		this.prev = prev;
	}
	 public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public Double getFitness() {
		return fitness;
	}
	public void setFitness(double fitness) {
		this.fitness = fitness;
	}
	public boolean isVisited() {
		return visited;
	}
	public void setVisited(boolean visited) {
		this.visited = visited;
	}
	public DijkstraNode(Long id) {
		this.id = id;
		 // The map starts empty; setParamMap swaps in a whole new map.
		 paramMap = new HashMap<>();
	}
	public void setParamMap(HashMap<RouteFitnessID, Double> paramMap) {
		this.paramMap = paramMap;
	}
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	 public void putParamMap(RouteFitnessID key, Double value) {
		paramMap.put(key,value);
	}
	 public Double getParamMapItem(RouteFitnessID key) {
		return paramMap.get(key);
	}
	 /**
	  * Returns the map itself, so changes made through it change this node.
	  */
	 public HashMap<RouteFitnessID, Double> getParamMap() {
		return paramMap;
	}


}
