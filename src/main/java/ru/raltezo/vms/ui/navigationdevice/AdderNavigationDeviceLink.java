/*
 * Adds a link for a navigation device, first saving the device if it has not been stored yet. The
 * parent panel must pass validation. An unsaved device is copied from the form into the object and
 * saved through the web service. It is then reloaded through the device list three contexts up and
 * put back into the panel before the inherited add runs.
 */
package ru.raltezo.vms.ui.navigationdevice;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

public class AdderNavigationDeviceLink extends AdderButtonInAsyncList {
    NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
    
    @Override
    public void actionPerformed(Object event) {
        // If any required field is invalid, an error dialog stops the action, so nothing is saved
        // and no link is created.
        if (!getContext().getParentContext().getPanel().isValidate()) {
            getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), new BeanViewerAction[]{new MessageOKButton()});
            return;
        }
        NavigationDeviceExt nd = (NavigationDeviceExt) getContext().getParentContext().getObject();
        if(!nd.isStored()){
            // Copies the form's edits into the object so that the save sends what the user typed.
            getContext().getParentContext().getPanel().updateMainObject(); 
        
            try {
                nd = (NavigationDeviceExt) proxy._universalSave(InitializedVariable.context, nd);
                NavigationDeviceList ndl = (NavigationDeviceList) getContext().getParentContext().getParentContext().getParentContext().getObject();
                // The saved copy's id fetches the list's edit-ready version of the device, which
                // then replaces the panel's object.
                nd = ndl.editItemsInt(nd.getId());
                getContext().getParentContext().getPanel().setObject(nd);
                getContext().getParentContext().getPanel().updateUI();
            }  catch (SOAPException se){
                getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[]{MessagesUtils.formatMessage(se.getDetailMessage())}), new BeanViewerAction[]{new MessageOKButton()});
                getContext().getParentContext().getPanel().updateUI();
                return;
            }
        }
               
        super.actionPerformed(event);
    }
}
