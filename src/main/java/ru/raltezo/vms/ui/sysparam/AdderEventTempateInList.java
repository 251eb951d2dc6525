/*
 * Opens a page listing event templates so entries can be picked for the current list. The page is
 * built from a directory presentation over a fresh list and opened with the current viewer context
 * and the "filterInListForSysParam" key.
 */
package ru.raltezo.vms.ui.sysparam;

import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.event.eventtemplate.EventTemplateDirectoryPresentation;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.ext.EventTemplateExt;

public class AdderEventTempateInList extends BeanViewerAction.Adder {


    @Override
    public void actionPerformed(Object object) {
    	EventTemplateDirectoryPresentation form = null;
		// The form is built first because the page factory takes the form instance along with its
		// presentation class.
		try {
			form = new EventTemplateDirectoryPresentation(
			        EventTemplateExt.class, 
			        new ObjectUIList(EventTemplateExt.class)
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
        getContext().getPresentator().getViewer().getFactory().newPage(EventTemplateDirectoryPresentation.class, EventTemplateDirectoryPresentation.class, form, getContext(), "filterInListForSysParam"); 
    	
    }

}
