/*
 * Opens a geo object in the JOSM editor frame by handing the frame, the object cast to
 * GeoObjectExt and the page key to JosmMainGeoObj.
 */
package ru.raltezo.vms.ui.geoobject;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;

public class EditorGeoObjectInJosm extends EditorObjectInJosm {

	@Override
	protected void init(Object o) {
		GeoObjectExt gobj = (GeoObjectExt)o;
		JosmMainGeoObj.init(frame, gobj, getContext().getKeyPage());		
	}
}
