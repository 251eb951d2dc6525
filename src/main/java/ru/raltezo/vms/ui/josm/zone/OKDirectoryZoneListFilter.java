/*
 * On OK, returns the ids of the selected rows as a Long[], or null when nothing is selected. Each
 * id is read through the proxy for that row's own class. This Long[] shape is the one
 * WatchAreaDirectoryViewer.setValue accepts.
 */
package ru.raltezo.vms.ui.josm.zone;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.proxy.UniversalProxy;

public class OKDirectoryZoneListFilter extends PanelContext.OKButton{
	@Override
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		if(l == null || l.size() == 0)
			return null;
		List<Long> ll = new ArrayList<Long>(l.size());
		for(int i = 0; i < l.size(); i++) {
			Object c = l.get(i);
			UniversalProxy proxy = CurrentProxyFactory.getProxy(l.get(i).getClass());
			ll.add(proxy._universalGetId(c));
		}
		Long[] lID = new Long[ll.size()];
		ll.toArray(lID);
		
		return lID;
	}
}
