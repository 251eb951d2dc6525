/*
 * Re-centres the police-task map on the building chosen in the task's advanced search item and
 * moves the flag there. The task comes from the parent context, and the building is fetched
 * through the building web-service proxy by the item's id. The map viewer is found in the panel
 * under the presentator name valueTask. Nothing happens unless the item, its id and both of the
 * building's coordinates are present.
 */
package ru.raltezo.vms.ui.police.policetasks.map;

import org.apache.log4j.Logger;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;
import ru.branerix.ws.objects.vms.entities.Building;

public class BtGoToHouse extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object obj) {
		getContext().getParentContext().getPanel().updateMainObject();
		PoliceTaskExt t = (PoliceTaskExt) getContext().getParentContext().getObject();
		if (t.getAdvancedSearchItem() != null && t.getAdvancedSearchItem().getId()!=null) {
			BuildingWSProxy buildingProxy = (BuildingWSProxy) CurrentProxyFactory
					.getProxy(Building.class, getContext().getKeyPage());
			Logger.getLogger(BtGoToHouse.class).info("Try BuildingWS.getCurrentObject with id ="+t.getAdvancedSearchItem().getId());
			Building b=null;
			// The proxy and the call context are both keyed by the current page; a null building
			// leaves the map unchanged.
			b=  buildingProxy.getCurrentObject(InitializedVariable
					.getContext(getContext().getKeyPage()), t.getAdvancedSearchItem().getId());
			if (b!=null && b.getLat()!=null && b.getLon()!=null){
				MapViewer v = (MapViewer) getContext().getParentContext().getPanel().getPresentatorForName("valueTask").getViewer();
				v.setCenterPosition(new double[]{b.getLat(), b.getLon()});
				v.setFlag(new GeoPosition(b.getLat(), b.getLon()));
			}
		}
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btChangeStatusInvoice;
	}

	@Override
	public String getHint() {
		return "Перейти к выбранному адресу";
	}

}
