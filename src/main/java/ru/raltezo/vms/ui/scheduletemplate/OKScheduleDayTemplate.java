/*
 * After the inherited save, refreshes the parent viewer with the saved day using the parent's
 * action, then selects that day.
 */
package ru.raltezo.vms.ui.scheduletemplate;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OKScheduleDayTemplate  extends OkWithSave{

	public void update(Object object) {
		//обновили день
		getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());
		setSelection(object);
	}

}
