/*
 * Checked exception with no message or cause of its own.
 */
package ru.raltezo.common.core;

/**
 * Форма не может быть создана (сообщение пользователю уже показано).
 */
public class ExceptionInConstructor extends Exception {
	private static final long serialVersionUID = 1L;
}
