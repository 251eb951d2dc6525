/*
 * Opens a conductor waybill run for editing and attaches to it a list of that run's ticket
 * statistics. actionPerformed lets the base button act first. It then takes the run object from
 * the current page, passes it through getConductorWaybillRunExt, puts the result back on the panel
 * and redraws it.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWaybillRunTicketStatisticWSProxy;
import ru.branerix.ws.objects.vms.ConductorWaybillRunTicketStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWaybillRunExt;

public class EditorWaybillRun extends EditorButtonInAsyncList {
	/**
	 * A single proxy is shared by every instance; it is used here only to count matching ticket
	 * statistics.
	 */
	static ConductorWaybillRunTicketStatisticWSProxy proxy = (ConductorWaybillRunTicketStatisticWSProxy) CurrentProxyFactory.getProxy(ConductorWaybillRunTicketStatistic.class);
	/**
	 * Overwritten on each getConductorWaybillRunExt call, so it holds only the most recent
	 * criteria.
	 */
	static ConductorWaybillRunTicketStatisticSearchCriteria sc = null;
	
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
		
		UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());

		ConductorWaybillRunExt run =(ConductorWaybillRunExt) panel.getObject();
		run = getConductorWaybillRunExt(run);
		panel.setObject(run);
		panel.updateUI();
	}
	public static ConductorWaybillRunExt getConductorWaybillRunExt(ConductorWaybillRunExt run){
		List<ConductorWaybillRunTicketStatistic> tickets = new ObjectUIList(ConductorWaybillRunTicketStatistic.class);
		// The list's own search criteria are narrowed to this run's waybill id and run id, and the
		// count from the service is stored on them. The run is then returned with that list
		// attached.
		sc = (ConductorWaybillRunTicketStatisticSearchCriteria)((ObjectUIList) tickets).getSearchCriteria();
		sc.setWaybillIdList(new Long[] { run.getWaybill_id() });
		sc.setWaybillRunIdList(new Long[] { run.getId() });
		sc.setCount(proxy._universalGetCount(InitializedVariable.context, sc));
		run.setTickets(tickets);
		return run;
	}
}
