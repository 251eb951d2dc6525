/*
 * Button that opens the group event page for the events of the multiple-changes form it belongs
 * to.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;

public class EventsButton extends BeanViewerAction<ViewerContext>{

	@Override
	public void actionPerformed(Object message) {
		// The form's list itself is handed to the new page, which reports changes back through the
		// form's setEvents.
		List<Event2TransportExt> events = ((TransportMultipleChangesForm)getContext().getParentContext().getObject()).getEvents();
		AddMultyEventsForm form = new AddMultyEventsForm(events);
		// The page is opened through the factory for the current page key, with this action's
		// context as its parent context.
		InitializedVariable.getFactory(getContext().getKeyPage()).newPage(
				AddMultyEventsForm.class,
				AddMultyEventsForm.class,
				form,
				getContext(),
				"");
		
	}
	
	@Override
	public String getName() {
		return "События";
	}
}
