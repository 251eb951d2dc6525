/*
 * Reacts to the warrant date field by finding the disposition plan active on the warrant's date
 * and pointing the post viewer at it, or clearing and locking the post when none exists. On
 * initialization it runs once for the loaded warrant; afterwards only when a field update really
 * changes the date.
 */
package ru.raltezo.vms.ui.police.warrant;

import java.util.Date;
import java.util.Objects;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.police.dispositionplans.PolicePostViewer;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DispositionPlanWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.DispositionPlanSearchCriteria;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;

public class PoliceWarrantDateChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (initializing){
			if (getContext().getParentContext()!=null && getContext().getParentContext().getObject()!=null){
				PoliceWarrant pp=(PoliceWarrant)getContext().getParentContext().getObject();
				fillPost(pp);
			}
		}
		else{
			PoliceWarrant pp=(PoliceWarrant)getContext().getParentContext().getObject();
			// The date is read before updateField so the comparison after it shows whether that
			// update changed it; if not, no plan lookup is made.
			Date d=pp.getWarrantDate();
			FieldPresentation fp=getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			if (Objects.equals(pp.getWarrantDate(), d))
				return;
			fillPost(pp);
		}
	}

	private void fillPost(PoliceWarrant pp) {
		DispositionPlanWSProxy proxy=(DispositionPlanWSProxy) CurrentProxyFactory.getProxy(DispositionPlan.class, getContext().getKeyPage());
		DispositionPlanSearchCriteria sc=new DispositionPlanSearchCriteria();
		sc.setActiveOnDate(pp.getWarrantDate());
		SearchResultList planList=proxy.getList(InitializedVariable.getContext(getContext().getKeyPage()), sc);
		PolicePostViewer v=(PolicePostViewer)getContext().getParentContext().getPanel().getPresentatorForName("post").getViewer();
		// With no plan on that date the post is set to null and its viewer made read-only, so no
		// post can be picked.
		if (planList.isEmpty()){
			fillNull(pp);
			v.setPlanId(null);
		}
		else{
			Object[] oo=planList.getObjList();
			// Only the first result is used; the viewer gets the new plan id and becomes editable
			// only when that id differs from the one it holds.
			DispositionPlan plan=(DispositionPlan) oo[0];
			if (!plan.getId().equals(v.getPlanId())){
				v.setPlanId(plan.getId());
				v.setEditable(true);
			}
		}
	}

	private void fillNull(PoliceWarrant pp) {
		pp.setPost(null);
		getContext().getParentContext().getPanel().updateUIForPresentatorName("post");
		getContext().getParentContext().getPanel().getPresentatorForName("post").getViewer().setEditable(false);

	}

}
