/*
 * Form that imports OpenStreetMap roads from a PostgreSQL database and saves them as road entities
 * through the RoadWA web-service proxy. The user edits the database, user and password fields and
 * presses the connect action, which opens a JDBC connection kept in a field. The run action then
 * reads every way tagged highway. For each way, its nodes are read in sequence order into a line,
 * the line is buffered into an area polygon in a projected system, a name is taken from its tags,
 * and the road is saved. runImport depends on connect having set the shared connection first.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.io.WKTWriter;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.geotools.geometry.jts.JTS;
import org.geotools.referencing.CRS;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;
import org.postgis.Geometry;
import org.postgis.MultiLineString;
import org.postgis.Polygon;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.vms.ui.conductor.statistic.OKButtonLocateUpdateUI;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVAWithErrorInfo;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.PasswordViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

@ListView(views = { @View(title = "Импорт дорог из OSM",
		layoutKeys = "tabSplitPercentLayoutManager",
		actions = { @ActionViewer(clazz = OKButtonLocateUpdateUI.class) })
})
public class ImportFromOsm extends CommonObjectWithKey {

	public ImportFromOsm(String keyPage) {
		super(keyPage);
	}

	String database = "osm-db.example/osm";
	String user = "openstreetmap";
	char[] passwd = "PASSWORD".toCharArray();

	// The order values 10, 20, 30, 40 and 1500 place the run button after the connect button.
	@ListField(fields = { @Field(title = "База данных", order = 10,
			propertiesLayout = "1//Подключение# w 300") })
	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	@ListField(fields = { @Field(title = "Пользователь", order = 20,
			propertiesLayout = "1# w 300") })
	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	@ListField(fields = { @Field(title = "Пароль", order = 30,
			viewer = PasswordViewer.class,
			propertiesLayout = "1# w 300") })
	public char[] getPasswd() {
		return passwd;
	}

	public void setPasswd(char[] passwd) {
		this.passwd = passwd;
	}

	@ListField(fields = { @Field(title = "", order = 40,
			viewer = ActionButton.class,
			propertiesLayout = "1# w 300") })
	public BeanViewerAction<ViewerContext> getCon() {
		return con;
	}

	// Connect action: updateMainObject on the panel runs before the fields are read, so connect
	// receives the values after that update; the char[] password is turned into a String for the
	// driver.
	private BeanViewerAction<ViewerContext> con = new BeanViewerAction<ViewerContext>() {
		@Override
		public String getName() {
			return "Подключиться";
		}

		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			connect(database, user, new String(passwd));
		}
	};

	// Import action built from a work lambda that updates the main object and calls runImport, a
	// completion lambda that does nothing, and an error caption; exceptions rethrown by runImport
	// propagate out of the work lambda.
	BeanViewerAction<ViewerContext> run = new AsyncBVAWithErrorInfo<Object, ViewerContext>(
			(o, ctx) -> {
				ctx.getParentContext().getPanel().updateMainObject();
				runImport();
				return null;
			}, (o, ctx) -> {}, "Ошибка импорта дорог"
	) {
		@Override
		public String getHint() {
			return "Выполнить импорт";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btImportRM;
		}
	};

	@ListField(fields = { @Field(title = "", order = 1500,
			viewer = ActionButton.class,
			propertiesLayout = "1# w 300") })
	public BeanViewerAction<ViewerContext> getrunImport() {
		return run;
	}

	Connection connection = null;

	// Closes any earlier connection before opening the new one, so only one connection is held.
	// Every exception, including a missing driver or bad credentials, is only printed; the field
	// then keeps its previous value, or stays null if nothing has connected yet.
	public void connect(String database, String user, String passwd) {
		try {
			if (connection != null)
				connection.close();
			Class.forName("org.postgresql.Driver");
			connection = DriverManager.getConnection("jdbc:postgresql://" + database, user, passwd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Requires a prior successful connect; with connection still null the NullPointerException is
	// caught, printed and rethrown.
	public void runImport() {
		try {
			Statement stmt1 = connection.createStatement();
			// Selects the id of every way that has a tag with key highway; the whole result is
			// passed to saveWayFromRS, which closes it.
			ResultSet rs = stmt1.executeQuery("	"
					+ "SELECT id FROM ways w join way_tags t on w.id = t.way_id and t.k = 'highway'");
			saveWayFromRS(rs);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	// Transforms between WGS84 longitude/latitude and EPSG:3857 metres, built once per class with
	// the lenient flag set; if a lookup fails, the exception is printed and the fields stay null.
	private static MathTransform polar2flat;
	private static MathTransform flat2polar;
	static {
		try {
			polar2flat = CRS.findMathTransform(DefaultGeographicCRS.WGS84, CRS.decode("EPSG:3857"), true);
			flat2polar = CRS.findMathTransform(CRS.decode("EPSG:3857"), DefaultGeographicCRS.WGS84, true);
		} catch (FactoryException e) {
			e.printStackTrace();
		}
	}

	private static WKTWriter wkt = new WKTWriter();

	// Consumes the ways result set row by row. One second statement is reused for each way's node
	// and tag queries, so each inner result set is closed before the next query. The counter i
	// only feeds the progress line.
	private void saveWayFromRS(ResultSet rs) throws SQLException, MismatchedDimensionException, TransformException {
		Statement stmt2 = connection.createStatement();
		RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
		int i = 0;
		while (rs.next()) {
			i++;
			String id = rs.getString("id");
			RoadWAExt road = new RoadWAExt();
			ResultSet rs2;

			// ST_X and ST_Y give longitude and latitude, and ordering by sequence_id keeps the
			// nodes in the way's drawing order.
			rs2 = stmt2.executeQuery(" select ST_X(n.geom) as lon , ST_Y(n.geom) as lat, n.id from way_nodes wn join nodes n on wn.node_id = n.id " +
					" where way_id = " + id + " order by sequence_id");
			List<Coordinate> lsrc = new ArrayList<>();
			while (rs2.next()) {
				Coordinate c = new Coordinate(rs2.getDouble("lon"), rs2.getDouble("lat"));
				lsrc.add(c);
			}
			rs2.close();

			if (lsrc.size() == 1)
				continue;
			Coordinate[] src = lsrc.toArray(new Coordinate[lsrc.size()]);
			GeometryFactory f = new GeometryFactory();
			// Java LineString needs zero or at least two points, so a way with exactly one node
			// is skipped above.
			LineString s = f.createLineString(src);

			// The JTS line's WKT text is parsed into a PostGIS LineString wrapped in a one-element
			// MultiLineString, tagged SRID 4326 to match the WGS84 node coordinates.
			MultiLineString currentLine = new MultiLineString(
					new org.postgis.LineString[] {
					new org.postgis.LineString(s.toString()) });

			currentLine.setSrid(4326);
			Geometry currentPolygon = null;
			// The read width is the buffer distance applied in EPSG:3857 units, so 20 gives a
			// corridor 20 units wide on each side of the line.
			road.setReadWidth(20d);

			// Projects the line to EPSG:3857, buffers it by the width, projects the result back to
			// WGS84 and parses its WKT into a PostGIS Polygon.
			Polygon p1 = new Polygon(wkt.write(JTS.transform(
					JTS.transform(s, polar2flat).buffer(road.getReadWidth().doubleValue()), flat2polar)));
			currentPolygon = p1;
			currentPolygon.setSrid(4326);

			road.setRoadgeom(currentLine.toString());
			road.setAreageom(currentPolygon.toString());

			// Only the tag with key name is used; if several rows had that key, the last one read
			// wins.
			rs2 = stmt2.executeQuery(" select * from way_tags where way_id = " + id);
			while (rs2.next()) {
				String key = rs2.getString("k");
				String value = rs2.getString("v");
				if ("name".equals(key))
					road.setName(value);
			}
			rs2.close();

			// A null or empty name falls back to the prefix followed by the way id, e.g. id 123
			// gives the prefix plus 123; the way id is also stored as the inventory number.
			if (road.getName() == null || "".equals(road.getName()))
				road.setName("Дорога " + id);
			road.setInvNum(id);
			proxy.save(InitializedVariable.context, road);
			System.out.println("save " + i);
		}
		rs.close();
		stmt2.close();
	}
}
