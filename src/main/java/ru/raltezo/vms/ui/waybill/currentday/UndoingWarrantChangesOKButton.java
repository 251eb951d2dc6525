/*
 * Rolls back the day's changes to a warrant's runs for one vehicle: actionPerformed finds the
 * warrant matching the stored route, schedule type and shift type, and the vehicle's first waybill
 * for that day. It saves a temporary waybill only so the server can generate the warrant's runs,
 * then moves those runs onto the existing waybill. It flags overlapping old runs, deletes matching
 * runs already on the day, and saves the regenerated ones. Finally it removes the temporary
 * waybill, writes a dispatcher journal entry and refreshes the parent panel while keeping its
 * real-time selection.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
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
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

/**
 * Takes the vehicle id, date, view context, the new-waybill slot and the helpers used below from
 * UndoingChangesOKButton.
 */
public class UndoingWarrantChangesOKButton extends UndoingChangesOKButton
{
	/**
	 * Filters set only by the longer constructor; routeId, scheduleTypeId and shiftTypeId feed the
	 * warrant and waybill-run searches.
	 */
	Date runAt;
	Date returnAt;
	Long routeId;
	Long scheduleTypeId;
	Long shiftTypeId;	

	/**
	 * Treats both runs as closed intervals, so touching ends count as overlap: 10:00–12:00 against
	 * 12:00–13:00 gives true, because 10:00 is not after 13:00 and 12:00 is not before 12:00. A
	 * null run or any null time gives false.
	 */
	private boolean intersect(RouteScheduleRun r1, RouteScheduleRun r2)
	{
		boolean res = false;
		if (r1 != null && r2 != null)
			if  (r1.getRunAt() != null && r1.getReturnAt() != null && r2.getRunAt() != null && r2.getReturnAt() != null)
				if (!(r1.getRunAt().after(r2.getReturnAt()) || r1.getReturnAt().before(r2.getRunAt())))
					res = true;
		return res;
		
	}
	
	public UndoingWarrantChangesOKButton (Long transportId, Date date, ViewerContext context)
	{
		super(transportId, date, context);
	}

	/**
	 * runAt is also passed to the superclass as the day the rollback applies to.
	 */
	public UndoingWarrantChangesOKButton (Long transportId, Date runAt, Date returnAt, Long routeId, Long scheduleTypeId, Long shiftTypeId, ViewerContext context)
	{
		super(transportId, runAt, context);
		this.runAt 			= runAt;
		this.returnAt		= runAt;
		this.routeId		= routeId;
		this.scheduleTypeId	= scheduleTypeId;
		this.shiftTypeId	= shiftTypeId;
	}

	@Override
	public void actionPerformed(Object message)
	{
		// Without a vehicle or a day nothing is rolled back, but the panel refresh at the end
		// still runs.
		if (transportid != null && date != null)
		{	
            UsersGroup 			group		= null; 
            newWb 							= null;
            Long 				removeWbId	= null;
            Warrant				warrant		= null;
            WayBill				waybill		= null;
			List<WaybillRun>	wbrIsDeleted = new ArrayList<WaybillRun>();
			List<WaybillRun>	wbrNewWaybill = new ArrayList<WaybillRun>();
			List<WaybillRun>	wbrOldWaybill = new ArrayList<WaybillRun>();
            
			WayBillWSProxy				wbProxy		= (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class);
			WarrantWSProxy				wProxy		= (WarrantWSProxy)CurrentProxyFactory.getProxy(Warrant.class);
			WaybillRunWSProxy			wbrProxy	= (WaybillRunWSProxy)CurrentProxyFactory.getProxy(WaybillRun.class);
			TransportWSProxy			tProxy		= (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
			RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy)CurrentProxyFactory.getProxy(RouteScheduleRun.class);

			UsersGroupWSProxy proxy = (UsersGroupWSProxy)CurrentProxyFactory.getProxy(UsersGroup.class);
            
            WayBillSearchCriteria wbSc					= new WayBillSearchCriteria();
			WarrantSearchCriteria wSc					= new WarrantSearchCriteria();
			WaybillRunSearchCriteria wbrSc				= new WaybillRunSearchCriteria();
			
			TransportExt t = (TransportExt) tProxy.getCurrentObject(InitializedVariable.context, transportid);
			
			// Stops before the panel refresh when the vehicle cannot be loaded.
			if (t == null)
	    	    return;
			
			// All search criteria are bounded to the whole calendar day of date.
			wSc.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(date));
			wSc.setWarrantDateTill(CommonSearchCriteria.endOfDay(date));
			wSc.setRouteIdList(new Long[]{routeId});
			wSc.setRsTypeIdList(new Long[]{scheduleTypeId});
			wSc.setShiftTypeIdList(new Long[]{shiftTypeId});
			wSc.setCount(Integer.MAX_VALUE);  
			
			SearchResultList 	srList 		= wProxy.getList(InitializedVariable.context, wSc);
			
			// The loop does not stop at a match, so the last warrant whose getOriginal() is 1
			// wins: for values 0, 1, 1 the third warrant is used.
			if (srList != null && !srList.isEmpty())
			{
				for (int i = 0; i < srList.getObjList().length; i ++)
				{
					if (new Integer(1).equals(((Warrant)srList.getObjList()[i]).getOriginal()))
					{
						warrant = (Warrant)srList.getObjList()[i];
					}
				}
			}
			// A warrant without a route schedule is skipped, since the run search below filters on
			// its route schedule id.
			if (warrant != null && warrant.getRouteSchedule() != null)
			{
				wbrOldWaybill.clear();
				wbSc.setTransportIdList(new Long[]{warrant.getTransport().getId()});
				wbSc.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(date));
				wbSc.setWaybillDateTill(CommonSearchCriteria.endOfDay(date));
				// With count 1 and ascending waybillIndex, only the lowest-indexed waybill of the
				// day is fetched.
				wbSc.setCount(1);  

				SortObject so1 = new SortObject();
				so1.setDirection(SortObject.DIRECTION_ASC);
				so1.setName("waybillIndex");
				wbSc.setListSort(new SortObject[]{so1});
				
				srList 		= wbProxy.getList(InitializedVariable.context, wbSc);

				if (srList != null && !srList.isEmpty())
				{	
					waybill = (WayBill)srList.getObjList()[0];
					if (waybill.getCreatedBy_id() != null)
						group = HelpUtils.getPrimaryGroup(waybill.getCreatedBy_id());
					wbrSc = new WaybillRunSearchCriteria();
					wbrSc.setWaybillIdList(new Long[]{waybill.getId()});
					wbrSc.setCount(Integer.MAX_VALUE);  
					SearchResultList list = wbrProxy.getList(InitializedVariable.context, wbrSc);
					if (list != null && !list.isEmpty())
					{
						for (int j = 0; j < list.getObjList().length; j ++)
						{
							wbrOldWaybill.add((WaybillRun)list.getObjList()[j]);
						}
					}
				}
				
				// This waybill exists only so createWaybillRunNoSave has a waybill id to build
				// runs for; its id is kept in removeWbId so it can be deleted afterwards.
				newWb = new WayBill();
				newWb.setTransport(t);
				newWb.setWaybillIndex(1);
				newWb.setWaybillNum(String.valueOf(1));
				// A shift type with code "2" puts the warrant in the second warrant slot; every
				// other case, including a missing code, uses the first.
				if (warrant.getShiftType() != null && warrant.getShiftType().getCode() != null && new String("2").equals(warrant.getShiftType().getCode()))
				{
					newWb.setWarrant2(warrant);
				}
				else
				{
					newWb.setWarrant1(warrant);
				}
				
				newWb.setWaybillDate(warrant.getWarrantDate());
				newWb = (WayBillExt)wbProxy.save(InitializedVariable.context, newWb);
				removeWbId = newWb.getId();
				
				WaybillRun[] wbrList = wbProxy.createWaybillRunNoSave(InitializedVariable.context, newWb.getId(), warrant.getId());
				
				// When no existing waybill was found, no generated run is collected, so the save
				// loop below does nothing, while the temporary waybill is still created and
				// deleted.
				if (wbrList != null && waybill != null)
				{
					for (int i = 0; i < wbrList.length; i ++)
					{
						// Each generated run is moved from the temporary waybill to the existing
						// one before it is saved.
						wbrList[i].setWaybill_id(waybill.getId());
						wbrNewWaybill.add(wbrList[i]);
						
						for (int j = 0; j < wbrOldWaybill.size(); j++)
						{
							//пересекающийся выход старого путевого листа помечается флагом
							if (intersect(wbrList[i].getRun(),wbrOldWaybill.get(j).getRun()))
							{
								wbrOldWaybill.get(j).setActualFlag(1);
								wbrProxy.save(InitializedVariable.context, wbrOldWaybill.get(j));
							}
						}
						
					}
				}
				// Collects the day's runs for the same schedule type, shift type and route
				// schedule, and deletes those that equalsRouteScheduleRun matches against the
				// regenerated runs, so the saved runs replace them.
				wbrIsDeleted.clear();
				wbrSc = new WaybillRunSearchCriteria();
				wbrSc.setRunScheduleTypeIdList(new Long[]{scheduleTypeId});
				wbrSc.setShiftTypeIdList(new Long[]{shiftTypeId});
				wbrSc.setRouteScheduleIdList(new Long[]{warrant.getRouteSchedule().getId()});
				wbrSc.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(date));
				wbrSc.setWaybillDateTill(CommonSearchCriteria.endOfDay(date));
				wbrSc.setCount(Integer.MAX_VALUE);
				
				srList 		= wbrProxy.getList(InitializedVariable.context, wbrSc);
				if (srList != null && !srList.isEmpty())
				{
					for (int i = 0; i < srList.getObjList().length; i ++)
					{
						if (equalsRouteScheduleRun((WaybillRun)srList.getObjList()[i],wbrNewWaybill))
						{
							wbrProxy.delete(InitializedVariable.context, ((WaybillRun)srList.getObjList()[i]).getId());
						}	
					}
				}
				for (int i= 0; i < wbrNewWaybill.size(); i++)
				{
					//несохранённый выход сохраняется как удалённый
					if (wbrNewWaybill.get(i).getRun().getId()==null || (wbrNewWaybill.get(i).getRun().getId()!=null && wbrNewWaybill.get(i).getRun().getId()<0))
					{
						wbrNewWaybill.get(i).getRun().setIsDeleted(1);
						wbrNewWaybill.get(i).setRun(rsrProxy.save(InitializedVariable.context, wbrNewWaybill.get(i).getRun()));
					}
					// The list entry is replaced with the object returned by save.
					wbrNewWaybill.set(i,wbrProxy.save(InitializedVariable.context, wbrNewWaybill.get(i)));
				}
				
				// Deletion happens only after the generated runs are saved onto the existing
				// waybill.
				if (removeWbId != null)
				{
					wbProxy.delete(InitializedVariable.context, removeWbId);
				}
				
				// The route number stays an empty string when the route schedule has no route.
				String sroute = ""; 
				if (warrant.getRouteSchedule().getRoute() != null)
					sroute = warrant.getRouteSchedule().getRoute().getNum();
				
				//добавление записи в журнал Диспетчер ЙОТК
				WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
				// The journal entry needs the existing waybill's number and date, so it is skipped
				// when no waybill was found.
				if (waybill != null)
				wbca.addRecordInJournalDispatcherYOTK(new Date(),
	    													sroute,
	    													warrant.getRsType(),              			
	    													warrant.getShiftType(),
	    													t.getGarageNum(),
	    													null,
	    													null,
	    													null,
	    													null,
	    													group,
	    													new Integer(0),
	    													new String("Откат изменений по наряду для путевого листа "+waybill.getWaybillNum()+ " от "+df_date.format(waybill.getWaybillDate())));
			}
		}
		
		WarrantViewer ww = null;
		WaybillRealTimeExt w1 = null;
		
		// The current real-time selection is read from the "wrt" presenter's viewer before the
		// refresh and restored after updateUI, so the refresh does not lose what the user had
		// selected.
		if (context.getParentContext().getObject() instanceof WarrantOnCurrentDay)
		{		
			ww = (WarrantViewer)context.getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
			w1 = ww.getCurrentWaybillRealTime();
			((WarrantOnCurrentDay)context.getParentContext().getObject()).refresh(context.getParentContext());
		}
		// Runs on every path past the vehicle lookup, including when no warrant or waybill was
		// found.
		context.getParentContext().getPanel().updateUI();
		if (ww != null )
    	    ww.setCurrentWaybillRealTime(w1,null);

	}
}
