/*
 * Logging setting for one service method, keyed by service and method name, with a title, a
 * message format string and an optional GroupSettings it belongs to.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Настройка журналирования метода сервиса.
 */
@Entity
public class LoggingSettings extends LowlevelEntity {

	private static final long serialVersionUID = -828482427147385270L;

	/**
	 * Service and method name together identify the target, in the same way as in PermissionMethod
	 * and ServiceMethodDesc.
	 */
	private String serviceName;
	private String methodName;
	private String title;
	/**
	 * This is stored as an opaque string, and nothing in this class parses or checks it.
	 */
	private String messFormat;
	private GroupSettings group;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessFormat() {
		return messFormat;
	}

	public void setMessFormat(String messFormat) {
		this.messFormat = messFormat;
	}

	/**
	 * Many settings can share one GroupSettings; the mapping gives no join column name, so JPA
	 * default naming applies.
	 */
	@ManyToOne
	public GroupSettings getGroup() {
		return group;
	}

	public void setGroup(GroupSettings group) {
		this.group = group;
	}
}
