package ru.branerix.route.navigation;

/**
 * Each getRoute variant returns the nodes of the built route as an array.
 */
public interface Navigator {
	
	/**
	 * Calculates the shortest route
	 * starting from the given start node.
	 * @param start the start node to begin building from
	 * @param end the end node
	 * @return calculated route
	 */
	DijkstraNode[] getRoute(DijkstraNode start, DijkstraNode end);
	/**
	 * Calculates the shortest route utilizing the {@code parameter} param
	 * starting from the given start node.
	 * @param start the start node to begin building from
	 * @param end the end node
	 * @param parameter the parameter to use as distance function
	 * @return calculated route
	 */
	DijkstraNode[] getRoute(DijkstraNode start, DijkstraNode end, RouteFitnessID parameter);
	/**
	 * Calculates the shortest route with a value ceiling set.
	 * @param start the start node
	 * @param end the end node
	 * @param maxValue the value ceiling
	 * @return calculated route
	 */
	DijkstraNode[] getRoute(DijkstraNode start, DijkstraNode end, Double maxValue);
	/**
	 * Calculates the shortest route utilizing the {@code fitnessTarget} parameter
	 * with a value ceiling set.
	 * @param start the start node
	 * @param end the end node
	 * @param maxValue the value ceiling
	 * @param fitnessTarget the parameter to use as distance function
	 * @return calculated route
	 */
	DijkstraNode[] getRoute(DijkstraNode start, DijkstraNode end, Double maxValue, RouteFitnessID fitnessTarget);
	
	/**
	 * Calculates the shortest route utilizing one parameter.
	 * @param start the start node
	 * @param end the end node
	 * @param parameter route building parameter
	 * @return built route
	 */
	DijkstraNode[] getRouteWithParameter(DijkstraNode start, DijkstraNode end, RouteFitnessID parameter);

}
