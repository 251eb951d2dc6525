/*
 * Menu action for modules without a form here. actionPerformed shows the text from getMessage in
 * an OK-only dialog, and subclasses change only that text.
 */
package ru.raltezo.common.core;

import ru.raltezo.common.ui.menu.BeanViewerActionMenu;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Модуль меню, у которого нет формы в этом клиенте: пользователь получает об этом сообщение.
 */
public class DummyApplication extends BeanViewerActionMenu {

	protected String getMessage() {
		return "Модуль \"" + getName() + "\" в этом клиенте не работает";
	}

	@Override
	public void actionPerformed(Object message) {
		// Uses the main factory, not a page-specific one.
		InitializedVariable.factory.runMessageEx(new InfoMessage(getMessage()), new BeanViewerAction[] { new MessageOKButton() });
	}
}
