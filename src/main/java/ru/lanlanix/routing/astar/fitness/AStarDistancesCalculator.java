/*
 * Defines the A* cost model: a heuristic time estimate toward a goal node, and the departure,
 * arrival and extra penalty for crossing one link from a node.
 */
package ru.lanlanix.routing.astar.fitness;

import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.transport.LinkParameters;
import ru.lanlanix.routing.astar.transport.TransportType;

public interface AStarDistancesCalculator {
		
	double getAStarEstimatedDistanceToGoal(Node current, Node neighbor, TransportType tt );
	
	// start - время, когда выехали из предыдущей точки
	DistanceCalculaionResult getDistanceBetweenNeighbours(Node current, LinkParameters parameters, String type, String subType, TransportType tt, double start);
}
