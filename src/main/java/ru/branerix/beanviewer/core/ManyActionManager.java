/*
 * Contract for an object that keeps named manager panels and a list of actions. Panels are stored
 * and looked up by a string key. Reflective Method handles for create, remove, edit and popup menu
 * lookup are injected into it.
 */
package ru.branerix.beanviewer.core;

import java.lang.reflect.Method;
import java.util.List;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public interface ManyActionManager {

	public abstract void addAction(BeanViewerAction<ViewerContext> bva, String namePanel);

	public abstract ManagerBeanPanel getManagerBeanPanelForName(String key);

	public abstract void addPanels(ManagerBeanPanel baseBeanPanel, String key);

	public abstract void setCreator(Method creator);

	public abstract void setRemover(Method remover);

	public abstract void setEditor(Method editor);

	public abstract List<BeanViewerAction<ViewerContext>> getActions();

	public abstract void setPopupMenuGetter(Method popupMenuGetter);

}
