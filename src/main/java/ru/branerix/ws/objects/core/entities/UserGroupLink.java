/*
 * Serializable pair of a user and a group that is not a JPA entity, so it is not mapped to a
 * table; both sides stay null until set.
 */
package ru.branerix.ws.objects.core.entities;

import java.io.Serializable;

/**
 * Вхождение пользователя в группу.
 */
public class UserGroupLink implements Serializable {

	private static final long serialVersionUID = -1555116409415729472L;

	private User user;
	private UsersGroup group;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public UsersGroup getGroup() {
		return group;
	}

	public void setGroup(UsersGroup group) {
		this.group = group;
	}
}
