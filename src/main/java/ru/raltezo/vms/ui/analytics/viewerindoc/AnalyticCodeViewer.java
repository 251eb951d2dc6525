/*
 * Same lookup as AnalyticNameViewer, but searches are limited to entries under the viewer's
 * current analytic and results are shown by their code.
 */
package ru.raltezo.vms.ui.analytics.viewerindoc;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;

/**
 * Code field of an AnalyticViewer: searches by code among the children of the viewer's analytic.
 */
public class AnalyticCodeViewer<T> extends AnalyticNameViewer<T> {

	public AnalyticCodeViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((AnalyticSearchCriteria) sc).setTopIdList(new Long[] { analyticViewer.analytic.getId() });
		uSC(sc, value);
		return sc;
	}

	@Override
	public String valueToString(Object value) {
		return ((Analytic) value).getCode();
	}

	@Override
	public String getExtraKey() {
		// The suffix keeps this field's key apart from the owning viewer's own key.
		return analyticViewer.getExtraKey() + "code";
	}
}
