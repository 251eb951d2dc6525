/*
 * When the owner selection changes, copies the panel values into the list object, whose setOwner
 * marks its items stale. It then redraws the items field so the list is reloaded for the new
 * owner.
 */
package ru.raltezo.cartography.mapsource.rightsownerlink;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeOwner extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (! initializing) {
		    getContext().getParentContext().getPanel().updateMainObject();
	    	getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
		}
	}
}
