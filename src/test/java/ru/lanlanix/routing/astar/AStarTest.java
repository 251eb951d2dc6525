/*
 * Tests AStar.calcShortestPath and the bus timetable. route asks for a path from (55.00, 36.99) to
 * (55.00, 37.05) at start time 8 * 3600 for one transport id, then walks the PathNode chain back
 * from the end. The second test writes a tiny OSM file whose only other way is a bus route. The
 * third checks a departure that moves to the next day.
 */
package ru.lanlanix.routing.astar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.lanlanix.routing.astar.fitness.PathCalculator;
import ru.lanlanix.routing.astar.fitness.TravelTime;
import ru.lanlanix.routing.astar.transport.Bus;
import ru.lanlanix.routing.map.RoutingMap;
import ru.lanlanix.routing.spatialdata.SpatialDataReader;

/**
 * Shortest path over a small OSM extract: a car takes the faster primary road, a transport that is
 * as fast on every road the shorter residential one.
 */
public class AStarTest {

	private static List<Long> route(AStar astar, long transport) throws Exception {
		PathNode last = astar.calcShortestPath(55.00, 36.99, 55.00, 37.05, 8 * 3600, new Long[] { transport }, null);
		List<Long> ids = new ArrayList<>();
		// The chain runs from end to start, so each id is put at index 0 to get start-to-end
		// order.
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
		assertEquals(List.of(1L, 4L, 3L), route(astar, 2));
		// The returned id is then passed to route like the built-in transport id 2.
		long sameSpeed = astar.addTransportType("Same speed", "", List.of(), 50, 50, 1);
		assertEquals(List.of(1L, 2L, 3L), route(astar, sameSpeed));
	}

	@Test
	public void pathAlongTheOnlyRoadNearTheEnds() throws Exception {
		// The road 11-12 is the only link in the index: the nodes of a bus route are left out.
		File osm = File.createTempFile("one-road", ".osm");
		osm.deleteOnExit();
		// Node 13 is reached only by way 60, which carries infor_route_key rather than a highway
		// tag.
		Files.write(osm.toPath(), ("<osm version=\"0.6\">"
				+ "<node id=\"11\" lat=\"55.00\" lon=\"37.00\"/><node id=\"12\" lat=\"55.00\" lon=\"37.02\"/>"
				+ "<node id=\"13\" lat=\"55.00\" lon=\"37.04\"/>"
				+ "<way id=\"50\"><nd ref=\"11\"/><nd ref=\"12\"/><tag k=\"highway\" v=\"residential\"/></way>"
				+ "<way id=\"60\"><nd ref=\"12\"/><nd ref=\"13\"/><tag k=\"infor_route_key\" v=\"7\"/></way>"
				+ "</osm>").getBytes(StandardCharsets.UTF_8));
		AStar astar = new AStar(SpatialDataReader.getMap(osm.getPath()), new PathCalculator());
		// Both ends lie just off nodes 11 and 12 on the residential way. Only a non-null result is
		// required.
		assertNotNull(astar.calcShortestPath(55.001, 37.001, 55.001, 37.019, 8 * 3600, new Long[] { 2L }, null));
	}

	@Test
	public void busDepartsOnTheNextDay() {
		Node stop = new NodeHeap(21L);
		stop.addTag("shedule:7:28800", "7:28800:29400");
		// At 10:00 of the second day the next departure is the one at 08:00 of the third day.
		TravelTime t = Bus.calcTravelTimeOnSchedule(stop, null, 34.0, "7");
		assertEquals(56.0, t.depart, 1e-9);
		// The trip takes 29400 - 28800 = 600 seconds, added as 600 / 3600 hours.
		assertEquals(56.0 + 600 / 3600.0, t.arrival, 1e-9);
	}
}
