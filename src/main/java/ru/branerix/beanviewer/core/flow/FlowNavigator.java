package ru.branerix.beanviewer.core.flow;

/**
 *  Элемент потока для переключения экранов или подэкранов. 
 * */
public interface FlowNavigator {

	/**
	 * Перейти на подэкран, вычисляемый из параметра.
	 * @param path - путь переключения
	 * */
	void setPath(Object path);

	/**
	 * Вернуть панель навигатора
	 * @return панель
	 * */
	Object getFrame();
	
}
