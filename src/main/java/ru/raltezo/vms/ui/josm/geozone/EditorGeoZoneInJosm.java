/*
 * Editor action that opens a geozone in the JOSM editor. It passes the shared frame, the selected
 * object cast to Geozone, and the current page key.
 */
package ru.raltezo.vms.ui.josm.geozone;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.ext.Geozone;

public class EditorGeoZoneInJosm extends EditorObjectInJosm {


	@Override
	protected void init(Object object) {
		JosmMainGeoZone.init(frame, (Geozone)object, getContext().getKeyPage());
		
	}
	
}
