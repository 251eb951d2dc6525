/*
 * Copies route geometry from the osm database into routes held by a web service. Pressing the
 * action button opens a JDBC connection and reads each relation whose operator tag matches 'ПАТП
 * №1'. For each one it joins the member ways, merges their linestrings into one multi-linestring
 * in SRID 4326, and passes that with the relation's ref tag to setRoute. setRoute finds the route
 * with that number, saves the geometry and asks the service to regenerate the route's watch area.
 * The connection lives in a static field that getConnection sets and importRoutes reads, so it
 * must be opened first.
 */
package ru.raltezo.vms.importroute;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.postgis.LineString;
import org.postgis.MultiLineString;
import org.postgis.PGgeometry;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteWatchAreaParams;
import ru.branerix.ws.objects.vms.entities.Route;

/**
 * Импорт геометрии маршрутов из БД osm.
 */
@ListView(views = @View(title = "Импорт маршрутов из osm", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }))
public class ImportRouteFromOsm {

	// One static connection is shared by all instances, opened on every run and closed when the
	// run ends.
	static Connection connection = null;

	BeanViewerAction<ViewerContext> bva = new BeanViewerAction<ViewerContext>() {

		@Override
		public String getName() {
			return "Выполнить импорт геометрии маршрутов";
		}

		@Override
		public void actionPerformed(Object message) {
			try {
				// Order matters because importRoutes reads the connection that getConnection
				// assigns. Any exception, including one thrown midway through the relation loop,
				// ends the run here, and routes saved before it stay saved.
				getConnection();
				importRoutes();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The finally block closes the connection even after a failure; the null check
				// covers a first run whose connection attempt failed.
				try {
					if (connection != null) {
						connection.close();
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	};

	@ListField(fields = { @Field(title = "", order = 40, propertiesLayout = "Split1/v/l/0.5:0", viewer = ActionButton.class) })
	public BeanViewerAction<ViewerContext> getBva() {
		return bva;
	}

	private static void getConnection() throws Exception {
		// создаем подключение
		Class.forName(SysProperties.getProperty("connectionosm.driver", ""));
		// Settings come from SysProperties with empty defaults, so a missing key leads to an
		// exception from Class.forName or DriverManager, and actionPerformed catches it.
		String url = SysProperties.getProperty("connectionosm.url", "");
		String user = SysProperties.getProperty("connectionosm.USER", "");
		String password = SysProperties.getProperty("connectionosm.PASSWORD",
				"");
		connection = DriverManager.getConnection(url, user, password);
	}

	// Java runs field initialisers in declaration order, so proxy is built before criteria, which
	// depends on it. One criteria object per instance is mutated by every setRoute call.
	RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory
			.getProxy(Route.class);

	RouteSearchCriteria criteria = (RouteSearchCriteria) proxy
			._getSearchCriteriaTemplate();

	private void importRoutes() throws SQLException {

		Statement stmt = connection.createStatement();

		// The LIKE pattern has no wildcard, so it matches the operator value exactly.
		ResultSet rs = stmt
				.executeQuery(" select * from relations r    where r.id in (select relation_id from relation_tags where k = 'operator' and v like 'ПАТП №1') ");

		while (rs.next()) {
			long rel_id = rs.getLong("id");
			String name = null;

			// A new statement is created per relation for the ref tag; without a ref, name stays
			// null and the search below runs with "null".
			Statement stmtname = connection.createStatement();

			ResultSet rsname = stmtname
					.executeQuery(" select * from relation_tags where k = 'ref' and relation_id = "
							+ rel_id);
			if (rsname.next()) {
				name = rsname.getString("v");
			}
			stmtname.close();

			Statement stmt1 = connection.createStatement();

			// Only way members (member_type 'W') are joined, and their linestring column is read
			// back under the alias l.
			ResultSet rs1 = stmt1
					.executeQuery(" select w.linestring as l from relations r  join relation_members rm on rm.relation_id = r.id join ways w  on rm.member_id= w.id where rm.member_type='W'  and r.id =  "
							+ rel_id);
			List<LineString> ll = new ArrayList<LineString>();
			while (rs1.next()) {
				PGgeometry g = (PGgeometry) rs1.getObject("l");
				// Any other geometry type is skipped. A NULL column makes g null and throws, which
				// ends the import.
				if (g.getGeometry() instanceof LineString) {
					ll.add((LineString) g.getGeometry());
				}
			}
			stmt1.close();

			// A relation with no usable ways still yields an empty multi-linestring, and that is
			// stored if a route matches.
			MultiLineString ms = new MultiLineString(ll.toArray(new LineString[0]));
			// 4326 is the EPSG code for WGS 84 longitude and latitude.
			ms.setSrid(4326);

			setRoute(name, ms);

			System.out.println("import route " + name);
		}

	}

	private void setRoute(String name, MultiLineString ms) {
		// The route number is matched exactly; only the first hit is updated.
		criteria.setNum(String.valueOf(name));
		Object[] oo = proxy
				.getList(InitializedVariable.context, criteria).getObjList();
		if (oo != null && oo.length > 0) {
			Route r = (Route) oo[0];
			// The geometry is sent in its postgis text form. r is replaced by the object that save
			// returns, and that object's id is used below.
			r.setRouteGeom(ms.toString());
			r = proxy.save(InitializedVariable.context, r);

			RouteWatchAreaParams params = new RouteWatchAreaParams();
			params.setRouteIdList(new Long[] { r.getId() });
			// The watch area covers only this one route, with a 10 m delta, and is requested only
			// after the save returns.
			params.setDeltaInMeters(10.0);

			proxy.generateRouteWatchArea(InitializedVariable.context, params);

		}
	}

}
