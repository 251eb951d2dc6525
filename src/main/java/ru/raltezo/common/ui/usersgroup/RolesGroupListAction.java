/*
 * Role version of UsersGroupListAction; only the hint text differs.
 */
package ru.raltezo.common.ui.usersgroup;

/**
 * Пользователи, которым назначена выбранная роль.
 */
public class RolesGroupListAction extends UsersGroupListAction {

	@Override
	public String getHint() {
		return "Пользователи роли";
	}
}
