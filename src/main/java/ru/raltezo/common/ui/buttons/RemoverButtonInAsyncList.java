/*
 * Before the rows leave the viewer, deletes them on the server through the proxy of the list's row
 * class. When the parent form object has its own remove method for this property, the inherited
 * removal is left to handle it.
 */
package ru.raltezo.common.ui.buttons;

import java.lang.reflect.Method;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Удаление выбранных строк списка, загружаемого с сервера: удаляет метод remove<Свойство> объекта
 * формы, а если его нет - прокси класса строк списка; затем список перечитывается.
 */
public class RemoverButtonInAsyncList extends RemoverButton {

	@Override
	@SuppressWarnings("rawtypes")
	protected void remove(BigContentViewer<?> bg, List<Object> selected) {
		Object list = bg.getValue();
		// Server deletion also needs an ObjectUIList, whose getCls gives the class used to find
		// the proxy.
		if (!hasRemover() && list instanceof ObjectUIList) {
			String keyPage = getContext().getKeyPage();
			UniversalProxy proxy = CurrentProxyFactory.getProxy(((ObjectUIList) list).getCls(), keyPage);
			// Rows are deleted one by one. A failure stops the loop, skips the viewer removal, and
			// is reported by the confirmation handler.
			for (Object o : selected)
				ManagerBD.universalRemove(proxy, proxy._universalGetId(o), keyPage);
		}
		super.remove(bg, selected);
	}

	/** Есть ли у объекта формы метод remove<Свойство> для этого списка. */
	private boolean hasRemover() {
		// Without a parent context or parent object, no remove method is assumed.
		Object owner = getContext().getParentContext() == null ? null : getContext().getParentContext().getObject();
		if (owner == null)
			return false;
		// Matching ignores case and needs exactly one parameter. Example: property "items" matches
		// removeItems(x) but not removeItems().
		String name = "remove" + getContext().getPresentator().getProperty().toLowerCase();
		for (Method m : owner.getClass().getMethods())
			if (m.getName().toLowerCase().equals(name) && m.getParameterTypes().length == 1)
				return true;
		return false;
	}
}
