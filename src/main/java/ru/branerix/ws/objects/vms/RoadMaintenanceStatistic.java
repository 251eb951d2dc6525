/*
 * Serializable statistics row for one road and one job kind, holding a road id and a RoadWA
 * object, the job kind's id, code and description, and plan and fact volumes.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

import ru.branerix.ws.objects.vms.entities.RoadWA;

public class RoadMaintenanceStatistic implements Serializable {

	private static final long serialVersionUID = -8731067094061326900L;

	/**
	 * roadId and road are stored separately, and nothing keeps the id in step with the RoadWA
	 * object; setting one does not update the other.
	 */
	private Long roadId;
	private RoadWA road;
	private Long jobKindId;
	private String jobKindCode;
	private String jobKindDescription;
	/**
	 * Plan and fact volumes are independent nullable Doubles; any comparison of them, such as fact
	 * minus plan, is left to callers and must handle null.
	 */
	private Double planVolume;
	private Double factVolume;

	public Long getRoadId() {
		return roadId;
	}

	public void setRoadId(Long roadId) {
		this.roadId = roadId;
	}

	public RoadWA getRoad() {
		return road;
	}

	public void setRoad(RoadWA road) {
		this.road = road;
	}

	public Long getJobKindId() {
		return jobKindId;
	}

	public void setJobKindId(Long jobKindId) {
		this.jobKindId = jobKindId;
	}

	public String getJobKindCode() {
		return jobKindCode;
	}

	public void setJobKindCode(String jobKindCode) {
		this.jobKindCode = jobKindCode;
	}

	public String getJobKindDescription() {
		return jobKindDescription;
	}

	public void setJobKindDescription(String jobKindDescription) {
		this.jobKindDescription = jobKindDescription;
	}

	public Double getPlanVolume() {
		return planVolume;
	}

	public void setPlanVolume(Double planVolume) {
		this.planVolume = planVolume;
	}

	public Double getFactVolume() {
		return factVolume;
	}

	public void setFactVolume(Double factVolume) {
		this.factVolume = factVolume;
	}
}
