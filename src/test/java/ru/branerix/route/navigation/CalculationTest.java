/*
 * Builds a small road grid of seven nodes in PostGIS, then asks the Dijkstra navigator for a route
 * between two points just south of road 100. The route is computed twice: first with no
 * restrictions, then with an obstacle between nodes 2 and 3. The test is skipped when no database
 * URL is given. One connection serves both runs, so tables created in the test stay visible to the
 * navigator.
 */
package ru.branerix.route.navigation;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

import ru.branerix.node.ObstacleFactory;
import ru.branerix.node.SegmentWay;

/**
 * Dijkstra route over a small road grid in a PostGIS database (given by the system properties
 * connectionosm.url, .USER, .PASSWORD; the database needs the postgis extension and its
 * legacy.sql functions), first free, then with an obstacle on the road between nodes 2 and 3.
 */
public class CalculationTest {

	/**
	 * Returns the ids of the route's nodes in order; obstacle null means no restrictions at all.
	 */
	private static List<Long> route(Connection conn, SegmentWay obstacle) {
		Calculation calc = (Calculation) NavigatorFactory.getNavigator(new DBProvider() {
			public Connection getConnection() {
				return conn;
			}

			// Closing does nothing, so the test's connection stays open for the second route call;
			// try-with-resources closes it at the end.
			public void closeConnection(Connection c) {
			}

			public List<SegmentWay> getRestrictions(Long nodeId) {
				// The obstacle is reported only for the two nodes at its ends; every other node
				// gets null.
				boolean on = obstacle != null && (obstacle.getNode1().getId() == nodeId || obstacle.getNode2().getId() == nodeId);
				return on ? Collections.singletonList(obstacle) : null;
			}
		});
		List<Long> ids = new ArrayList<>();
		// Both points lie at latitude 54.9995, just below road 100 at 55.0: the start sits between
		// nodes 1 and 2, the end between nodes 3 and 7.
		for (DijkstraNode n : calc.getRoute(calc.createDijkstraNode(37.003, 54.9995, 0L), calc.createDijkstraNode(37.025, 54.9995, 0L)))
			ids.add(n.getId());
		return ids;
	}

	@Test
	public void routeAvoidsObstacle() throws Exception {
		String url = System.getProperty("connectionosm.url");
		// With no URL the test is reported as skipped, not failed.
		Assume.assumeNotNull(url);
		try (Connection conn = DriverManager.getConnection(url, System.getProperty("connectionosm.USER", "postgres"),
				System.getProperty("connectionosm.PASSWORD", ""))) {
			Statement st = conn.createStatement();
			// Dropping first lets reruns start from the same empty grid.
			st.execute("drop table if exists nodes, ways, way_nodes, way_tags");
			st.execute("create table nodes (id bigint primary key, geom geometry(Point, 4326))");
			st.execute("create table way_nodes (way_id bigint, node_id bigint, sequence_id int)");
			st.execute("create table way_tags (way_id bigint, k text, v text)");
			// roads 1-2-3-7 and 4-5-6 joined by 1-4, 2-5 and 3-6
			st.execute("insert into nodes values (1, 'SRID=4326;POINT(37.00 55.0)'), (2, 'SRID=4326;POINT(37.01 55.0)'),"
					+ " (3, 'SRID=4326;POINT(37.02 55.0)'), (7, 'SRID=4326;POINT(37.03 55.0)'), (4, 'SRID=4326;POINT(37.00 55.005)'),"
					+ " (5, 'SRID=4326;POINT(37.01 55.005)'), (6, 'SRID=4326;POINT(37.02 55.005)')");
			st.execute("insert into way_nodes values (100, 1, 0), (100, 2, 1), (100, 3, 2), (100, 7, 3), (200, 4, 0), (200, 5, 1),"
					+ " (200, 6, 2), (300, 1, 0), (300, 4, 1), (400, 2, 0), (400, 5, 1), (500, 3, 0), (500, 6, 1)");
			st.execute("insert into way_tags select distinct way_id, 'highway', 'residential' from way_nodes");
			// Each way's line is assembled from its nodes in sequence_id order, so way 100 runs
			// 1-2-3-7.
			st.execute("create table ways as select wn.way_id as id, ST_MakeLine(n.geom order by wn.sequence_id) as linestring"
					+ " from way_nodes wn join nodes n on n.id = wn.node_id group by wn.way_id");

			// Free route: along road 100 through nodes 2 and 3, with the leading and trailing
			// negative ids as the navigator returns them.
			assertEquals(Arrays.asList(-1L, -2L, 2L, 3L, -200L, -1000L), route(conn, null));
			// The point 37.015, 55.0 is midway between node 2 (37.01) and node 3 (37.02), so the
			// obstacle blocks that piece of road 100.
			SegmentWay obstacle = ObstacleFactory.getObstacle(conn).pointOnWay(37.015, 55.0);
			// Blocked route: from 2 up connector 400 to 5, along road 200 to 6, and down connector
			// 500 back to 3.
			assertEquals(Arrays.asList(-1L, -2L, 2L, 5L, 6L, 3L, -200L, -1000L), route(conn, obstacle));
		}
	}
}
