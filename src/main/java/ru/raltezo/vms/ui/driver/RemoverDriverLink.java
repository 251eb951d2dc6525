/*
 * Removes the selected vehicle-to-driver links from an asynchronous list, but refuses the whole
 * action when any selected link is already closed.
 */
package ru.raltezo.vms.ui.driver;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;

public class RemoverDriverLink extends RemoverButtonInAsyncList {
	boolean remove;
	public void actionPerformed(Object arg0) {
		List l = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
		// A missing or empty selection does nothing, not even the inherited removal.
		if ((l != null) && (l.size() > 0)) {
			boolean canRemove = true;
			for (Object o: l) {
				Transport2DriverLink link = (Transport2DriverLink) o;
				// A link counts as closed when its end date is before the current moment, time of
				// day included. Links without an end date can be removed. A single closed link
				// blocks the whole selection.
				if ((link.getEndDate() != null) && (link.getEndDate().before(new Date()))) {
					canRemove = false;
					break;
				}
			}
			if (!canRemove) {
				getContext().getPresentator().getViewer().getFactory().runMessageEx(
		                new ErrorMessage("Нельзя удалить закрытую связь"),
		                new BeanViewerAction[] { new MessageOKButton() });
				return;
			}
			super.actionPerformed(arg0);			
		}
	}
	
}
