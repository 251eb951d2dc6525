/*
 * A toolbar action on a viewer that reads the rows selected in the parent panel and collects their
 * ids. It sends all of those ids in one call to the planned-rerouting web-service proxy's
 * updateCancelProposal, then repaints the panel.
 */
package ru.raltezo.vms.ui.request;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Request4PlannedReroutingWSProxy;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

public class CancelProposalUpdateButton extends BeanViewerAction<ViewerContext> {
	
	@Override
	public void actionPerformed(Object message) {
		PanelContext ownerContext = getContext().getParentContext();
		List selected = ownerContext.getPanel().getSelectedItems();
		// A null or empty selection skips the call, so nothing is sent.
		if ((selected != null) && (selected.size() > 0)) {
			List<Long> listId = new ArrayList();
			for(int i=0; i < selected.size(); i++) {
				// Each selected row is cast to Request4PlannedReroutingExt, so a row of another
				// type would throw ClassCastException here.
				listId.add(((Request4PlannedReroutingExt)selected.get(i)).getId());
			}
			Request4PlannedReroutingWSProxy proxy = (Request4PlannedReroutingWSProxy) CurrentProxyFactory.getProxy(Request4PlannedReroutingExt.class);
			proxy.updateCancelProposal(InitializedVariable.context, listId.toArray((new Long[listId.size()])), null);
			// Repaint runs only after the server call returns.
			ownerContext.getPanel().updateUI();
		}
	}//-----------actionPerformed------------

	
	@Override
    public String getHint() {
        return "Изменение признака 'Отмена действия заявки'";
    }
	
    @Override
    public String getIcon() {
        return ResourceStrings.btCancellationOfproposal;
    }

}
