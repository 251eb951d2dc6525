/*
 * Action that deletes on the server side behind the viewer: each run removes the invoice currently
 * at index 0 once, without touching the displayed list.
 */
package ru.branerix.beanviewer.samples.invoices;

import ru.branerix.beanviewer.samples.invoices.server.InvoiceListServerLogic;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DeleteByAnotherUser  extends BeanViewerAction<ViewerContext> {
	
	@Override
	public void actionPerformed(Object message){
		for(int i=0;i<1;i++){
			InvoiceListServerLogic.removeInvoice(0);
		}
	}

	@Override
	public String getName() {
		return "\u0425";
	}

}
