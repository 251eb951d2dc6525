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
 * is a Pline, a closed one a Region.
 */
public class ExportDataTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void hydrographyIsWrittenAsMifMid() throws Exception {
		WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		Way river = ways.save(InitializedVariable.context, way(13L, "water", "river", 57.87, 39.53, 57.88, 39.55));
		ways.save(InitializedVariable.context, way(13L, "natural", "water", 57.9, 39.6, 57.91, 39.6, 57.91, 39.61, 57.9, 39.6));
		ways.save(InitializedVariable.context, way(1L, "highway", "primary", 57.8, 39.5, 57.81, 39.5));
		File folder = Files.createTempDirectory("export").toFile();
		java.lang.reflect.Field path = ExportData.class.getDeclaredField("patGidr"); // the code's fixed folder, here a temporary one
		path.setAccessible(true);
		path.set(null, folder.getPath() + File.separator + "Гидрография" + File.separator);

		new ExportData().getExGidr().actionPerformed(null);

		List<String> mif = Files.readAllLines(new File(folder, "Гидрография/Гидрография.MIF").toPath(), Charset.forName("Cp1251"));
		List<String> mid = Files.readAllLines(new File(folder, "Гидрография/Гидрография.MID").toPath(), Charset.forName("Cp1251"));
		assertEquals("Columns 9", mif.get(4));
		assertEquals("water Char(255)", mif.get(6));
		assertEquals("Pline 2", mif.get(mif.indexOf("Data") + 1));
		assertEquals("39.53 57.87", mif.get(mif.indexOf("Data") + 2));
		assertEquals("Region  1", mif.get(mif.indexOf("Data") + 4));
		assertEquals("4", mif.get(mif.indexOf("Data") + 5));
		assertEquals(2, mid.size());
		assertEquals(river.getId() + ";\"river\";;;;;;;", mid.get(0));
		assertEquals(";;;;;;\"water\";;", mid.get(1).substring(mid.get(1).indexOf(';')));
	}

	private static Way way(Long source, String key, String value, double... latLon) {
		Tag t = new Tag();
		t.setKey(key);
		t.setValue(value);
		Node[] nodes = new Node[latLon.length / 2];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = new Node();
			nodes[i].setLat(latLon[2 * i]);
			nodes[i].setLon(latLon[2 * i + 1]);
		}
		Way w = new Way();
		w.setCurrentVersion(1);
		w.setDatasourceid(source);
		w.setTags(new Tag[] { t });
		w.setNodes(nodes);
		return w;
	}
}
