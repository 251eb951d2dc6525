/*
 * Turns the panel's selected rows into an array of their ids. An empty selection gives null.
 */
package ru.raltezo.common.ui.buttons;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * ОК выбора нескольких строк списка для отбора: полю, из которого открыт список, передаются
 * идентификаторы выбранных строк (Long[]).
 */
public class OKDirectoryListFilter extends PanelContext.OKButton {

	@Override
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		if (l == null || l.isEmpty())
			return null;
		// One proxy, chosen by the first row's class, serves every row, so the rows must share
		// that class.
		UniversalProxy<?, ?> proxy = CurrentProxyFactory.getProxy(l.get(0).getClass(), getContext().getKeyPage());
		// Example: three selected rows give a three-element array of their ids in selection order.
		Long[] ids = new Long[l.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = proxy._universalGetId(l.get(i));
		return ids;
	}
}
