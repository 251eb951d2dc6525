/*
 * Builds plans that each have one roster of two shifts and one post, then constructs
 * PoliceWarrant2, which produces one row per post with a template per shift. The first test
 * renames the subdivision after its roster, plan and post are saved, and checks the screen's
 * count, the template's number, the shift label and the officer count, and that both the row and
 * the screen's plan show the new description. The second sets a chosen plan, fires CangePl with
 * the plan viewer's context, and checks that the plan is kept and that officer counts follow the
 * post's roster string.
 */
package ru.raltezo.vms.ui.police.warrant.warrantview;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.PoliceRosterItem;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.PoliceWarrantKind;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/**
 * Issuing warrants: each post of the day's plan gets one row with a warrant template per shift of its subdivision's roster,
 * under the subdivision's name as it stands now.
 */
public class PoliceWarrant2Test {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * The shift falls on today's date from hour from to hour till, with minutes set to zero;
	 * seconds and milliseconds stay as they are now.
	 */
	private static PoliceRosterItem shift(int from, int till) {
		PoliceRosterItem item = new PoliceRosterItem();
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, from);
		c.set(Calendar.MINUTE, 0);
		item.setStartAt(c.getTime());
		c.set(Calendar.HOUR_OF_DAY, till);
		item.setEndAt(c.getTime());
		return item;
	}

	/** A plan with a roster of two shifts (8-20, 20-23) of the subdivision and one post of it. */
	private static DispositionPlan planWithPost(PoliceSubdivision subdivision, String planName, String kindCode, String num, String rosterStr) {
		// Roster, plan and warrant kind are each saved and replaced by the saved object before the
		// next object refers to them; the post is saved last.
		PoliceRoster roster = new PoliceRoster();
		roster.setSubdivision(subdivision);
		roster.setItems(new PoliceRosterItem[] { shift(8, 20), shift(20, 23) });
		roster = (PoliceRoster) save(roster);
		DispositionPlan plan = new DispositionPlan();
		plan.setName(planName);
		plan.setRosters(new PoliceRoster[] { roster });
		plan = (DispositionPlan) save(plan);
		PoliceWarrantKind kind = new PoliceWarrantKind();
		kind.setCode(kindCode);
		kind = (PoliceWarrantKind) save(kind);
		PolicePost post = new PolicePost();
		post.setNum(num);
		post.setPlan(plan);
		post.setAreaSubdivision(subdivision);
		post.setWarrantKind(kind);
		post.setRosterStr(rosterStr);
		save(post);
		return plan;
	}

	@Test
	public void postsOfThePlanGetATemplatePerShift() {
		PoliceSubdivision subdivision = new PoliceSubdivision();
		subdivision.setCode("01");
		subdivision.setName("ОМВД Центральный");
		subdivision = (PoliceSubdivision) save(subdivision);
		// The number " 7" has a leading space, yet the template number is expected as "ППС-7": the
		// kind code, a hyphen and 7.
		planWithPost(subdivision, "План на декабрь", "ППС", " 7", "[1, 2]");
		subdivision.setDescription("ОМВД Центральный-1"); // renamed after its roster, plan and post were made
		save(subdivision);

		PoliceWarrant2 issue = new PoliceWarrant2("");
		// One plan post gives a count of "1".
		assertEquals("1", issue.getCountp());
		WarrantString row = issue.getListWS().get(0);
		assertEquals(2, row.listTemplates.size());
		assertEquals("ППС-7", row.listTemplates.get(0).getWarrant().getNum());
		// The first shift's label carries its index and the 8-20 times formatted as 08:00-20:00.
		assertEquals("Смена №1(08:00-20:00)", row.listTemplates.get(0).getRoster());
		// With roster string "[1, 2]" the second shift's template gets 2 officers.
		assertEquals(Integer.valueOf(2), row.listTemplates.get(1).getCountSt());
		assertEquals("ОМВД Центральный-1", row.getPoliceRoster().getSubdivision().getDescription());
		assertEquals("ОМВД Центральный-1", issue.getPlan().getRosters()[0].getSubdivision().getDescription());
	}

	@Test
	public void chosenPlanIsKeptAndShiftsBeyondTheRosterStringGetNoOfficers() {
		PoliceSubdivision subdivision = new PoliceSubdivision();
		subdivision.setCode("02");
		subdivision.setName("ОМВД Северный");
		subdivision = (PoliceSubdivision) save(subdivision);
		DispositionPlan plan = planWithPost(subdivision, "План на январь", "ДПС", "9", "[3]");

		PoliceWarrant2 issue = new PoliceWarrant2("");
		issue.setPlan(plan);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, PoliceWarrant2.class, issue, new ViewerContext(), "");
		page.setObject(issue);
		// CangePl gets the plan viewer's context and fires with a null event; the plan id must be
		// unchanged afterwards.
		PoliceWarrant2.CangePl change = new PoliceWarrant2.CangePl();
		change.setContext(page.getPresentatorForName("plan").getViewer().getViewerContext());
		change.actionPerformed(null);
		assertEquals(plan.getId(), issue.getPlan().getId());
		WarrantString row = issue.getListWS().get(0);
		// "[3]" gives the first shift 3 officers; the second shift has no entry in the string and
		// gets 0.
		assertEquals(Integer.valueOf(3), row.listTemplates.get(0).getCountSt());
		assertEquals(Integer.valueOf(0), row.listTemplates.get(1).getCountSt());
	}
}
