/*
 * One no-argument, no-result callback, so anything it prepares must be kept by the implementing
 * object itself.
 */
package ru.raltezo.common.ui.sysparam;

/**
 * Кнопка сохранения значения параметра, которая сама задает сохраняемые параметр и значение
 * (перед сохранением вызывается updateSystemParameter).
 */
public interface UpdateSystemParameter {

	void updateSystemParameter();
}
