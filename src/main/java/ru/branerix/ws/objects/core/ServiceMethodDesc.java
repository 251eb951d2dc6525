/*
 * Names one callable operation by its service name plus its method name, and can be serialized for
 * transfer.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Имя сервиса и метода для проверки прав на вызов.
 */
public class ServiceMethodDesc implements Serializable {

	private static final long serialVersionUID = -2894511463410254498L;

	/**
	 * Neither name is validated or normalised here, so nulls and any spelling pass through
	 * unchanged to whatever consumes this object.
	 */
	private String serviceName;
	private String methodName;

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
}
