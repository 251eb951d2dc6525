/*
 * Opens the JOSM-based editor for the route element being edited in a big-content viewer. init
 * passes the element, the page key and the parent panel context to the static JosmMain2 setup, and
 * actionPerformed fetches the edit instance and hands it to editGeomObject.
 */
package ru.raltezo.vms.ui.route.routegeom;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

public class EditorCheckPointInJosm extends EditorObjectInJosm {

	@Override
	protected void init(Object o) {
		JosmMain2.init(frame, (RouteElementExt)o, ((ViewerContext)getContext()).getKeyPage());
		JosmMain2.setPc((PanelContext) ((ViewerContext)getContext()).getParentContext());
	}

	@Override
	public void actionPerformed(Object event) {
		try {
			// Only a BigContentViewer supplies an edit instance, so with any other viewer, or when
			// nothing is being edited, the action does nothing; any exception is only printed.
			if (((ViewerContext)getContext()).getPresentator().getViewer() instanceof BigContentViewer){
				BigContentViewer<?> bg = (BigContentViewer<?>) ((ViewerContext)getContext()).getPresentator().getViewer();
				Object o =  bg.getEditInstance();
				if (o != null)
					editGeomObject(o);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}  
	}
}
