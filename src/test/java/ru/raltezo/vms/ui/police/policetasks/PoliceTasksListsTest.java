/*
 * Seeds task types and execution states through the screen's own proxies, pp and pp1. It checks
 * that createItems picks the matching type and state, that a saved task's coordinates come back on
 * edit, and that removing the first item leaves the other. directory fills the code and
 * description of any Directories entry and saves it with the given proxy.
 */
package ru.raltezo.vms.ui.police.policetasks;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.police.entities.PoliceTaskExec;
import ru.branerix.ws.objects.police.entities.PoliceTaskType;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;

/**
 * Police tasks: a new task takes the type whose code has "Ж" and the execution state whose code has "Н"; an edited task
 * shows its place on its map; the remover deletes.
 */
public class PoliceTasksListsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void directory(Object proxy, Directories d, String code, String description) {
		d.setCode(code);
		d.setDescription(description);
		ManagerBD.universalSave((UniversalProxy<?, ?>) proxy, d);
	}

	@Test
	public void addEditRemove() throws Exception {
		PoliceTasksLists tasks = new PoliceTasksLists("");
		// Each directory gets one code with the wanted letter and one without, the one without
		// first, so createItems has to choose between them rather than take the first.
		directory(tasks.pp, new PoliceTaskType(), "ПРС", "Происшествие");
		directory(tasks.pp, new PoliceTaskType(), "ЖЛБ", "Жалоба");
		directory(tasks.pp1, new PoliceTaskExec(), "ВЫП", "Выполнено");
		directory(tasks.pp1, new PoliceTaskExec(), "НЗН", "Назначено");

		PoliceTaskExt theft = tasks.createItems();
		assertEquals("ЖЛБ", theft.getType().getCode());
		assertEquals("НЗН", theft.getExec().getCode());
		theft.setDescription("Кража");
		theft.setLat(57.62);
		theft.setLon(39.88);
		ManagerBD.universalSave(tasks.proxy, theft);
		PoliceTaskExt crash = tasks.createItems();
		crash.setDescription("ДТП");
		// The second task keeps the defaults of createItems apart from its description.
		ManagerBD.universalSave(tasks.proxy, crash);
		assertEquals(2, tasks.getItems().size());

		// Index 0 is the theft, the only task with coordinates; its latitude must come back as the
		// incident's.
		PoliceTaskExt edited = tasks.editItems(tasks.getItems().get(0));
		assertEquals(57.62, edited.getValueTask().getIncident().getLatitude(), 1e-9);

		// Removing index 0 and refreshing must leave only the crash.
		tasks.removeItems(tasks.getItems().get(0));
		((ObjectUIList<?>) tasks.getItems()).compromateAllData();
		assertEquals(1, tasks.getItems().size());
		assertEquals("ДТП", tasks.getItems().get(0).getDescription());
	}
}
