package ru.raltezo.vms.ui.police.dispositionplans;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/** "Посты" of a plan not saved yet: adding one saves the plan, and the post takes the roster chosen on "Дежурства"; its
 * shift counts are read with spaces trimmed, and a count that is not a number is taken as 0, as an empty one. */
public class AdderPostTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	@Test
	public void aPostAddedToANewPlanTakesTheChosenRostersSubdivision() throws Exception {
		PoliceRoster roster = new PoliceRoster();
		roster.setSubdivision((PoliceSubdivision) save(new PoliceSubdivision()));
		roster.setItemsCount(2);
		roster = (PoliceRoster) save(roster);
		DispositionPlanExt plan = new DispositionPlanExt();
		plan.setName("План");
		plan.setRosters(new PoliceRoster[] { roster });
		ViewerContext vc = new ViewerContext();
		vc.setKeyPage("");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, DispositionPlanExt.class, plan, vc, "");
		form.setObject(plan);
		plan.setMasterObjectsListPolicePosts(Collections.<Object>singletonList(roster));
		Forms.checked(form); // the form's checks have ended before the user presses a button
		AdderPost add = new AdderPost();
		add.setContext(form.getPresentatorForName("listPolicePosts").getViewer().getViewerContext());
		assertEquals(0, Messages.recorded(() -> add.actionPerformed(null)).size());
		BeanPanel<?> postForm = (BeanPanel<?>) SwingFactory.getInstance().getCurrentPanel("");
		PolicePost post = (PolicePost) postForm.getObject();
		assertEquals(roster.getSubdivision(), post.getAreaSubdivision());
		postForm.updateUI(); // as on the shown form: a field for each of the roster's two shifts
		CountSotrViewer counts = (CountSotrViewer) postForm.getPresentatorForName("rosterStr").getViewer();
		counts.list.get(0).setText("3 ");
		counts.list.get(1).setText("x");
		postForm.updateMainObject();
		assertEquals("[3, 0]", ((PolicePost) postForm.getObject()).getRosterStr());
	}
}
