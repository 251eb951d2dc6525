package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class PermissionDanger4Driver extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2887879398991263289L;

	private Driver driver;
	private String identifierDriver;

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	public String getIdentifierDriver() {
		return identifierDriver;
	}
	public void setIdentifierDriver(String identifierDriver) {
		this.identifierDriver = identifierDriver;
	}
}
