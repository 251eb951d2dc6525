/*
 * Returns the selected rows as an array of their ids in selection order, or null when nothing is
 * selected. Each id comes from the proxy looked up by that row's own class, so two selected
 * waybills with ids 5 and 9 give {5, 9}.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.proxy.UniversalProxy;

public class OKSelectWayBillList extends PanelContext.OKButton{

    public Object getObject() {
		    	
    List<?> l = getContext().getPanel().getSelectedItems();
        if (l == null || l.size() == 0)
            return null;
        
            List<Long> ll = new ArrayList<Long>(l.size());
            for (int i = 0; i < l.size(); i++){
            	
                Object c = l.get(i);
                UniversalProxy proxy = CurrentProxyFactory.getProxy(l.get(i).getClass());
        	    ll.add(proxy._universalGetId(c));
            }
            Long[] lID = new Long[ll.size()];
            ll.toArray(lID);

            return lID;
    }
        
}
