package ru.raltezo.common.client.application;

/**
 * настройка под конкретное приложение
 */
public interface AppRun {

	/**
	 * Запуск окна приложения
	 * @param show
	 */
	void runApp(final ChangeUser show);

	/**
	 * Регистрация Enhancers для функций по умолчанию
	 */
	void registerProxy();
	
}
