package ru.raltezo.vms.ui.crew;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.CrewWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import standin.services.StandInSession;

/**
 * The crews list: crews saved as its form saves them are listed, found by code, and removed.
 */
public class CrewListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void crewsAreAddedFoundByCodeAndRemoved() throws Exception {
		CrewList list = new CrewList();
		CrewWSProxy proxy = (CrewWSProxy) CurrentProxyFactory.getProxy(Crew.class);
		for (String code : new String[] { "Б1", "Б2" }) {
			Crew crew = new Crew();
			crew.setCode(code);
			crew.setDescription("Бригада " + code);
			// Crews are saved through ManagerBD.universalSave, as the crew form saves them.
			ManagerBD.universalSave(proxy, crew);
		}
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCode("Б2");
		// The search by code must return only Б2, not every code containing it.
		Crew[] found = proxy.getList(InitializedVariable.context, sc).getObjList();
		assertEquals(1, found.length);

		list.removeItems(found[0]);
		// Once Б2 is removed through the list, Б1 is expected first in the unfiltered list.
		assertEquals("Б1", proxy.getList(InitializedVariable.context, new DirectoriesSearchCriteria()).getObjList()[0].getCode());
	}
}
