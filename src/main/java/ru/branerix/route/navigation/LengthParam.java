/*
 * Computes an edge's length as the geodesic distance in metres between two nodes. It does this
 * with a spatial SQL query on the WGS-84 spheroid, run over the provider's connection.
 */
package ru.branerix.route.navigation;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class LengthParam implements IRoutingParameter {
	/**
	 * Reassigned on every call, so it only holds the connection of the latest calculation.
	 */
	private Connection conn;
	@Override
	public Double calc(DijkstraNode start, DijkstraNode end, DBProvider provider) {
		this.conn = provider.getConnection();
		// Stays positive infinity if the query yields no row or throws, so that edge never wins a
		// shortest-path comparison.
		double res = Double.POSITIVE_INFINITY;
		try {
			Statement stat = conn.createStatement();
			// distance between the two points on the WGS-84 spheroid
			String querytext =
				new StringBuilder()
				.append("select ST_Distance_Spheroid(ST_SetSRID(ST_POINT(")
				.append(start.getLongitude())
				.append(",")
				.append(start.getLatitude())
				.append("), 4326),")
				.append("ST_SetSRID(ST_POINT(")
				.append(end.getLongitude())
				.append(",")
				.append(end.getLatitude())
				.append("), 4326), 'SPHEROID[\"WGS-84\",6378137,298.257223563]')")
				.toString();
			ResultSet rs = stat.executeQuery(querytext);
			if(rs.next()){
				res = rs.getDouble(1);
			}
			stat.close();
			provider.closeConnection(conn);
			return res;
		} catch (SQLException e) {
			e.printStackTrace();
			return res;
		}
	}

}
