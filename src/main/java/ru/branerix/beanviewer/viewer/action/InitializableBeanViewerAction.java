package ru.branerix.beanviewer.viewer.action;

import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Класс для инициализации компонент, управляемых бином
 * 
 * Предполагается использование, если переопределяюемые методы в классах-наследниках
 * BeanViewerAction требуют объекта для инициализации,
 * пример: необходимо проинициализировать кнопку для пунктов меню
 */
public abstract class InitializableBeanViewerAction<T extends AbstractContext<?>>
		extends BeanViewerAction<T> {
	
}
