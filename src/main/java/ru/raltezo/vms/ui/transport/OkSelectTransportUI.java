/*
 * OK button of a transport selection that returns the full Transport for the first selected row.
 */
package ru.raltezo.vms.ui.transport;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Transport;

/**
 * !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
 * ПРИ ИЗМЕНЕНИИ ЭТОГО КЛАССА, НУЖНО
 * ИЗМЕНИТЬ ТАКЖЕ OkSelectTransportUIWithCheckDoc
 * !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
 * */

/**
* Кнопка OK выбора ТС
*/
public class OkSelectTransportUI extends PanelContext.OKButton {
	@Override
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		if ( l==null || l.size()==0 )
			return null;
		
		// Proxy and context are both taken for the panel's key page. The row's TransportUI id is
		// passed to getCurrentObject, and any further selected rows are ignored.
		TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.
			getProxy(Transport.class,getContext().getKeyPage());		
		
		Transport tr = proxy.getCurrentObject(
				InitializedVariable.getContext(getContext().getKeyPage()),
				((TransportUI)l.get(0)).getId());
		return tr;
	}
}
