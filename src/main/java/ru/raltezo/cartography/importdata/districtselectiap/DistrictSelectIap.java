/*
 * Exports district boundaries from an OpenStreetMap-style PostgreSQL database as two SQL insert
 * scripts. runImportGeom opens the shared static connection and walks every relation tagged
 * admin_level 6, calling importDistrinct for each one. importDistrinct reads the relation's name
 * tags and fetches the node coordinates of each way member. It then chains the ways end to end in
 * buildGeom, closes the ring and simplifies it into a polygon. Districts whose title is in names
 * are written by printToFile: one region row into insertName.sql and one coordinate row per vertex
 * into insertGeom.sql. Every query method depends on getConnection having set the connection
 * first.
 */
package ru.raltezo.cartography.importdata.districtselectiap;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.simplify.DouglasPeuckerSimplifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.geotools.geometry.jts.JTSFactoryFinder;

public class DistrictSelectIap {
	/**
	 * Shared by every query method. It stays null until getConnection runs, so calling those
	 * methods earlier throws NullPointerException.
	 */
	static Connection connection = null;

	/**
	 * Loads the PostgreSQL JDBC driver and replaces the shared connection; runImportGeom calls it
	 * once before any query.
	 */
	public static void getConnection() throws Exception {
		Class.forName("org.postgresql.Driver");
		connection = DriverManager.getConnection("jdbc:postgresql://db-server.example/osm_NN1", "openstreetmap", "PASSWORD_PLACEHOLDER");
	}

	// записываем в файл запрос на вставку в БД
	private static void printToFile(District d, PrintWriter sqlname, PrintWriter sqlgeom) {
		// Single quotes in the titles are doubled so the literal stays valid SQL, and a missing
		// English name becomes an empty string. The region type is looked up by its code rather
		// than by a fixed id.
		StringBuilder st = new StringBuilder("INSERT INTO spr_region(id, type_id, title, latin_title, osm_id, active, deleted) ")
				.append(" VALUES (nextval('spr_region_id_seq'), (select id from spr_region_type  where code='mo'), ").append("'").append(d.getTitle().replace("'", "''"))
				.append("','").append(d.getLatin_title() == null ? "" : d.getLatin_title().replace("'", "''")).append("',").append(d.getOsm_id()).append(", true, false);");
		sqlname.println(st.toString());

		// Each vertex becomes one row whose sorted value is its 1-based position. y is written as
		// lat and x as lon, because the coordinates were built as (lon, lat).
		Coordinate[] c = d.getGeometry().getCoordinates();
		for (int i = 0; i < c.length; i++) {
			// region_id is resolved by title, so insertName.sql must run before insertGeom.sql for
			// the subselect to find the region row.
			st = new StringBuilder("INSERT INTO region_coordinate( id, region_id, lat, lon, deleted, sorted) ")
					.append(" VALUES (nextval('region_coordinate_id_seq'),").append("(select id from spr_region where title='").append(d.getTitle().replace("'", "''"))
					.append("'),").append(c[i].y).append(",").append(c[i].x).append(",false,").append(i + 1).append(");");
			sqlgeom.println(st.toString());

		}
		// An extra closing row at position length+1 is written only when both the x and the y of
		// the first vertex differ from the last vertex's. For a ring whose end points are equal,
		// nothing is added.
		if (c[0].x != c[c.length - 1].x && c[0].y != c[c.length - 1].y) {
			st = new StringBuilder("INSERT INTO region_coordinate( id, region_id, lat, lon, deleted, sorted) ")
					.append(" VALUES (nextval('region_coordinate_id_seq'),").append("(select id from spr_region where title='").append(d.getTitle().replace("'", "''"))
					.append("'),").append(c[0].y).append(",").append(c[0].x).append(",false,").append(c.length + 1).append(");");
			sqlgeom.println(st.toString());
		}
	}

	// соединяем маленькие кусочки в линию
	private static boolean addNodesToWays(List<Coordinate> ln, String wid, Integer order) throws SQLException {
		boolean ob = false;
		// Reads the way's nodes in sequence order and appends them to ln. It reverses ln, the new
		// piece or both so that the nearest end points meet, and returns true whenever any
		// reversal was done. Distances are Manhattan distances in coordinate units.
		Statement stmt = connection.createStatement();
		ResultSet rs = stmt
				.executeQuery(" select ST_X(n.geom) as lon , ST_Y(n.geom) as lat, n.id from way_nodes wn join nodes n on wn.node_id = n.id  where way_id = "
						+ wid + " order by sequence_id");
		List<Coordinate> ln1 = new ArrayList<Coordinate>();
		while (rs.next()) {
			Coordinate n = new Coordinate(rs.getDouble("lon"), rs.getDouble("lat"));
			ln1.add(n);
		}

		if (ln.size() > 0 && ln1.size() > 0) {

			// With order 1, both ends of ln are compared with both ends of the piece. When no
			// distance is strictly smallest, for example with two equal minima, the last branch
			// runs and reverses both lists.
			if (order == 1) {
				Coordinate s1 = ln.get(ln.size() - 1);
				Coordinate s0 = ln.get(0);
				Coordinate p1 = ln1.get(0);
				Coordinate p2 = ln1.get(ln1.size() - 1);

				double d1 = Math.abs(s1.y - p1.y) + Math.abs(s1.x - p1.x);
				double d2 = Math.abs(s1.y - p2.y) + Math.abs(s1.x - p2.x);
				double d3 = Math.abs(s0.y - p1.y) + Math.abs(s0.x - p1.x);
				double d4 = Math.abs(s0.y - p2.y) + Math.abs(s0.x - p2.x);
				if (d1 < d2 && d1 < d3 && d1 < d4) {

					ln.addAll(ln1);

				} else if (d2 < d1 && d2 < d3 && d2 < d4) {
					ob = true;
					for (int i = ln1.size() - 1; i >= 0; i--) {
						ln.add(ln1.get(i));
					}

				} else if (d3 < d1 && d3 < d2 && d3 < d4) {
					ob = true;
					List<Coordinate> ln2 = new ArrayList<Coordinate>();
					for (int i = ln.size() - 1; i >= 0; i--) {
						ln2.add(ln.get(i));
					}
					ln.clear();
					ln.addAll(ln2);
					ln.addAll(ln1);
				} else {
					ob = true;
					List<Coordinate> ln2 = new ArrayList<Coordinate>();
					for (int i = ln.size() - 1; i >= 0; i--) {
						ln2.add(ln.get(i));
					}
					ln.clear();
					ln.addAll(ln2);
					for (int i = ln1.size() - 1; i >= 0; i--) {
						ln.add(ln1.get(i));
					}

				}

			} else {
				// For any other order only ln's last point is compared, so ln itself is never
				// reversed. On a tie d1 == d2 the piece is reversed.
				Coordinate s = ln.get(ln.size() - 1);
				Coordinate p1 = ln1.get(0);
				Coordinate p2 = ln1.get(ln1.size() - 1);
				double d1 = Math.abs(s.y - p1.y) + Math.abs(s.x - p1.x);
				double d2 = Math.abs(s.y - p2.y) + Math.abs(s.x - p2.x);
				if (d1 < d2) {
					ln.addAll(ln1);
				} else {
					ob = true;
					for (int i = ln1.size() - 1; i >= 0; i--) {
						ln.add(ln1.get(i));
					}
				}
			}

		} else {
			// When ln is empty the piece is taken as it is, and an empty piece leaves ln
			// unchanged.
			ln.addAll(ln1);
		}
		rs.close();
		stmt.close();
		return ob;
	}

	// получаем геометрию каждого элемента relation-а
	private static List<Coordinate> getWays(String wid) throws SQLException {
		// Returns the way's node coordinates as (lon, lat) in sequence_id order; a way id with no
		// nodes gives an empty list.
		Statement stmt = connection.createStatement();
		ResultSet rs = stmt
				.executeQuery(" select ST_X(n.geom) as lon , ST_Y(n.geom) as lat, n.id from way_nodes wn join nodes n on wn.node_id = n.id  where way_id = "
						+ wid + " order by sequence_id");
		List<Coordinate> ln1 = new ArrayList<Coordinate>();
		while (rs.next()) {
			Coordinate n = new Coordinate(rs.getDouble("lon"), rs.getDouble("lat"));
			ln1.add(n);
		}
		rs.close();
		stmt.close();
		return ln1;
	}

	// строим геометрию из элементов
	public static List<Coordinate> buildGeom(List<List<Coordinate>> lall) {
		// Greedily chains the pieces: the first non-empty piece seeds the chain, and each pass
		// attaches one piece whose end lies within 0.000001 of either chain end, reversing the
		// chain, the piece or both as needed. Attached pieces are removed from lall, so the
		// caller's list is consumed. Pieces that never touch the chain, and empty pieces, stay
		// behind, and the loop ends after a pass that attaches nothing.
		List<Coordinate> ln = new ArrayList<Coordinate>();
		boolean ins = true;
		while (lall.size() > 0 && ins) {
			ins = false;
			for (List<Coordinate> l : lall) {

				if (l.size() > 0) {
					if (ln.size() == 0) {

						ln.addAll(l);
						// The removal during the for-each is followed at once by break, so the
						// iterator is never advanced after the list changes.
						lall.remove(l);
						ins = true;
						break;
					} else {
						Coordinate s1 = ln.get(ln.size() - 1);
						Coordinate s0 = ln.get(0);
						Coordinate p1 = l.get(0);
						Coordinate p2 = l.get(l.size() - 1);
						double d1 = Math.abs(s1.y - p1.y) + Math.abs(s1.x - p1.x);
						double d2 = Math.abs(s1.y - p2.y) + Math.abs(s1.x - p2.x);
						double d3 = Math.abs(s0.y - p1.y) + Math.abs(s0.x - p1.x);
						double d4 = Math.abs(s0.y - p2.y) + Math.abs(s0.x - p2.x);
						Double d = Math.min(d1, Math.min(d2, Math.min(d3, d4)));
						// Example: a chain ending at (44.0, 56.0) and a piece ending at (44.0,
						// 56.0) give d2 = 0, so the piece is appended backwards. Ties resolve in
						// the order d1, d2, d3, d4.
						if (d < 0.000001) {
							if (d1 == d) {

								ln.addAll(l);

							} else if (d2 == d) {

								for (int i = l.size() - 1; i >= 0; i--) {
									ln.add(l.get(i));
								}
							} else if (d3 == d) {
								List<Coordinate> ln2 = new ArrayList<Coordinate>();
								for (int i = ln.size() - 1; i >= 0; i--) {
									ln2.add(ln.get(i));
								}
								ln.clear();
								ln.addAll(ln2);
								ln.addAll(l);
							} else {
								List<Coordinate> ln2 = new ArrayList<Coordinate>();
								for (int i = ln.size() - 1; i >= 0; i--) {
									ln2.add(ln.get(i));
								}
								ln.clear();
								ln.addAll(ln2);
								for (int i = l.size() - 1; i >= 0; i--) {
									ln.add(l.get(i));
								}
							}
							lall.remove(l);
							ins = true;
							break;
						}

					}
				}

			}
		}
		return ln;
	}

	/**
	 * Copies the relation's name tag into the title and its name:en tag into the latin title. If a
	 * tag repeats, the last row read wins; a missing tag leaves the field unset.
	 */
	private static void setTags(District d) throws SQLException {
		Statement stmt = connection.createStatement();
		ResultSet rs2 = stmt.executeQuery(" select * from relation_tags where relation_id = " + d.getOsm_id());
		while (rs2.next()) {

			String k = rs2.getString("k");
			if ("name".equals(k)) {

				d.setTitle(rs2.getString("v"));

			} else if ("name:en".equals(k)) {
				d.setLatin_title(rs2.getString("v"));
			}
		}
		rs2.close();
		stmt.close();
	}

	/**
	 * Titles are matched exactly against the relation's name tag, so a relation whose name differs
	 * in any character is not exported.
	 */
	private static String[] names = { "городской округ Дзержинск", "городской округ Нижний Новгород", "Балахнинский район", "Володарский район", "Богородский район",
			"Чкаловский район", "Городецкий район", "Кстовский район", "Дальнеконстантиновский район", "городской округ Бор", "Павловский район", "Сосновский район",
			"Лысковский район", "Воротынский район", "Ардатовский район", "Вачский район", "городской округ Выкса", "Кулебакский район", "Навашинский район",
			"Дивеевский район", "Вознесенский район", "Арзамасский район", "Ветлужский район", "Тоншаевский район", "городской округ Шахунья",
			"Сокольский район", "Ковернинский район", "Варнавинский район", "Уренский район", "Тонкинский район", "Перевозский район", "Спасский район",
			"Бутурлинский район", "Большемурашкинский район", "Сергачский район", "Пильнинский район", "Княгининский район", "Вадский район",
			"городской округ Арзамас", "Шарангский район", "Воскресенский район", "Краснобаковский район", "Семёновский городской округ", "Сеченовский район",
			"Большеболдинский район", "Краснооктябрьский район", "Починковский район", "городской округ Первомайск", "Шатковский район", "Лукояновский район",
			"Гагинский район", "ЗАТО Саров" };

	/**
	 * Shared JTS factory used to build the rings and polygons; the null hints select the default
	 * factory.
	 */
	private static GeometryFactory gf = JTSFactoryFinder.getGeometryFactory(null);

	/**
	 * Returns null when any step fails. For example, a relation with no way members makes
	 * buildGeom return an empty list, and list.get(0) then throws. JTS also rejects a ring that is
	 * not closed or has fewer than four points.
	 */
	public static District importDistrinct(Integer osm_id) {
		District d = new District();
		try {

			String mid;
			String type;
			Long mi;

			d.setOsm_id(osm_id);

			// получаем дополнительные теги relation-а
			setTags(d);

			Statement stmt1 = connection.createStatement();
			ResultSet rs2 = stmt1.executeQuery(" select * from relation_members where relation_id =" + osm_id + " order by sequence_id ");
			List<List<Coordinate>> lall = new ArrayList<List<Coordinate>>();
			while (rs2.next()) {

				mi = rs2.getLong("member_id");
				mid = mi.toString();
				type = rs2.getString("member_type");
				rs2.getString("member_role");
				// Only way members are collected; node members and members of any other type are
				// skipped.
				if (!"N".equals(type) && "W".equals(type)) {
					List<Coordinate> l = getWays(mid);
					lall.add(l);
				}
			}
			rs2.close();

			List<Coordinate> list = buildGeom(lall);

			// Same closing test as in printToFile: the first point is appended only when both its
			// x and its y differ from the last point's.
			if (list.get(0).x != list.get(list.size() - 1).x && list.get(0).y != list.get(list.size() - 1).y) {
				list.add(list.get(0));
			}

			Polygon r = gf.createPolygon(gf.createLinearRing(list.toArray(new Coordinate[(list.size())])), null);
			// Douglas-Peucker drops vertices that lie closer than 0.0003 coordinate units to the
			// simplified line, which is about 33 m of latitude if the units are degrees.
			Geometry rr = DouglasPeuckerSimplifier.simplify(r, 0.0003f);

			// если упрощённая геометрия распалась на части, оставляем исходную
			String ss = rr.toString();
			// The test looks for the ring separator in the WKT text, which appears for a
			// multipolygon and also for a polygon with holes. The title printed to stdout marks
			// the districts kept unsimplified.
			if (ss.contains("), (")) {

				d.setGeometry(r);
				System.out.println(d.getTitle());
			} else
				d.setGeometry(rr);

			stmt1.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return d;
	}

	/**
	 * Opens the connection and writes both scripts as UTF-8 files in the working directory,
	 * keeping only districts whose title exactly matches an entry in names.
	 */
	public static void runImportGeom() {
		List<String> ss = new ArrayList<String>();

		for (String s : names)
			ss.add(s);

		try {

			getConnection();
			PrintWriter sqlname = new PrintWriter(new OutputStreamWriter(new FileOutputStream(new File("insertName.sql").getAbsoluteFile()), "UTF-8"));
			PrintWriter sqlgeom = new PrintWriter(new OutputStreamWriter(new FileOutputStream(new File("insertGeom.sql").getAbsoluteFile()), "UTF-8"));
			Statement stmt = connection.createStatement();
			// Each relation is fully imported before the title filter runs, so relations outside
			// the list still cost all their queries.
			ResultSet rs = stmt.executeQuery("\tselect relation_id from relation_tags where k = 'admin_level' and v='6'");
			while (rs.next()) {

				Integer id = rs.getInt("relation_id");

				District d = importDistrinct(id);
				// Districts that failed to import come back null and are skipped before their
				// title is read.
				if (d == null)
					continue;
				if (!ss.contains(d.getTitle()))
					continue;
				// пропускаем одноимённый район Мордовии
				if (d.getTitle().equals("Ардатовский район") && d.getLatin_title() != null && d.getLatin_title().equals("Ardatovsky District, Republic of Mordovia"))
					continue;

				printToFile(d, sqlname, sqlgeom);

			}
			rs.close();

			stmt.close();

			sqlname.close();
			sqlgeom.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
