/*
 * Holds the rights owner tied to a page key, with flags saying whether it is a group and whether
 * it is a role, and builds a display label from the owner.
 */
package ru.raltezo.common.ui.usersgroup.common;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.UsersGroup;

public class UserOrGroupCommon extends CommonObjectWithKey {

	private RightsOwner owner;
	private Boolean isGroup = true;
	private Boolean isRole = false;

	public UserOrGroupCommon(String keyPage) {
		super(keyPage);
	}

	public RightsOwner getOwner() {
		return owner;
	}

	public void setOwner(RightsOwner owner) {
		this.owner = owner;
	}

	public Boolean getIsGroup() {
		return isGroup;
	}

	public void setIsGroup(Boolean isGr) {
		isGroup = isGr;
	}

	public Boolean getIsRole() {
		return isRole;
	}

	public void setIsRole(Boolean isRole) {
		this.isRole = isRole;
	}

	/**
	 * Returns "" when there is no owner. Otherwise it gives "Пользователь" when isGroup is false,
	 * else "Роль" or "Группа" depending on whether the UsersGroup owner's own isRole equals 1,
	 * followed by " - " and the owner's name, for example "Группа - Ops". The isRole field is not
	 * read here.
	 */
	public String getNameTypeOwner() {
		String rez = "";
		if (getOwner() != null) {
			if (!getIsGroup()) {
				rez = "Пользователь";
			} else {
				if (Integer.valueOf(1).equals(((UsersGroup) getOwner()).getIsRole())) {
					rez = "Роль";
				} else {
					rez = "Группа";
				}
			}
		}
		if (getOwner() == null) {
			return rez;
		}
		return rez.concat(" - ").concat(getOwner().getName());
	}
}
