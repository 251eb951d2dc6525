/*
 * Serializable result row that pairs a building id and its address text with a distance value.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class NearestAddress implements Serializable {

	private static final long serialVersionUID = -4756260819140961930L;

	private Long buildingId;
	private String address;
	/**
	 * Stored as a nullable Double with no unit or sign check; null means the value was never
	 * filled in.
	 */
	private Double distance;

	public Long getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}
}
