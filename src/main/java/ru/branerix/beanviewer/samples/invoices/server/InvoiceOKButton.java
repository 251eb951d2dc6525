/*
 * OK action for the invoice view, named in Invoice's @ActionViewer, with no behavior of its own.
 */
package ru.branerix.beanviewer.samples.invoices.server;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class InvoiceOKButton extends PanelContext.OKButton {

	public InvoiceOKButton() {
	}

}
