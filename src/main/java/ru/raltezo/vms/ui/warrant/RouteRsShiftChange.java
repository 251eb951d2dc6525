/*
 * Recalculates a warrant's working hours whenever its route schedule, schedule type, shift type or
 * date changes. It first refreshes the changed field and those four related fields through the
 * parent panel. If all four are set, it loads the schedule runs that match the route schedule, run
 * schedule type and shift type. The earliest run time and the latest return time become the
 * on-route start and end, and the route's minute offsets widen them into the overall start and
 * end. Then every affected field is redrawn.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.Calendar;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteScheduleRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

public class RouteRsShiftChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// Skipped while the form is being initialized, so that filling the fields does not send
		// server queries.
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			FieldPresentation fpWarrantDate = getContext().getParentContext().getPanel().getPresentatorForName("warrantDate");
			getContext().getParentContext().getPanel().updateField(fpWarrantDate);
			FieldPresentation fpRouteSchedule = getContext().getParentContext().getPanel().getPresentatorForName("routeSchedule");
			getContext().getParentContext().getPanel().updateField(fpRouteSchedule);
			FieldPresentation fpRsType = getContext().getParentContext().getPanel().getPresentatorForName("rsType");
			getContext().getParentContext().getPanel().updateField(fpRsType);
			FieldPresentation fpShiftType = getContext().getParentContext().getPanel().getPresentatorForName("shiftType");
			getContext().getParentContext().getPanel().updateField(fpShiftType);	
			WarrantExt w = (WarrantExt) getContext().getParentContext().getObject();
			// If any of the four inputs is missing, the four times are left unchanged rather than
			// cleared.
			if (w != null
					&& w.getRouteSchedule() != null 
					&& w.getRsType() != null
					&& w.getShiftType() != null
					&& w.getWarrantDate() != null){
				// The old times are cleared first, so a schedule with no matching runs, or runs
				// without times, leaves all four times empty.
				w.setStartAt(null);
				w.setEndAt(null);
				w.setStartAtRoute(null);
				w.setEndAtRoute(null);
				RouteScheduleRunWSProxy proxyRSR = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
				RouteScheduleRunSearchCriteria scRSR = new RouteScheduleRunSearchCriteria();
				scRSR.setRouteScheduleIdList(new Long[] {w.getRouteSchedule().getId()});
				scRSR.setRunScheduleTypeIdList(new Long[] {w.getRsType().getId()});
				scRSR.setShiftTypeIdList(new Long[] {w.getShiftType().getId()});
				SearchResultList listRSR = proxyRSR.getList(InitializedVariable.context, scRSR);
				Calendar timeStart = null;
				Calendar timeEnd = null;
				// Each run's clock time is copied onto this calendar. The computed times therefore
				// carry today's date from Calendar.getInstance(), and only the hours, minutes and
				// seconds come from the runs.
				Calendar timeCur = Calendar.getInstance();
				Calendar timeTemp = Calendar.getInstance();
				if(listRSR!=null&&listRSR.getObjList()!=null&&listRSR.getObjList().length>0){
					for(int i=0; i<listRSR.getObjList().length;i++){
						if (((RouteScheduleRun)listRSR.getObjList()[i]).getRunAt()!=null){
							timeTemp.setTime(((RouteScheduleRun)listRSR.getObjList()[i]).getRunAt());
							timeCur.set(Calendar.HOUR_OF_DAY, timeTemp.get(Calendar.HOUR_OF_DAY));
							timeCur.set(Calendar.MINUTE, timeTemp.get(Calendar.MINUTE));
							timeCur.set(Calendar.SECOND, timeTemp.get(Calendar.SECOND));
							// timeStart gets its own calendar because timeCur is overwritten by
							// later runs; across all runs, the smallest run time is kept.
							if (timeStart==null){
								timeStart = Calendar.getInstance();
								timeStart.setTime(timeCur.getTime());
							} else if (timeStart.after(timeCur)){
								timeStart.setTime(timeCur.getTime());
							}
							// Return time is read only when the run time is set; a run with a run
							// time but no return time adds nothing to the end time.
							if (((RouteScheduleRun)listRSR.getObjList()[i]).getReturnAt()!=null){
							timeTemp.setTime(((RouteScheduleRun)listRSR.getObjList()[i]).getReturnAt());
							timeCur.set(Calendar.HOUR_OF_DAY, timeTemp.get(Calendar.HOUR_OF_DAY));
							timeCur.set(Calendar.MINUTE, timeTemp.get(Calendar.MINUTE));
							timeCur.set(Calendar.SECOND, timeTemp.get(Calendar.SECOND));
							// Works like the start time, but keeps the largest return time.
							if (timeEnd==null){
								timeEnd = Calendar.getInstance();
								timeEnd.setTime(timeCur.getTime());
							} else if (timeEnd.before(timeCur)){
								timeEnd.setTime(timeCur.getTime());
							}
							}
						}
					}
				}
				// Example: runs at 06:10 and 07:00 returning at 14:30 and 15:45, with
				// afterDurInMin 20 and beforeDurInMin 15, give startAtRoute 06:10, startAt 05:50,
				// endAtRoute 15:45 and endAt 16:00.
				if (timeStart != null) {
					w.setStartAtRoute(timeStart.getTime());
					// The start is moved earlier by afterDurInMin; with no route or no value,
					// startAt equals startAtRoute.
					if (w.getRouteSchedule() != null && w.getRouteSchedule().getRoute() != null && w.getRouteSchedule().getRoute().getAfterDurInMin() != null)
						timeStart.add(Calendar.MINUTE, -w.getRouteSchedule().getRoute().getAfterDurInMin().intValue());
					w.setStartAt(timeStart.getTime());
				}
				if (timeEnd != null) {
					w.setEndAtRoute(timeEnd.getTime());
					// The end is moved later by beforeDurInMin; with no route or no value, endAt
					// equals endAtRoute.
					if (w.getRouteSchedule() != null && w.getRouteSchedule().getRoute() != null && w.getRouteSchedule().getRoute().getBeforeDurInMin() != null)
						timeEnd.add(Calendar.MINUTE, w.getRouteSchedule().getRoute().getBeforeDurInMin().intValue());
					w.setEndAt(timeEnd.getTime());
				}
			}
			// Redraws the inputs and all four times whether or not the calculation ran, ending
			// with the field that triggered the action.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("rsType");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("shiftType");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("routeSchedule");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("startAt");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("endAt");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("startAtRoute");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("endAtRoute");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("warrantDate");
			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}

}
