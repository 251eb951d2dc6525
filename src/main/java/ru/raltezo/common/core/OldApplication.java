/*
 * Overrides only getMessage, so choosing the module shows a notice instead of opening a form.
 */
package ru.raltezo.common.core;

/**
 * Модуль меню прежней версии программы.
 */
public class OldApplication extends DummyApplication {

	@Override
	protected String getMessage() {
		return "Модуль \"" + getName() + "\" работает в прежней версии программы";
	}
}
