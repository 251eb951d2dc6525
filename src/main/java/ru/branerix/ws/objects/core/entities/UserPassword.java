/*
 * Serializable, unmapped holder pairing a user id with the stored password string; nothing here
 * hashes, checks or converts the value.
 */
package ru.branerix.ws.objects.core.entities;

import java.io.Serializable;

/**
 * Пароль пользователя в том виде, в каком он хранится на сервере.
 */
public class UserPassword implements Serializable {

	private static final long serialVersionUID = 4650137794286421706L;

	private Long userId;
	private String password;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
