/*
 * Search OK button for the waybill statistic panel. Its update ignores the object it is given and
 * instead reloads the ConductorWayBillFormStatistic two context levels up. It then redraws that
 * panel and restores the selection.
 */
package ru.raltezo.vms.ui.conductor.statistic;

import ru.raltezo.common.ui.buttons.SearchOkButtonInPanel;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SearchOkButtonInPanelWaybillStatistic extends SearchOkButtonInPanel {

    public void update(Object object) {
        ConductorWayBillFormStatistic conductorWayBillFormStatistic = (ConductorWayBillFormStatistic) getContext().getParentContext().getParentContext().getObject();
        conductorWayBillFormStatistic.refreshList();
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        // The inherited setSelection runs only after the list has been reloaded, so it applies to
        // the fresh rows.
        setSelection();
    }
}
