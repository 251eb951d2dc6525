/*
 * Directory viewer whose choices are the names of the actions in the static IMenu.actions list,
 * rebuilt as a new list on each request.
 */
package ru.branerix.beanviewer.viewer.menu;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

public class MenuActionDirectoryViewer<T> extends  BaseDirectoryViewer<T>{
	   public MenuActionDirectoryViewer(UIFactory<T> factory) {
			super(factory);
		}

	@Override
	public void setValue(Object object) {
		// Removes the itemsMap entry for this content class and key before every value is set, so
		// items stored under that key earlier do not carry over.
		String key = getContentClass().getName() + getKey(); 
		itemsMap.remove(key);
		super.setValue(object);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected List<?> getDirectoryItems() {
		// Names keep the order of IMenu.actions.
		List<String> actions= new ArrayList<String>();
		for (BeanViewerAction a:IMenu.actions) {
			actions.add(a.getName());
		}
		return actions;
	}
}
