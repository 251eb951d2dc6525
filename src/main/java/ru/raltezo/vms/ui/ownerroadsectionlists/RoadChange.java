/*
 * Keeps the watch-area map viewer in step with the road chosen in an owner-road-section form.
 */
package ru.raltezo.vms.ui.ownerroadsectionlists;

import ru.raltezo.vms.ui.ownerroadsectionlists.maps.ZoneViewer;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.OwnerRoadSection;
import ru.branerix.ws.objects.vms.entities.RoadWA;

public class RoadChange extends ActionCalculatedObject{
	@Override
	public void actionPerformed(Object message) {
		// The presenter belongs to the road field, and its parent context is the panel that edits
		// the OwnerRoadSection.
		FieldPresentation fp = ((ViewerContext)getContext()).getPresentator();
		RoadWA w = null;
		// During initialization the road is read straight from the field's viewer. Afterwards the
		// edited value is first written into the section and then read back from it.
		if (initializing) {
			w = (RoadWA) fp.getViewer().getValue();
		}
		else{
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fp);
			w = ((OwnerRoadSection) ((PanelContext)((ViewerContext)getContext()).getParentContext()).getObject()).getRoad();
		}
		// pass the selected road on to the zone viewer of the "watchArea" field
		((ZoneViewer)((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getPresentatorForName("watchArea").getViewer()).setRoad(w);
	}
}
