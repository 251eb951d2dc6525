package ru.raltezo.vms.ui.route.routegeom;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteElement;

/**
 * Recomputes an element's travel time from its length and speed whenever this calculated field
 * fires.
 */
public class ChangeSpeed extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {

		// Ignored while the panel is being filled, so loading values does not overwrite the stored
		// time.
		if (initializing) return;
		getContext().getParentContext().getPanel().updateMainObject();
		RouteElement e = 
			(RouteElement)getContext().getParentContext().getObject();
		// Length over speed gives hours, converted to milliseconds: 3 / 40 = 0.075 h = 270000 ms.
		// A missing length or speed, or zero speed, leaves the time unchanged.
		if (e.getLength() != null && e.getSpeed() != null) {
			double time = e.getLength()/e.getSpeed();
			if (!Double.isInfinite(time) && !Double.isNaN(time)) {
				Double d = time*60.0*60.0*1000.0;
				e.setTime(d.longValue());
			}
		}
		
        getContext().getParentContext().getPanel().updateUI();
		
	}

}
