package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;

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
}
