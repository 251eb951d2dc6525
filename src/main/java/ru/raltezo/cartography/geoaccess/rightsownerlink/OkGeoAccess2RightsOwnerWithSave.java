/*
 * Confirm button that copies the panel's edited values into the main object and closes, without
 * calling the inherited actionPerformed.
 */
package ru.raltezo.cartography.geoaccess.rightsownerlink;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OkGeoAccess2RightsOwnerWithSave  extends OkWithSave {
	public void actionPerformed(Object message){
		getContext().getPanel().updateMainObject();
		close();		
	}
}
