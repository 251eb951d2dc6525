/*
 * Removal action for event-to-transport links that blocks deleting finished events. If any
 * selected link's finish date is already past, it shows an error and removes nothing. Otherwise it
 * passes the click to the superclass.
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
import ru.branerix.ws.objects.events.entities.Event2Transport;

public class RemoverEvent2TransportLink extends RemoverButtonInAsyncList
{	
	boolean remove;
	public RemoverEvent2TransportLink()
	{

	}
	
	public void actionPerformed(Object obj)
	{
		// An empty or null selection does nothing at all, not even the superclass removal.
		List l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
		if(l != null && l.size() > 0)
		{
			boolean canRemove = true;
			for(Object o : l)
			{
				Event2Transport link = (Event2Transport)o;	
				// A link finished yesterday blocks the whole removal, while a null finish date or
				// one later today or in the future lets it through.
				if(link.getFinishDate() != null && link.getFinishDate().before(new Date()))
				{
					canRemove = false;
					break;
				}
			}	
			if(!canRemove)
			{
				getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя удалить закрытое событие"), new BeanViewerAction[] {
					new MessageOKButton()
				});	
				return;
			}
			// Removal is delegated to the superclass only after every selected link passed the
			// check.
			super.actionPerformed(obj);
		}
	}
}
