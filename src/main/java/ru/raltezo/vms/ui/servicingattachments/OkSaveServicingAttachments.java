/*
 * Handles OK in the servicing attachment dialog. It commits pending edits into the object and
 * shows an error if the start lies after the end. Otherwise it saves the object and closes the
 * dialog.
 */
package ru.raltezo.vms.ui.servicingattachments;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ServicingAttachmentsExt;

public class OkSaveServicingAttachments extends OkWithSave {

	public void actionPerformed(Object obj) {
		// The open cell editor is stopped before updateMainObject, so a value still being typed in
		// a table cell reaches the object.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		ServicingAttachmentsExt s = (ServicingAttachmentsExt)getObject();
		// after() is strict, so a start equal to the end passes and is saved.
		if (s.getStartAt().after(s.getEndAt())) {
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Некорректно задан временной интервал"), 
					                                                                               new BeanViewerAction[] {new MessageOKButton()});
			getContext().getPanel().updateUI();
			// Returning here skips update and close, so the dialog stays open with the invalid
			// interval for the user to correct.
			return;
		}
		update(getObject());
		close();
		return;
	}

	
	

	
	
	
	
	
}
