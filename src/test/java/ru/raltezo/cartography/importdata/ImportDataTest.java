/*
 * Checks the import and export buttons of the data import screen against sample MIF/MID files and
 * the shared session's data. Each import test first points the static file-path fields of the
 * importer class at test resources through reflection, then presses the button and reads the saved
 * points or ways back by their data source id. The export test saves tagged points and a way,
 * points the exporter's output fields at one temporary file, and checks the XML written by two
 * buttons in turn. Because the path fields are static, every change stays in force for the rest of
 * the run.
 */
package ru.raltezo.cartography.importdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.cartography.importdata.importmifmid.importcowparsnip.ImportCowParsnip;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Импорт данных". "Выполнить импорт Борщевика": the two points of the sample
 * (src/test/resources/mains/cartography/cowparsnip, Rybinsk local coordinates) become two map
 * points of data source 31 near Rybinsk, tagged with their MID line. "Выполнить импорт зданий из ИСОГД Ярославль" saves the two
 * buildings of the Yaroslavl sample (../yarhouse) as closed ways of data source 22 ("Выполнить импорт зданий из ИСОГД": those of
 * ../isogd/rybinsk_buildings, 21), "Выполнить импорт границ районов из ИСОГД Ярославль" the city
 * (admin_level 8) and district (9) boundaries of ../isogd as closed ways of data source 23. "Выполнить экспорт медицинский учреждений" and
 * "Выполнить экспорт МО" write the XML of the points tagged enk:hospital=yes of data source 6002 and of
 * the ways tagged enk:mo=yes.
 */
public class ImportDataTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void cowParsnipPointsAreImported() throws Exception {
		File mif = new File(getClass().getResource("/mains/cartography/cowparsnip/cowparsnip.MIF").toURI());
		// A field name gives the file extension in upper case, so "mif" selects cowparsnip.MIF and
		// "mid" selects cowparsnip.MID, both next to the resource found above.
		for (String name : new String[] { "mif", "mid" }) { // the code's fixed files, here the sample
			java.lang.reflect.Field path = ImportCowParsnip.class.getDeclaredField(name);
			// Needed because the fields are not public. Passing null to set works only because
			// they are static.
			path.setAccessible(true);
			path.set(null, new File(mif.getParent(), "cowparsnip." + name.toUpperCase()).getPath());
		}

		new ImportData().getInB().actionPerformed(null);

		NodeSearchCriteria sc = new NodeSearchCriteria();
		sc.setDatasourceidList(new Long[] { 31L });
		// getObjList returns plain Objects, so each entry is cast to Node before its tags and
		// coordinates are read.
		Object[] nodes = ((NodeWSProxy) CurrentProxyFactory.getProxy(Node.class)).getList(InitializedVariable.context, sc).getObjList();
		assertEquals(2, nodes.length);
		Node first = (Node) nodes[0];
		Map<String, String> tags = new HashMap<>();
		for (Tag t : first.getTags())
			tags.put(t.getKey(), t.getValue());
		// Copying into a TreeMap sorts the keys, so the expected string does not depend on the
		// order the tags were saved in.
		assertEquals("{S_border_zu=1500, S_zone=320, amenity=hospital, houseNumber=12, places=у оврага, street=Луговая, type=cowparsnip}",
				new java.util.TreeMap<>(tags).toString());
		assertTrue(first.getLat() > 58.0 && first.getLat() < 58.1 && first.getLon() > 38.8 && first.getLon() < 38.9);
		// The index 2 relies on the second point keeping the same tag order as the first, where
		// the third tag is the street.
		assertEquals("Заречная", ((Node) nodes[1]).getTags()[2].getValue());
	}

	@Test
	public void medicalInstitutionsAndMOAreExported() throws Exception {
		NodeWSProxy nodes = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
		// Two points tagged enk:hospital=yes should be exported and the one tagged "no" should
		// not. The first also carries an inn and a profile_2:capacity tag, so those fields can be
		// checked.
		nodes.save(InitializedVariable.context, entry(new Node(), 6002L, "enk:hospital", "yes", "mu_name", "ЦРБ", "inn", "7610000001", "profile_2:capacity", "40"));
		nodes.save(InitializedVariable.context, entry(new Node(), 6002L, "enk:hospital", "yes", "mu_name", "Поликлиника 1"));
		nodes.save(InitializedVariable.context, entry(new Node(), 6002L, "enk:hospital", "no", "mu_name", "Аптека"));
		// The way uses data source 1, not 6002, so the MO export is expected to find it by its
		// enk:mo tag alone.
		Way mo = entry(new Way(), 1L, "enk:mo", "yes", "name", "Рыбинский район", "code_kladr", "7601500000000");
		// The first node gets fixed coordinates so the exported lat/lng pair can be matched
		// exactly. The second keeps its defaults.
		mo.setNodes(new Node[] { entry(new Node(), 1L), entry(new Node(), 1L) });
		mo.getNodes()[0].setLat(58.05);
		mo.getNodes()[0].setLon(38.85);
		((ru.branerix.client.soap.proxy.cartography.WayWSProxy) CurrentProxyFactory.getProxy(ru.branerix.ws.objects.cartography.entities.Way.class))
				.save(InitializedVariable.context, mo);
		File xml = File.createTempFile("MU-", ".xml");
		xml.deleteOnExit();
		// Both fields point at the same file. The MO export below therefore overwrites the
		// hospital export, and each result is read right after its own button.
		for (String name : new String[] { "file2", "file3" }) { // the code's fixed file (the same for both), here a temporary one
			java.lang.reflect.Field path = ru.raltezo.cartography.importdata.medical.MedicalImport.class.getDeclaredField(name);
			path.setAccessible(true);
			path.set(null, xml.getPath());
		}

		new ImportData().getexMed().actionPerformed(null);
		String mu = Files.readString(xml.toPath());
		// The limit -1 keeps trailing empty pieces, so a text with two "<mu>" splits into three
		// pieces and the count is 3 - 1 = 2.
		assertEquals(2, mu.split("<mu>", -1).length - 1);
		assertTrue(mu, mu.contains("<mu_name>ЦРБ</mu_name>") && mu.contains("<mu_name>Поликлиника 1</mu_name>") && !mu.contains("Аптека"));
		assertTrue(mu, mu.contains("<inn>7610000001</inn>") && mu.contains("<profile><capacity>40</capacity><id>2</id>"));

		new ImportData().getexMod().actionPerformed(null);
		String mos = Files.readString(xml.toPath());
		assertTrue(mos, mos.contains("<mo_name>Рыбинский район</mo_name>") && mos.contains("<code_kladr>7601500000000</code_kladr>"));
		assertTrue(mos, mos.contains("<lat>58.05</lat><lng>38.85</lng>"));
	}

	@Test
	public void buildingsAreImportedFromISOGD() throws Exception {
		File mif = new File(getClass().getResource("/mains/cartography/yarhouse/houses.mif").toURI());
		for (String name : new String[] { "mifY", "midY" }) { // the code's fixed files, here the sample
			java.lang.reflect.Field path = ru.raltezo.cartography.importdata.isogd.ImportISOGD.class.getDeclaredField(name);
			path.setAccessible(true);
			// The first three letters of the field name give the extension: "mifY" becomes
			// houses.mif and "midY" becomes houses.mid.
			path.set(null, new File(mif.getParent(), "houses." + name.substring(0, 3)).getPath());
		}

		new ImportData().getInZDY().actionPerformed(null);

		ru.branerix.ws.objects.cartography.WaySearchCriteria sc = new ru.branerix.ws.objects.cartography.WaySearchCriteria();
		sc.setDatasourceidList(new Long[] { 22L });
		ru.branerix.client.soap.proxy.cartography.WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		Object[] found = ways.getList(InitializedVariable.context, sc).getObjList();
		assertEquals(2, found.length);
		// The list entries are re-read by id, so tags and nodes come from the full saved way.
		Way house = ways.getCurrentObject(InitializedVariable.context, ((Way) found[0]).getId());
		Map<String, String> tags = new java.util.TreeMap<>();
		for (Tag t : house.getTags())
			tags.put(t.getKey(), t.getValue());
		assertEquals("{addr:city=Ярославль, addr:country=RU, addr:district=Кировский район, addr:housenumber=12, addr:street=ул. Свободы, "
				+ "building=yes, building:levels=5, sourcedb:id=101}", tags.toString());
		// A four-corner building is stored as five nodes because the last node repeats the first,
		// and the next line checks that by id.
		assertEquals(5, house.getNodes().length); // the ring closed on its first point
		assertEquals(house.getNodes()[0].getId(), house.getNodes()[4].getId());
		assertTrue(house.getNodes()[1].getLat() > 57.6 && house.getNodes()[1].getLat() < 57.65);

		// "Выполнить импорт зданий из ИСОГД": the Rybinsk buildings (comma-separated MID, Rybinsk local metres), data source 21
		File rybinsk = new File(getClass().getResource("/mains/cartography/isogd/rybinsk_buildings.mif").toURI());
		// These are different fields ("mif" and "mid", not the "Y" ones), and their names are used
		// as lower-case extensions unchanged.
		for (String name : new String[] { "mif", "mid" }) {
			java.lang.reflect.Field path = ru.raltezo.cartography.importdata.isogd.ImportISOGD.class.getDeclaredField(name);
			path.setAccessible(true);
			path.set(null, new File(rybinsk.getParent(), "rybinsk_buildings." + name).getPath());
		}
		new ImportData().getInZD().actionPerformed(null);
		sc.setDatasourceidList(new Long[] { 21L });
		found = ways.getList(InitializedVariable.context, sc).getObjList();
		assertEquals(2, found.length);
		// The check uses the second way found, found[1], unlike the Yaroslavl check above, which
		// uses found[0].
		house = ways.getCurrentObject(InitializedVariable.context, ((Way) found[1]).getId());
		tags.clear();
		for (Tag t : house.getTags())
			tags.put(t.getKey(), t.getValue());
		assertEquals("{addr:city=Рыбинск, addr:country=RU, addr:housenumber=12а, addr:street=Стоялая, appointment=нежилое, building=yes, material=дерево}", tags.toString());
		assertTrue(house.getNodes()[1].getLat() > 58.0 && house.getNodes()[1].getLat() < 58.1);
	}

	@Test
	public void buildingsWithoutStyleLinesAreAllRead() throws Exception {
		// the two buildings of the Yaroslavl sample, each header right after the previous object
		File sample = new File(getClass().getResource("/mains/cartography/yarhouse/houses.mif").toURI());
		File mif = File.createTempFile("houses-", ".mif");
		mif.deleteOnExit();
		// With (?m), ^ matches at each line start, so every line that starts with spaces and then
		// Pen or Brush is removed together with its line break (\R). Each object header then
		// directly follows the previous object.
		Files.writeString(mif.toPath(), Files.readString(sample.toPath()).replaceAll("(?m)^ +(Pen|Brush) .*\\R", ""));
		ru.raltezo.cartography.importdata.isogd.yar.DataReared reader = new ru.raltezo.cartography.importdata.isogd.yar.DataReared(mif,
				new File(sample.getParent(), "houses.mid"));
		int read = 0;
		// getNextHouse returns null once the file is exhausted, so the loop counts the houses
		// read.
		while (reader.getNextHouse() != null)
			read++;
		assertEquals(2, read);
	}

	@Test
	public void yaroslavlBoundariesAreImportedFromISOGD() throws Exception {
		File city = new File(getClass().getResource("/mains/cartography/isogd/city.mif").toURI());
		// Each pair maps a static field of ImportISOGD to the sample file it should read. The city
		// and district files share one resource directory.
		String[][] files = { { "mifR1", "city.mif" }, { "midR1", "city.mid" }, { "mifR2", "districts.mif" }, { "midR2", "districts.mid" } };
		for (String[] f : files) { // the code's fixed files, here the samples
			java.lang.reflect.Field path = ru.raltezo.cartography.importdata.isogd.ImportISOGD.class.getDeclaredField(f[0]);
			path.setAccessible(true);
			path.set(null, new File(city.getParent(), f[1]).getPath());
		}

		new ImportData().getInRY().actionPerformed(null);

		ru.branerix.ws.objects.cartography.WaySearchCriteria sc = new ru.branerix.ws.objects.cartography.WaySearchCriteria();
		sc.setDatasourceidList(new Long[] { 23L });
		ru.branerix.client.soap.proxy.cartography.WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		Object[] found = ways.getList(InitializedVariable.context, sc).getObjList();
		assertEquals(2, found.length);
		// Collects "admin_level/node count " for each boundary in the order found. For example,
		// the city with level 8 and 5 nodes adds "8/5 ".
		String levels = "";
		for (Object o : found) {
			Way boundary = ways.getCurrentObject(InitializedVariable.context, ((Way) o).getId());
			for (Tag t : boundary.getTags())
				levels += t.getKey().equals("admin_level") ? t.getValue() + "/" + boundary.getNodes().length + " " : "";
			// Every boundary must be closed, meaning its last node has the same id as its first.
			assertEquals(boundary.getNodes()[0].getId(), boundary.getNodes()[boundary.getNodes().length - 1].getId());
		}
		// The city ring is expected first with 5 nodes and the district ring second with 4, since
		// the order of the found ways fixes the order of the text.
		assertEquals("8/5 9/4 ", levels);
	}

	/**
	 * Turns the varargs into tags pair by pair: a key at an even index, its value at the next.
	 * Three arguments give 3 / 2 = 1 tag, so an unpaired last key is dropped. No arguments give an
	 * empty tag array, as for the bare way nodes. Version 1 and the data source are set on the
	 * same object, which is returned so calls can be nested.
	 */
	private static <T extends ru.branerix.ws.objects.cartography.entities.AbstractMapEntry> T entry(T e, Long source, String... keyValues) {
		Tag[] tags = new Tag[keyValues.length / 2];
		for (int i = 0; i < tags.length; i++) {
			tags[i] = new Tag();
			tags[i].setKey(keyValues[2 * i]);
			tags[i].setValue(keyValues[2 * i + 1]);
		}
		e.setCurrentVersion(1);
		e.setDatasourceid(source);
		e.setTags(tags);
		return e;
	}
}
