package ru.branerix.route.navigation;

import java.util.HashMap;

/**
 * Directed edge from its owning node to dest, with its cost and per-parameter values.
 */
public class NRelations {
	@Override
	public boolean equals(Object obj) {
		// The cast is unchecked: null or another type throws instead of returning false. Only the
		// destination id is compared.
		if(this.dest.getId() == ((NRelations) obj).getDest().getId()){
			return true;
		}
		else{
		return false;
		}
	}
	private DijkstraNode dest;
	/**
	 * Unset cost stays positive infinity, so the edge loses every comparison.
	 */
	private Double fitness = Double.POSITIVE_INFINITY;
	private HashMap<RouteFitnessID, Double> parameters;
	
	public HashMap<RouteFitnessID, Double> getParameters() {
		return parameters;
	}
	
	public NRelations(DijkstraNode end){
		this.dest = end;
		this.parameters = new HashMap<>();
	}
	public DijkstraNode getDest() {
		return dest;
	}
	public void setDest(DijkstraNode dest) {
		this.dest = dest;
	}
	public Double getFitness() {
		return fitness;
	}
	public void setFitness(Double fitness) {
		this.fitness = fitness;
	}
	
	/**
	 * Puts a pair [{@link RouteFitnessID routeParameter}; {@link Double routeParamValue}] into the parameters map.
	 * @param routeParam the routing parameter
	 * @param routeParamValue its value
	 */
	public void putParameter(RouteFitnessID routeParam, Double routeParamValue){
		this.parameters.put(routeParam, routeParamValue);
	}
	
	/**
	 * 
	 * @see #getParameters()
	 * @param routeParam the routing parameter
	 * @return the requested value or null if requested parameter does not have
	 * assigned value
	 */
	public Double getParameter(RouteFitnessID routeParam){
		return parameters.get(routeParam);
	}
	
}
