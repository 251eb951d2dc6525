/*
 * OK action that yields the first selected item of its panel, or null when nothing is selected.
 */
package ru.branerix.beanviewer.viewer;

import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OKDirectoryList extends PanelContext.OKButton {

	@Override
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		return (l == null || l.size() == 0) ? null : l.get(0);
	}
}
