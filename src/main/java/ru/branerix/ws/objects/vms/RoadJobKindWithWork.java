/*
 * Serializable pair of an array of RoadJobKind entities and a single nddataId, with plain getters
 * and setters.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

import ru.branerix.ws.objects.vms.entities.RoadJobKind;

public class RoadJobKindWithWork implements Serializable
{
	private static final long serialVersionUID = -7710827987522854025L;
	/**
	 * The array is stored and returned by reference, not copied.
	 */
	private RoadJobKind[] job;
	private Long nddataId;
	public RoadJobKind[] getJob() {
		return job;
	}
	public void setJob(RoadJobKind[] job) {
		this.job = job;
	}
	public Long getNddataId() {
		return nddataId;
	}
	public void setNddataId(Long nddataId) {
		this.nddataId = nddataId;
	}
}
