/*
 * Builds the outside temperature list, checks that its default criteria span the present moment,
 * then saves two readings through the list's proxy and removes one through the list.
 */
package ru.raltezo.vms.ui.outsidetemperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.vms.OutsideTemperatureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.OutsideTemperatureExt;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;

/** Outside temperature: the list asks for the current period, shows what is saved, the remover deletes. */
public class OutsideTemperatureListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void listOfThePeriod() throws Exception {
		OutsideTemperatureList list = new OutsideTemperatureList();
		OutsideTemperatureSearchCriteria sc = (OutsideTemperatureSearchCriteria) ((ObjectUIList<?>) list.getItems()).getSearchCriteria();
		Date now = new Date();
		// Both bounds include now: the period may start exactly now or end exactly now.
		assertTrue(!sc.getDateFrom().after(now) && !sc.getDateTill().before(now));

		for (double t : new double[] { -5.5, 3 }) {
			OutsideTemperatureExt o = new OutsideTemperatureExt();
			o.setDate(now);
			o.setTemperature(t);
			// Each reading is dated now, inside the period just checked.
			ManagerBD.universalSave(list.proxy, o);
		}
		assertEquals(2, list.getItems().size());
		list.removeItems(list.getItems().get(0));
		((ObjectUIList<?>) list.getItems()).compromateAllData();
		assertEquals(1, list.getItems().size());
		// The row left holds 3, so the row removed was the -5.5 reading.
		assertEquals(Double.valueOf(3), list.getItems().get(0).getTemperature());
	}
}
