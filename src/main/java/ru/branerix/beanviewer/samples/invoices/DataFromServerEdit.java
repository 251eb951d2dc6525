/*
 * Toolbar action that opens an editing page for the first selected row of the invoice list. The
 * row is an InvoiceUI summary, so the full object is first looked up through getInvoiceByUI, and
 * that result is what the page edits.
 */
package ru.branerix.beanviewer.samples.invoices;

import java.util.List;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.samples.invoices.server.InvoiceListServerLogic;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DataFromServerEdit extends BeanViewerAction<ViewerContext> {
	
	@Override
	public void actionPerformed(Object message){
		List<Object> selected=getContext().getPresentator().getSelectedItems();
		// With a null or empty selection the action does nothing, and any selected rows after the
		// first are ignored.
		if(selected!=null&&selected.size()>0){
			Object objectForViewer=InvoiceListServerLogic.getInvoiceByUI((InvoiceUI)selected.get(0));
			@SuppressWarnings("unchecked")
			UIFactory<JComponent> factory=(UIFactory<JComponent>)getContext().getPresentator().getViewer().getFactory();
			factory.newPage(null,objectForViewer.getClass(),objectForViewer,getContext(),"");
		}
	}

	@Override
	public String getName() {
		return "Редактирование";
	}

	@Override
	public String getHint() {
		return "Редактирование";
	}

	@Override
	public String getIcon() {
		return ResourceString.btEditImage;
	}

}
