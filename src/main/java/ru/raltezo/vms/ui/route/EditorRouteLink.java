/*
 * Opens the editor for a route-to-checkpoint link from an async list, first committing the parent
 * panel's edits. Once the form is shown, its object is replaced with the server's current copy of
 * the same link, fetched by id, and redrawn.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

public class EditorRouteLink extends EditorButtonInAsyncList{
	
	Route2CheckPointLinkWSProxy proxy=(Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
	
	public void actionPerformed(Object event){
		getContext().getParentContext().getPanel().updateMainObject();
		super.actionPerformed(event);
	}
	
	public void afterShowForm(PanelContext pc) {		
		UISetter panel = pc.getPanel();
		Route2CheckPointLinkExt link=(Route2CheckPointLinkExt)panel.getObject();
		// The link from the list row only supplies the id; the fetched object is what the form
		// shows and edits.
		link=(Route2CheckPointLinkExt)proxy.getCurrentObject(InitializedVariable.context, link.getId());
		panel.setObject(link);
		panel.updateUI();
	}
	
}
