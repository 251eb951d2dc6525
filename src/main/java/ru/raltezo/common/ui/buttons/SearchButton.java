/*
 * Commits the filter panel named "sc" into its bound criteria object, then makes an AsyncList read
 * its data again.
 */
package ru.raltezo.common.ui.buttons;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.AsyncList;

/**
 * Применение фильтра списка: значения панели фильтра ("sc") переносятся в критерий поиска списка,
 * и список перечитывается с сервера.
 */
public class SearchButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		if (!(getContext().getPresentator().getViewer() instanceof BigContentViewer))
			return;
		BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
		// Without a panel of that name, the list is still reloaded with the criteria it already
		// has.
		ManagerBeanPanel<?> filter = bg.getManagerBeanPanelForName("sc");
		if (filter != null) {
			// The cell edit must stop before updateMainObject, or the value being typed is not
			// copied into the criteria.
			filter.stopCellEditor();
			filter.updateMainObject();
		}
		// Lists that are not AsyncList are left unchanged.
		if (bg.getValue() instanceof AsyncList)
			((AsyncList<?>) bg.getValue()).compromateAllData();
	}

	@Override
	public String getHint() {
		return "Применить фильтр";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btFilter;
	}
}
