package ru.raltezo.common.ui.permissionmethod;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.core.entities.PermissionMethod;

/**
 * Sets every selected PermissionMethod inactive (0) and saves each one separately.
 */
public class NoMarkAllMethodAction extends BeanViewerAction<ViewerContext>
{

	@Override
	public void actionPerformed(Object message)
	{			
		List<?> list = getContext().getPresentator().getSelectedItems();
		// A null selection does nothing; an empty one only refreshes the panel.
		if(list == null) return;
		for (int i=0; i<list.size(); i++) {
			PermissionMethod curMethod = (PermissionMethod)list.get(i);
			PermissionMethodWSProxy proxy = (PermissionMethodWSProxy)CurrentProxyFactory.getProxy(PermissionMethod.class);
			// 0 means inactive; MarkAllMethodAction writes 1.
			curMethod.setActive(0); 
			curMethod = (PermissionMethod)ManagerBD.universalSave(proxy, curMethod);
		}
		((PanelContext)getContext().getParentContext()).getPanel().updateUI();
	}
	    
	public String getHint()
	{
	  return "Деактивировать выбранные методы";
	}
	  
	@Override
	public String getIcon()
	{
	  return ResourceStrings.btNoMarkAll;
	}

}
