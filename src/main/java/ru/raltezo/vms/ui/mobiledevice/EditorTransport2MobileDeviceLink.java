/*
 * Blocks editing of a transport-to-mobile-device link whose end date has already passed and shows
 * an error dialog instead. Every other case falls through to the inherited edit behaviour.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;

public class EditorTransport2MobileDeviceLink extends EditorButtonInAsyncList{

    @Override
    public void actionPerformed(Object arg0) {
    	// связки с закрытой датой - только для чтения
    	
		List<Object> l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
    	// Only the first selected item is checked. A null or empty selection goes straight to
    	// super.
    	if (l!=null && l.size()>0){
        	Transport2MobileDeviceLink link = (Transport2MobileDeviceLink)l.get(0);
    		// A null end date counts as open. With an end date of yesterday the error appears, and
    		// with tomorrow editing proceeds.
    		if ( (link.getEndDate()!=null) && (link.getEndDate().before(new Date())) ){
    		    getContext().getPresentator().getViewer().getFactory().runMessageEx(
        				new ErrorMessage("Нельзя редактировать закрытую связь"),
        				new BeanViewerAction[]{new MessageOKButton()});
    			return;
    		}
    	}
    	
    	super.actionPerformed(arg0);
    }

}
