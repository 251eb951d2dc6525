/*
 * OK action of a send-message form. It saves one outgoing DeviceMessages record for each device
 * chosen in the SendMessageForm, all with the same text, and then closes the panel.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.DeviceMessagesWSProxy;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.objects.vms.entities.MobileDevice;

public class OKSendMessage extends PanelContext.OKButton{
	
	@Override
	public void actionPerformed(Object message) {
        // Edits are committed to the panel's main object before the form's device list and text
        // are read below.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        
        // написание сообщений
        SendMessageForm form=(SendMessageForm)getObject();
        List<MobileDevice> list=form.getList();
        String mess=form.getMessage();
        
        DeviceMessagesWSProxy proxy=(DeviceMessagesWSProxy) CurrentProxyFactory.getProxy(DeviceMessages.class);

        for (int i=0; i<list.size(); i++) {
        	DeviceMessages dm=new DeviceMessages();
        	dm.setDevice(list.get(i));
        	dm.setInout(1);
        	dm.setMessage(mess);
        	// Each device needs its own save call. If a save throws, the loop stops, messages
        	// already saved stay saved and the panel stays open. An empty device list saves
        	// nothing and just closes the panel.
        	dm=	(DeviceMessages) proxy._universalSave(InitializedVariable.context,dm);
        }
		
        close();
    }


	public String getName() {
		return "Отправить";
	}
	
	

}
