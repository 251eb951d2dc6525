/*
 * Extends the route schedule entity with a display identifier and a legacy id, both read through
 * its route, and with handling of its run links. createLinks builds a run already bound to this
 * schedule. removeLinks deletes a run on the server through a run proxy that is looked up when
 * each instance is created.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

public class RouteScheduleExt extends RouteSchedule{

	private static final long serialVersionUID = -6276284875177039489L;
	static public String devider = "  ";

	public RouteScheduleExt(){
		super();
	}
	
	public Integer getOldID(){
		Integer ret = null;
		// Returns null when either the route or its old id is missing.
		if(getRoute()!=null){ if(getRoute().getOldID()!=null){ ret = getRoute().getOldID(); } }
		return ret;
	}
	
	List<RouteScheduleRunExt> links;
	public List<RouteScheduleRunExt> getLinks() { return links;}
	public void setLinks(List<RouteScheduleRunExt> links) { this.links = links; }
	/**
	 * The new run is not added to links; the caller must add it and save it.
	 */
	public RouteScheduleRunExt createLinks(){
		RouteScheduleRunExt link = new RouteScheduleRunExt();
		link.setSchedule(this);
		return link;
	}
	
	RouteScheduleRunWSProxy proxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
	public void removeLinks(RouteScheduleRunExt o){
		// Only the run's id is used, and the links list is left unchanged.
		ManagerBD.universalRemove( proxy, o.getId() );
	}

	@Override
	public String getIdentifierRouteSchedule() {
		String sDesc = "";
		// The route must be a RouteExt or the cast throws; with no route or identifier the result
		// is an empty string.
		if(getRoute()!=null){if(((RouteExt)getRoute()).getIdentifierRoute() != null) { sDesc = ((RouteExt)getRoute()).getIdentifierRoute(); } }
		return sDesc != null ? sDesc : "";
	}
}
