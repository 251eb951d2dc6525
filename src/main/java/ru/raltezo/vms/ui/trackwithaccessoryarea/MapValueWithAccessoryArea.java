/*
 * Extends the track map value with a bus route and an area around it, and answers whether a point
 * lies in that area. Setting num reopens a connection that all instances share, configured from
 * system properties. It then asks the route web service for a route matching num and stores its
 * geometry in SRID 4326 (WGS 84) as both the full and the painted line set. When the route has a
 * watch area, it also stores a polygon geometry. getGeometry(int) and Contains query that shared
 * connection with PostGIS functions, and RoutePainter reads the lines and the geometry when it
 * draws.
 */
package ru.raltezo.vms.ui.trackwithaccessoryarea;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.postgis.Geometry;
import org.postgis.LineString;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;
import org.postgis.PGgeometry;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteWatchArea;
import ru.branerix.ws.objects.vms.entities.Route;

public class MapValueWithAccessoryArea extends MapValueWithTrack {

	private Integer pp;

	private Geometry geometry;

	/**
	 * Every line of the route. lineStringForPaint holds the lines that are drawn and buffered, and
	 * getBusRoute sets both to the same object.
	 */
	private MultiLineString lineString;

	private MultiLineString lineStringForPaint;

	private String num;

	public MultiLineString getLineStringForPaint() {
		return lineStringForPaint;
	}

	public void setLineStringForPaint(MultiLineString lineStringForPaint) {
		this.lineStringForPaint = lineStringForPaint;
	}

	public MultiLineString getLineString() {
		return lineString;
	}

	public void setLineString(MultiLineString lineString) {
		this.lineString = lineString;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}

	public Integer getPp() {
		return pp;
	}

	public void setPp(Integer pp) {
		this.pp = pp;
	}

	public String getNum() {
		return num;
	}

	/**
	 * A failure in getConnection skips the route lookup. Any exception is printed, and fields
	 * already set keep their values.
	 */
	public void setNum(String num) {
		this.num = num;
		try {
			getConnection();
			getBusRoute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

	private void getBusRoute() throws SQLException {

		RouteSearchCriteria rs = (RouteSearchCriteria) proxy._getSearchCriteriaTemplate();
		// num is wrapped in asterisks for the search, and of the routes returned only the first is
		// used.
		rs.setNum("*" + num + "*");

		Object objs[] = proxy.getList(InitializedVariable.context, rs).getObjList();

		if (objs != null && objs.length > 0) {
			Route r = (Route) objs[0];
			// The route is re-read by its id, and that fresh object supplies the route geometry
			// and the id for the watch area.
			r = proxy.getCurrentObject(InitializedVariable.context, r.getId());
							
			// x is longitude and y is latitude, the order RoutePainter relies on when it builds
			// GeoPosition.
			MultiLineString ms = new MultiLineString(r.getRouteGeom());
			ms.setSrid(4326);
			setLineString(ms);
			setLineStringForPaint(ms);
			
			RouteWatchArea a = proxy.getWatchArea(InitializedVariable.context, r.getId());

			// With no watch area, geometry keeps its earlier value, so Contains can still test
			// against an area set before.
			if (a != null) {

				// the watch area is drawn from fixed polygons, not from the returned area
				MultiPolygon mp = new MultiPolygon(new Polygon[] {
						new Polygon("POLYGON((38.85646 58.03443,38.8546 58.03435,38.85417 58.03498,38.85389 58.03555,38.85455 58.03612,38.85577 58.03613,38.85633 58.03553,38.85646 58.03443))"),
						new Polygon("POLYGON((38.85502 58.03864,38.86262 58.03824,38.86186 58.03624,38.85784 58.03611,38.85424 58.03699,38.85502 58.03864))") });
				
				mp.setSrid(4326);
				setGeometry(mp);				
			}
		}
	}

	/**
	 * Shared by every instance: each setNum closes the current connection and opens a new one,
	 * which all instances then use.
	 */
	static Connection connection = null;

	private static void getConnection() throws Exception {
		String url = SysProperties.getProperty("connectionosm.url", "");
		String user = SysProperties.getProperty("connectionosm.USER", "");
		String password = SysProperties.getProperty("connectionosm.PASSWORD", "");

		// Loads the driver class named in the properties, or the PostgreSQL driver when none is
		// set.
		Class.forName(SysProperties.getProperty("connectionosm.driver", "org.postgresql.Driver"));
		if (connection != null) {
			connection.close();
		}
		connection = DriverManager.getConnection(url, user, password);
	}
	
	private void importBusRoute() throws SQLException {
			
		PreparedStatement stmt = connection.prepareStatement(" select * from relations r join relation_tags rt on r.id = rt.relation_id "
				+ "  where r.id in (select relation_id from relation_tags where k = 'operator' and v like 'ПАТП №1') "
				+ " and rt.k= 'name' and rt.v=?");
		stmt.setString(1, num);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			long rel_id = rs.getLong("id");
			Statement stmt1 = connection.createStatement();
			ResultSet rs1 = stmt1.executeQuery(" select w.linestring as l from relations r "
					+ " join relation_members rm on rm.relation_id = r.id"
					+ " join ways w  on rm.member_id= w.id"
					+ " where rm.member_type='W' "
					+ " and r.id =  " + rel_id);

			List<LineString> routeLines = new ArrayList<>();

			while (rs1.next()) {
				PGgeometry g = (PGgeometry) rs1.getObject("l");
				if (g.getGeometry() instanceof LineString) {
					routeLines.add((LineString) g.getGeometry());
				}
			}

			// lines passing through either of these points are left out of the painted route
			List<LineString> filteredLines = new ArrayList<>();
			
			for (LineString line : routeLines) {
				boolean f = true;

				for (Point p : line.getPoints()) {
					StringBuilder key = new StringBuilder();
					key.append(p.getX()).append("/").append(p.getY());
					if ("38.8062235/58.0640361".equals(key.toString())){
						f = false;
					}
					if ("38.8166384/58.0562773".equals(key.toString())){
						f = false;
					}					
				}
				if (f){
					filteredLines.add(line);
				}
			}

			MultiLineString ms = new MultiLineString(routeLines.toArray(new LineString[0]));
			ms.setSrid(4326);

			setLineString(ms);

			ms = new MultiLineString(filteredLines.toArray(new LineString[0]));

			ms.setSrid(4326);
			setLineStringForPaint(ms);

		}
	}

	/**
	 * Buffers the painted lines by r. The lines are transformed to SRID 3576, buffered by r in
	 * that system's units and transformed back to 4326. Returns null when the query yields no row
	 * or throws SQLException.
	 */
	public Geometry getGeometry(int r) {
		try {

			Statement stmt2 = connection.createStatement();
			// The PostGIS geometry's text form carries its SRID, which ST_Transform needs to know
			// the source system.
			ResultSet rs2 = stmt2.executeQuery("select ST_transform (ST_Buffer(ST_transform( '"
					+ lineStringForPaint + "', 3576 ), " + r + "), 4326) as t ");
			if (!rs2.next()) {
				return null;
			}
			PGgeometry geom = (PGgeometry) rs2.getObject("t");
			return geom.getGeometry();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Takes the point as {longitude, latitude}; e.g. {10.5, 20.25} becomes SRID=4326;POINT(10.5
	 * 20.25) and is tested in the database against the stored geometry. Returns false when no
	 * geometry is set, no row comes back or an SQL error occurs.
	 */
	public boolean Contains(Double gp[]) {
		if (getGeometry() == null) {
			return false;
		}
		try (Statement stmt = connection.createStatement()) {

			ResultSet rs2 = stmt.executeQuery("select ST_Contains('" + getGeometry() + "' , "
					+ "'SRID=4326;POINT(" + gp[0] + " " + gp[1] + ")') as t ");
			if (!rs2.next()) {
				return false;
			}

			return rs2.getBoolean("t");
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

}
