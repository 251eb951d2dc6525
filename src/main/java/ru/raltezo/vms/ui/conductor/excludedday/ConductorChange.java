/*
 * Reacts to a change in the bound field by refreshing the parent panel: first the changed field,
 * then the presentator named conductorCrew, then the presentator named after the field's property.
 */
package ru.raltezo.vms.ui.conductor.excludedday;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ConductorChange extends ActionCalculatedObject {

	public void actionPerformed(Object obj) {
		// Nothing is refreshed while the inherited initializing flag is set.
		if( !initializing ){
			FieldPresentation fp = ((ViewerContext)getContext()).getPresentator();
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fp);
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUIForPresentatorName("conductorCrew");
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}

}
