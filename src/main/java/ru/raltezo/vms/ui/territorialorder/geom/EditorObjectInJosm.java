/*
 * Starts the JOSM editor for an object, passing the owner frame and the viewer context's key page.
 */
package ru.raltezo.vms.ui.territorialorder.geom;

import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class EditorObjectInJosm extends ru.raltezo.vms.ui.josm.EditorObjectInJosm {

	@Override
	protected void init(Object object) {
		 JosmMain2.init(frame, 
				 object, 
				 ((ViewerContext) getContext()).getKeyPage()		);
	}
}
