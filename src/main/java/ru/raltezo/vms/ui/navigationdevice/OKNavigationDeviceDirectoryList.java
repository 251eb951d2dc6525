/*
 * OK button for the device list page that turns the selection into a full device object.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

public class OKNavigationDeviceDirectoryList extends PanelContext.OKButton{

	public OKNavigationDeviceDirectoryList(){
		super();
	}

	@Override
	public Object getObject() {	
		// Only the first selected row is used: its id is sent to the device proxy, which returns
		// the full NavigationDeviceExt. When the selection is null or empty, the result is null.
		List<?> l=getContext().getPanel().getSelectedItems();
		NavigationDeviceExt o=null;
		if (l!=null && l.size()>0){
			NavigationDeviceWSProxy proxy=(NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
			o=(NavigationDeviceExt) proxy._universalGetCurrentObject(InitializedVariable.context, ((NavigationDeviceUI)l.get(0)).getId());
		}
		return o;
	}

}
