/*
 * A field-change action that pushes an edited value back through its panel and refreshes the
 * dependent calculated values.
 */
package ru.branerix.beanviewer.core;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ActionCalculatedObject extends BeanViewerAction<ViewerContext> {

	/**
	 * A static flag shared by every instance; while it is true, actionPerformed does nothing, so
	 * changes fired during setup are ignored.
	 */
	public static boolean initializing = false;
	
	@Override
	public void actionPerformed(Object message) {
		if (!initializing){
		FieldPresentation fp = getContext().getPresentator();
		// Ask the panel to refresh the field and recalculate calculated objects
		getContext().getParentContext().getPanel().updateField(fp);
		getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
		// Runs after the field update and before the recalculation and the final UI refresh.
		getContext().getParentContext().getPanel().updateMainObject();
		getContext().getParentContext().getPanel().runCalculatedObject();
		getContext().getParentContext().getPanel().updateUI();
		}
	}

}
