/*
 * Two tests: load must keep widening its search back until a stub proxy, which has data only 20
 * minutes in the past, returns a row; and FastCorrectionItem must format UDREI 9 as "3.3260".
 */
package ru.raltezo.vms.ui.police.sdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.vms.DataFromSatellitesWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.DataFromSatellitesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;
import standin.services.StandInSession;

/** The SDCM screens widen their search back in time while the pages come back empty, until they reach data. */
public class FastCorrectionsTableTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void loadWidensBackUntilDataIsFound() {
		// held is 20 minutes back (20 × 60000 ms). The stub returns an empty page while the
		// criteria's from-date is after held and one row once it reaches held, so load finds data
		// only after widening at least 20 minutes.
		Date held = new Date(System.currentTimeMillis() - 20 * 60000L);
		FastCorrectionsTable table = new FastCorrectionsTable("");
		table.proxy = new DataFromSatellitesWSProxy(session.con) {
			@Override
			public SearchResultListDataFromSatellites getList(InvocationContext context, DataFromSatellitesSearchCriteria criteria) {
				DataFromSatellites d = new DataFromSatellites();
				d.setDateData(held);
				d.setData(new byte[32]);
				SearchResultListDataFromSatellites page = new SearchResultListDataFromSatellites();
				page.setObjList(criteria.getDateDataFrom().after(held) ? new DataFromSatellites[0] : new DataFromSatellites[] { d });
				return page;
			}
		};
		table.load();
		// The assertion rules out the not-found message.
		assertNotEquals("Данные не найдены", table.getMessage());
	}

	@Test
	public void udreiNineShowsTheSquareOfSixOverThreePointTwoNine() {
		FastCorrectionItem item = new FastCorrectionItem();
		item.setUdrei(9);
		// The expected text has four decimal places.
		assertEquals("3.3260", item.getUdreiS2());
	}
}
