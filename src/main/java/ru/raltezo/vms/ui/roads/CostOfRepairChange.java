/*
 * Recomputes a road's individuallyCostOfRepair flag after a field edit. It first pushes the edited
 * field and the "length" field into the road object, then compares the repair cost with the
 * operational group's per-kilometer cost times the length. It finishes by refreshing the flag's
 * UI.
 */
package ru.raltezo.vms.ui.roads;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class CostOfRepairChange extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object components) {
		UISetter<?> prese = this.getContext().getParentContext().getPanel();
		FieldPresentation fp = this.getContext().getPresentator();
		// Both updates must run before the comparison so that the road's cost and length hold the
		// values just typed.
		prese.updateField(fp);
		fp = prese.getPresentatorForName("length");
		prese.updateField(fp);
		
		RoadWAExt road = (RoadWAExt) prese.getObject();
		OperationalGroup operationalGroup = (OperationalGroup) prese.getPresentatorForName("operationalGroup").getViewer().getValue();

		// The cost is individual when it differs from the per-kilometer cost times the length
		boolean c1 = (operationalGroup == null) || (operationalGroup != null && (operationalGroup.getCostOfRepairOfKilometer() == null)) || (road.getLength() == null);
		// c1 means the expected cost cannot be computed, and c2 means no repair cost is set.
		boolean c2 = (road.getCostOfRepair() == null);

		// Both missing gives 0, one missing gives 1, and both present gives a comparison, for
		// example 1000 per km times 2.5 km is 2500, so a cost of 2500 gives 0 and 2600 gives 1.
		if (c1 && c2) {
			road.setIndividuallyCostOfRepair(0);
		} else if (!(c1 || c2)) {
			// The 0.0001 tolerance keeps floating-point rounding from flagging an equal cost as
			// individual.
			if ((Math.abs((operationalGroup.getCostOfRepairOfKilometer().doubleValue() * road.getLength().doubleValue()) - road.getCostOfRepair().doubleValue()) > 0.0001)) {
				road.setIndividuallyCostOfRepair(1);
			} else {
				road.setIndividuallyCostOfRepair(0);
			}
		} else {
			road.setIndividuallyCostOfRepair(1);
		}
		prese.updateUIForPresentatorName("individuallyCostOfRepair");
	}

}
