/*
 * OK action of the rule-set dialog. It reloads the first selected row from the server by id and
 * passes it to the RouteShower two contexts up. With no selection it passes null instead.
 */
package ru.raltezo.cartography.routes;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.RouteRulesSetWSProxy;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;

public class OKRouteRulesSetSelect extends PanelContext.OKButton {
	
	
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		// A null or empty selection gives null. With several rows selected, only the first is
		// used.
		if (l == null || l.size() == 0) {
			return null;
		} else {
			return l.get(0);
		}
	}
	
	
	@Override
	public void update(Object object) {
		RouteRulesSetWSProxy proxy = (RouteRulesSetWSProxy) CurrentProxyFactory.getProxy(RouteRulesSet.class,
				getContext().getKeyPage());
		Object o = getObject();
		if (o == null) {
		((RouteShower)getContext().getParentContext().getParentContext().getObject()).setRouteRulesSet(null);
		}else{
			RouteRulesSet r = (RouteRulesSet) o;
			// Replaces the list item with the object the server returns for its id, using the
			// dialog's page key.
			r = (RouteRulesSet) proxy._universalGetCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()), r.getId());
			((RouteShower)getContext().getParentContext().getParentContext().getObject()).setRouteRulesSet(r);
		// Only this branch refreshes the outer panel; the null branch does not.
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		}
	}
}
