/*
 * Plain holder of an extra connection's settings: name, server address, credentials, workplace id
 * and a parameters string. parameters has only a setter, so nothing here reads it back.
 */
package ru.raltezo.common.core;

/**
 * Параметры дополнительного подключения (вкладка с другим сервером).
 */
public class VMSConnection {

	private String name;
	private String url;
	private String username;
	/**
	 * Held as a plain String for the lifetime of this object.
	 */
	private String password;
	private Long workplaceId;
	private String parameters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Long getWorkplaceId() {
		return workplaceId;
	}

	public void setWorkplaceId(Long workplaceId) {
		this.workplaceId = workplaceId;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}
}
