/*
 * Copies repair defaults from the road's operational group onto the road being edited in the
 * parent panel, then redraws the fields it touched. The panel first writes its edits into the
 * object. The group's code, repair period and cost per kilometre are then applied, and the
 * individual override values are reset to zero.
 */
package ru.raltezo.vms.ui.roads;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.RepairPeriod;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class SetRoadRepairData extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object message) {
        // Nothing happens while the inherited initializing flag is set.
        if(!initializing)
        {
            // обновили
            getContext().getParentContext().getPanel().updateMainObject();
            RoadWAExt et = (RoadWAExt) getContext().getParentContext().getObject();

            OperationalGroup gr = et.getOperationalGroup();
            // Both individual overrides are reset to 0 whether or not a usable group is found.
            et.setIndividuallyCostOfRepair(0);
            et.setIndividuallyRepairPeriod(0);
            // A group counts only if its code is non-null and non-empty; otherwise type, cost and
            // period are all cleared in the else branch.
            if(gr!=null && gr.getCode()!=null && !gr.getCode().isEmpty())
            {
                et.setTypeRoad(gr.getCode());
                RepairPeriod  periodDir = gr.getPeriod();
                if(periodDir!=null)
                {
                    // A new RepairPeriod receives the year, month and day, so the road does not
                    // hold the group's own period object.
                    RepairPeriod periodNew = new  RepairPeriod();
                    periodNew.setYy(periodDir.getYy());
                    periodNew.setMm(periodDir.getMm());
                    periodNew.setDd(periodDir.getDd());

                    et.setRepairPeriod(periodNew);
                }
                else
                    et.setRepairPeriod(null);

                Double costOfKM = gr.getCostOfRepairOfKilometer();
                // Cost is the group's per-kilometre cost times the road length, e.g. 1500.0 and a
                // length of 2.0 give 3000.0; if either value is null the cost is cleared.
                if(costOfKM!=null && et.getLength()!=null)
                    et.setCostOfRepair(costOfKM*et.getLength());

                else
                    et.setCostOfRepair(null);
            }
            else
            {
                et.setTypeRoad(null);
                et.setCostOfRepair(null);
                et.setRepairPeriod(null);
            }

            // Exactly these five presentators are redrawn, one for each property changed above.
            getContext().getParentContext().getPanel().updateUIForPresentatorName("typeRoad");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("costOfRepair");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("repairPeriod");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("individuallyCostOfRepair");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("individuallyRepairPeriod");

        }
    }

    @Override
    public String getHint() {
        return "Установить из справочника";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btSend;
    }
}
