/*
 * Backs a dialog that sends one SMS. The constructor takes the phone number from the first
 * selected object, the user types the message, and the embedded button action sends both through
 * the navigation device web service proxy. The phone field is read-only, so the number can only
 * come from the object passed in. The dialog's only other action is the cancel button.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

@ListView(views = @View(title = "Передача СМС",
	actions = {
        	@ActionViewer(clazz = PanelContext.CancelButton.class) 
        }, layoutKeys = {"tabSplitPercentLayoutManager"}
    ))	
public class SendSMSForm {
	String phone, message;
	
	// The list must hold at least one element, and only element 0 is used. A TransportUI supplies
	// its SMS phone and a NavigationDeviceUI supplies its own phone. Any other type leaves phone
	// null.
	public SendSMSForm (List<?> obj) {
		Object mainObj = (Object)obj.get(0);
		if (mainObj instanceof TransportUI) {
			this.setPhone(((TransportUI)mainObj).getPhone4SMS());
		}
		if (mainObj instanceof NavigationDeviceUI) {
			this.setPhone(((NavigationDeviceUI)mainObj).getPhone());			
		}
	}
	

    @ListField(fields = 
    	@Field(title = "Телефон", order = 10,
			propertiesLayout="0#cell 1 0, w 500 # cell 0 0",
			readOnly = true,
			propertiesUI = "background=#FFFFE1"
		)
    )
	public String getPhone() {
		return phone;
	}	
	public void setPhone(String phone) {
		this.phone = phone;
	}


    @ListField(fields = 
    	@Field(title = "Сообщение", order = 20,
			propertiesLayout="0#cell 1 1, w 500 # cell 0 1"
		)
    )	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}


    @ListField(fields = @Field(title = "", order = 100, 
    		viewer = ActionButton.class,
    		propertiesLayout="0# cell 3 5"
    		)
    )    
    public BeanViewerAction<ViewerContext> getShowTransitKP() {
        return  this.sendSMS;
   	}
    
     BeanViewerAction<ViewerContext> sendSMS = new BeanViewerAction<ViewerContext>() {

    	@Override
		public String getName() {
    		return "Отправить СМС";
		}

		@Override
		public void actionPerformed(Object message) {
			// The edited form fields are pushed into this bean first, so getMessage returns what
			// the user just typed rather than an earlier value.
			getContext().getParentContext().getPanel().updateMainObject();
			NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy)CurrentProxyFactory.getProxy(NavigationDevice.class);			
			Integer rez = proxy.sendSMS(InitializedVariable.context, SendSMSForm.this.getPhone(), SendSMSForm.this.getMessage());
			System.out.println(rez);
		}
    };     
    

}
