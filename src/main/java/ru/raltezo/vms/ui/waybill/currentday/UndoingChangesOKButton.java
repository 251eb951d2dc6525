/*
 * Rolls back one transport's waybills for one day when the dialog's OK is pressed, replacing them
 * with a single waybill rebuilt from its original warrants. Warrants with original flag 1 are
 * collected and all others are deleted. The day's waybills are read in waybillIndex order, their
 * runs are gathered and their ids are queued for deletion. A new waybill is saved with the first
 * index and creator, and runs are generated per warrant. The old runs are moved onto it, matching
 * stored runs are deleted, the new runs are saved and the old waybills removed. A dispatcher
 * journal record is written, then the inherited OK action runs and the current-day view is
 * refreshed.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class UndoingChangesOKButton extends MessageOKButton {
	
	/**
	 * Both transportid and date must be non-null for any rollback; otherwise only the inherited
	 * action and the refresh run.
	 */
	Long transportid = null;
	Date date = null;
	ViewerContext context = null;
	/**
	 * Formats the waybill date as day.month.year for the journal text. One instance is shared by
	 * all buttons.
	 */
	static DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");
	/**
	 * Replaced on every action and kept as a field, so the result of the last rollback stays on
	 * the instance.
	 */
	protected WayBill newWb;

	public UndoingChangesOKButton(Long transportid, Date date, ViewerContext context) {
		this.transportid = transportid;
		this.date = date;
		this.context = context;
	}
	
	/**
	 * Returns true as soon as some run in list has the same route (by equals) and either the same
	 * runAt or the same returnAt in milliseconds. The !res test stops the loop at the first match.
	 * Example: the same route with equal runAt but different returnAt gives true, while equal
	 * times on another route give false.
	 */
	protected boolean equalsRouteScheduleRun(WaybillRun wbr, List<WaybillRun> list) {
		boolean res = false;
		for (int i=0; i<list.size() && !res; i++) {
				if (wbr.getRun().getRoute().equals(list.get(i).getRun().getRoute()) && 
					    ((wbr.getRun().getRunAt()).getTime() == (list.get(i).getRun().getRunAt()).getTime() ||
					     (wbr.getRun().getReturnAt()).getTime() == (list.get(i).getRun().getReturnAt()).getTime()))
						res = true;
		}
		return res;
	}
	
	@Override
	public void actionPerformed(Object message) {
		if (transportid != null && date != null) {

			UsersGroup group = null;
			User user = null;
			Integer waybillIndex = null;
			newWb = null;
			
			List<Long> removeWbId = new ArrayList<Long>();
			List<Warrant> warrants = new ArrayList<Warrant>();
			List<Long> routeScheduleIdList = new ArrayList<Long>();
			List<Long> runScheduleTypeIdList = new ArrayList<Long>();
			List<Long> shiftTypeIdList = new ArrayList<Long>();
			List<WaybillRun> wbrIsDeleted = new ArrayList<WaybillRun>();
			List<WaybillRun> wbrNewWaybill = new ArrayList<WaybillRun>();
			List<WaybillRun> wbrOldWaybill = new ArrayList<WaybillRun>();

			WayBillWSProxy wbProxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
			WarrantWSProxy wProxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
			WaybillRunWSProxy wbrProxy = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);
			TransportWSProxy tProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
			RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
			UsersGroupWSProxy proxy = (UsersGroupWSProxy) CurrentProxyFactory.getProxy(UsersGroup.class);
			
			WayBillSearchCriteria wbSc = new WayBillSearchCriteria();
			WarrantSearchCriteria wSc = new WarrantSearchCriteria();
			WaybillRunSearchCriteria wbrSc = new WaybillRunSearchCriteria();
			
			SearchResultList srList;
			
			// getting the TransportExt
			TransportExt t = (TransportExt) tProxy.getCurrentObject(InitializedVariable.context, transportid);
			// Returning here skips the inherited OK action and the refresh at the end of this
			// method.
			if (t ==  null)
				return;

			// getting the Warrant list that are in the waybill
			wSc = new WarrantSearchCriteria();
			wSc.setTransportIdList(new Long[] {transportid});
			wSc.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(date));
			wSc.setWarrantDateTill(CommonSearchCriteria.endOfDay(date));
			wSc.setCount(Integer.MAX_VALUE);
			srList = wProxy.getList(InitializedVariable.context, wSc);
			if (srList != null && !srList.isEmpty()) {
				for (int i=0; i<srList.getObjList().length; i++) {
					// Integer.valueOf(1).equals also handles a null flag, which counts as not
					// original, so that warrant is deleted. The three id lists built here later
					// narrow the search for stored runs to delete.
					if (Integer.valueOf(1).equals(((Warrant)srList.getObjList()[i]).getOriginal()))
					{
						warrants.add((Warrant)srList.getObjList()[i]);
						routeScheduleIdList.add(((Warrant)srList.getObjList()[i]).getRouteSchedule().getId());
						runScheduleTypeIdList.add(((Warrant)srList.getObjList()[i]).getRsType().getId());
						shiftTypeIdList.add(((Warrant)srList.getObjList()[i]).getShiftType().getId());
					}
					else
						wProxy.delete(InitializedVariable.context, ((Warrant)srList.getObjList()[i]).getId());
				}
			}
			
			// getting the WayBill that are modified
			wbSc = new WayBillSearchCriteria();
			wbSc.setTransportIdList(new Long[] {transportid});
			wbSc.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(date));
			wbSc.setWaybillDateTill(CommonSearchCriteria.endOfDay(date));
			wbSc.setCount(Integer.MAX_VALUE);
			SortObject so1 = new SortObject();
			so1.setDirection(SortObject.DIRECTION_ASC);
			so1.setName("waybillIndex"); // Сортируем по номерам
			wbSc.setListSort(new SortObject[]{so1});

			srList = wbProxy.getList(InitializedVariable.context, wbSc);
			wbrOldWaybill.clear();
			removeWbId.clear();
			if (srList != null && !srList.isEmpty()) {
				// After the ascending sort, the first waybill has the smallest index, and its
				// index and creator are reused for the new waybill. With no waybill found,
				// waybillIndex stays null and String.valueOf gives the number "null".
				WayBill wayBill = (WayBill)srList.getObjList()[0];
				waybillIndex = wayBill.getWaybillIndex();
				if (wayBill.getCreatedBy_id() != null) {
					group = HelpUtils.getPrimaryGroup(wayBill.getCreatedBy_id());
					user = wayBill.getCreatedBy();
				}

				for (int i=0; i<srList.getObjList().length; i++) {
					wbrSc = new WaybillRunSearchCriteria();
					wbrSc.setWaybillIdList(new Long[] {((WayBill)srList.getObjList()[i]).getId()});
					wbrSc.setCount(Integer.MAX_VALUE);
					SearchResultList list = wbrProxy.getList(InitializedVariable.context, wbrSc);
					if (list != null && !list.isEmpty()) {
						for (int j=0; j<list.getObjList().length; j++) {
							wbrOldWaybill.add((WaybillRun)list.getObjList()[j]);
						}
					}
					// Every waybill of the day is queued; the deletions happen only after the new
					// waybill has an id.
					removeWbId.add(((WayBill)srList.getObjList()[i]).getId());
				}
			}
			
			
			newWb = new WayBill();
			newWb.setTransport(t);
			newWb.setWaybillIndex(waybillIndex);
			newWb.setWaybillNum(String.valueOf(waybillIndex));
			
			// making the waybillruns w/o saving on warrant
				if (warrants.size() > 0) {
					for (int j = 0; j<warrants.size(); j++) {
						
						// Shift code "2" fills the second warrant slot and every other shift fills
						// the first. With two warrants of the same kind, the later one overwrites
						// the earlier.
						if (warrants.get(j) != null &&
							warrants.get(j).getShiftType() != null &&
							warrants.get(j).getShiftType().getCode() != null &&
							new String("2").equals(warrants.get(j).getShiftType().getCode()))
							{
								newWb.setWarrant2(warrants.get(j));
							} else {
								newWb.setWarrant1(warrants.get(j));
							}
						
						if (newWb.getWaybillDate() == null && warrants.get(j) != null) {
							newWb.setWaybillDate(warrants.get(j).getWarrantDate());
						}

						// Only the first pass saves to obtain the id that createWaybillRunNoSave
						// needs. Every pass then saves again with the old creator and the warrant
						// slot just filled.
						if (newWb.getId() == null)
							newWb = (WayBillExt)wbProxy.save(InitializedVariable.context, newWb);
						newWb.setCreatedBy(user);

						newWb = (WayBillExt)wbProxy.save(InitializedVariable.context, newWb);

						// Generated runs are held in memory and saved only after the conflicting
						// stored runs are deleted.
						WaybillRun[] wbrList = wbProxy.createWaybillRunNoSave(InitializedVariable.context, newWb.getId(), warrants.get(j).getId());
						if (wbrList != null) {
							for (int i=0; i<wbrList.length; i++)
								wbrNewWaybill.add(wbrList[i]);
						}

					}
				}
			if (newWb !=null && newWb.getId() != null) {
				for (int i=0; i<wbrOldWaybill.size(); i++) {
					wbrOldWaybill.get(i).setWaybill_id(newWb.getId());
					if ((wbrOldWaybill.get(i).getRun() != null &&
							wbrOldWaybill.get(i).getRun().getShiftType() != null &&
							new String("2").equals(wbrOldWaybill.get(i).getRun().getShiftType().getCode()))) {
							// The old runs are moved onto the new waybill; the other warrant
							// slot is used when the matching one was not filled above.
							wbrOldWaybill.get(i).setWarrant_id((newWb.getWarrant2() != null ? newWb.getWarrant2() : newWb.getWarrant1()).getId());
						} else {
							wbrOldWaybill.get(i).setWarrant_id((newWb.getWarrant1() != null ? newWb.getWarrant1() : newWb.getWarrant2()).getId());
					}
					// Each moved run is marked with actual flag 1 before it is saved.
					wbrOldWaybill.get(i).setActualFlag(1);
					wbrProxy.save(InitializedVariable.context, wbrOldWaybill.get(i));
					
				}
			}
			
			// removing existing waybillruns that match the newly made ones
			wbrIsDeleted.clear();
			wbrSc = new WaybillRunSearchCriteria();
			// Searches stored runs of the same day by the original warrants' type, shift and route
			// schedule ids. A run found here is deleted only when equalsRouteScheduleRun finds a
			// generated run with the same route and time.
			wbrSc.setRunScheduleTypeIdList(runScheduleTypeIdList.toArray(new Long[runScheduleTypeIdList.size()]));
			wbrSc.setShiftTypeIdList(shiftTypeIdList.toArray(new Long[shiftTypeIdList.size()]));
			wbrSc.setRouteScheduleIdList(routeScheduleIdList.toArray(new Long[routeScheduleIdList.size()]));
			wbrSc.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(date));
			wbrSc.setWaybillDateTill(CommonSearchCriteria.endOfDay(date));
			wbrSc.setCount(Integer.MAX_VALUE);
			srList = wbrProxy.getList(InitializedVariable.context, wbrSc);
			if (srList != null && !srList.isEmpty()) {
				for (int i=0; i<srList.getObjList().length; i++) {
					if (equalsRouteScheduleRun((WaybillRun)srList.getObjList()[i], wbrNewWaybill)){
						wbrProxy.delete(InitializedVariable.context, ((WaybillRun)srList.getObjList()[i]).getId());
					}
				}
			}

			for (int i=0; i<wbrNewWaybill.size(); i++) {
				// A run with no id or a negative id is treated as not yet stored. It is saved
				// flagged as deleted, and the returned copy replaces it before its waybill run is
				// saved.
				if (wbrNewWaybill.get(i).getRun().getId() == null || (wbrNewWaybill.get(i).getRun().getId() != null && wbrNewWaybill.get(i).getRun().getId() < 0)) {
					wbrNewWaybill.get(i).getRun().setIsDeleted(1);
					wbrNewWaybill.get(i).setRun(rsrProxy.save(InitializedVariable.context, wbrNewWaybill.get(i).getRun()));
				}
				// The saved waybill run replaces the list entry.
				wbrNewWaybill.set(i, wbrProxy.save(InitializedVariable.context, wbrNewWaybill.get(i)));
			}
			// newWb is never null here. Its id is null only when no original warrant was found, in
			// which case the old waybills and their runs stay as they were.
			if (newWb.getId() != null) {
				for (int i=0; i<removeWbId.size(); i++)
					wbProxy.delete(InitializedVariable.context, removeWbId.get(i));

				// The index and number are set again and saved after the old waybills are gone.
				newWb.setWaybillIndex(waybillIndex);
				newWb.setWaybillNum(String.valueOf(waybillIndex));
				newWb = (WayBillExt)wbProxy.save(InitializedVariable.context, newWb);
				
				WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
				// The journal text names the new waybill number and its date, with status 0 and
				// the old creator's primary group.
				wbca.addRecordInJournalDispatcherYOTK(new Date(), null, null, null, t.getGarageNum(), null, null, null, null, group, new Integer(0), new String ("Откат изменений для путевого листа "+newWb.getWaybillNum()+" от "+df_date.format(newWb.getWaybillDate())));
			}
		}
		// Runs even when no rollback happened. The parent context object is cast to
		// WarrantOnCurrentDay and refreshed.
		super.actionPerformed(message);
		((WarrantOnCurrentDay) context.getParentContext().getObject()).refresh(context.getParentContext());
	}

}
