/*
 * Removal action for transport-to-device links that refuses to delete closed links. If any
 * selected link has an end date already past, it shows an error and removes nothing. Otherwise it
 * delegates the removal to the superclass.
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
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;

public class RemoverTransport2DeviceLink extends RemoverButtonInAsyncList
{	
	boolean remove;
	public RemoverTransport2DeviceLink()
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
				Transport2DeviceLinkExt link = (Transport2DeviceLinkExt)o;
				// One closed link stops the whole batch: an end date of yesterday blocks it, while
				// null or a future end date passes.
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
			// The superclass removal runs only when no selected link is closed.
			super.actionPerformed(obj);
		}
	}
}
