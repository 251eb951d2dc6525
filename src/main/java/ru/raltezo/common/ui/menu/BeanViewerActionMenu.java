/*
 * A base for menu modules that run as an action and keep the id of the workplace whose menu item
 * created them.
 */
package ru.raltezo.common.ui.menu;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Модуль меню, который выполняется как действие (без своей формы); знает свое рабочее место.
 */
public abstract class BeanViewerActionMenu extends BeanViewerAction<ViewerContext> {

	/**
	 * Set by ReadUserMenu.createBA when the action is created for a menu item.
	 */
	private Long workplaceId;

	public Long getWorkplaceId() {
		return workplaceId;
	}

	public void setWorkplaceId(Long workplaceId) {
		this.workplaceId = workplaceId;
	}
}
