/*
 * Removal action for transport-to-driver links that refuses to delete closed links. If any
 * selected link's end date is already past, it shows an error and removes nothing. Otherwise it
 * passes the removal to the superclass.
 */
package ru.raltezo.vms.ui.transport;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;

public class RemoverTransport2DriverLink extends RemoverButtonInAsyncList
{	
	boolean remove;
	public RemoverTransport2DriverLink()
	{

	}
	
	public void actionPerformed(Object obj)
	{
		// An empty or null selection does nothing, not even the superclass removal.
		List l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
		if(l != null && l.size() > 0)
		{
			boolean canRemove = true;
			for(Object o : l)
			{
				Transport2DriverLink link = (Transport2DriverLink)o;
				// A single past end date blocks the whole batch, while links with a null or future
				// end date pass.
				if(link.getEndDate() != null && link.getEndDate().before(new Date()))
				{
					canRemove = false;
					break;
				}
			}	
			if(!canRemove)
			{
				getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя удалить закрытую связь"), new BeanViewerAction[] {
					new MessageOKButton()
				});	
				return;
			}
			// The superclass removal runs only after every selected link passed the check.
			super.actionPerformed(obj);
		}
	}
}
