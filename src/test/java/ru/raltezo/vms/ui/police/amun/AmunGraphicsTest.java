package ru.raltezo.vms.ui.police.amun;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.vms.DataFromSatellitesWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.DataFromSatellitesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;
import standin.services.StandInSession;

/**
 * The AMUN data screen widens its search back in time while the pages come back empty, until it reaches data.
 */
public class AmunGraphicsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void searchWidensBackUntilDataIsFound() {
		Date held = new Date(System.currentTimeMillis() - 20 * 60000L);
		AmunGraphics amun = new AmunGraphics("");
		amun.proxy = new DataFromSatellitesWSProxy(session.con) {
			@Override
			public SearchResultListDataFromSatellites getList(InvocationContext context, DataFromSatellitesSearchCriteria criteria) {
				DataFromSatellites d = new DataFromSatellites();
				d.setDateData(held);
				SearchResultListDataFromSatellites page = new SearchResultListDataFromSatellites();
				page.setObjList(criteria.getDateDataFrom().after(held) ? new DataFromSatellites[0] : new DataFromSatellites[] { d });
				return page;
			}
		};
		amun.load();
		assertFalse(amun.sc.getDateDataFrom().after(held));
		assertNotEquals("Данные не найдены", amun.getMessage());
	}
}
