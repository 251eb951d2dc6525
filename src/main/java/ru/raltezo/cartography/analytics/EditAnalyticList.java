/*
 * Opens the first selected Analytic in a new AnalyticsListEdit page, which is registered with the
 * viewer's factory.
 */
package ru.raltezo.cartography.analytics;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class EditAnalyticList extends BeanViewerAction<ViewerContext> {
	public String getName(){
		return "Структура";
	}

	public void actionPerformed(Object sender) {
		Analytic analyt=(Analytic)getContext().getPresentator().getSelectedItems().get(0);
		AnalyticsListEdit ael=new AnalyticsListEdit(getContext().getKeyPage(),analyt);
		getContext().getPresentator().getViewer().getFactory().newPage(AnalyticsListEdit.class,AnalyticsListEdit.class, ael,getContext());
	}
	/**
	 * actionPerformed reads item 0 of the selection, so it needs at least one selected item;
	 * returning true asks for that.
	 */
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
