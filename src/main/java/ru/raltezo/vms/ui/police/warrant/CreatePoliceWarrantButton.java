/*
 * Toolbar action that asks the police warrant web service to build warrants for the current date,
 * then redraws the parent panel so the new records appear.
 */
package ru.raltezo.vms.ui.police.warrant;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;

public class CreatePoliceWarrantButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		PoliceWarrantWSProxy proxy=(PoliceWarrantWSProxy) CurrentProxyFactory.getProxy(PoliceWarrant.class);
		// Uses the global client context rather than a key-page one, and the date is taken at the
		// moment of the click.
		proxy.buildPoliceWarrantByDate(InitializedVariable.context, new Date());
		PanelContext pc=getContext().getParentContext();
		pc.getPanel().updateUI();
	}

	@Override
	public String getHint() {
		return "Создать наряды";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btCreateData;
	}

}
