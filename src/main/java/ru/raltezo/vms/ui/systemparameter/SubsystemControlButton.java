/*
 * Toolbar action that opens SubsystemControlForm for the first selected parameter, or warns when
 * nothing is selected. The hint and icon describe the button. Returning true from
 * isNotEnableWithEmptySelection marks it as needing a selection.
 */
package ru.raltezo.vms.ui.systemparameter;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.SystemParameter;

public class SubsystemControlButton extends BeanViewerAction<ViewerContext> {
	public void actionPerformed(Object message) {
		// The cast requires the presentator's viewer to be a BigContentViewer. Only the first
		// selected item is passed on, and it must be a SystemParameter.
		List<Object> listSelectedObject = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
		if(listSelectedObject != null && listSelectedObject.size() > 0) {
			SubsystemControlForm form = new SubsystemControlForm(((SystemParameter) listSelectedObject.get(0))); 
			// The page factory is chosen by this context's key page, and the form opens under the
			// current context.
			InitializedVariable.getFactory(getContext().getKeyPage()).newPage(SubsystemControlForm.class, SubsystemControlForm.class, form,getContext(),"");
		} else
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Не выбрано ни одного параметра. "), new BeanViewerAction[] { new MessageOKButton() });
	}

	public String getHint() {
		return "Принадлежность подсистеме";
	}
	
	public String getIcon() {
		return ResourceStrings.btGears;
	}
	
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

}
