/*
 * Numbers the nodes of each way in map_way_nodes by ascending id, one node per way per pass, over
 * a PostgreSQL connection. The connection must be opened before runOrders, which reuses it for
 * every pass.
 */
package ru.raltezo.cartography.importdata;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import ru.branerix.common.SysProperties;

public class SetOrderIndex {
	static Connection connection2=null;
	public static void getConnection2() throws Exception {
		String driver = "org.postgresql.Driver";
		String url = SysProperties.getProperty("cartography.jdbc.url", "jdbc:postgresql://dbhost.example/cartography");
		String username = "openstreetmap";
		String password = "PASSWORD_PLACEHOLDER";
		Class.forName(driver); // load PostgreSQL driver
		connection2 = DriverManager.getConnection(url, username, password);
	}
	public static void main(String[] args) {
		try {
			getConnection2();
			// Runs a fixed number of passes, printing progress every hundred.
			for (int i=3 ; i<12000 ; i++){
				runOrders(i);
				if(i%100==0)
				System.out.println(i);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Each pass gives the lowest-id still unnumbered node of every way the next order index
	private static void runOrders(int osmIdMax) throws SQLException {
			Statement stmt=connection2.createStatement();
			// The lowest id of each way is excluded and keeps order 0; for a way with nodes 10,
			// 11, 12 all at 0, the first pass sets 11 to 1 and the second sets 12 to 2.
			String sql = " update map_way_nodes " +
					"set orderindex = i+1 " +
					" from map_way_nodes wn " +
					"join  (select min(id) as idp, wayid from map_way_nodes where orderindex = 0 " +
					"and id not in (select min(id) from map_way_nodes  group by wayid) group by wayid ) wn2  " +
					" on wn.wayid = wn2.wayid " +
					" join (select max(orderindex) as i ,wayid from map_way_nodes group by wayid) wnm on wnm.wayid = wn2.wayid " +
					" where map_way_nodes.id = idp ";
			stmt.executeUpdate(sql);
	}
}
