/*
 * Sets one rights value for the group's owner on all selected method rows with a single
 * saveLinkAll call, then updates each row's availability flag and repaints. The rights value comes
 * from getRights, which is 0 here and which subclasses override.
 */
package ru.raltezo.common.ui.permissionmethod;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.usersgroup.common.MethodListForGroup;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.core.PermissionMethodAvailability;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;
import ru.branerix.ws.objects.core.entities.RightsOwner;

public class MarkingAllMethodListForGroup extends BeanViewerAction<ViewerContext>
{
	@Override
	public void actionPerformed(Object message)
	{
		PermissionMethodWSProxy proxy = (PermissionMethodWSProxy)CurrentProxyFactory.getProxy(PermissionMethod.class);
		List<?> list = getContext().getPresentator().getSelectedItems();
		if(list == null) return;
		// The parent context's object must be a MethodListForGroup. Its owner goes into one
		// template link whose method stays null, while the method ids are sent separately as an
		// array.
		RightsOwner owner = ((MethodListForGroup)getContext().getParentContext().getObject()).getOwner();
		PermissionMethodRightsOwnerLink link = new PermissionMethodRightsOwnerLink();
		link.setOwner(owner);
		link.setMethod(null);
		link.setRights(getRights());
		List<Long> listId = new ArrayList<Long>();
		for(int i=0 ; i<list.size() ; i++)
		{
			listId.add(((PermissionMethodAvailability)list.get(i)).getId());
		}
		// An empty selection still makes this call, with an empty id array; a null selection has
		// already returned before any call.
		proxy.saveLinkAll(InitializedVariable.context, link ,listId.toArray(new Long[listId.size()]));
		for(int i=0 ; i<list.size() ; i++)
		{
			PermissionMethodAvailability curPM = (PermissionMethodAvailability)list.get(i);
			// Flags change only after the server call returns: rights 1 gives true, and 0 or null
			// gives false.
			curPM.setAvailable(Integer.valueOf(1).equals(getRights()));
		}
		getContext().getParentContext().getPanel().updateUI();
	}
	/*
	 * 1 - разрешение 0 - запрет
	 */
	public Integer getRights()
	{
		return 0;
		}
}
