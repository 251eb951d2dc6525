/*
 * Guards the edit action of a driver-link list by checking the first selected link's end date
 * against the current time, then either shows an error or hands over to the inherited editor
 * action.
 */
package ru.raltezo.vms.ui.transport;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;

/**
 * Refuses to edit a driver link whose end date has passed; an empty selection goes straight to the
 * normal editor.
 */
public class EditorTransport2DriverLink extends EditorButtonInAsyncList {
	
	@Override
	public void actionPerformed(Object arg0) {
		
		List<Object> l = ((BigContentViewer)this.getContext().getPresentator().getViewer()).getSelectedItems();
		// Only the first selected item is checked, so a closed link further down a multiple
		// selection does not block editing.
		if(l!=null&&l.size()>0){
			Transport2DriverLink link = (Transport2DriverLink)l.get(0);
			// A null end date counts as open and lets editing go ahead.
			if(link.getEndDate()!=null&&link.getEndDate().before(new Date())){
				this.getContext().getPresentator().getViewer().getFactory().
				    runMessageEx(new ErrorMessage("Нельзя редактировать закрытую связь"), 
				             new BeanViewerAction[]{new MessageOKButton()} );
				// Returning here skips super, so no editor opens.
				return;
			}
		}
		
		super.actionPerformed(arg0);
		
	}

}
