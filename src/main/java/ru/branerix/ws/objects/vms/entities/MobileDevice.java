/*
 * JPA entity holding a code and a name for a mobile device, on top of inherited state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class MobileDevice extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1445484955481704991L;

	/**
	 * Both are plain strings stored as given, and nothing here forces code to be unique or
	 * non-null.
	 */
	private String code;
	private String name;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
