/*
 * Builds a Navigator as a Calculation instance wired to a database provider, wrapping a bare
 * connection in a SingleConnectionProvider first.
 */
package ru.branerix.route.navigation;

import java.sql.Connection;

public class NavigatorFactory {
	public static Navigator getNavigator(Connection conn){
		SingleConnectionProvider prov = SingleConnectionProvider.getInstance(conn);
		return getNavigator(prov);
	}
	public static Navigator getNavigator(DBProvider provider) {
		Calculation res = new Calculation();
		res.setProvider(provider);
		return res;
	}
	
}
