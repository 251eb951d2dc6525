/*
 * Computes the time totals of a conductor waybill from its runs. Runs that are counted (actual
 * flag 0, with a named route that has an old id) are sorted by route name into idle, reserve and
 * ordinary trips, and each bucket's hours are summed. The earliest departure and latest return of
 * those runs set a shift window. Runtime parameters for the workplace extend that window and add
 * preparation time. Night hours are taken from the widened window, and state and religious holiday
 * flags from the waybill calendar for the waybill date. All results are written onto the waybill,
 * and the panel is redrawn.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.WaybillCalendarWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class CalculateConductorWaybill extends OkWithSave {

	/**
	 * Runtime parameters of the current workplace, reloaded on each action; the keys read are
	 * TimeToCheckConductorWaybillInMin and TimeToGetTickets.
	 */
	HashMap<String, String> sp = null;
	DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");
	
    @SuppressWarnings("unchecked")
    WaybillCalendarWSProxy wbCalendarProxy = 
        (WaybillCalendarWSProxy)CurrentProxyFactory.getProxy(WaybillCalendar.class);

    
    /**
     * Rebuilt for every calculation that has runs; it only carries the calendar query for the
     * waybill date.
     */
    WaybillCalendarSearchCriteria wbCalendarSc = null;
    
    @Override
    public String getIcon() {
        return ResourceStrings.btCalculation;
    }

    @Override
    public String getHint() {
        return "Таксировать путевой лист";
    }

    @Override
    public String getName() {
        return "Таксировать";
    }

    @Override
    public void actionPerformed(Object message) {
    	// Parameters are looked up by the workplace id of the current page, so different
    	// workplaces can use different check and ticket times.
    	sp = InitializedVariable.runtimeParameters(InitializedVariable
				.getWorkplaceId(getContext().getKeyPage()));
    	
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
      
        ConductorWayBillExt w = (ConductorWayBillExt)getObject();
        
        
        // Counted flights and per-category hours; all start at zero, so a waybill without runs
        // stores zeros and no holiday flags.
        Integer countRun1 = 0;
        Double runDuration = 0.0;
        Double runDurationSub = 0.0;
        Double prepareTime1 = 0.0;
        Double prepareTime2 = 0.0;
        Double idleDuration = 0.0;
        Double reservDuration = 0.0;
        Double nightDuration = 0.0;
        Integer isStateHoliday = 0;
        Integer isReligiousHoliday = 0;
        Double sludgeDuration = 0.0;
        int countRouteIdList = 0;
        int currentRouteIdList = 0;
        if (w.getRuns() != null && w.getRuns().length > 0) {
			countRouteIdList += w.getRuns().length;
		}
        // Sized for every run, but only counted runs are filled from the front, so trailing slots
        // stay null when some runs are skipped.
        Long[] routeIdList = new Long[countRouteIdList];
        Calendar startAt = null;
        Calendar endAt = null;
        if (w.getRuns() != null) {
            // Check-up time is added once per waybill, not per run, and is cleared again below
            // when no counted run has a departure time.
            if(sp.get("TimeToCheckConductorWaybillInMin")!=null) 
            	prepareTime1 = prepareTime1 + HelpUtils.getShareOfHoursFromMinute(new Integer(sp.get("TimeToCheckConductorWaybillInMin")));
			
			for (int i = 0; i < w.getRuns().length; i++) {
				// Определение кратности рейса для учёта
				int mult = 1;
				
			    // Only runs with actual flag 0 and a route with a name and an old id count; every
			    // other run adds nothing to the totals or the window.
			    if (w.getRuns()[i] != null 
			            && w.getRuns()[i].getActualFlag()!=null
			            && w.getRuns()[i].getActualFlag().intValue() == 0 
			            && w.getRuns()[i].getRun() != null 
			            && w.getRuns()[i].getRun().getRoute() != null 
			            && w.getRuns()[i].getRun().getRoute().getName() != null
			            && w.getRuns()[i].getRun().getRoute().getOldID() != null) {
			    	
			    	routeIdList[currentRouteIdList] = w.getRuns()[i].getRun().getRoute().getId();
			    	currentRouteIdList++;
			    	
			    	// Keeps the earliest departure over counted runs, including idle and reserve
			    	// runs.
			    	if(w.getRuns()[i].getRun().getRunAt()!=null){
			    	    if(startAt == null){
			    	        startAt = Calendar.getInstance();
			    	        startAt.setTime(w.getRuns()[i].getRun().getRunAt());
			    	    }else{
			    	        if(w.getRuns()[i].getRun().getRunAt().before(startAt.getTime()))
			    	            startAt.setTime(w.getRuns()[i].getRun().getRunAt());
			    	    }
			    	}
			    	// Keeps the latest return in the same way, giving the shift window used for
			    	// night hours.
			    	if(w.getRuns()[i].getRun().getReturnAt()!=null){
			    	    if(endAt == null){
			    	        endAt = Calendar.getInstance();
			    	        endAt.setTime(w.getRuns()[i].getRun().getReturnAt());
			    	    }else{
			    	        if(w.getRuns()[i].getRun().getReturnAt().after(endAt.getTime()))
			    	            endAt.setTime(w.getRuns()[i].getRun().getReturnAt());
			    	    }
			    	}
			    	// Распределение времени по типу маршрута
				    if (w.getRuns()[i].getRun().getRoute().getName().equalsIgnoreCase("Простой")) {
				        // Idle and reserve hours are taken from departure to return and skipped
				        // when there is no return time.
				        if(w.getRuns()[i].getRun().getReturnAt()!=null)
				        	idleDuration = idleDuration + HelpUtils.getShareOfHoursFromDuration( w.getRuns()[i].getRun().getRunAt(), w.getRuns()[i].getRun().getReturnAt()); 
				    } else if (w.getRuns()[i].getRun().getRoute().getName().startsWith("Резерв")) {
				    	if(w.getRuns()[i].getRun().getReturnAt()!=null)
				    		reservDuration = reservDuration + HelpUtils.getShareOfHoursFromDuration(w.getRuns()[i].getRun().getRunAt(), w.getRuns()[i].getRun().getReturnAt());
				    } else {
				    	// Single and round flights count as one flight, double flights as two with
				    	// a multiplier of 2; any other run type adds no flight count but still
				    	// adds its route times once.
				    	if (new Integer(WaybillCommonActions.Flight).equals(w.getRuns()[i].getRun().getRunType())
				                || new Integer(WaybillCommonActions.RoundFlight).equals(w.getRuns()[i].getRun().getRunType())) {
				        	countRun1 = countRun1 + 1;
				        } else if (new Integer(WaybillCommonActions.TwoFlight).equals(w.getRuns()[i].getRun().getRunType())) {
				        	countRun1 = countRun1 + 2;
				        	mult = 2;
				        }
				        if (w.getRuns()[i].getRun().getRoute().getRouteDurInMin() != null) {
				            	// The multiplier applies to the main and sub route durations: a
				            	// double flight on a route adds twice that route's duration share.
				            	runDuration = runDuration + HelpUtils.getShareOfHoursFromMinute( w.getRuns()[i].getRun().getRoute().getRouteDurInMin())*mult;
				        }
				        if (w.getRuns()[i].getRun().getRoute().getRouteDurInMinSub() != null) {
		            		runDurationSub = runDurationSub + HelpUtils.getShareOfHoursFromMinute( w.getRuns()[i].getRun().getRoute().getRouteDurInMinSub())*mult;
		            	}
			            if (w.getRuns()[i].getRun().getIdleTimeInMin() != null) {
	            		// Per-run idle minutes are added once, whatever the flight type.
	            		sludgeDuration = sludgeDuration + HelpUtils.getShareOfHoursFromMinute( w.getRuns()[i].getRun().getIdleTimeInMin());
			            }
				    }
				}
			}
				
			// Ticket time and night hours are counted only when at least one flight was counted,
			// so a waybill of only idle or reserve runs gets no ticket time and no night hours.
			if (countRun1 != null && countRun1 > 0) {
                if(sp.get("TimeToGetTickets")!=null){
                 // Ticket time adds to preparation and also moves the shift end later by the same
                 // number of minutes.
                 prepareTime2 = prepareTime2 + HelpUtils.getShareOfHoursFromMinute(new Integer(sp.get("TimeToGetTickets")));
                 if(endAt != null)
                     endAt.add(Calendar.MINUTE, new Integer(sp.get("TimeToGetTickets")));
                }
                    
                // The start moves earlier by the check-up time, so night hours cover the whole
                // period from check-up to ticket hand-in.
                if(sp.get("TimeToCheckConductorWaybillInMin")!=null && startAt != null) 
                	startAt.add(Calendar.MINUTE, new Integer(sp.get("TimeToCheckConductorWaybillInMin"))*(-1));
                 
                if(startAt != null && endAt != null)
                    nightDuration = 
                        nightDuration + 
                        HelpUtils.getNigthShareOfHoursFromDuration(
                                startAt.getTime(),
                                endAt.getTime()
                                );
			}
			
            // With no counted departure there is no shift, so both preparation parts go back to
            // zero even if the parameters are set.
            if(startAt==null){
            	prepareTime1 = 0.0;
                prepareTime2 = 0.0;
            }
			
            // Searches the calendar for the single waybill date, restricted to the counted routes,
            // and takes only the first record for the holiday flags.
            wbCalendarSc = new WaybillCalendarSearchCriteria();
            wbCalendarSc.setBeginCalDate(w.getWaybillDate());
            wbCalendarSc.setEndCalDate(w.getWaybillDate());
            wbCalendarSc.setRouteIdList(routeIdList);
            wbCalendarSc.setCount(1);
            SearchResultList srList;
            srList = wbCalendarProxy.getList(InitializedVariable.context, wbCalendarSc);

            if(srList!=null && srList.getObjList()!=null && srList.getObjList().length>0){
                isStateHoliday = ((WaybillCalendar)srList.getObjList()[0]).getIsStateHoliday();
                isReligiousHoliday = ((WaybillCalendar)srList.getObjList()[0]).getIsReligiousHoliday();
            }
         }
		
        // Work time is the sum of every bucket plus both preparation parts.
        w.setWorkTime(
            idleDuration + 
            runDuration + 
            runDurationSub +
            reservDuration + 
            sludgeDuration + 
            prepareTime1 + 
            prepareTime2
            );
        w.setIdleDuration(idleDuration);
        // The stored run duration joins the main and sub route durations.
        w.setRunDuration(runDuration + runDurationSub);
        w.setReservDuration(reservDuration);
        // Per-run idle minutes go to duration112.
        w.setDuration112(sludgeDuration);
        w.setPrepareDuration(prepareTime1 + prepareTime2);
        w.setPrepareTime1(prepareTime1);
        w.setPrepareTime2(prepareTime2);
        w.setNightDuration(nightDuration);
        w.setIsStateHoliday(isStateHoliday);
        w.setIsReligiousHoliday(isReligiousHoliday);
        
        
        // Redraws the panel so the new totals appear without a reload.
        getContext().getPanel().updateUI();
    }
    
}
