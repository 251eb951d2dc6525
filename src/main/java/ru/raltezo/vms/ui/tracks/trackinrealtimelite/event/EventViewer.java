/*
 * Shows an EventUI as a button labelled with the event's initiator name; pressing it loads the
 * full Event from the server by id and opens it in a new page marked "fromRT" under the current
 * viewer's page key.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.event;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventWSProxy;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event;

public class EventViewer<T> extends ComplexObjectViewer<T> {
	public EventViewer(UIFactory<T> factory) {
		super(factory);
	}
	@Override
	protected String getNameButton(Object value) {
		// A missing value gives an empty label instead of failing on the cast.
		if (value == null)
			return "";
		return ((EventUI) value).getInitiatorName();
	}

	EventWSProxy proxy = (EventWSProxy) CurrentProxyFactory.getProxy(Event.class);
	@Override
	public BeanViewerAction<ViewerContext> getActionForButton() {
		BeanViewerAction<ViewerContext> bva = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				EventUI e = (EventUI) getValue();
				// With no event the button does nothing.
				if (e != null) {
					// The EventUI holds only summary data, so the full Event is loaded by its id
					// before the page is opened.
					Event t = (Event) proxy._universalGetCurrentObject(InitializedVariable.context, e.getId());
					getFactory().newPage(getContentClass(), t.getClass(), t, getViewerContext(), "fromRT",
							getViewerContext().getKeyPage());

				}
			}
		};
		bva.setContext(getViewerContext());
		return bva;
	}
}
