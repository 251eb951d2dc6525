package ru.branerix.route.navigation;

/**
 * @see RouteFitnessID
 */
public interface IRoutingParameter {
	/**
	 * 
	 * @param start
	 *            - the first node
	 * @param end
	 *            - the second node
	 * @param provider
	 *            - the database provider in case the routing
	 *            parameter must use information from the database
	 * @return the calculated value of the given parameter
	 */
	public Double calc(DijkstraNode start, DijkstraNode end, DBProvider provider);
}
