/*
 * Exercises three export actions of the data-export screen against saved ways. Each test saves
 * tagged ways through the way service, points a static output-folder field at a temporary folder
 * by reflection, fires the action and reads the written MIF and MID files back in Cp1251. The way
 * helper turns flat key/value and lat/lon lists into the Way objects that are saved. The folder
 * field is set before the action runs, because the files are then read from under that folder.
 */
package ru.raltezo.cartography.exportdata;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Экспорт данных", "Выполнить экспорт гидрографии": the tagged ways of data source 13 (a river and a
 * lake) are written to Гидрография.MIF/.MID in Cp1251, a way of another source is not; an open way
 * is a Pline, a closed one a Region. "Выполнить экспорт границ по районам": each district (data source 800,
 * admin_level 6) to a file of its First_name, and its municipalities (admin_level 8 of that Name_regio)
 * to "<name>_МО". "Выполнить экспорт дорог по районам": the roads of a district (data source 42) to a
 * file of its name.
 */
public class ExportDataTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void hydrographyIsWrittenAsMifMid() throws Exception {
		WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		// The river is an open way of two nodes, while the lake repeats its first node as its
		// last, which closes it. The highway of source 1 must not appear in the output.
		Way river = ways.save(InitializedVariable.context, way(13L, new String[] { "water", "river" }, 57.87, 39.53, 57.88, 39.55));
		ways.save(InitializedVariable.context, way(13L, new String[] { "natural", "water" }, 57.9, 39.6, 57.91, 39.6, 57.91, 39.61, 57.9, 39.6));
		ways.save(InitializedVariable.context, way(1L, new String[] { "highway", "primary" }, 57.8, 39.5, 57.81, 39.5));
		File folder = Files.createTempDirectory("export").toFile();
		java.lang.reflect.Field path = ExportData.class.getDeclaredField("patGidr"); // the code's fixed folder, here a temporary one
		path.setAccessible(true);
		// The path ends in a Гидрография folder and a separator, and that folder is where the
		// files are read from below.
		path.set(null, folder.getPath() + File.separator + "Гидрография" + File.separator);

		new ExportData().getExGidr().actionPerformed(null);

		List<String> mif = Files.readAllLines(new File(folder, "Гидрография/Гидрография.MIF").toPath(), Charset.forName("Cp1251"));
		List<String> mid = Files.readAllLines(new File(folder, "Гидрография/Гидрография.MID").toPath(), Charset.forName("Cp1251"));
		// These are fixed header lines: index 4 declares nine columns and index 6 the water
		// column.
		assertEquals("Columns 9", mif.get(4));
		assertEquals("water Char(255)", mif.get(6));
		assertEquals("Pline 2", mif.get(mif.indexOf("Data") + 1));
		// Coordinates are written longitude first, so the river's first node at 57.87, 39.53
		// becomes "39.53 57.87".
		assertEquals("39.53 57.87", mif.get(mif.indexOf("Data") + 2));
		assertEquals("Region  1", mif.get(mif.indexOf("Data") + 4));
		// The lake's four nodes, closing node included, form the one polygon of its Region.
		assertEquals("4", mif.get(mif.indexOf("Data") + 5));
		assertEquals(2, mid.size());
		// There is one MID line per exported way, starting with its id; the lake's line is
		// compared from its first semicolon because the test keeps no reference to the lake's id.
		assertEquals(river.getId() + ";\"river\";;;;;;;", mid.get(0));
		assertEquals(";;;;;;\"water\";;", mid.get(1).substring(mid.get(1).indexOf(';')));
	}

	@Test
	public void boundariesAreWrittenPerDistrict() throws Exception {
		WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		// A district boundary at admin_level 6, followed by two municipalities at admin_level 8
		// whose Name_regio names that district.
		ways.save(InitializedVariable.context, way(800L, new String[] { "admin_level", "6", "First_name", "Даниловский" }, 58.1, 40.1, 58.3, 40.1, 58.3, 40.3, 58.1, 40.1));
		Way town = ways.save(InitializedVariable.context, way(800L, new String[] { "admin_level", "8", "Name_regio", "Даниловский", "Name_mo", "Данилов" }, 58.18, 40.16, 58.2, 40.16, 58.2, 40.18, 58.18, 40.16));
		ways.save(InitializedVariable.context, way(800L, new String[] { "admin_level", "8", "Name_regio", "Даниловский", "Name_mo", "Середское" }, 58.25, 40.2, 58.27, 40.2, 58.27, 40.22, 58.25, 40.2));
		File folder = Files.createTempDirectory("export").toFile();
		java.lang.reflect.Field path = ru.raltezo.cartography.importdata.importmifmid.importdizo.ImportGizo.class.getDeclaredField("pathBoundary2"); // the code's fixed folder, here a temporary one
		path.setAccessible(true);
		path.set(null, folder.getPath() + File.separator);

		new ExportData().getExGIZOB().actionPerformed(null);

		// The district's own file has a single MID line, the district alone; the substring from
		// the first semicolon drops the id, which the test keeps no reference to.
		List<String> district = Files.readAllLines(new File(folder, "Даниловский.MID").toPath(), Charset.forName("Cp1251"));
		assertEquals(1, district.size());
		assertEquals(";\"6\";\"Даниловский\"", district.get(0).substring(district.get(0).indexOf(';')));
		List<String> mif = Files.readAllLines(new File(folder, "Даниловский_МО.MIF").toPath(), Charset.forName("Cp1251"));
		// The municipalities go to the <district>_МО files with six columns, and the town saved
		// first takes the first MID line.
		assertEquals("Columns 6", mif.get(4));
		assertEquals("Region  1", mif.get(mif.indexOf("Data") + 1));
		List<String> mid = Files.readAllLines(new File(folder, "Даниловский_МО.MID").toPath(), Charset.forName("Cp1251"));
		assertEquals(2, mid.size());
		assertEquals(town.getId() + ";\"8\";\"Даниловский\";\"Данилов\";;", mid.get(0));
	}

	@Test
	public void roadsAreWrittenPerDistrict() throws Exception {
		WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		// The district tag "Тутаевский район" gives the file name Тутаевский, its first word, as
		// the files read below expect.
		Way road = ways.save(InitializedVariable.context, way(42L, new String[] { "district", "Тутаевский район", "Name", "Моторостроителей" }, 57.86, 39.53, 57.87, 39.55));
		java.lang.reflect.Field path = ru.raltezo.cartography.importdata.importmifmid.importdizo.ImportGizo.class.getDeclaredField("pathRails2");
		path.setAccessible(true);
		// Keeps the last folder name of the field's original path but places it inside a temporary
		// folder, so the files land in <temp>/<that name>/.
		File folder = new File(Files.createTempDirectory("export").toFile(), new File((String) path.get(null)).getName()); // the code's folder, in a temporary one
		path.set(null, folder.getPath() + File.separator);

		new ExportData().getExGIZORoad().actionPerformed(null);

		List<String> mif = Files.readAllLines(new File(folder, "Тутаевский.MIF").toPath(), Charset.forName("Cp1251"));
		assertEquals("Pline 2", mif.get(mif.indexOf("Data") + 1));
		List<String> mid = Files.readAllLines(new File(folder, "Тутаевский.MID").toPath(), Charset.forName("Cp1251"));
		assertEquals(1, mid.size());
		// The road's id, district and name fill the first three MID columns, and the rest stay
		// empty.
		assertEquals(road.getId() + ";\"Тутаевский район\";\"Моторостроителей\";;;;", mid.get(0));
	}

	/**
	 * keyValues alternate key and value, and latLon alternates latitude and longitude; an odd
	 * trailing element is dropped by the integer division.
	 */
	private static Way way(Long source, String[] keyValues, double... latLon) {
		Tag[] tags = new Tag[keyValues.length / 2];
		for (int i = 0; i < tags.length; i++) {
			tags[i] = new Tag();
			tags[i].setKey(keyValues[2 * i]);
			tags[i].setValue(keyValues[2 * i + 1]);
		}
		Node[] nodes = new Node[latLon.length / 2];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = new Node();
			nodes[i].setLat(latLon[2 * i]);
			nodes[i].setLon(latLon[2 * i + 1]);
		}
		Way w = new Way();
		w.setCurrentVersion(1);
		w.setDatasourceid(source);
		w.setTags(tags);
		w.setNodes(nodes);
		return w;
	}
}
