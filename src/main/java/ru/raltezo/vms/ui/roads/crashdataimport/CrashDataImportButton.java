/*
 * Toolbar action that opens the address-based crash import form as a new viewer page, created with
 * the current page key so the form belongs to the page that launched it.
 */
package ru.raltezo.vms.ui.roads.crashdataimport;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CrashDataImportButton extends BeanViewerAction<ViewerContext> {
	
	
	public CrashDataImportButton(){
	}
	
	@Override
	public void actionPerformed(Object message) {
		CrashDataImportForm form = new CrashDataImportForm(getContext().getKeyPage());
		getContext().getPresentator().getViewer().getFactory().
		newPage(form.getClass(), form.getClass(), form, getContext());
	}
	
	@Override
	public String getName() {
		return "Импорт";
	}
}
