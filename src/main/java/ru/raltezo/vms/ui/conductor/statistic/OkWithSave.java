/*
 * Saves the edited ticket statistic and closes its dialog. It first ends any open cell edit and
 * copies the panel values into the wrapper. It then stores the wrapped entity through the
 * inherited update. Finally it reloads and redraws the ConductorWayBillFormStatistic two context
 * levels up.
 */
package ru.raltezo.vms.ui.conductor.statistic;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OkWithSave extends ru.raltezo.common.ui.buttons.OkWithSave {

	@Override
	public void actionPerformed(Object message) {
		
		((PanelContext) getContext()).getPanel().stopCellEditor();
		
		((PanelContext) getContext()).getPanel().updateMainObject();
		// The panel object is expected to be the ConductorWaybillRunTicketStatisticExt wrapper;
		// only its inner entity is passed on to be stored.
		ConductorWaybillRunTicketStatisticExt s = (ConductorWaybillRunTicketStatisticExt) getObject();
		update(s.getConductorWaybillRunTicketStatistic());
		ConductorWayBillFormStatistic conductorWayBillFormStatistic = (ConductorWayBillFormStatistic) 
				((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext()).getObject();
		
		conductorWayBillFormStatistic.refreshList();

		((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext()).getPanel().updateUI();
		
		// The dialog is closed last, so the parent list has already been refreshed by the time it
		// becomes visible again.
		close();
	}

	
}
