/*
 * Links a conductor's runs to the conductor waybill being edited. Once the waybill has a returned
 * date and a conductor, it looks up that conductor's warrants for the whole returned day. The
 * server then builds waybill runs from the first warrant found. Any run schedule entries returned
 * without a stored id are persisted flagged as deleted, and the resulting runs are put on the
 * waybill. Changed or not, the waybill is then put back into the context and panel, and the panel
 * is redrawn.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.ConductorWarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorWarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class SnapRunToConductorWaybill extends OkWithSave {

	@Override
	public String getHint() {
		return "Привязать выхода к билетно-учетному листу";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRegulary;
	}

	@Override
	public String getName() {
		return "Привязать выхода";
	}
	
	WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);

	@Override
	public void actionPerformed(Object message) {
		
		// Pending cell edits are flushed first, so the returned date and conductor read below are
		// current.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		ConductorWayBillExt cwb = (ConductorWayBillExt) getObject();
		
		// A null object ends the action at once, without updating or redrawing the panel.
		if(cwb==null){
			return;
		}
		// Without a returned date or a conductor there is nothing to search by, and the object is
		// just pushed back to the panel unchanged.
		if(cwb.getReturnedDate()!=null && cwb.getConductor()!=null){
			
			ConductorWarrantWSProxy warrantProxy = (ConductorWarrantWSProxy) CurrentProxyFactory.getProxy(ConductorWarrant.class);
			ConductorWayBillWSProxy cwbProxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
			RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
			ConductorWarrantSearchCriteria cwSc = new ConductorWarrantSearchCriteria();
			cwSc.setConductorIdList(new Long[]{cwb.getConductor().getId()});
			// The range runs from the start to the end of the returned day, so a warrant at any
			// time on that day matches.
			cwSc.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(cwb.getReturnedDate()));
			cwSc.setWarrantDateTill(CommonSearchCriteria.endOfDay(cwb.getReturnedDate()));
			
			// An unsaved waybill is saved first because createWaybillRunNoSave needs its id.
			if(cwb.getId()==null){
				cwb = (ConductorWayBillExt) cwbProxy.save(InitializedVariable.context, cwb);
			}
			
			SearchResultList srList = warrantProxy.getList(InitializedVariable.context, cwSc);
			// Only the first warrant in the result is used; with no warrant the waybill's runs
			// stay as they were.
			if(!srList.isEmpty()){
				ConductorWaybillRun[] wbrList = cwbProxy.createWaybillRunNoSave(InitializedVariable.context, cwb.getId(), ((ConductorWarrant)srList.getObjList()[0]).getId());
			
				if(wbrList!=null){
					for(int i = 0; i < wbrList.length; i++){
						
						// A schedule run with a null or negative id has no stored id yet; it is
						// saved flagged as deleted and replaced by the copy the save returns.
						if(wbrList[i] != null && wbrList[i].getRun() != null && (wbrList[i].getRun().getId() == null || (wbrList[i].getRun().getId() != null && wbrList[i].getRun().getId() < 0L))){
							
							wbrList[i].getRun().setIsDeleted(1);
							wbrList[i].setRun(rsrProxy.save(InitializedVariable.context, wbrList[i].getRun()));
							
						}
						
					}
					// The runs are set on the waybill in memory only; this method does not save
					// the waybill again afterwards.
					cwb.setRuns(wbrList);
				}
			}
		}

		getContext().setObject(cwb);
		getContext().getPanel().setObject(cwb);
		
		getContext().getPanel().updateUI();
	}

}
