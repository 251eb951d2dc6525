/*
 * A toolbar action that opens the system-parameter list for the user or group selected in the
 * current view. A user row is reloaded as a full user object through the user proxy, and any other
 * row is used as a group owner. The new form opens as a page in the viewer's factory.
 */
package ru.raltezo.common.ui.usersgroup.common;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.ext.UserExt;

public class SysParamOfUserOrGroupButton extends BeanViewerAction<ViewerContext>
{
	UserWSProxy proxy = (UserWSProxy)CurrentProxyFactory.getProxy(UserExt.class);
	
	@Override
	public void actionPerformed(Object message) 
	{			
		// Only a null selection is checked, and just the first selected item is used.
		if (getContext().getPresentator().getSelectedItems() == null)	return;
		
		Object obj = getContext().getPresentator().getSelectedItems().get(0);
			
		Boolean isGroup = true;
		
		RightsOwner currentUG = null;
		
		if (obj instanceof UserUI)
		{
			isGroup = false;
			// A user row holds only summary data, so the full user is fetched by its id and the
			// row is marked as not a group.
			currentUG = (UserExt) proxy._universalGetCurrentObject(InitializedVariable.context, ((UserUI)obj).getId());
		}
		else
		{			
			currentUG = (RightsOwner)obj;
		}
			
		ListSystemParameterForOwner form = new ListSystemParameterForOwner(currentUG,isGroup,getContext().getKeyPage());
		
		// The form opens as a new page in the same viewer and carries the current context.
		getContext().getPresentator().getViewer().getFactory().newPage(ListSystemParameterForOwner.class, ListSystemParameterForOwner.class, form, getContext());
		
	}
	
	public String getHint() 
	{
		return "Системные параметры";
	}

	@Override
	public String getIcon()
	{
		return ResourceStrings.btAdjusting;
	}

}
