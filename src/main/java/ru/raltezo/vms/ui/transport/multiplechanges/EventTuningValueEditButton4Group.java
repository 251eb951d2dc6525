/*
 * Edit button for event tuning values inside group editing, which first commits pending table and
 * panel edits.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import ru.raltezo.vms.ui.event.plugin.EventTuningValueEditButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class EventTuningValueEditButton4Group extends EventTuningValueEditButton {
	
	@SuppressWarnings("deprecation")
	@Override
	public void actionPerformed(Object message) {
		// A cell still being edited is stopped and the main object updated, so the inherited edit
		// sees the current values.
		getContext().getParentContext().getPanel().stopCellEditor();
		getContext().getParentContext().getPanel().updateMainObject();
		super.actionPerformed(message);
	}
}
