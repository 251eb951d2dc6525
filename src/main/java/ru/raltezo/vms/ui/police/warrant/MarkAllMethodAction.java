/*
 * Toolbar action that sets the active flag on every selected police warrant, saving each through
 * the web service, and then redraws the parent panel.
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

public class MarkAllMethodAction extends BeanViewerAction<ViewerContext>{

	@Override
	public void actionPerformed(Object message) {
		List<?> list=((ViewerContext)getContext()).getPresentator().getSelectedItems();
		// A null selection stops the action before any save or redraw; an empty list skips the
		// loop but still redraws.
		if (list==null)
			return;
		for(int i=0;i<list.size();i++){
			PoliceWarrant curWarrant=(PoliceWarrant)list.get(i);
			PoliceWarrantWSProxy proxy=(PoliceWarrantWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant.class);
			// Active is an integer flag, 1 here and 0 in the unmark action; warrants are saved one
			// at a time, so a failing save leaves the earlier ones already stored.
			curWarrant.setActive(1);
			curWarrant=(PoliceWarrant)ManagerBD.universalSave(proxy, curWarrant);
		}
		((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUI();
		
	}

	@Override
	public String getHint() {
		return "Пометить \"Выпущен на маршрут\"";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btMarkAll;
	}

}
