package ru.lanlanix.routing.astar;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.lanlanix.routing.astar.fitness.PathCalculator;
import ru.lanlanix.routing.map.RoutingMap;
import ru.lanlanix.routing.spatialdata.SpatialDataReader;

/**
 * Shortest path over a small OSM extract: a car takes the faster primary road, a transport that is
 * as fast on every road the shorter residential one.
 */
public class AStarTest {

	private static List<Long> route(AStar astar, long transport) throws Exception {
		// The route runs west to east along latitude 55.00. The transport is passed as a
		// one-element array, and 8 * 3600 gives 28800.
		PathNode last = astar.calcShortestPath(55.00, 36.99, 55.00, 37.05, 8 * 3600, new Long[] { transport }, null);
		List<Long> ids = new ArrayList<>();
		// Walks back from the last node through its predecessors. Inserting at index 0 leaves the
		// ids in travel order.
		for (PathNode n = last; n != null; n = n.getPreviousNode()) {
			// only the nodes between the two roads' ends
			if (n.getNode().getId() <= 4)
				ids.add(0, n.getNode().getId());
		}
		return ids;
	}

	@Test
	public void shortestPathDependsOnTransport() throws Exception {
		RoutingMap map = SpatialDataReader.getMap(new File(getClass().getResource("/ru/lanlanix/routing/small.osm").toURI()).getPath());
		AStar astar = new AStar(map, new PathCalculator());
		// Transport 2 goes through node 4.
		assertEquals(List.of(1L, 4L, 3L), route(astar, 2));
		// The two equal values 50 give the same speed on every road, so the shorter road through
		// node 2 wins.
		long sameSpeed = astar.addTransportType("Same speed", "", List.of(), 50, 50, 1);
		assertEquals(List.of(1L, 2L, 3L), route(astar, sameSpeed));
	}
}
