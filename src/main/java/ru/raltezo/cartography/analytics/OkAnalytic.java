/*
 * Saves the Analytic inside the confirmed tree node through ManagerBD.universalSave and the
 * Analytic web-service proxy for this key page. It then puts the returned Analytic back into the
 * node with setAnalyticWithParent and selects the node again in the parent context's tree viewer.
 */
package ru.raltezo.cartography.analytics;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class OkAnalytic extends OkWithSave {
	public void update(Object object){
		@SuppressWarnings("unchecked")
		AnalyticWSProxy proxy=(AnalyticWSProxy)CurrentProxyFactory.getProxy(Analytic.class,getContext().getKeyPage());
		Analytic da=(Analytic)ManagerBD.universalSave(proxy,((AnalyticWithTreeInterface)object).getAnalytic(), getContext().getKeyPage());
		
		
		((AnalyticWithTreeInterface) object).setAnalyticWithParent(da);
		((TreeViewer)getContext().getParentContext().getPresentator().getViewer()).setSelection(object);
	}
	
}
