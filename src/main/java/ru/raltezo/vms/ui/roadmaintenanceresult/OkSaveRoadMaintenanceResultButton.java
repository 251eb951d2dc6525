/*
 * Forwards a selection from an OK-and-save button to the parent context's object, but only when
 * that object is an ObjectUIList; other parent objects get nothing.
 */
package ru.raltezo.vms.ui.roadmaintenanceresult;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OkSaveRoadMaintenanceResultButton extends OkWithSave{

	@Override
	public void setSelection(Object items) {
		if (this.getContext().getParentContext().getObject() instanceof ObjectUIList)
			((ObjectUIList) this.getContext().getParentContext().getObject()).setSelection(items);
	}
	
}
