/*
 * Edit button for transport-driver links that refuses to open a link whose end date has passed,
 * showing an error instead, and otherwise runs the normal edit action.
 */
package ru.raltezo.vms.ui.driver;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;

public class EditorDriverLink extends EditorButtonInAsyncList {

    @Override
    public void actionPerformed(Object event) {
    	@SuppressWarnings("unchecked")
		List<Object> l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
    	// Only the first selected item is checked; with a null or empty selection the base action
    	// runs unchanged.
    	if (l != null && l.size() > 0) {
    		Transport2DriverLink link = (Transport2DriverLink)l.get(0);
    		// A link ending yesterday is blocked here, while a null or future end date lets the
    		// edit proceed.
    		if (link.getEndDate() != null && link.getEndDate().before(new Date())) {
				getContext().getPresentator().getViewer().getFactory().runMessageEx(
						new ErrorMessage("Нельзя редактировать закрытую связь"),
						new BeanViewerAction [] {new MessageOKButton()});
    			return;
    		}
    	}
    	super.actionPerformed(event);
	}

}
