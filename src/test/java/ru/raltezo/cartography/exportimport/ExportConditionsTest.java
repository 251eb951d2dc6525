/*
 * Saves four ways with road and built tags, then runs three MIF/MID exports over one shared
 * WaySearchCriteria. Before each export the conditions form is rebuilt over it, the previous
 * condition is removed and a new one is added: two road values, then a built date period, then two
 * object ids. Each export reads back the last MID column to get the object ids written, in file
 * order. Because sc is shared, a condition left in the form would still narrow the next export,
 * hence the removals.
 */
package ru.raltezo.cartography.exportimport;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyDateRange;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Условия отбора ways" of "Импорт/экспорт данных": the ways exported are those of two identifier
 * values, then those of a period of a date tag, then those of two object ids, as the form of the
 * conditions sets them.
 */
public class ExportConditionsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Each way gets two nodes close to each other, and its objectid is the last MID column that
	 * export reads back.
	 */
	private static void way(long objectId, String road, String built) {
		Way w = new Way();
		w.setName("w" + objectId);
		w.setObjectid(objectId);
		Tag r = new Tag();
		r.setKey("road");
		r.setValue(road);
		Tag b = new Tag();
		b.setKey("built");
		b.setValue(built);
		w.setTags(new Tag[] { r, b });
		Node n1 = new Node();
		n1.setLat(57.6);
		n1.setLon(39.8);
		Node n2 = new Node();
		n2.setLat(57.61);
		n2.setLon(39.81);
		w.setNodes(new Node[] { n1, n2 });
		((WayWSProxy) CurrentProxyFactory.getProxy(Way.class)).save(InitializedVariable.context, w);
	}

	/** The form "Условия отбора" as its button opens it. */
	private static BeanPanel<JComponent> conditions(WaySearchCriteria sc) {
		// The panel shows sc under the name "export" with a new ViewerContext; setObject then
		// loads sc into it.
		BeanPanel<JComponent> conditions = SwingFactory.getInstance().createPanel(null, WaySearchCriteria.class, sc, new ViewerContext(), "export");
		conditions.setObject(sc);
		return conditions;
	}

	/** Removes the rows of the list of that title. */
	private static void remove(BeanPanel<JComponent> conditions, String list, int... rows) throws Exception {
		// The presentator is looked up by its list title; the rows are selected and then removed
		// as the current selection.
		ListViewer<?> viewer = (ListViewer<?>) conditions.getPresentator(list).get().getViewer();
		Forms.select(viewer, rows);
		viewer.removeCurrent();
	}

	private List<String> export(ExportImport ei, BeanPanel<JComponent> conditions) throws Exception {
		conditions.updateMainObject(); // OK of the conditions
		// The file name ends in .mif, but the data file read back is out.MID, as the writer names
		// it.
		ei.setFilenameEx(new File(dir.getRoot(), "out.mif").getPath());
		ei.readData();
		ei.writer.runExport();
		List<String> objectIds = new ArrayList<>(); // (the last column)
		for (String row : Files.readAllLines(new File(dir.getRoot(), "out.MID").toPath()))
			objectIds.add(row.substring(row.lastIndexOf(';') + 1));
		return objectIds;
	}

	@Test
	public void exportHoldsTheWaysOfTheConditions() throws Exception {
		// Tag values are chosen so each condition matches two ways: roads primary and secondary
		// give 11 and 12, and built from 2020-01-01 to 2021-12-31 gives 11 (2020-05-01) and 13
		// (2021-07-01).
		way(11, "primary", "2020-05-01");
		way(12, "secondary", "2015-03-01");
		way(13, "track", "2021-07-01");
		way(14, "river", "1990-01-01");
		ExportImport ei = new ExportImport("");
		// Only ways are set to be exported.
		ei.setExportWays(true);
		WaySearchCriteria sc = ei.getWaySc();
		BeanPanel<JComponent> conditions = conditions(sc);

		MapEntryKeyValue primary = new MapEntryKeyValue();
		primary.setKey("road");
		primary.setValue("primary");
		MapEntryKeyValue secondary = new MapEntryKeyValue();
		secondary.setKey("road");
		secondary.setValue("secondary");
		// Added through the viewer with ActionID.ADD, as the form's add would add it.
		conditions.getPresentator("Идентификаторы объектов").get().getViewer().update(primary, ActionID.ADD);
		conditions.getPresentator("Идентификаторы объектов").get().getViewer().update(secondary, ActionID.ADD);
		assertEquals(List.of("11", "12"), export(ei, conditions));

		conditions = conditions(sc);
		// Both identifier rows are removed; otherwise the road condition would stay in sc and
		// empty the next result.
		remove(conditions, "Идентификаторы объектов", 0, 1);
		MapEntryKeyDateRange built = new MapEntryKeyDateRange();
		built.setKey("built");
		// GregorianCalendar counts months from zero, which is why the Calendar constants are used.
		built.setCreatedDateTime(new GregorianCalendar(2020, Calendar.JANUARY, 1).getTime());
		built.setChangedDateTime(new GregorianCalendar(2021, Calendar.DECEMBER, 31).getTime());
		conditions.getPresentator("Периоды").get().getViewer().update(built, ActionID.ADD);
		assertEquals(List.of("11", "13"), export(ei, conditions));

		conditions = conditions(sc);
		remove(conditions, "Периоды", 0);
		// Object ids are set as an array on the objectIdList viewer; 13 and 14 are the track and
		// river ways.
		conditions.getPresentatorForName("objectIdList").getViewer().setValue(new Long[] { 13L, 14L });
		assertEquals(List.of("13", "14"), export(ei, conditions));
	}
}
