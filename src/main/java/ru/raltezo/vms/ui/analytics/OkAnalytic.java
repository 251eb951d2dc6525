/*
 * Saves the Analytic held by a tree node through the Analytic web-service proxy. It then stores
 * the returned entity back into the node and reselects the node in the parent context's tree
 * viewer.
 */
package ru.raltezo.vms.ui.analytics;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.entities.Analytic;

/**
 * сохранение наименования 
 */

public class OkAnalytic extends OkWithSave{
	
	@SuppressWarnings("unchecked")
	@Override
	public void update( Object object ) {
		AnalyticWSProxy clientProxy = ( AnalyticWSProxy )CurrentProxyFactory
				.getProxy( Analytic.class );
		// The node keeps the object returned by the save rather than the one that was sent.
		Analytic saved = ( Analytic )ManagerBD
				.universalSave( clientProxy, ( ( AnalyticWithTreeInterface )object).getAnalytic() );
		( ( AnalyticWithTreeInterface )object ).setAnalyticWithParent( saved );
		(( TreeViewer) (getContext()
				.getParentContext().getPresentator().getViewer())).setSelection( object );
	 }
}
