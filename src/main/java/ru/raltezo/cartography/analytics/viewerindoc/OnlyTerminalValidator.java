/*
 * Validator that accepts an analytic only when no analytic has it as its parent. AnalyticViewer
 * registers it in its static block. It reads the value of the AnalyticViewer behind its action
 * context and asks the analytics web-service proxy to count the analytics whose parent id is that
 * analytic's id.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class OnlyTerminalValidator extends Validator {
	/**
	 * The only name getNames reports, and validate compares its name argument against it.
	 */
	static String name = "Только терминальные строки";

	@Override
	public String[] getNames() {
		return new String[] { name };
	}

	@Override
	public boolean validate(String parameters, String name) {
		// The proxy is fetched before the name check, even for names this validator does not
		// handle.
		AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class, this
				.getBeanViewerActionContext().getKeyPage());

		if (name.equals(OnlyTerminalValidator.name)) {
			Analytic d = (Analytic) ((AnalyticViewer) this
					.getBeanViewerActionContext().getPresentator().getViewer())
					.getValue();
			// An empty field passes.
			if (d == null)
				return true;

			// valid only if the selected analytic has no children
			AnalyticSearchCriteria sc = (AnalyticSearchCriteria) (Object) proxy
					._getSearchCriteriaTemplate();
			sc.setParentIdList(new Long[] { d.getId() });
			Integer c = proxy.getCount(InitializedVariable.getContext(this
					.getBeanViewerActionContext().getKeyPage()), sc);
			// Any count other than zero fails, for example 3 children. A null count would throw on
			// unboxing.
			if (c == 0)
				return true;
			else
				return false;
		}

		// Any other validator name fails.
		return false;
	}
}
