/*
 * Picker OK button that returns the selected row turned into its rights owner through
 * UserList.toOwner. A UserUI row comes back as the full User, and no selection stays null.
 */
package ru.raltezo.common.ui.users.buttons;

import ru.raltezo.common.ui.users.UserList;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Выбор пользователя: вызвавшему полю возвращается полный пользователь выбранной строки.
 */
public class OkButtonFilterMainUser extends OKDirectoryList {

	@Override
	public Object getObject() {
		Object row = super.getObject();
		return row == null ? null : UserList.toOwner(row, getContext().getKeyPage());
	}
}
