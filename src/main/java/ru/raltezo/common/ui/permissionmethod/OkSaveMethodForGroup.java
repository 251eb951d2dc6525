/*
 * OK action for one method row of a group. It turns the row's availability flag into a rights
 * value, saves one link between the group's owner and that method, and passes the saved link to
 * the parent viewer. It does not call super.update, so the inherited update does not run.
 */
package ru.raltezo.common.ui.permissionmethod;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.usersgroup.common.MethodListForGroup;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.core.PermissionMethodAvailability;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;
import ru.branerix.ws.objects.core.entities.RightsOwner;

public class OkSaveMethodForGroup extends OkWithSave
{
	@Override
	public void update(Object object)
	{
		PermissionMethodWSProxy proxy = (PermissionMethodWSProxy)CurrentProxyFactory.getProxy(PermissionMethod.class);
		// Runs before the flag is read, so the value used is the one in the context object after
		// this call.
		getContext().getPanel().updateMainObject();
		Integer rights = 0;//недоступно
		if(((PermissionMethodAvailability)(getContext().getObject())).getAvailable()) rights = 1;//доступно
		// The owner comes from two contexts up, whose object must be a MethodListForGroup; the
		// full method is fetched by the row's id.
		RightsOwner owner = ((MethodListForGroup)getContext().getParentContext().getParentContext().getObject()).getOwner();
		PermissionMethod method = proxy._universalGetCurrentObject(InitializedVariable.context, ((PermissionMethodAvailability)(getContext().getObject())).getId());
		PermissionMethodRightsOwnerLink link = new PermissionMethodRightsOwnerLink();
		link.setOwner(owner);
		link.setMethod(method);
		link.setRights(rights);
		link = proxy.saveLink(InitializedVariable.context, link);
		getContext().getParentContext().getPresentator().getViewer().update(link, getContext().getParentContext().getAction());
	}
}
