/*
 * Adder button that adds a post to the disposition plan shown in the parent panel. If the panel
 * fails validation, it shows an error dialog and stops. If the plan was never stored, it saves the
 * plan first, puts the saved copy back in the panel and sets the current roster as the master
 * list. Only then does the inherited add run.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import java.util.Collections;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DispositionPlanWSProxy;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;

public class AdderPost extends AdderButtonInAsyncList {

	/**
	 * Proxy fetched once per button instance from the current proxy factory; it is used only to
	 * save an unstored plan.
	 */
	DispositionPlanWSProxy proxy =(DispositionPlanWSProxy)CurrentProxyFactory.getProxy(DispositionPlan.class);
	
	public AdderPost() {}
	
	@Override
	public void actionPerformed(Object arg0) {
		if (!getContext()
				.getParentContext().getPanel().isValidate()){
			getContext().getPresentator().getViewer().getFactory().runMessageEx(
					new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"),
						new BeanViewerAction[]{(BeanViewerAction<?>)new MessageOKButton()});
			return;
		}
		DispositionPlan dp =
				(DispositionPlan)getContext()
						.getParentContext().getObject();
		if (!dp.isStored()){
			// The current roster is read from the unsaved plan before dp is replaced by the object
			// that universalSave returns.
			PoliceRoster current = ((DispositionPlanExt)dp).getCurrent();
			getContext()
					.getParentContext().getPanel().updateMainObject();
			dp = (DispositionPlan)ManagerBD.universalSave(proxy, dp);
			getContext()
					.getParentContext().getPanel().setObject(dp);
			getContext()
					.getParentContext().getPanel().updateUI();
			// the saved plan keeps the roster chosen on "Дежурства": its posts are listed, a new one takes its subdivision
			((DispositionPlanExt)dp).setMasterObjectsListPolicePosts(Collections.<Object>singletonList(current));
		}
		super.actionPerformed(arg0);
	}
}
