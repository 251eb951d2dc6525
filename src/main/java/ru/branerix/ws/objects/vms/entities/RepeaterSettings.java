/*
 * JPA entity storing code, description and organization strings for repeater settings.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RepeaterSettings extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -4182409727520145069L;

	/**
	 * All three strings are stored as given, null included.
	 */
	private String code;
	private String description;
	/**
	 * organization is free text rather than a mapped relation, so it is not tied to any other
	 * entity row.
	 */
	private String organization;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public String getOrganization() {
		return organization;
	}
	public void setOrganization(String organization) {
		this.organization = organization;
	}
}
