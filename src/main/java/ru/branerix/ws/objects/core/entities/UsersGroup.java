/*
 * Group subclass of RightsOwner whose constructor always sets type to GROUP_TYPE. isRole starts at
 * 0 and equals USER_ROLE (1) when the group acts as a role.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Группа пользователей; при isRole = USER_ROLE - роль.
 */
@Entity
public class UsersGroup extends RightsOwner {

	private static final long serialVersionUID = -1503520437373150498L;

	public static final Integer USER_ROLE = 1;

	private Integer isRole = 0;

	public UsersGroup() {
		setType(GROUP_TYPE);
	}

	public Integer getIsRole() {
		return isRole;
	}

	public void setIsRole(Integer isRole) {
		this.isRole = isRole;
	}
}
