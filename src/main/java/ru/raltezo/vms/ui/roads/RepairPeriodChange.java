/*
 * After the repair period field of a road form changes, records whether the road's period differs
 * from the period of the operational group chosen on the same form, then refreshes the
 * individuallyRepairPeriod field.
 */
package ru.raltezo.vms.ui.roads;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class RepairPeriodChange extends BeanViewerAction<ViewerContext> {
    @Override
    public void actionPerformed(Object o) {
        UISetter<?> panel = getContext().getParentContext().getPanel();
        FieldPresentation fp = getContext().getPresentator();
        panel.updateField(fp);
        RoadWAExt road = (RoadWAExt) panel.getObject();
        OperationalGroup operationalGroup = (OperationalGroup) panel.getPresentatorForName("operationalGroup").getViewer().getValue();
        // A period counts as empty when it is null or when its text equals the fixed all-zero
        // period text.
        boolean roadPeriodEmpty = (road.getRepairPeriod() == null
                || "0 лет, 0 месяцев, 0 дней".equals(road.getRepairPeriod().getPeriod()));
        boolean groupPeriodEmpty = (operationalGroup == null
                || operationalGroup.getPeriod() == null
                || "0 лет, 0 месяцев, 0 дней".equals(operationalGroup.getPeriod().getPeriod()));
        // The flag is 0 when both periods are empty or both texts match, and 1 otherwise; for
        // example, a road period of one year against an empty group period gives 1.
        if (roadPeriodEmpty && groupPeriodEmpty) {
            road.setIndividuallyRepairPeriod(0);
        } else if (!roadPeriodEmpty && !groupPeriodEmpty) {
            if (road.getRepairPeriod().getPeriod().equals(operationalGroup.getPeriod().getPeriod())) {
                road.setIndividuallyRepairPeriod(0);
            } else {
                road.setIndividuallyRepairPeriod(1);
            }
        } else {
            road.setIndividuallyRepairPeriod(1);
        }
        panel.updateUIForPresentatorName("individuallyRepairPeriod");
    }
}
