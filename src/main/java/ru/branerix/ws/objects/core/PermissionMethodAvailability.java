/*
 * Pairs a service name and method name with an id and an availability flag, and can be serialized
 * for transfer.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Метод сервиса и доступен ли он владельцу прав.
 */
public class PermissionMethodAvailability implements Serializable {

	private static final long serialVersionUID = -2212393911130766173L;

	/**
	 * This is a boxed Long that stays null until it is set.
	 */
	private Long id;
	private String serviceName;
	private String methodName;
	/**
	 * This is a boxed Boolean, so it is null when availability was never set, and unboxing it then
	 * throws NullPointerException.
	 */
	private Boolean available;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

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

	public Boolean getAvailable() {
		return available;
	}

	public void setAvailable(Boolean available) {
		this.available = available;
	}
}
