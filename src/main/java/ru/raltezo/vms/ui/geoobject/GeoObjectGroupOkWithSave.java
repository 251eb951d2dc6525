/*
 * OK action for the group editor that saves a geo object group, then refreshes the parent list and
 * selects the saved group. When the group was not stored yet, it also saves a rights link that
 * gives the current user the read, edit and delete flags, each set to 1, on the new group.
 */
package ru.raltezo.vms.ui.geoobject;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.GeoObjectGroup2RightsOwnerLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.GeoObjectGroupWSProxy;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroup2RightsOwnerLinkExt;

public class GeoObjectGroupOkWithSave extends OkWithSave {

	@Override
	public void update(Object objectSave) {
		GeoObjectGroupWSProxy proxy = (GeoObjectGroupWSProxy)CurrentProxyFactory.getProxy(GeoObjectGroup.class, getContext().getKeyPage());
		GeoObjectGroup obj = (GeoObjectGroup) objectSave;
		// Only a group that is not yet stored gets the owner link, so saving an existing group
		// never creates another link.
		if(!obj.isStored()) { 
			// The returned object replaces the input, so the link points at the group as the
			// service saved it.
			obj = (GeoObjectGroup) ManagerBD.universalSave(proxy, obj, getContext().getKeyPage());
			GeoObjectGroup2RightsOwnerLinkExt linkExt = new GeoObjectGroup2RightsOwnerLinkExt();
			linkExt.setOwner(InitializedVariable.user);
			linkExt.setGeoGroup(obj);
			linkExt.setAllowDelete(1);
			linkExt.setAllowEdit(1);
			linkExt.setAllowRead(1);
			GeoObjectGroup2RightsOwnerLinkWSProxy proxy2 = (GeoObjectGroup2RightsOwnerLinkWSProxy)CurrentProxyFactory.getProxy(GeoObjectGroup2RightsOwnerLinkExt.class, 
					getContext().getKeyPage());
			ManagerBD.universalSave(proxy2, linkExt, getContext().getKeyPage());
		} else {
			obj = (GeoObjectGroup) ManagerBD.universalSave(proxy, obj, getContext().getKeyPage());
		}
		// A null save result leaves the parent viewer and the selection unchanged.
		if (obj != null) {
			getContext().getParentContext().getPresentator().getViewer().update(obj,
					getContext().getParentContext().getAction());
			setSelection(obj);
		}
	}
}
