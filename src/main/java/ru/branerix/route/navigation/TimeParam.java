/*
 * Estimates travel cost between two nodes. It queries the WGS-84 spheroid distance in metres, the
 * same way LengthParam does, and scales it by a fixed 0.06 factor.
 */
package ru.branerix.route.navigation;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class TimeParam implements IRoutingParameter {
	private Connection conn;
	DBProvider provider;
	@Override
	public Double calc(DijkstraNode start, DijkstraNode end, DBProvider provider) {
		this.conn = provider.getConnection();
		// Stays positive infinity when the query yields no row or throws an SQLException.
		double res = Double.POSITIVE_INFINITY;
		try {
			Statement stat = conn.createStatement();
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
			// For points 1000 m apart the query returns 1000.0, and the scaled result below is
			// 60.0.
			ResultSet rs = stat.executeQuery(querytext);
			if(rs.next()){
				// time derived from the spheroid distance by a fixed factor
				res = rs.getDouble(1)*0.06;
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
