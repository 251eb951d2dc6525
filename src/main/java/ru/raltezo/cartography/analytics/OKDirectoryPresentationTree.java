/*
 * Returns, as the dialog's OK result, the Analytic inside the first selected tree node, or null
 * when the selection is null or empty.
 */
package ru.raltezo.cartography.analytics;

import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OKDirectoryPresentationTree extends PanelContext.OKButton {
	@Override
	public Object getObject() {
		List<?> selected = ((PanelContext)getContext()).getPanel().getSelectedItems();
		return selected == null || selected.size() == 0 ? null : ((AnalyticWithTreeInterface)selected.get(0)).getAnalytic();
	}
}
