/*
 * Keeps the post adder of the posts list in step with the enclosing disposition plan. After the
 * base selection handling, each AdderPost action is enabled only when the plan has a current
 * roster and the action's rights allow it. Other actions keep whatever state the base class gave
 * them.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import java.util.Iterator;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;

public class ListViewerPost<T> extends ListViewer<T> {

	public ListViewerPost(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();
		// Stays false when there is no viewer context, so the adder is then disabled.
		boolean isCurrent = false;
		if (getViewerContext()!=null){
			DispositionPlanExt dispositionPlan =(DispositionPlanExt) getViewerContext()
					.getParentContext().getObject();
			if (dispositionPlan.getCurrent()!=null){
				isCurrent = true;
			}
		}
		
		Iterator<BeanViewerAction<ViewerContext>> it = getActions().iterator();
		while(it.hasNext()){
			BeanViewerAction<ViewerContext> bva = it.next();
			if(bva instanceof AdderPost){
				// Both the component and the action are updated, so the button look and the action
				// state agree.
				getFactory().setComponentEditable(getActionsMap().get(bva), 
						isCurrent&&bva.isRightForEnable());
				
				bva.setEnable(isCurrent&&bva.isRightForEnable());
			}
		}
	}
}
