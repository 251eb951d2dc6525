/*
 * Import-form button that copies the panel's edits into its Frm4Import object and then asks that
 * object to save.
 */
package ru.raltezo.vms.ui.importutils;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Saves the rows of the import form that are selected and marked for import.
 */
public class ImportSelectRec extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		PanelContext pc = getContext().getParentContext();
		// Must run before saveObjects, or the save would use values from before the user's latest
		// edits in the panel.
		pc.getPanel().updateMainObject();
		((Frm4Import) pc.getObject()).saveObjects();
	}

	@Override
	public String getHint() {
		return "Импортировать выбранные";
	}

	@Override
	public String getName() {
		return "Импортировать выбранные";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btPageAdd;
	}
}
