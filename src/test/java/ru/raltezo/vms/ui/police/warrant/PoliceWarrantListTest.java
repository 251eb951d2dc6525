package ru.raltezo.vms.ui.police.warrant;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.client.soap.proxy.vms.PolicePostWSProxy;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.PoliceRosterItem;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;
import ru.branerix.ws.objects.police.entities.ext.PoliceWarrantExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.police.dispositionplans.PolicePostViewer;
import standin.services.StandInSession;

/**
 * The warrant form: opened, its Пост picker lists the posts of the plan of the warrant's date; choosing a post offers as
 * Дежурство the duties made in the roster form of the post's subdivision, each saved as its own.
 */
public class PoliceWarrantListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Callers keep the returned object rather than the argument they passed in.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	private static BeanPanel<JComponent> form(Class<?> c, Object o, ViewerContext parent) {
		// ADD is set on the parent before the panel is made, so every form opened here is in add
		// mode.
		parent.setActionID(ActionID.ADD);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, c, o, parent, "");
		// The panel context is linked to its parent before setObject.
		form.getPanelContext().setParentContext(parent);
		form.setObject(o);
		return form;
	}

	/** The warrant form of a new warrant, opened from "Наряды полиции". */
	private static BeanPanel<JComponent> warrantForm() throws Exception {
		PoliceWarrantList warrants = new PoliceWarrantList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, PoliceWarrantList.class, warrants, new ViewerContext(), "");
		page.setObject(warrants);
		// The new warrant comes from createItems, and its form's parent is the context of the
		// list's items viewer.
		return form(PoliceWarrantExt.class, warrants.createItems(), page.getPresentatorForName("items").getViewer().getViewerContext());
	}

	/** Post P1 of a plan holding the roster. */
	private static PolicePost post(PoliceRoster roster) {
		DispositionPlanExt plan = new DispositionPlanExt();
		plan.setName("План");
		plan.setRosters(new PoliceRoster[] { roster });
		PolicePost post = new PolicePost();
		post.setNum("P1");
		post.setAreaSubdivision(roster.getSubdivision());
		post.setPlan((DispositionPlanExt) save(plan));
		return (PolicePost) save(post);
	}

	@Test
	public void thePostPickerListsThePostsOfThePlanOfItsDate() throws Exception {
		PoliceRoster roster = new PoliceRoster();
		roster.setSubdivision((PoliceSubdivision) save(new PoliceSubdivision()));
		post((PoliceRoster) save(roster));
		PolicePostViewer<?> picker = (PolicePostViewer<?>) warrantForm().getPresentatorForName("post").getViewer();
		// updateSearchCriteria fills the criteria as the picker would; passed to the post proxy,
		// it must find exactly the one post P1.
		PolicePostSearchCriteria sc = (PolicePostSearchCriteria) picker.updateSearchCriteria(new PolicePostSearchCriteria(), null);
		assertEquals(1, ((PolicePostWSProxy) CurrentProxyFactory.getProxy(PolicePost.class)).getList(InitializedVariable.context, sc).getObjList().length);
	}

	@Test
	public void dutiesMadeInTheRosterFormAreOfferedForThePost() throws Exception {
		PoliceRoster roster = new PoliceRoster();
		roster.setSubdivision((PoliceSubdivision) save(new PoliceSubdivision()));
		BeanPanel<JComponent> rosterForm = form(PoliceRoster.class, roster, new ViewerContext());
		ViewerContext duties = rosterForm.getPresentatorForName("items").getViewer().getViewerContext();
		// Two duties at 08:00 and 20:00 today, minute zero.
		for (int hour : new int[] { 8, 20 }) {
			PoliceRosterItem duty = new PoliceRosterItem();
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, hour);
			c.set(Calendar.MINUTE, 0);
			duty.setStartAt(c.getTime());
			// Each duty is confirmed with the OK button found on its own form, opened under the
			// roster form's items context.
			form(PoliceRosterItem.class, duty, duties).getBVAbyClass(PanelContext.OKButton.class).actionPerformed(null);
		}
		// The roster is read back from its form, with both duties, before it is saved and placed
		// in a plan.
		rosterForm.updateMainObject();
		// roster is replaced by its saved copy, which the reopening below uses.
		PolicePost p1 = post(roster = (PoliceRoster) save(roster));

		BeanPanel<JComponent> form = warrantForm();
		// The post is set and its change actions run, after which the item picker must list the
		// two duties.
		form.getPresentatorForName("post").getViewer().setValue(p1);
		form.getPresentatorForName("post").getViewer().changeActionAllPerformed(null);
		PoliceRosterItemViewer<?> duty = (PoliceRosterItemViewer<?>) form.getPresentatorForName("item").getViewer();
		assertEquals(2, duty.getList().size());
		for (PoliceRosterItem each : duty.getList()) { // each duty saved as its own: the field shows the one it is given
			duty.setValue(each);
			assertEquals(each.getStartAt(), ((PoliceRosterItem) duty.getValue()).getStartAt());
		}

		// the roster, already in the plan, reopened and given a third duty: a new warrant on the post offers all three
		rosterForm = form(PoliceRoster.class, roster, new ViewerContext());
		PoliceRosterItem third = new PoliceRosterItem();
		third.setStartAt(Calendar.getInstance().getTime());
		form(PoliceRosterItem.class, third, rosterForm.getPresentatorForName("items").getViewer().getViewerContext()).getBVAbyClass(PanelContext.OKButton.class).actionPerformed(null);
		rosterForm.updateMainObject();
		// Only the roster is saved again; the plan and post stay as stored, and the new warrant
		// form must still see the added duty.
		save(roster);
		form = warrantForm();
		form.getPresentatorForName("post").getViewer().setValue(p1);
		form.getPresentatorForName("post").getViewer().changeActionAllPerformed(null);
		// The two earlier duties plus the third give 3.
		assertEquals(3, ((PoliceRosterItemViewer<?>) form.getPresentatorForName("item").getViewer()).getList().size());
	}
}
