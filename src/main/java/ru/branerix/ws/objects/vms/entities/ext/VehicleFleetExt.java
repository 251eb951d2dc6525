/*
 * Extends a vehicle fleet with its list of links to agriculture plants, which callers set.
 * createLinks builds an unsaved link pointing back to this fleet, and removeLinks deletes a link
 * on the server by id through a proxy resolved when the object is constructed.
 * getIdentifierVehicleFleet supplies a display label.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.VehicleFleet2AgriculturePlantsLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.objects.vms.entities.VehicleFleet2AgriculturePlantsLink;

public class VehicleFleetExt extends VehicleFleet {
	private static final long serialVersionUID = -9219413241669827583L;
	
	List <VehicleFleet2AgriculturePlantsLink> links;
	VehicleFleet2AgriculturePlantsLinkWSProxy proxy= (VehicleFleet2AgriculturePlantsLinkWSProxy) 
			CurrentProxyFactory.getProxy(VehicleFleet2AgriculturePlantsLink.class);

	public List<VehicleFleet2AgriculturePlantsLink> getLinks() {
		return links;
	}

	public void setLinks(List<VehicleFleet2AgriculturePlantsLink> links) {
		this.links = links;
	}

	public VehicleFleet2AgriculturePlantsLink createLinks() {
		VehicleFleet2AgriculturePlantsLink link = new VehicleFleet2AgriculturePlantsLink();
		link.setVehicleFleet(this);
		return link;
	}

	/**
	 * Only the server record is deleted; the local links list is not changed.
	 */
	public void removeLinks(final VehicleFleet2AgriculturePlantsLink o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}	
	/**
	 * Prefers the short name, falls back to the full name, and returns an empty string when both
	 * are null.
	 */
	public String getIdentifierVehicleFleet(){
		String sDesc = "";
		if(this.getName()!=null ){
			sDesc = sDesc.concat(this.getName());
		}else
			if(this.getFullName()!=null){
				sDesc = sDesc.concat(this.getFullName());
			}

		return sDesc!=null?sDesc:"";
	}
}
