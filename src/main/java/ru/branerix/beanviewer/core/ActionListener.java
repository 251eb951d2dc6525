package ru.branerix.beanviewer.core;

/**
 * Обработчик действий подтверждения (ОК) и отмены.
 */
public interface ActionListener {

	/**
	 * Выполнение действия OK.
	 */
	void ok();

	/**
	 * Выполнение действия Отмены.
	 */
	void cancel();

}
