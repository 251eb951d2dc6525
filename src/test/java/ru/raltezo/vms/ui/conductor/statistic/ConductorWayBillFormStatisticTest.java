/*
 * Saves a ticket type priced 25 and a waybill dated now with one run. It then saves two statistics
 * on that run, each with 100 tickets at the start and 140 or 110 at the end. A fresh
 * ConductorWayBillFormStatistic must list both, the first showing waybill W-301 and a sum of 1000,
 * which equals (140 - 100) × 25. One statistic is removed and the list refreshed, and then a
 * waybill number that matches nothing must empty the list.
 */
package ru.raltezo.vms.ui.conductor.statistic;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.objects.vms.entities.TicketType;
import standin.services.StandInSession;

/**
 * The ticket statistics of today's waybills: listed with their sums, narrowed by the waybill number of the filter, removed.
 */
public class ConductorWayBillFormStatisticTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves an entity with the proxy of its runtime class and returns the saved object.
	 */
	private static Object saved(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	@Test
	public void listsFiltersAndRemovesStatistics() {
		TicketType type = new TicketType();
		type.setDescription("Full");
		type.setPrice(new BigDecimal("25"));
		type = (TicketType) saved(type);
		ConductorWayBill w = new ConductorWayBill();
		w.setWaybillNum("W-301");
		w.setWaybillDate(new Date());
		w.setRuns(new ConductorWaybillRun[] { new ConductorWaybillRun() });
		// The saved waybill is kept because its run now has the id the statistics point at.
		w = (ConductorWayBill) saved(w);
		for (int end : new int[] { 140, 110 }) {
			ConductorWaybillRunTicketStatistic s = new ConductorWaybillRunTicketStatistic();
			s.setType(type);
			s.setNumInBegin(100);
			s.setNumInEnd(end);
			s.setRun_id(w.getRuns()[0].getId());
			s.setWaybill_id(w.getId());
			saved(s);
		}
		ConductorWayBillFormStatistic form = new ConductorWayBillFormStatistic();
		assertEquals(2, form.getList().length);
		assertEquals("W-301", form.getList()[0].getWaybillNum());
		// compareTo checks the value only, so a sum such as 1000.00 also passes.
		assertEquals(0, new BigDecimal(1000).compareTo(form.getList()[0].getSumma()));
		form.removeList(form.getList()[1]);
		// The count is read after refreshList, which reloads the list using the form's criteria
		// sc.
		form.refreshList();
		assertEquals(1, form.getList().length);
		// No saved waybill has the number W-302, so the refreshed list must be empty.
		form.sc.setWaybillNum("W-302");
		form.refreshList();
		assertEquals(0, form.getList().length);
	}
}
