/*
 * Supplies and releases database connections and looks up segment restrictions for a node id.
 */
package ru.branerix.route.navigation;

import java.sql.Connection;
import java.util.List;

import ru.branerix.node.SegmentWay;

public interface DBProvider {
	Connection getConnection();
	void closeConnection(Connection conn);
	List<SegmentWay> getRestrictions(Long nodeId);
}
