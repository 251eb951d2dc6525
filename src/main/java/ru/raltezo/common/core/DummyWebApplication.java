/*
 * Overrides only the message, so the menu shows a notice instead of opening a form.
 */
package ru.raltezo.common.core;

/**
 * Модуль меню, который работает в веб-клиенте системы.
 */
public class DummyWebApplication extends DummyApplication {

	@Override
	protected String getMessage() {
		return "Модуль \"" + getName() + "\" доступен в веб-клиенте системы";
	}
}
