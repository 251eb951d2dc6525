package ru.branerix.ws.objects.vms.entities;

import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;

@Entity
public class RoadMaintenance extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -555177500962397247L;

	private Date endAt;
	private Date startAt;
	private RoadWA road;
	private List<RoadMaintenanceResultUI> results;
	private RoadMaintenanceResultSearchCriteria searchCriteria;

	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	public Date getStartAt() {
		return startAt;
	}
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	@ManyToOne
	public RoadWA getRoad() {
		return road;
	}
	public void setRoad(RoadWA road) {
		this.road = road;
	}

	@Transient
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
