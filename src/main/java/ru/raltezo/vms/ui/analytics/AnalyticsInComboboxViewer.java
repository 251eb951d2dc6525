/*
 * Provides a combo-box directory viewer for Analytic values. Typed text becomes a quick search,
 * and the parent-id-is-null flag is set on the same criteria. The button opens an AnalyticList
 * page in the "filterInList" view and preselects the current value there. Selected items are shown
 * by name.
 */
package ru.raltezo.vms.ui.analytics;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class AnalyticsInComboboxViewer<T> extends FRCAsyncDirectoryViewer<T> {
	AnalyticList l;

	public AnalyticsInComboboxViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void buttonActionPerfomed() {
		setSelected();
		// The list page object is created once per viewer and kept, so later openings reuse the
		// same AnalyticList.
		if (l == null)
			l = new AnalyticList();
		
		getFactory().newPage(getContentClass(), AnalyticList.class, l, getViewerContext(), getKeyViewDirectory());
		// The current value is applied as the selection after the page has been opened with the
		// list.
		Object o = getValue();
		((ObjectUIList) l.getAnalytics()).setSelection(o);
	}

	@Override
	public String getKeyViewDirectory() {

		return "filterInList";
	}

	@Override
	public String objectToString(Object o) {
		if (o == null)
			return super.objectToString(o);
		// Non-null values are shown by name. A null value is left to the superclass formatting.
		return ((Analytic) o).getName();
	}

	@Override
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((AnalyticSearchCriteria) sc).setQuickSearch(value);
		((AnalyticSearchCriteria) sc).setParentIdIsNull(1);
		return sc;
	}
}
