/*
 * Starts the object editor by passing the frame, object and key page to JosmMain2.init.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class EditorTrafficInJosm extends EditorObjectInJosm
{

	protected void init(Object w)
	{
		JosmMain2.init(frame, w, getContext().getKeyPage());
	}
	
}
