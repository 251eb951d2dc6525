package ru.raltezo.cartography.maps.importyarhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Импорт домов": the two buildings of the sample (src/test/resources/mains/cartography/yarhouse,
 * Yaroslavl local coordinates, MapInfo's "Region  1" headers) named in "Mif file" and "Mid file"
 * are saved as ways with their address tags by "Выполнить импорт", and "Перечитать way" lists them.
 */
public class ImportYarHouseTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void housesAreImportedAndListed() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		File mif = new File(getClass().getResource("/mains/cartography/yarhouse/houses.mif").toURI());
		ImportYarHouse screen = new ImportYarHouse();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ImportYarHouse.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		page.getPresentatorForName("mif").getViewer().setValue(mif.getPath());
		page.getPresentatorForName("mid").getViewer().setValue(new File(mif.getParent(), "houses.mid").getPath());

		screen.getImp().actionPerformed(null);
		screen.getRead().actionPerformed(null);

		List<Way> ways = screen.getWays();
		assertEquals(2, ways.size());
		Way house = screen.editWays(ways.get(0));
		TreeMap<String, String> tags = new TreeMap<>();
		for (Tag t : house.getTags())
			tags.put(t.getKey(), t.getValue());
		assertEquals("{addr:city=Ярославль, addr:country=RU, addr:district=Кировскийрайон, addr:housenumber=12, addr:street=ул. Свободы, "
				+ "building=yes, building:levels=5, sourcedb:id=101}", tags.toString());
		assertEquals(5, house.getNodes().length);
		for (Node n : house.getNodes())
			assertTrue(n.getLat() > 57.6 && n.getLat() < 57.65 && n.getLon() > 39.85 && n.getLon() < 39.92);
		assertEquals(4, screen.editWays(ways.get(1)).getTags().length);
	}

	/** A file of more than five houses is imported whole, but for a house whose attribute line is cut short: it is passed
	 * over, and the houses after it keep their own attributes. */
	@Test
	public void everyHouseOfTheFileIsImported() throws Exception {
		File dir = Files.createTempDirectory("houses").toFile();
		StringBuilder mif = new StringBuilder("Version 300\nDelimiter \",\"\nCoordSys NonEarth Units \"m\"\nColumns 23\nData\n\n"), mid = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			mif.append("Region  1\n  4\n-50 ").append(i * 30).append("\n-50 ").append(i * 30 + 20).append("\n-30 ").append(i * 30).append("\n-50 ").append(i * 30).append("\n");
			mid.append("\"").append(300 + i).append("\"").append(",\"\"".repeat(i == 1 ? 5 : 22)).append("\n");
		}
		Files.write(new File(dir, "h.mif").toPath(), mif.toString().getBytes("UTF-8"));
		Files.write(new File(dir, "h.mid").toPath(), mid.toString().getBytes("UTF-8"));
		ImportYarHouse screen = new ImportYarHouse();
		screen.reloadW();
		List<Way> before = new ArrayList<>(screen.getWays());
		screen.reload(new File(dir, "h.mif").getPath(), new File(dir, "h.mid").getPath());
		screen.reloadW();
		List<Way> added = new ArrayList<>(screen.getWays());
		added.removeAll(before);
		List<String> ids = new ArrayList<>();
		for (Way w : added) {
			for (Tag t : screen.editWays(w).getTags())
				if ("sourcedb:id".equals(t.getKey()))
					ids.add(t.getValue());
			screen.removeWays(w); // (the other case counts every way)
		}
		assertEquals(List.of("300", "302", "303", "304", "305", "306", "307"), ids);
	}
}
