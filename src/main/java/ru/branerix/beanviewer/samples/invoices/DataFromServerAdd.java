/*
 * Toolbar action that opens an editing page for a brand-new, empty Invoice, using the same UI
 * factory as the viewer behind the action's context.
 */
package ru.branerix.beanviewer.samples.invoices;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.samples.invoices.server.Invoice;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DataFromServerAdd extends BeanViewerAction<ViewerContext> {
	
	@Override
	public void actionPerformed(Object message){
		Invoice i=new Invoice();
		@SuppressWarnings("unchecked")
		UIFactory<JComponent> factory=(UIFactory<JComponent>)getContext().getPresentator().getViewer().getFactory();
		factory.newPage(null,i.getClass(),i,getContext(),"");
	}

	@Override
	public String getHint() {
		return "Добавить";
	}

	@Override
	public String getIcon() {
		return ResourceString.btAddImage;
	}

}
