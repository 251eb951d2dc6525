/*
 * Looks up an analytic's child items by code instead of name, reusing the name viewer's wiring but
 * sorting by code and showing the code as text.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.core.SortObject;

public class AnalyticCodeViewer<T> extends AnalyticNameViewer<T> {
	public AnalyticCodeViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc0, String value) {
		String code = value;
		AnalyticSearchCriteria sc = (AnalyticSearchCriteria) (Object) sc0;
		// Limits the search to children of the owning viewer's analytic, so setAnalyticViewer must
		// run first.
		sc.setTopIdList(new Long[] { analyticViewer.analytic.getId() });
		sc.setCode(code);
		SortObject sort1 = new SortObject();
		sort1.setName("code");
		sort1.setDirection(SortObject.DIRECTION_ASC);
		sc.setListSort(new SortObject[] { sort1 });
		return sc;
	}

	@Override
	public String valueToString(Object value) {
		return ((Analytic) value).getCode();
	}

	@Override
	public String getExtraKey() {
		// The "code" suffix keeps this key apart from the name viewer's key.
		return analyticViewer.getExtraKey() + "code";
	}

}
