/*
 * Entity for an information board with a string code, a NavigationDeviceType and the CheckPoint it
 * belongs to; the last two are many-to-one references.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class InformationBoard extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 446350732973139100L;

	/**
	 * Plain text with no uniqueness declared here, so two boards may share a code.
	 */
	private String code;
	private NavigationDeviceType deviceType;
	private CheckPoint checkPoint;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Many-to-one, so many boards can share one NavigationDeviceType.
	 */
	@ManyToOne
	public NavigationDeviceType getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(NavigationDeviceType deviceType) {
		this.deviceType = deviceType;
	}

	@ManyToOne
	public CheckPoint getCheckPoint() {
		return checkPoint;
	}
	public void setCheckPoint(CheckPoint checkPoint) {
		this.checkPoint = checkPoint;
	}
}
