/*
 * Saves a crew, a conductor in that crew and a schedule template with one day. It then opens the
 * work-day list page in ADD mode and drives OkConductorScheduleWorkDay through a form built by the
 * ok helper. The first press, made before any template day is set, runs inside Messages.closing
 * and must leave the count at zero. After the day is taken from the saved template's days, a
 * second press saves the work day. The stored day is read back for its date and conductor crew,
 * and is then removed through the list.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ext.ConductorScheduleWorkDayExt;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * The conductor's schedule: OkConductorScheduleWorkDay refuses a work day without a template day and saves one whose day is
 * found among its template's days (by id); the saved day keeps its date and shows its conductor's crew; the list removes it.
 */
public class ConductorScheduleWorkDayListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves any entity with the proxy registered for its runtime class and returns what the save
	 * gives back.
	 */
	private static Object saved(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * Builds a fresh form on each call, so the second press sees the day's new template day; the
	 * action always runs, leaving any refusal to OkConductorScheduleWorkDay itself.
	 */
	private static void ok(ViewerContext listContext, ConductorScheduleWorkDayExt day) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, ConductorScheduleWorkDayExt.class, day, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(day);
		form.updateUI();
		OkConductorScheduleWorkDay ok = new OkConductorScheduleWorkDay();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test(timeout = 60000)
	public void workDayNeedsTemplateDayAndKeepsDateAndCrew() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Crew crew = new Crew();
		crew.setDescription("Бригада 1");
		Conductor c = new Conductor();
		c.setFam("Козлова");
		// The crew is saved before the conductor, so the conductor refers to the stored crew.
		c.setCrew((Crew) saved(crew));
		ScheduleDayTemplate first = new ScheduleDayTemplate();
		first.setNumPP(1);
		ScheduleTemplate template = new ScheduleTemplate();
		template.setName("2x2");
		// The single day is saved as part of the template; its saved copy, not the local first, is
		// the one set on the work day later.
		template.setDays(new ScheduleDayTemplate[] { first });
		template = (ScheduleTemplate) saved(template);

		ConductorScheduleWorkDayList list = new ConductorScheduleWorkDayList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ConductorScheduleWorkDayList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		ConductorScheduleWorkDayExt day = new ConductorScheduleWorkDayExt();
		day.setConductor((Conductor) saved(c));
		day.setTemplate(template);
		// A fixed instant, compared exactly with the stored date after the round trip below.
		day.setDate(new Date(1797206400000L));
		Messages.closing(() -> ok(listContext, day));
		// The refused press must not have stored any work day.
		assertEquals(Integer.valueOf(0), list.proxy._universalGetCount(InitializedVariable.context, list.searchCriteria));

		// Taking the day from the saved template gives the work day the id that the action looks
		// for among the template's days.
		day.setDay(template.getDays()[0]);
		ok(listContext, day);
		// The criteria template loads every work day; the only one saved is at index 0.
		ConductorScheduleWorkDayExt stored = (ConductorScheduleWorkDayExt) list.proxy._universalLoadList(InitializedVariable.context, list.proxy._getSearchCriteriaTemplate()).getObjList()[0];
		assertEquals(new Date(1797206400000L), stored.getDate());
		assertEquals("Бригада 1", stored.getConductorCrew());

		list.removeItems(stored);
		assertEquals(Integer.valueOf(0), list.proxy._universalGetCount(InitializedVariable.context, list.proxy._getSearchCriteriaTemplate()));
	}
}
