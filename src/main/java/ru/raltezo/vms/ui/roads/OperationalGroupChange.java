/*
 * Reacts to a change of the operational group field on a road form. It writes the chosen group
 * into the form's object, derives the road type, repair period and repair cost from that group,
 * then redraws the parent panel. Nothing happens while the form is initializing.
 */
package ru.raltezo.vms.ui.roads;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.RepairPeriod;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class OperationalGroupChange extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object object) {
        if (!initializing) {

            FieldPresentation fp = getContext().getPresentator();
            getContext().getParentContext().getPanel().updateField(fp);

            RoadWAExt road = (RoadWAExt) getContext().getParentContext().getObject();

            // Both individual flags go back to 0 because the values below are taken from the group
            // again.
            road.setIndividuallyCostOfRepair(0);
            road.setIndividuallyRepairPeriod(0);

            if (fp.getViewer().getValue() != null && !"".equals(((OperationalGroup) fp.getViewer().getValue()).getCode())) {
                road.setTypeRoad(((OperationalGroup) fp.getViewer().getValue()).getCode());
                RepairPeriod groupPeriod  = ((OperationalGroup) fp.getViewer().getValue()).getPeriod();
                if(groupPeriod != null){
                    // A fresh copy is stored so that later edits of the road's period leave the
                    // group's own period object unchanged.
                    RepairPeriod periodNew = new RepairPeriod();
                    periodNew.setYy(groupPeriod.getYy());
                    periodNew.setMm(groupPeriod.getMm());
                    periodNew.setDd(groupPeriod.getDd());
                    road.setRepairPeriod(periodNew);
                } else {
                    road.setRepairPeriod(null);
                }

                Double costOfKM = ((OperationalGroup) fp.getViewer().getValue()).getCostOfRepairOfKilometer();
                if (costOfKM != null && road.getLength() != null) {
                    // Cost is the group's cost per kilometre times the road length; for example,
                    // 150.0 per km over 2.4 km gives 360.0. If either factor is missing, the cost
                    // is cleared.
                    road.setCostOfRepair(costOfKM * road.getLength());
                } else {
                    road.setCostOfRepair(null);
                }

            } else {

                // A null group, or one with an empty code, clears the type, cost and period.
                road.setTypeRoad(null);
                road.setCostOfRepair(null);
                road.setRepairPeriod(null);
            }

            getContext().getParentContext().getPanel().
                    updateUI();
        }
    }
}
