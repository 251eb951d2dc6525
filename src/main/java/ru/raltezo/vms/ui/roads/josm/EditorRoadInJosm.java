/*
 * Opens a road in the JOSM-based editor by handing the editor frame, the road and the viewer
 * context's page key to JosmMain2.init.
 */
package ru.raltezo.vms.ui.roads.josm;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RoadWA;

public class EditorRoadInJosm extends EditorObjectInJosm {
	@Override
	protected void init(Object object) {
		JosmMain2.init(frame, (RoadWA) object,((ViewerContext)getContext())
        		.getKeyPage());
	}
}
