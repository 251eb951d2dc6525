/*
 * JPA entity that ties a many-to-one NavigationDevice to a listId and a costTraffic amount.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Account4MobileCommunication extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2534555040735403216L;

	/**
	 * A plain Long rather than a relation, so no other entity is loaded through it.
	 */
	private Long listId;
	private NavigationDevice device;
	/**
	 * Nullable Double, so null and zero are distinct values here.
	 */
	private Double costTraffic;

	public Long getListId() {
		return listId;
	}
	public void setListId(Long listId) {
		this.listId = listId;
	}

	@ManyToOne
	public NavigationDevice getDevice() {
		return device;
	}
	public void setDevice(NavigationDevice device) {
		this.device = device;
	}

	public Double getCostTraffic() {
		return costTraffic;
	}
	public void setCostTraffic(Double costTraffic) {
		this.costTraffic = costTraffic;
	}
}
