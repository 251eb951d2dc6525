/*
 * Keeps a police warrant's roster item consistent with its post. On the first run it loads the
 * item choices for the current post. On later runs it applies the edited post to the warrant and
 * reloads the choices only when the post changed. It clears the item when the post is removed or
 * when the plan has no rosters.
 */
package ru.raltezo.vms.ui.police.warrant;

import edu.emory.mathcs.backport.java.util.Arrays;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.DispositionPlanWSProxy;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.PoliceRosterItem;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;

public class PoliceWarrantPostChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object object) {
		if (initializing) {
			if (getContext().getParentContext() != null && getContext().getParentContext().getObject() != null) {
				PoliceWarrant pp = (PoliceWarrant)getContext().getParentContext().getObject();
				if (pp.getPost() == null) {
					fillNull(pp);
				} else {
					fillRosterItem(pp);    			
				}    		
			}
		} else {
			// The post is read before updateField, which writes the edited field value into the
			// warrant, so post holds the old value and pp.getPost() the new one.
			PoliceWarrant pp = (PoliceWarrant)getContext().getParentContext().getObject();
			PolicePost post = pp.getPost();
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			// A post that goes from null to null, or that stays equal, triggers no refresh at all.
			if (pp.getPost() == null && post != null) {
				fillNull(pp);
			} else
				if ((post == null && pp.getPost() != null) || (post != null && !post.equals(pp.getPost()))) {
					fillRosterItem(pp);
				}
		}
	}

	private void fillRosterItem(PoliceWarrant pp) {
		DispositionPlanWSProxy proxy = (DispositionPlanWSProxy)CurrentProxyFactory.getProxy(DispositionPlan.class, getContext().getKeyPage());
		// The plan is fetched from the service by the id of the post's plan, and its rosters
		// supply the item choices.
		DispositionPlan plan = proxy.getCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()), pp.getPost().getPlan().getId());    		
		PoliceSubdivision s = pp.getPost().getAreaSubdivision();
		PoliceRosterItem[] ii = new PoliceRosterItem[0];
		if (plan.getRosters() != null && plan.getRosters().length > 0) {
			// the last roster of the post's subdivision supplies the items
			for (PoliceRoster r: plan.getRosters()) {
				// No break: when several rosters match, the last one wins. If none matches, ii
				// stays empty.
				if (r.getSubdivision().equals(s)) {
					ii = r.getItems();
				}
			}
			PoliceRosterItemViewer v = (PoliceRosterItemViewer) getContext().getParentContext().getPanel().getPresentatorForName("item").getViewer();
			v.setList(Arrays.asList(ii));
			// The current item survives only if it is among the new choices; otherwise it is
			// cleared, so the warrant never points at an item outside the shown list.
			if (pp.getItem() != null && Arrays.asList(ii).contains(pp.getItem())) {
			} else {
				pp.setItem(null);
			}
			getContext().getParentContext().getPanel().updateUIForPresentatorName("item");
			return;
		} 
		// Reached only when the plan has no rosters, in which case the item is cleared.
		fillNull(pp);
	}

	private void fillNull(PoliceWarrant pp) {
		pp.setItem(null);
		getContext().getParentContext().getPanel().updateUIForPresentatorName("item");
	}

}
