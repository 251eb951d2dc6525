/*
 * Once the panel has finished initializing, a changed conductor field is written into the bound
 * object. Then the "conductorCrew" presentator and the changed field itself are redrawn, so
 * anything shown for the crew follows the new conductor.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ConductorChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing){
			// The casts require the context to be a ViewerContext whose parent is a PanelContext.
			FieldPresentation fp = ((ViewerContext)getContext()).getPresentator();
			((PanelContext)(((ViewerContext)getContext()).getParentContext())).getPanel().updateField(fp);
			((PanelContext)(((ViewerContext)getContext()).getParentContext())).getPanel().updateUIForPresentatorName("conductorCrew");
			((PanelContext)(((ViewerContext)getContext()).getParentContext())).getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}

}
