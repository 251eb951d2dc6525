/*
 * Validator for analytic fields that asks the server whether the chosen analytic has children.
 */
package ru.raltezo.vms.ui.analytics.viewerindoc;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;

/**
 * Lets an AnalyticViewer hold only a terminal analytic, one without children; an empty value
 * passes.
 */
public class OnlyTerminalValidator extends Validator {
	static String name = "Только терминальные строки";

	@Override
	public String[] getNames() {
		return new String[] { name };
	}

	@Override
	public boolean validate(String parameters, String name) {
		// Called with each rule name; any name other than this validator's fails.
		if (!OnlyTerminalValidator.name.equals(name))
			return false;
		Analytic d = (Analytic) ((AnalyticViewer<?>) getBeanViewerActionContext().getPresentator().getViewer()).getValue();
		// No value means there is nothing to check.
		if (d == null)
			return true;
		AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class);
		AnalyticSearchCriteria sc = (AnalyticSearchCriteria) (Object) proxy._getSearchCriteriaTemplate();
		sc.setParentIdList(new Long[] { d.getId() });
		// One count request per check. An analytic with three children counts 3 and fails; a leaf
		// counts 0 and passes.
		return proxy.getCount(InitializedVariable.context, sc) == 0;
	}
}
