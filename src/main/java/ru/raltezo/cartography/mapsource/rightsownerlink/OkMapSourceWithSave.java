/*
 * OK button of the map access link form. It copies the form into the link and, for a link without
 * an id, saves it. If a link with the same map source and owner already exists, its id is reused,
 * so no second link for that pair is created. It then refreshes the items field of the list two
 * context levels up and closes the form.
 */
package ru.raltezo.cartography.mapsource.rightsownerlink;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.MapSource2RightsOwnerLinkWSProxy;
import ru.branerix.ws.objects.cartography.entities.MapSource2RightsOwnerLink;

public class OkMapSourceWithSave extends OkWithSave {

	public void actionPerformed(Object object) {
		MapSource2RightsOwnerLinkWSProxy proxy = (MapSource2RightsOwnerLinkWSProxy) CurrentProxyFactory.getProxy(MapSource2RightsOwnerLink.class, getContext().getKeyPage());
		getContext().getPanel().updateMainObject();
		MapSource2RightsOwnerLink m2r = (MapSource2RightsOwnerLink) getContext().getObject();
		if (m2r.getId() == null) {
			List<MapSource2RightsOwnerLink> items = ((MapSource2RightsOwnerLinkList)getContext().getParentContext().getParentContext().getObject()).getItems();
			boolean mustSave = true;
			// Uses getItems of the enclosing list, which reloads from the service if its owner
			// changed. Matching uses equals on both the source and the owner.
			for(int i = 0; i < items.size(); i++) {
				MapSource2RightsOwnerLink ms2rl = items.get(i);
				if (ms2rl.getSource().equals(m2r.getSource()) && ms2rl.getOwner().equals(m2r.getOwner())) {
					m2r.setId(ms2rl.getId());
					m2r = (MapSource2RightsOwnerLink)  ManagerBD.universalSave(proxy, m2r, getContext().getKeyPage());
					mustSave = false;
					break;
				}
			}
			if (mustSave) {
				m2r = (MapSource2RightsOwnerLink) proxy._universalSave(InitializedVariable.getContext(getContext().getKeyPage()),m2r);
			}
		}
	    getContext().getParentContext().getParentContext().getPanel().updateMainObject();
    	getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("items");
		close();
	}
}
