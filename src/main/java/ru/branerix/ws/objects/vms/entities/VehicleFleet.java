/*
 * Persistent record of a vehicle fleet: two Integer codes, a short and a full name, and
 * many-to-one links to a CheckPoint and a WatchArea. Every property is a plain field with a getter
 * and setter pair, and no method checks or derives anything, so any of them may be null.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class VehicleFleet extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2694616747109122419L;

	private Integer possibility;
	private Integer parkType;
	private CheckPoint checkPoint;
	private String name;
	private WatchArea zone;
	private String fullName;

	public Integer getPossibility() {
		return possibility;
	}
	public void setPossibility(Integer possibility) {
		this.possibility = possibility;
	}

	public Integer getParkType() {
		return parkType;
	}
	public void setParkType(Integer parkType) {
		this.parkType = parkType;
	}

	/**
	 * Many fleets may point at the same CheckPoint, and the mapping for it sits on the getter
	 * rather than on the field.
	 */
	@ManyToOne
	public CheckPoint getCheckPoint() {
		return checkPoint;
	}
	public void setCheckPoint(CheckPoint checkPoint) {
		this.checkPoint = checkPoint;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	@ManyToOne
	public WatchArea getZone() {
		return zone;
	}
	public void setZone(WatchArea zone) {
		this.zone = zone;
	}

	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
}
