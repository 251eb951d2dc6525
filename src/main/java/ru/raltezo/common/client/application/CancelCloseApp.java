package ru.raltezo.common.client.application;

import ru.raltezo.common.ui.buttons.Cancel;

/**
 * Шаг назад с закрытием программы
 */
public class CancelCloseApp extends Cancel {

	public CancelCloseApp(){
		super();
	}
	
//---- Основные методы
	
	@Override
	public void actionPerformed(final Object message) {
		// The base Cancel handling runs first, then the JVM exits with status 0.
		super.actionPerformed(message);
		System.exit(0);
	}
	
}
