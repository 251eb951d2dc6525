/*
 * Opens the selected SownArea in the map editor, passing the frame, the object and the viewer
 * context's page key.
 */
package ru.raltezo.vms.ui.sownarea;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.SownArea;

public class EditorZoneInJosm extends EditorObjectInJosm {

	protected void init(Object obj) {
		JosmMain2.init(frame, (SownArea)obj, ((ViewerContext) getContext()).getKeyPage());	
	}

}
