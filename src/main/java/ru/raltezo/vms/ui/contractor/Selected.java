/*
 * Add button for a contractor's activity types that opens a directory page of CommerceType
 * entries. If the contractor in the parent panel is not stored yet, the panel first updates its
 * main object, then the contractor is saved through the contractor proxy. The saved object is set
 * back on the panel and the UI is refreshed before the page opens.
 */
package ru.raltezo.vms.ui.contractor;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ContractorWSProxy;
import ru.branerix.ws.objects.vms.entities.CommerceType;
import ru.branerix.ws.objects.vms.entities.Contractor;

public class Selected extends AdderButtonInAsyncList {
	ContractorWSProxy proxy = (ContractorWSProxy)CurrentProxyFactory.getProxy(Contractor.class);
	@Override
	public void actionPerformed(Object arg) {

		// The parent context must be a PanelContext whose object is a Contractor.
		Contractor cont = (Contractor)(((PanelContext)((ViewerContext) getContext()).getParentContext())).getObject();
		if (!cont.isStored()) {
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateMainObject();
			// The returned object replaces cont and is set on the panel, so later steps work with
			// the saved instance.
			cont = (Contractor)ManagerBD.universalSave(proxy, cont);
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().setObject(cont);
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUI();
		}
		// A fresh CommerceType list is built on each click, and the page opens in this button's
		// viewer context.
		DirectoryListPresentation dir =  new DirectoryListPresentation(CommerceType.class, new ObjectUIList(CommerceType.class));
		((ViewerContext)this.getContext()).getPresentator().getViewer().getFactory().newPage(dir.getClass(), dir.getClass(), dir, (ViewerContext)this.getContext());



	}

	@Override
	public String getHint() {
		return "Добавить виды деятельности";
	}
}
