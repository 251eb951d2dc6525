/*
 * Saves two restrictions through the proxy, each with id 0 and its own description. It then counts
 * the stored restrictions using empty criteria.
 */
package ru.raltezo.vms.ui.messagewithrestriction;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.RestrictionWSProxy;
import ru.branerix.ws.objects.vms.RestrictionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Restriction;
import standin.services.StandInSession;

/** An obstacle placed on a track map is saved by its dialog with id 0: each one placed is a new obstacle. */
public class MessageWithRestrictionTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The 30 s timeout makes the test fail instead of hanging if a save blocks.
	 */
	@Test(timeout = 30000)
	public void eachObstacleOfIdZeroIsNew() {
		RestrictionWSProxy proxy = (RestrictionWSProxy) CurrentProxyFactory.getProxy(Restriction.class);
		for (String description : new String[] { "Ремонт моста", "Перекрытие улицы" }) {
			Restriction r = new Restriction();
			// Each save is sent with id 0, so a count of two means the second save did not
			// overwrite the first.
			r.setId(0L);
			r.setDescription(description);
			proxy.save(InitializedVariable.context, r);
		}
		assertEquals(Integer.valueOf(2), proxy.getCount(InitializedVariable.context, new RestrictionSearchCriteria()));
	}
}
