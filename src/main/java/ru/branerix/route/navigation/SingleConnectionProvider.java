/*
 * Serves one fixed connection to all callers. getInstance creates a fresh provider around the
 * given connection, closeConnection does nothing so the connection stays open, and getRestrictions
 * returns null instead of a list.
 */
package ru.branerix.route.navigation;

import java.sql.Connection;
import java.util.List;

import ru.branerix.node.SegmentWay;

public class SingleConnectionProvider implements DBProvider {

	// the single shared connection is kept open
	@Override
	public void closeConnection(Connection conn) {
	}

	@Override
	public Connection getConnection() {
		return this.connection;
	}
	private Connection connection;
	public static SingleConnectionProvider getInstance(Connection conn){
		SingleConnectionProvider p = new SingleConnectionProvider();
		p.connection = conn;
		return p;
	}
	@Override
	public List<SegmentWay> getRestrictions(Long nodeId) {
		return null;
	}

}
