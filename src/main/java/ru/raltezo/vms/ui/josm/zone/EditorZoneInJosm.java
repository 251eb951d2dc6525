/*
 * Opens a watch area in the editor by passing the frame, the area and the viewer context's key
 * page to JosmMain2.init.
 */
package ru.raltezo.vms.ui.josm.zone;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.WatchArea;

public class EditorZoneInJosm extends EditorObjectInJosm{

	@Override
	protected void init(Object o) {
		 
		JosmMain2.init(frame, (WatchArea)o, ((ViewerContext)getContext()).getKeyPage());
	}
	
}
