/*
 * Adapts AnalyticInDocViewer to a field that stores analytic ids instead of analytic objects:
 * setValue loads the objects for the given ids through the analytic service before handing them to
 * the parent, and getValue turns the parent's result back into ids.
 */
package ru.raltezo.vms.ui.analytics.viewerindoc;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class AnalyticInDocViewer4Id<T> extends AnalyticInDocViewer<T> {

	Long[] analyticIds;

	public AnalyticInDocViewer4Id(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public Object getValue() {
		Analytic[] docAnalytics = (Analytic[]) super.getValue();
		if (docAnalytics != null) {
			List<Long> dlId = new ArrayList<Long>();
			for (Analytic d : docAnalytics) {
				dlId.add(d.getId());
			}
			// Ids keep the parent's order, which comes from its HashMap of rows followed by
			// pass-through items, not the order in which they were set.
			return dlId.toArray(new Long[0]);
		} else
			return null;
		
	}

	AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class);
	AnalyticSearchCriteria sc = (AnalyticSearchCriteria) proxy._getSearchCriteriaTemplate();

	@Override
	public void setValue(Object object) {
		if (getViewerContext() == null || ((PanelContext) getViewerContext().getParentContext()).getObject() == null) // выставляем значения только если documentViewer инициализирован
			return;

		analyticIds = (Long[]) object;
		// A null or empty id array skips the service call and clears the document items.
		if (analyticIds != null && analyticIds.length != 0) {
			sc.setIdList(analyticIds);
			Object[] objs = proxy.getItems(InitializedVariable.context, sc).getObjList();
			// The array is sized by the service result, not by the number of ids requested.
			docAnalytics = new Analytic[objs.length];

			for (int i = 0; i < docAnalytics.length; i++) {
				docAnalytics[i] = (Analytic) objs[i];
			}
		} else
			docAnalytics = null;

		super.setValue(docAnalytics);
	}
}
