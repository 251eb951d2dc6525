/*
 * Tests loading checkpoints from a text file through CheckPointList. The first test finds the
 * import action among the items list's actions and runs it while ChooseFile.choosing is given the
 * sample file. It then loads every stored point and compares their fields and geometries. The
 * second test saves a point whose code and name merely contain those of a file line, loads a
 * one-line file directly with loadFromFile, and asserts that the stored point is unchanged while a
 * new one is added beside it.
 */
package ru.raltezo.vms.ui.checkpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.ChooseFile;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import standin.services.StandInSession;

/**
 * "Контрольные точки" > "Добавить контрольные точки из файла" on the sample checkpoints.txt (src/test/resources/mains/checkpoint):
 * two points with their description, code, name, coordinates and radius; the one without a short name takes its name, the one
 * without a geometry gets a circle of its radius around it. A stored point whose code and name only contain a line's is
 * not taken for it.
 */
public class ImportCheckPointFromFileTest {

	/**
	 * Shared by both tests: as a JUnit ClassRule it is set up once before them and torn down
	 * after.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void pointsOfTheSampleFile() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		CheckPointList list = new CheckPointList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, CheckPointList.class, list, new ViewerContext(), "");
		page.setObject(list);
		// The import action is taken from the page's items list rather than created directly, so
		// it runs with that list's own context.
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		File sample = new File(getClass().getResource("/mains/checkpoint/checkpoints.txt").toURI());

		// ChooseFile.choosing is given the sample file for the duration of the runnable, so the
		// action's file choice resolves to it instead of waiting on a dialog.
		ChooseFile.choosing(sample, () -> {
			for (BeanViewerAction<?> a : items.getActions())
				if (a instanceof ImportCheckPointFromFile)
					a.actionPerformed(null);
		});

		// An empty criteria loads every stored point; the points are expected in file order,
		// station first and market second.
		Object[] points = list.proxy._universalLoadList(InitializedVariable.context, new CheckPointSearchCriteria()).getObjList();
		assertEquals(2, points.length);
		CheckPoint station = (CheckPoint) points[0], market = (CheckPoint) points[1];
		assertEquals("KT1", station.getCode());
		assertEquals("Остановка у вокзала", station.getDescription());
		assertEquals("Вокзал", station.getShortName());
		assertEquals(Double.valueOf(57.626), station.getLat());
		assertEquals(Integer.valueOf(30), station.getRadius());
		// The station has no geometry in its line, so it gets a polygon built around its
		// coordinates with an SRID 4326 prefix; if the check fails, the actual geometry is shown
		// as the message.
		assertTrue(station.getGeom(), station.getGeom().startsWith("SRID=4326;POLYGON((39.884"));
		assertEquals("КТ Рынок", market.getShortName());
		assertEquals(Integer.valueOf(40), market.getRadius());
		// The market's geometry is stored exactly as written in its line, with no SRID prefix.
		assertEquals("POLYGON((39.869 57.629,39.871 57.629,39.871 57.631,39.869 57.631,39.869 57.629))", market.getGeom());
	}

	@Test
	public void aPointWhoseCodeAndNameOnlyContainTheLinesIsLeftAsItIs() throws Exception {
		// No page or factory is needed here, because loadFromFile is called directly.
		CheckPointList list = new CheckPointList();
		CheckPoint school = new CheckPoint();
		school.setCode("KT55");
		school.setName("КТ Школа старая");
		school.setLat(57.7);
		school.setLon(39.9);
		// The stored point has code KT55 and a name that extends the line's name, so only a
		// containment match could take it for the line's KT5.
		school = (CheckPoint) list.proxy._universalSave(InitializedVariable.context, school);
		File file = File.createTempFile("checkpoints", ".txt");
		// One semicolon-separated line, encoded in Cp1251: description, code, name, an empty
		// field, latitude, longitude and radius.
		Files.write(file.toPath(), "Остановка у школы;KT5;КТ Школа;;57.640;39.880;30\n".getBytes("Cp1251"));

		list.loadFromFile(file);

		CheckPoint kept = (CheckPoint) list.proxy._universalGetCurrentObject(InitializedVariable.context, school.getId());
		CheckPointSearchCriteria sc = new CheckPointSearchCriteria();
		// The wildcard matches both KT55 and the new KT5, so a count of 2 shows that a new point
		// was added next to the kept one.
		sc.setCode("KT5*");
		Object[] points = list.proxy._universalLoadList(InitializedVariable.context, sc).getObjList();
		for (Object p : points)
			ManagerBD.universalRemove(list.proxy, ((CheckPoint) p).getId()); // the sample case above counts the points
		assertEquals(2, points.length);
		// The kept point still has its own latitude and no description, so nothing from the file
		// line was written into it.
		assertEquals(Double.valueOf(57.7), kept.getLat());
		assertEquals(null, kept.getDescription());
	}
}
