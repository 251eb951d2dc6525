/*
 * Entity storing one point as two nullable Doubles, prLat and prLon, on top of the changer-info
 * base.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class InfoPoint extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -4253407015745574703L;

	/**
	 * Each coordinate is set on its own, so one may be null while the other is not.
	 */
	private Double prLat;
	private Double prLon;

	public Double getPrLat() {
		return prLat;
	}
	public void setPrLat(Double prLat) {
		this.prLat = prLat;
	}

	public Double getPrLon() {
		return prLon;
	}
	public void setPrLon(Double prLon) {
		this.prLon = prLon;
	}
}
