/*
 * Extends RoadMaintenance with a list of result rows and their search criteria, and offers create,
 * edit and remove actions on RoadMaintenanceResult. Creating builds a new result in memory only;
 * editing and removing go through the proxy that CurrentProxyFactory returns for
 * RoadMaintenanceResult, using the id of the chosen row.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceResultWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult;

public class RoadMaintenanceExt extends RoadMaintenance {
	private static final long serialVersionUID = 1963541587729031425L;

	/**
	 * The results of this task and the criteria that load them.
	 */
	private List<RoadMaintenanceResultUI> results;
	private RoadMaintenanceResultSearchCriteria searchCriteria;

	public List<RoadMaintenanceResultUI> getResults() {
		return results;
	}
	public void setResults(List<RoadMaintenanceResultUI> results) {
		this.results = results;
	}
	public RoadMaintenanceResultSearchCriteria getSearchCriteria() {
		return searchCriteria;
	}
	public void setSearchCriteria(RoadMaintenanceResultSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}
	public RoadMaintenanceResult createResults() {
		RoadMaintenanceResult result = new RoadMaintenanceResult();
		// Only the maintenance id is filled in, tying the new result to this task; the result is
		// not saved here.
		result.setMaintanenceId(getId());
		return result;
	}
	public RoadMaintenanceResult editResults(RoadMaintenanceResultUI item) {
		// The cast requires the proxy for RoadMaintenanceResult to be a
		// RoadMaintenanceResultWSProxy, and any other type throws ClassCastException; the object
		// is fetched by item id within InitializedVariable.context.
		return ((RoadMaintenanceResultWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceResult.class))._universalGetCurrentObject(InitializedVariable.context, item.getId());
	}
	public void removeResults(RoadMaintenanceResultUI item) {
		ManagerBD.universalRemove(CurrentProxyFactory.getProxy(RoadMaintenanceResult.class), item.getId());
	}
}
