/*
 * Saves two crashes three days apart through the crash proxy and opens the crash list, which must
 * show one item at first. It then builds a criteria panel whose object is the extractor's result
 * on that list, sets the panel's date bounds to the earlier day, and reloads the list. Only the
 * older crash may remain.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.client.soap.proxy.vms.CrashDataWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataUI;
import ru.branerix.ws.objects.vms.entities.CrashData;
import standin.services.StandInSession;

/** "Список ДТП" starts on today's crashes; its filter's "Дата с"/"Дата по" reach those of other days. */
public class ListCrashDataTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Only the date and the description are set before saving; the cast expects
	 * CurrentProxyFactory to give a CrashDataWSProxy for CrashData.
	 */
	private static void crash(Date date, String description) {
		CrashData c = new CrashData();
		c.setCrashDate(date);
		c.setDescription(description);
		((CrashDataWSProxy) CurrentProxyFactory.getProxy(CrashData.class)).save(InitializedVariable.context, c);
	}

	@Test
	public void filterDatesReachOtherDays() {
		// The trailing L makes the product long: 3 * 24 * 3600 * 1000 = 259,200,000 ms, or three
		// days before now.
		Date now = new Date(), before = new Date(now.getTime() - 3 * 24 * 3600 * 1000L);
		crash(now, "Сегодня");
		crash(before, "Три дня назад");
		ListCrashData screen = new ListCrashData("");
		ObjectUIList<?> items = (ObjectUIList<?>) screen.getItems();
		// Both crashes are saved, but only the one dated now is counted here.
		assertEquals(1, items.size());

		ManagerBeanPanel<JComponent> filter = new ManagerBeanPanel<JComponent>(CrashDataSearchCriteria.class,
				CrashDataSearchCriteria.class, null, null, SwingFactory.getInstance(), "sc", "newRoad2");
		filter.setExtractor(new ExtractorSearchCrteria());
		filter.setObject(filter.getExtractor().extract(items, CrashDataSearchCriteria.class));
		// Rows are matched by property name, and values set on their viewers reach the criteria
		// only through updateMainObject below.
		for (FieldPresentation<JComponent> row : filter.getRows())
			if (row.getProperty().equals("crashDateFrom"))
				row.getViewer().setValue(CommonSearchCriteria.beginOfDay(before));
			else if (row.getProperty().equals("crashDateTill"))
				row.getViewer().setValue(CommonSearchCriteria.endOfDay(before));
		filter.updateMainObject();
		// The list reloads with the changed criteria, so the size check sees the filtered result.
		items.compromateAllData();
		assertEquals(1, items.size());
		assertEquals("Три дня назад", ((CrashDataUI) items.get(0)).getDescription());
	}
}
