/*
 * Serializable record of one rights owner's geoarea access: owner id and type, a geometry string
 * and two Integer permission flags. All of these are nullable and set without checks.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class GeoareaPermisions implements Serializable {
	private static final long serialVersionUID = -7177332024088899733L;
	
	private Long rightOwnerId;
	private Integer rightOwnerType;
	private String geom;
	/**
	 * Integer rather than boolean, so null is possible and any int value is accepted.
	 */
	private Integer allowWrite;
	private Integer allowAccept;

	public Long getRightOwnerId() {
		return rightOwnerId;
	}
	
	/**
	 * The parameter name differs from the field, but its value is simply stored as the rights
	 * owner id.
	 */
	public void setRightOwnerId(Long userId) {
		this.rightOwnerId = userId;
	}
	
	public String getGeom() {
		return geom;
	}
	
	public void setGeom(String geom) {
		this.geom = geom;
	}
	
	public Integer getAllowWrite() {
		return allowWrite;
	}
	
	public void setAllowWrite(Integer allowWrite) {
		this.allowWrite = allowWrite;
	}
	
	public Integer getAllowAccept() {
		return allowAccept;
	}
	
	public void setAllowAccept(Integer allowAccept) {
		this.allowAccept = allowAccept;
	}

	public Integer getRightOwnerType() {
		return rightOwnerType;
	}

	public void setRightOwnerType(Integer rightOwnerType) {
		this.rightOwnerType = rightOwnerType;
	}
}
