/*
 * Two tests on the crews list. The first saves two crews through the Crew proxy, finds one by its
 * code and removes it with CrewList.removeItems. The second opens the list form, selects its first
 * row and runs AdderIcon while ChooseFile supplies a temp file, then checks the crew's stored
 * name. Both tests read their results back through the proxy, not from the list.
 */
package ru.raltezo.vms.ui.crew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.vms.ui.Forms;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CrewWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import standin.services.StandInSession;

/**
 * The crews list: crews saved as its form saves them are listed, found by code, and removed; its icon button
 * uploads the chosen image and names the selected crew after it.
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
			ManagerBD.universalSave(proxy, crew);
		}
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCode("Б2");
		// A search by code "Б2" must return exactly the one crew saved with that code.
		Crew[] found = proxy.getList(InitializedVariable.context, sc).getObjList();
		assertEquals(1, found.length);

		list.removeItems(found[0]);
		// After the removal, the first crew of an unfiltered search is Б1.
		assertEquals("Б1", proxy.getList(InitializedVariable.context, new DirectoriesSearchCriteria()).getObjList()[0].getCode());
	}

	@Test
	public void iconButtonNamesTheSelectedCrew() throws Exception {
		CrewWSProxy proxy = (CrewWSProxy) CurrentProxyFactory.getProxy(Crew.class);
		Crew crew = new Crew();
		crew.setCode("Б3");
		ManagerBD.universalSave(proxy, crew);
		ListViewer<?> list = Forms.list(Forms.open(Crew.class, new CrewList(), ""), "items");
		Forms.select(list, 0);
		Crew chosen = (Crew) list.getSelectedItems().get(0);
		File icon = File.createTempFile("bus", ".png");
		icon.deleteOnExit();
		// A few bytes are enough, because only the file's name is checked below.
		Files.write(icon.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		ChooseFile.choosing(icon, () -> Forms.run(new AdderIcon(), list));

		String name = ((Crew) proxy._universalGetCurrentObject(InitializedVariable.context, chosen.getId())).getName();
		// The expected prefix is the temp file's name up to its first dot, four underscores, the
		// crew id and an underscore. For example, bus123.png with id 7 gives "bus123____7_".
		assertTrue(name, name.startsWith(icon.getName().substring(0, icon.getName().indexOf('.')) + "____" + chosen.getId() + "_"));
		// Removing the crew keeps it out of later unfiltered searches in the same session.
		new CrewList().removeItems(chosen);
	}
}
