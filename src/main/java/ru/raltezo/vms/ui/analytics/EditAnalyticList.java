/*
 * Defines the "Структура" action, which opens an AnalyticsListEdit page with the first selected
 * Analytic as the top record, so the list is limited to that record's structure. The action
 * reports itself as disabled when nothing is selected.
 */
package ru.raltezo.vms.ui.analytics;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class EditAnalyticList extends BeanViewerAction<ViewerContext> {

	@Override
	public String getName() {
		return "Структура";
	}

	@Override
	public void actionPerformed(Object message) {
		// Only the first selected item is used, even when several are selected.
		Analytic d = (Analytic) getContext().getPresentator().getSelectedItems().get(0);
		AnalyticsListEdit l = new AnalyticsListEdit(d);
		getContext().getPresentator().getViewer().getFactory().newPage(AnalyticsListEdit.class, AnalyticsListEdit.class, l,
				getContext());
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
