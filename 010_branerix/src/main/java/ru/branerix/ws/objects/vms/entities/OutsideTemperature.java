package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class OutsideTemperature extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1028720667849793531L;

	private String identifierOutsideTemperature;

	public String getIdentifierOutsideTemperature() {
		return identifierOutsideTemperature;
	}
	public void setIdentifierOutsideTemperature(String identifierOutsideTemperature) {
		this.identifierOutsideTemperature = identifierOutsideTemperature;
	}
}
