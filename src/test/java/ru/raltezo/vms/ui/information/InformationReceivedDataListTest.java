/*
 * Saves three received-data records through the list's own proxy: two dated now and one dated
 * three days back. The list is then reloaded twice, once with its default criteria and once after
 * its searchCriteria type is set to 1. A panel built for the one record left shows which viewer
 * its type field gets.
 */
package ru.raltezo.vms.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.InformationReceivedDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.InformationReceivedData;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;

/** Received data: the list shows today's records (the default period), narrows them by type; the form shows the type with DataTypeViewer. */
public class InformationReceivedDataListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void receive(InformationReceivedDataList list, String system, int type, Date date) {
		InformationReceivedData d = new InformationReceivedData();
		d.setNameExtSystem(system);
		d.setType(type);
		d.setDateInfo(date);
		// Saved through list.proxy with the shared InitializedVariable.context, so the list reads
		// the same store.
		list.proxy.save(InitializedVariable.context, d);
	}

	@Test
	public void listsTodaysRecordsAndFiltersByType() {
		InformationReceivedDataList list = new InformationReceivedDataList("");
		receive(list, "Гранит", 0, new Date());
		receive(list, "Портал ЖКХ", 1, new Date());
		// 3 × 86,400,000 ms puts this record three days back, outside the default period, so the
		// first count is 2 and not 3.
		receive(list, "Архив", 1, new Date(System.currentTimeMillis() - 3 * 86400000L));
		((ObjectUIList<?>) list.getItems()).compromateAllData();
		assertEquals(2, list.getItems().size());

		// Type 1 matches the second and third records, but the third is still outside the period,
		// so a single record remains.
		list.searchCriteria.setType(1);
		((ObjectUIList<?>) list.getItems()).compromateAllData();
		assertEquals(1, list.getItems().size());
		assertEquals("Портал ЖКХ", list.getItems().get(0).getNameExtSystem());
		assertTrue(SwingFactory.getInstance().createPanel(null, InformationReceivedData.class, list.getItems().get(0), new ViewerContext(), "")
				.getPresentatorForName("type").getViewer() instanceof DataTypeViewer);
	}
}
