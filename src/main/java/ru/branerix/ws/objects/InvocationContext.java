/*
 * Serializable record of who calls a service and from where, passed with each call;
 * ServerInvocationContext extends it with server-side state. The proxy interface has the same
 * simple name, so the implements clause names it in full.
 */
package ru.branerix.ws.objects;

import java.io.Serializable;

/**
 * Контекст вызова сервиса: кто вызывает (имя и пароль пользователя) и откуда
 * (имя компьютера и IP-адрес клиента).
 */
public class InvocationContext implements Serializable, ru.branerix.ws.proxy.interfaces.InvocationContext {

	private static final long serialVersionUID = -2318067353129482215L;

	/**
	 * No setter validates these values; MessageReceiverUtils.checkUser is where a blank userName
	 * is rejected.
	 */
	private String userName;
	private String password;
	private String initiator;
	private String clientIPAddress;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getInitiator() {
		return initiator;
	}

	public void setInitiator(String initiator) {
		this.initiator = initiator;
	}

	public String getClientIPAddress() {
		return clientIPAddress;
	}

	public void setClientIPAddress(String clientIPAddress) {
		this.clientIPAddress = clientIPAddress;
	}
}
