/*
 * Opens the subsystem-filtered parameter list for the first selected user or role. A selected
 * UserUI is reloaded through the user proxy as a UserExt and flagged as not a group. Any other
 * selection is cast to RightsOwner and treated as a group.
 */
package ru.raltezo.vms.ui.systemparameter.form;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.usersgroup.common.SysParamOfUserOrGroupButton;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.ext.UserExt;

public class SysParamWithSubsystemOfUserOrGroupButton extends SysParamOfUserOrGroupButton
{

	/**
	 * Obtained once per button instance, from the proxy registered for UserExt.
	 */
	UserWSProxy proxy = (UserWSProxy) CurrentProxyFactory.getProxy(UserExt.class);
	public void actionPerformed(Object message)
	{
	    // With no selection list, nothing is opened.
	    if (getContext().getPresentator().getSelectedItems() == null)
	    {
	        return;
	    }

	    // Stays true unless the selected item is a UserUI.
	    Boolean isGroup = true;
	    Object obj = getContext().getPresentator().getSelectedItems().get(0);
	    RightsOwner currentUG = null;
	    if(obj instanceof UserUI)
	    {
	    	isGroup = false;
	    	// Fetches the full user record by the UI object's id.
	    	obj = proxy._universalGetCurrentObject(InitializedVariable.context, ((UserUI)obj).getId());
	    	currentUG = (UserExt)obj;
	    }
	    else
	    	currentUG = (RightsOwner)obj;
        // The current page key is forwarded so the new form is created with the same key.
        ListSystemParameterWithSubsystemForOwner form = new ListSystemParameterWithSubsystemForOwner(currentUG, isGroup, 
        		getContext().getKeyPage());
        getContext().getPresentator().getViewer().getFactory().newPage(
        	ListSystemParameterWithSubsystemForOwner.class,
        	ListSystemParameterWithSubsystemForOwner.class, 
            form,
            getContext()
        	);
	}

}
