/*
 * Toolbar action on a transport list: it collects the ids of the selected TransportUI rows, asks
 * the NDData proxy in one call to reload its cache for those transports, then repaints the parent
 * panel. With nothing selected it does nothing.
 */
package ru.raltezo.vms.ui.transport;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NDData;

public class ReloadCache4TransportButton extends BeanViewerAction<ViewerContext>
{
	NDDataWSProxy proxy = (NDDataWSProxy)CurrentProxyFactory.getProxy(NDData.class);
	
	public ReloadCache4TransportButton()
	{
	}

	
	public void actionPerformed(Object obj)
	{
		// Every selected item is cast to TransportUI, so the viewer's rows must be of that type.
		List<Object> listObject = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
		if(listObject != null && listObject.size() > 0)
		{
			List<Long> listId = new ArrayList<>();
			for(Object object : listObject)
				listId.add(((TransportUI)object).getId());
			// All ids go in a single call instead of one call per transport.
			proxy.reloadCache4Transport(InitializedVariable.context, listId.toArray(new Long[listId.size()]));
			// The repaint runs after the reload call so the list can show the refreshed data.
			getContext().getParentContext().getPanel().updateUI();
		}
	}

	public String getHint()
	{
		// Tooltip text: check that the latest data has arrived.
		return "Проверить приход последних данных";
	}

	public String getIcon()
	{
		return ResourceStrings.btRefresh;
	}

}
