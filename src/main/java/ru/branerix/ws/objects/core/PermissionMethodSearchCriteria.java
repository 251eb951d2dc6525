/*
 * Filters service methods by service name, method name and a logged marker, each an optional field
 * added to the inherited criteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска методов сервисов.
 */
public class PermissionMethodSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -3589702488029016156L;

	private String serviceName;
	private String methodName;
	/**
	 * This is a boxed Integer, so it can be left null; this class does not restrict which integer
	 * values it accepts.
	 */
	private Integer logged;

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

	public Integer getLogged() {
		return logged;
	}

	public void setLogged(Integer logged) {
		this.logged = logged;
	}
}
