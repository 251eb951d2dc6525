/*
 * Saves two journal rows, one dated now and one dated 30 days back, and opens the journal list,
 * whose default rows must not include the older one. A search-criteria panel is filled from the
 * list's criteria by ExtractorSearchCrteria. Its dateFrom and dateTill rows are set to the start
 * and end of the older day, and updateMainObject writes them back before the list reloads. After
 * the reload, only the older row may remain.
 */
package ru.raltezo.vms.ui.journaldispatcheryotk;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.JournalDispatcherYOTKSearchCriteria;
import ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK;
import ru.branerix.ws.objects.vms.entities.ext.JournalDispatcherYOTKExt;
import standin.services.StandInSession;

/** "Журнал управления движением" starts on today's rows; its filter's "Дата с"/"Дата по" reach those of other days. */
public class JournalDispatcherYOTKListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void row(Date date, String cause) {
		JournalDispatcherYOTK j = new JournalDispatcherYOTK();
		j.setDate(date);
		j.setCause(cause);
		// Saved through the list's static proxy with the shared context, so the list reads the
		// same store.
		JournalDispatcherYOTKList.proxy._universalSave(InitializedVariable.context, j);
	}

	@Test
	public void filterDatesReachOtherDays() throws Exception {
		// 30 × 24 × 3600 × 1000L = 2,592,000,000 ms, which is 30 days. The L on the last factor
		// makes the product a long, because the value is above the int maximum of 2,147,483,647.
		Date now = new Date(), before = new Date(now.getTime() - 30 * 24 * 3600 * 1000L);
		row(now, "Сегодня");
		row(before, "Месяц назад");
		JournalDispatcherYOTKList screen = new JournalDispatcherYOTKList();
		ObjectUIList<?> items = (ObjectUIList<?>) screen.getItems();
		// Counts the rows with the older cause among the default rows; zero means the default
		// range leaves that row out.
		assertEquals(0, items.stream().filter(j -> "Месяц назад".equals(((JournalDispatcherYOTKExt) j).getCause())).count());

		ManagerBeanPanel<JComponent> filter = new ManagerBeanPanel<JComponent>(JournalDispatcherYOTKSearchCriteria.class,
				JournalDispatcherYOTKSearchCriteria.class, null, null, SwingFactory.getInstance(), "sc", "");
		filter.setExtractor(new ExtractorSearchCrteria());
		// The panel is bound to the criteria extracted from items, so the edits below act on the
		// list's criteria.
		filter.setObject(filter.getExtractor().extract(items, JournalDispatcherYOTKSearchCriteria.class));
		// Only the two date rows are set, found by property name; every other filter field keeps
		// its value.
		for (FieldPresentation<JComponent> r : filter.getRows())
			if (r.getProperty().equals("dateFrom"))
				r.getViewer().setValue(CommonSearchCriteria.beginOfDay(before));
			else if (r.getProperty().equals("dateTill"))
				r.getViewer().setValue(CommonSearchCriteria.endOfDay(before));
		// The viewers' values reach the criteria object here, before the list reloads.
		filter.updateMainObject();
		items.compromateAllData();
		// Both bounds lie on the older day, so today's row is now out of range.
		assertEquals(1, items.size());
		assertEquals("Месяц назад", ((JournalDispatcherYOTKExt) items.get(0)).getCause());
	}
}
