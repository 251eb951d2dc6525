package ru.branerix.beanviewer.core;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Field change action that refreshes the owning panel and reruns its calculated objects.
 */
public class ActionCalculatedObject extends BeanViewerAction<ViewerContext> {

	/**
	 * Static flag shared by all instances; while it is true, every change is ignored.
	 */
	public static boolean initializing = false;
	
	@Override
	public void actionPerformed(Object message) {
		if (!initializing){
		// The parent context is cast to PanelContext, so this action works only for fields on a
		// panel.
		FieldPresentation fp = getContext().getPresentator();
		// Ask the panel to refresh the field and recalculate calculated objects
		((PanelContext) getContext().getParentContext()).getPanel().updateField(fp);
		((PanelContext) getContext().getParentContext()).getPanel().updateUIForPresentatorName(fp.getProperty());
		((PanelContext) getContext().getParentContext()).getPanel().updateMainObject();
		((PanelContext) getContext().getParentContext()).getPanel().runCalculatedObject();
		((PanelContext) getContext().getParentContext()).getPanel().updateUI();
		}
	}

}
