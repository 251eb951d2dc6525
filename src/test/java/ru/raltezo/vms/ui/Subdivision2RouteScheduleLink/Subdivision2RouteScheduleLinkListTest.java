/*
 * Saves links from one subdivision to two routes and checks that the list side reads and removes
 * them. Each route is saved first, and the RouteExt returned by the save goes into a link. The
 * links are stored through the list's static proxy and read back with empty criteria. A fresh
 * Subdivision2RouteScheduleLinkList then removes the first link, and the remaining count must drop
 * from 2 to 1.
 */
package ru.raltezo.vms.ui.Subdivision2RouteScheduleLink;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.Subdivision2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Subdivision2RouteScheduleLink;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import standin.services.StandInSession;

/**
 * Links of a subdivision to routes: links holding the routes chosen in the form (read back as
 * RouteExt) are saved and listed, and the list removes one.
 */
public class Subdivision2RouteScheduleLinkListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 30000)
	public void linksAreSavedListedAndRemoved() throws Exception {
		Subdivision sub = new Subdivision();
		sub.setCode("1");
		// The subdivision is saved once, and its returned copy is reused for both links.
		sub = (Subdivision) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Subdivision.class), sub);
		for (String num : new String[] { "1", "2" }) {
			Route r = new Route();
			r.setNum(num);
			Subdivision2RouteScheduleLink link = new Subdivision2RouteScheduleLink();
			link.setSubdivision(sub);
			// The save's result must be a RouteExt for the cast; that returned object, not r, is
			// what the link holds.
			link.setRoute((RouteExt) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Route.class), r));
			ManagerBD.universalSave(Subdivision2RouteScheduleLinkList.proxy, link);
		}
		Subdivision2RouteScheduleLinkSearchCriteria sc = new Subdivision2RouteScheduleLinkSearchCriteria();
		// Empty criteria list every link, and the check on index 1 relies on the links coming back
		// in save order: route "1", then route "2".
		Subdivision2RouteScheduleLink[] links = Subdivision2RouteScheduleLinkList.proxy.getList(InitializedVariable.context, sc).getObjList();
		assertEquals("2", links[1].getRoute().getNum());

		// Removes links[0], the link to route "1", through a list instance that shares the same
		// static proxy.
		new Subdivision2RouteScheduleLinkList().removeItems(links[0]);
		assertEquals(1, Subdivision2RouteScheduleLinkList.proxy.getList(InitializedVariable.context, sc).getObjList().length);
	}
}
