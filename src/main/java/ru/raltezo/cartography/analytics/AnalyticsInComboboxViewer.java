/*
 * Combo-box directory viewer for Analytic records: items are shown by name, typed quick-search
 * text goes into the search criteria, and the button opens an AnalyticList page in the
 * "filterInList" view.
 */
package ru.raltezo.cartography.analytics;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class AnalyticsInComboboxViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public AnalyticsInComboboxViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * Calls setSelected before opening the list page, which is built for the viewer's current key
	 * page.
	 */
	public void buttonActionPerfomed(){
		setSelected();
		AnalyticList l = new AnalyticList(getViewerContext().getKeyPage());
		this.getFactory().newPage(getContentClass(), AnalyticList.class, l,
				getViewerContext(), getKeyViewDirectory());
	}

	public String getKeyViewDirectory(){
		return "filterInList";
	}
	@Override
	public String objectToString(Object o) {
		if (o == null)
			return super.objectToString(o);
		return ((Analytic) o).getName();

	}

	/**
	 * Along with the typed text, the criteria get parentIdIsNull set to 1 on every update.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String value) {

		((AnalyticSearchCriteria) sc).setQuickSearch(value);
		((AnalyticSearchCriteria) sc).setParentIdIsNull(1);
		return sc;
	}

}
