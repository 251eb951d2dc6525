/*
 * Acts as the OK button of the curator picker. It takes the first selected row, reloads that
 * curator from the web service by its id, and returns the reloaded object. It returns null when
 * nothing is selected; rows after the first are ignored.
 */
package ru.raltezo.vms.ui.curator;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.CuratorWSProxy;
import ru.branerix.ws.objects.vms.entities.Curator;

public class OKCuratorDirectoryList extends PanelContext.OKButton {	
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		Curator driver = null;		
		if(l != null && l.size() > 0){
			CuratorWSProxy proxy = (CuratorWSProxy)CurrentProxyFactory.getProxy(Curator.class);
			driver = proxy._universalGetCurrentObject(InitializedVariable.context, ((Curator)l.get(0)).getId());
		}	
		return driver;
	}	
}
