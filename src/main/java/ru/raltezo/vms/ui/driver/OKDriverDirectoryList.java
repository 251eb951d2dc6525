/*
 * Returns the driver chosen in a directory panel when the user confirms with OK. Only the first
 * selected row counts: its id is used to load the full DriverExt through the driver web-service
 * proxy. With no selection the result is null.
 */
package ru.raltezo.vms.ui.driver;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;

public class OKDriverDirectoryList extends PanelContext.OKButton {
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		DriverExt driver = null;
		
		if ((l != null) && (l.size() > 0)) {
			DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
			driver = (DriverExt) proxy._universalGetCurrentObject(InitializedVariable.context, ((DriverUI)l.get(0)).getId());
		}
		
		return driver;
	}
	
}
