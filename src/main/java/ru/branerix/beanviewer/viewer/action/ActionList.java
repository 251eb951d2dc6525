package ru.branerix.beanviewer.viewer.action;

import java.util.List;

import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Класс для построения выпадающих списков в кнопках, возвращает
 * список объектов, которые надо отображать в списке
 */

public abstract class ActionList<T extends AbstractContext<?>> extends BeanViewerAction<T> {
	/**
	 * Метод получения списка объектов для выпадающего списка
	 * @return - список объектов
	 */
	
public abstract List<Object> getItems();
	
}
