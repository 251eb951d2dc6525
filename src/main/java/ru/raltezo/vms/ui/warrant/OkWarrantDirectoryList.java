package ru.raltezo.vms.ui.warrant;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

/**
 * Returns the full WarrantExt of the first selected row, fetched by its id through the warrant
 * proxy. Other selected rows are ignored, and null is returned when nothing is selected.
 */
public class OkWarrantDirectoryList extends PanelContext.OKButton {
	public Object getObject(){

		List<?> l = getContext().getPanel().getSelectedItems();
		WarrantExt warrant = null;
		if (l != null && l.size() > 0) {
			
			WarrantWSProxy proxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);	
			
			 warrant =  (WarrantExt) proxy._universalGetCurrentObject(InitializedVariable.context,((WarrantUI)l.get(0)).getId());
		}
		return warrant;
	}
}
