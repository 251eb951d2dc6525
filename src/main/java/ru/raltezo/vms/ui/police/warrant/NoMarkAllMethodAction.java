/*
 * Toolbar action that clears the active flag on each selected police warrant, saving them one by
 * one, then redraws the parent panel so the list shows the change.
 */
package ru.raltezo.vms.ui.police.warrant;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;

public class NoMarkAllMethodAction extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		ViewerContext vc=(ViewerContext)getContext();
		List<?> list=vc.getPresentator().getSelectedItems();
		// A null selection ends the action with no save and no redraw.
		if (list==null)
			return;
		for(int i=0;i<list.size();i++){
			PoliceWarrant curWarrant=(PoliceWarrant)list.get(i);
			PoliceWarrantWSProxy proxy=(PoliceWarrantWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant.class);
			// Zero undoes the 1 written by the mark action; the proxy is fetched again on every
			// pass of the loop.
			curWarrant.setActive(0);
			curWarrant=(PoliceWarrant)ManagerBD.universalSave(proxy, curWarrant);
		}
		PanelContext pc=(PanelContext)((ViewerContext)getContext()).getParentContext();
		pc.getPanel().updateUI();
		
	}

	@Override
	public String getHint() {
		return "Снять метку \"Выпущен на маршрут\"";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btNoMarkAll;
	}

}
