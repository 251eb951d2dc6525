/*
 * An OK button that returns the ids of the panel's selected items as a Long array, or null when
 * nothing is selected.
 */
package ru.raltezo.vms.ui.transport;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.proxy.UniversalProxy;

public class OKSelectTransportList extends PanelContext.OKButton {
	@Override
	public Object getObject() {
		@SuppressWarnings("rawtypes")
		List l = getContext().getPanel().getSelectedItems();
		if (l == null || l.size()==0) return null;

		List<Long> ll = new ArrayList<Long>(l.size());
		for (int i = 0; i < l.size(); i++) {
			Object c = l.get(i);
			// The proxy is looked up for each item by its own runtime class and the page key, so
			// items of different types each get their id from their own proxy.
			UniversalProxy proxy = (UniversalProxy)CurrentProxyFactory.getProxy(l.get(i).getClass(),getContext().getKeyPage());
			ll.add(proxy._universalGetId(c));
		}
		
		
		Long[] lID = new Long[ll.size()];
		ll.toArray(lID);  
		
		return lID;
	}
}
