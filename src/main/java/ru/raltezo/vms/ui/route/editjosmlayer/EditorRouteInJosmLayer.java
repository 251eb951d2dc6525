/*
 * Starts JOSM editing of a route: actionPerformed takes the edit instance from the current viewer
 * when it is a BigContentViewer and passes it to the inherited editGeomObject, while init casts
 * the object to Route and hands it to JosmMainRoute with the frame and page key.
 */
package ru.raltezo.vms.ui.route.editjosmlayer;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;

/**
 * Opens a route in the JOSM editor, taking the route from the edit instance of the big content
 * viewer.
 */
public class EditorRouteInJosmLayer extends EditorObjectInJosm {

	@Override
	protected void init(Object o) {
		// Throws ClassCastException if the object is not a Route.
		JosmMainRoute.init(frame,(Route)o,getContext().getKeyPage());
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btEditGeomlayer;
	}
	RouteWSProxy proxy=(RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
	@Override
	public void actionPerformed(Object arg0) {
		try {
			// Any other viewer type makes the action do nothing.
			if(getContext().getPresentator().getViewer() instanceof BigContentViewer)
			{
				BigContentViewer<?> bg=(BigContentViewer)getContext().getPresentator().getViewer();
				Object o=bg.getEditInstance();
				// A null edit instance means nothing is open for editing, so nothing is launched.
				if(o!=null)editGeomObject(o);
			}
		} catch (Exception e1) {
			// Failures are only printed, so the caller never sees them.
			e1.printStackTrace();
		}

	}

}
