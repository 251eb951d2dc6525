/*
 * Opens the editor for the selected transport-device link unless that link is already closed.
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
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;

public class EditorTransport2DeviceLink extends EditorButtonInAsyncList {
	
	@Override
	public void actionPerformed(Object arg0) {
		
		List<Object> l = ((BigContentViewer)this.getContext().getPresentator().getViewer()).getSelectedItems();
		if(l!=null&&l.size()>0){
			Transport2DeviceLinkExt link = (Transport2DeviceLinkExt)l.get(0);
			// A link counts as closed when its end date is before now; a null end date means it is
			// still open. Only the first selected item is checked.
			if(link.getEndDate()!=null&&link.getEndDate().before(new Date())){
				this.getContext().getPresentator().getViewer().getFactory().
				    runMessageEx(new ErrorMessage("Нельзя редактировать закрытую связь"), 
				             new BeanViewerAction[]{new MessageOKButton()} );
				return;
			}
			else{
				// Copies the date fields into the date-time fields before the inherited editor
				// opens.
				link.setBeginDateTime(link.getBeginDate());
				link.setEndDateTime(link.getEndDate());
			}
		}
		
		super.actionPerformed(arg0);
		
	}

}
