/*
 * Guards the "add link" action for a transport's mobile-device links. The action stops with an
 * error dialog if the parent panel fails validation. If the parent Transport has not been stored
 * yet, it is saved first and the panel is switched to the saved instance. Only then does the
 * inherited add behaviour run, so a new link always points at a stored transport.
 */
package ru.raltezo.vms.ui.mobiledevice;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.Transport;

public class AdderTransport2MobileDeviceLink extends AdderButtonInAsyncList{
    
	/**
	 * Service proxy looked up from CurrentProxyFactory by the Transport class; used only to save
	 * an unstored parent transport.
	 */
	TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
	
    @Override
    public void actionPerformed(Object arg0) {
    	// Validation runs on the parent panel. On failure, one error message with a single OK
    	// button is shown and the method returns before super, so no link dialog opens.
    	if (!getContext().getParentContext().getPanel().isValidate()){
    		getContext().getPresentator().getViewer().getFactory().runMessageEx(
    				new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями")
    				, new BeanViewerAction[] { new MessageOKButton() });
    		return;
    	}
    	
    		
    	// проверка существования транспортного средства
    	// при необходимости сохраняем объект Transport (по которому в дальнейшем имеется ссылка на
    	// Transport2MobileDeviceLink)
    	Transport t = (Transport)getContext().getParentContext().getObject();
		if (!t.isStored()) {
			// The panel's main object is updated before saving. The instance returned by
			// universalSave then replaces the panel object, and the UI is refreshed.
			getContext().getParentContext().getPanel().updateMainObject();
			t = (Transport)ManagerBD.universalSave(proxy, t);
			getContext().getParentContext().getPanel().setObject(t);
			getContext().getParentContext().getPanel().updateUI();
		}


    	super.actionPerformed(arg0);
    }
    
    
}
