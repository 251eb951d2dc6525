/*
 * JPA entity that records a brand, a model and a regNum as three independent strings.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Attachments extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3686210494398727647L;

	private String brand;
	private String model;
	/**
	 * A plain String with no format or uniqueness enforced by this class, so duplicates are
	 * accepted here.
	 */
	private String regNum;

	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}

	public String getRegNum() {
		return regNum;
	}
	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}
}
