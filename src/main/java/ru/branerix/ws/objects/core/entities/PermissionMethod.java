/*
 * Persisted record of one service method, keyed by service and method name, with an integer active
 * marker.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Метод сервиса, доступ к которому раздается владельцам прав.
 */
@Entity
public class PermissionMethod extends LowlevelEntity {

	private static final long serialVersionUID = -3770685974738150125L;

	/**
	 * The same service and method name pair appears in LoggingSettings and ServiceMethodDesc, so
	 * lookups across them match on both strings.
	 */
	private String serviceName;
	private String methodName;
	/**
	 * This is a boxed Integer, so it may be null, and this class does not define what each value
	 * means.
	 */
	private Integer active;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public Integer getActive() {
		return active;
	}

	public void setActive(Integer active) {
		this.active = active;
	}
}
