/*
 * Implemented by the application to act on panel closing and on restart.
 */
package ru.raltezo.common.core;

/**
 * Действия приложения при закрытии панелей (смена пользователя, выход) и перед новым запуском.
 */
public interface CloseInterface {

	void beforeDestroy();

	void beforeApp();
}
