/*
 * Recalculates a warrant's derived fields when a field bound to this action changes on the warrant
 * panel. From the warrant's driver and date it uses web-service proxies to look up the driver's
 * active transport link. If no route schedule, shift type or run-schedule type is set yet, it also
 * looks up the driver's work day on that date, the route schedule active then, and that schedule's
 * runs. The earliest departure and latest return of those runs give the route start and end.
 * Widening them by the route's after-duration gives the warrant start and end, and every affected
 * panel field is refreshed last.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.Calendar;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.RouteScheduleRunSearchCriteria;
import ru.branerix.ws.objects.vms.RouteScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

public class DriverInWarrantChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// Nothing is recalculated while the inherited initializing flag is set, so the lookups and
		// the field refreshes below run only for changes made after it clears.
		if (!initializing){
			FieldPresentation fp = getContext().getPresentator();
			// The changed field, then warrantDate and driver, go through updateField before the
			// warrant's driver and date are read for the searches below.
			getContext().getParentContext().getPanel().updateField(fp);
			
			FieldPresentation fpDate = getContext().getParentContext().getPanel().getPresentatorForName("warrantDate");
			getContext().getParentContext().getPanel().updateField(fpDate);

			FieldPresentation fpDriver = getContext().getParentContext().getPanel().getPresentatorForName("driver");
			getContext().getParentContext().getPanel().updateField(fpDriver);
			// All lookups need both a warrant and a driver; without either, control falls through
			// to the UI refresh at the end.
			if (((WarrantExt)getContext().getParentContext().getObject()) != null){
				if (((WarrantExt)getContext().getParentContext().getObject()).getDriver() != null){
					
					Transport2DriverLinkSearchCriteria scT = new Transport2DriverLinkSearchCriteria();
					// The link search is narrowed to this one driver and to links active on the
					// warrant date.
					scT.setDriverIdList(new Long[]{((WarrantExt)getContext().getParentContext().getObject()).getDriver().getId()});
					scT.setActiveOnDate(((WarrantExt)getContext().getParentContext().getObject()).getWarrantDate());
					Transport2DriverLinkWSProxy proxyT = (Transport2DriverLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DriverLink.class);
					SearchResultList listT = proxyT.getList(InitializedVariable.context,scT);
					if (listT != null){
						// Only the first returned link is used: its transport and that transport's
						// subdivision are copied to the warrant, and with no link both keep their
						// earlier values.
						if ((listT.getObjList() != null) && (listT.getObjList().length > 0)){
							((WarrantExt)getContext().getParentContext().getObject()).setTransport(((Transport2DriverLink)listT.getObjList()[0]).getTransport());
							((WarrantExt)getContext().getParentContext().getObject()).setSubdivision(((Transport2DriverLink)listT.getObjList()[0]).getTransport().getSubdivision());
						}
					}
					
					// Schedule data is filled in only when route schedule, shift type and
					// run-schedule type are all empty, so a warrant where any of them is already
					// set keeps its times and schedule untouched.
					if (((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule() == null){
						if (((WarrantExt)getContext().getParentContext().getObject()).getShiftType() == null) {
							if (((WarrantExt)getContext().getParentContext().getObject()).getRsType() == null){
								((WarrantExt)getContext().getParentContext().getObject()).setShiftType(null);
								((WarrantExt)getContext().getParentContext().getObject()).setRouteSchedule(null);
								((WarrantExt)getContext().getParentContext().getObject()).setRsType(null);
								((WarrantExt)getContext().getParentContext().getObject()).setStartAt(null);
								((WarrantExt)getContext().getParentContext().getObject()).setEndAt(null);
								((WarrantExt)getContext().getParentContext().getObject()).setStartAtRoute(null);
								((WarrantExt)getContext().getParentContext().getObject()).setEndAtRoute(null);
								// The four time fields were just cleared; with no warrant date
								// they stay empty, because the work-day search below needs that
								// date.
								if (((WarrantExt)getContext().getParentContext().getObject()).getWarrantDate() != null){
									DriverScheduleWorkDaySearchCriteria scD = new DriverScheduleWorkDaySearchCriteria();
									DriverScheduleWorkDayWSProxy proxyD = (DriverScheduleWorkDayWSProxy)CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);
									scD.setDriverIdList(new Long[]{((WarrantExt)getContext().getParentContext().getObject()).getDriver().getId()});
									// Using the warrant date as both bounds limits the work-day
									// search to that single day.
									scD.setDateFrom(((WarrantExt)getContext().getParentContext().getObject()).getWarrantDate());
									scD.setDateTill(((WarrantExt)getContext().getParentContext().getObject()).getWarrantDate());
									SearchResultList listD = proxyD.getList(InitializedVariable.context,scD);
									if (listD != null){
										// Only the first work day is used, and it must carry a
										// route with an id, since that id drives the
										// route-schedule search; otherwise rsType, shiftType and
										// all times stay empty.
										if ((listD.getObjList() != null) && (listD.getObjList().length > 0) &&
											(((DriverScheduleWorkDay)listD.getObjList()[0]).getDay() != null) &&
											(((DriverScheduleWorkDay)listD.getObjList()[0]).getDay().getRoute() != null) &&
											(((DriverScheduleWorkDay)listD.getObjList()[0]).getDay().getRoute().getId() != null)){
											RouteScheduleWSProxy proxyRS = (RouteScheduleWSProxy)CurrentProxyFactory.getProxy(RouteSchedule.class);
											RouteScheduleSearchCriteria scRS = new RouteScheduleSearchCriteria();
											scRS.setActiveOnDate(((WarrantExt)getContext().getParentContext().getObject()).getWarrantDate());
											scRS.setRouteIdList(new Long[]{((DriverScheduleWorkDay)listD.getObjList()[0]).getDay().getRoute().getId()});
											SearchResultList listRS = proxyRS.getList(InitializedVariable.context,scRS);
											if (listRS != null){
												// The first schedule for that route active on the
												// warrant date becomes the warrant's route schedule;
												// if none is found it stays null.
												if ((listRS.getObjList() != null) && (listRS.getObjList().length > 0)){
													((WarrantExt)getContext().getParentContext().getObject()).setRouteSchedule(((RouteSchedule)listRS.getObjList()[0]));
												}
											}
											((WarrantExt)getContext().getParentContext().getObject()).setRsType(((DriverScheduleWorkDay)listD.getObjList()[0]).getDay().getRsType());
											((WarrantExt)getContext().getParentContext().getObject()).setShiftType(((DriverScheduleWorkDay)listD.getObjList()[0]).getDay().getShiftType());
											
											// rsType and shiftType have just been copied from the
											// work day even when no schedule was found, and
											// together with the schedule id they select the runs
											// below.
											RouteScheduleRunWSProxy proxyRSR = (RouteScheduleRunWSProxy)CurrentProxyFactory.getProxy(RouteScheduleRun.class);
											RouteScheduleRunSearchCriteria scRSR = new RouteScheduleRunSearchCriteria();
											SearchResultList listRSR = null;
											// The runs are searched only when the route-schedule
											// search above found a schedule and the work day
											// has both a run-schedule type and a shift type.
											if ((listRS != null) && (listRS.getObjList() != null) && (listRS.getObjList().length > 0) &&
												(((WarrantExt)getContext().getParentContext().getObject()).getRsType() != null) &&
												(((WarrantExt)getContext().getParentContext().getObject()).getShiftType() != null)){
												// Each filter holds one id, so only runs of this
												// schedule with this run-schedule type and this
												// shift type are returned.
												scRSR.setRouteScheduleIdList(new Long[]{((RouteSchedule)listRS.getObjList()[0]).getId()});
												scRSR.setRunScheduleTypeIdList(new Long[]{((WarrantExt)getContext().getParentContext().getObject()).getRsType().getId()});
												scRSR.setShiftTypeIdList(new Long[]{((WarrantExt)getContext().getParentContext().getObject()).getShiftType().getId()});
												listRSR = proxyRSR.getList(InitializedVariable.context,scRSR);
											}
											// timeStart and timeEnd stay null until a run supplies
											// a time; timeCur starts at the current moment and
											// only its hour, minute and second are overwritten, so
											// every candidate lands on today's date and
											// comparisons go by time of day alone.
											Calendar timeStart = null;
											Calendar timeEnd = null;
											Calendar timeCur = Calendar.getInstance();
											Calendar timeTemp = Calendar.getInstance();
											if (listRSR != null){
												if ((listRSR.getObjList() != null) && (listRSR.getObjList().length > 0)){
													// Example: runs 06:10–14:30 and 05:50–13:00 give
													// timeStart 05:50 and timeEnd 14:30; because only
													// the time of day counts, a return at 00:30 ranks
													// below one at 23:00.
													for (int i = 0; i < listRSR.getObjList().length; i++){
														// A run with no departure time is skipped entirely,
														// including its return time.
														if (((RouteScheduleRun)listRSR.getObjList()[i]).getRunAt() != null){
															timeTemp.setTime(((RouteScheduleRun)listRSR.getObjList()[i]).getRunAt());
															timeCur.set(Calendar.HOUR_OF_DAY, timeTemp.get(Calendar.HOUR_OF_DAY));
															timeCur.set(Calendar.MINUTE, timeTemp.get(Calendar.MINUTE));
															timeCur.set(Calendar.SECOND, timeTemp.get(Calendar.SECOND));
															if (timeStart == null){
																// A separate Calendar is built from timeCur's value
																// because timeCur is overwritten on every step;
																// holding timeCur itself would let later runs move
																// the start.
																timeStart = Calendar.getInstance();
																timeStart.setTime(timeCur.getTime());
															} else {
																if (timeStart.after(timeCur))
																	timeStart.setTime(timeCur.getTime());
															}
															// A run with no return time contributes only
															// its departure time.
															if (((RouteScheduleRun)listRSR.getObjList()[i]).getReturnAt() != null){
																timeTemp.setTime(((RouteScheduleRun)listRSR.getObjList()[i]).getReturnAt());
																timeCur.set(Calendar.HOUR_OF_DAY, timeTemp.get(Calendar.HOUR_OF_DAY));
																timeCur.set(Calendar.MINUTE, timeTemp.get(Calendar.MINUTE));
																timeCur.set(Calendar.SECOND, timeTemp.get(Calendar.SECOND));
																if (timeEnd == null){
																	timeEnd = Calendar.getInstance();
																	timeEnd.setTime(timeCur.getTime());
																} else {
																	if (timeEnd.before(timeCur))
																		timeEnd.setTime(timeCur.getTime());
																}
															}
														}
													}
												}
											}
											// startAtRoute keeps the earliest departure; startAt
											// is that time moved earlier by afterDurInMin when the
											// schedule, its route and that value are all present,
											// e.g. 05:50 with 15 gives 05:35.
											if (timeStart != null){
												((WarrantExt)getContext().getParentContext().getObject()).setStartAtRoute(timeStart.getTime());
												if ((((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule() != null) &&
													(((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule().getRoute() != null) &&
													(((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule().getRoute().getAfterDurInMin() != null))
													timeStart.add(Calendar.MINUTE, -((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule().getRoute().getAfterDurInMin());
												((WarrantExt)getContext().getParentContext().getObject()).setStartAt(timeStart.getTime());
											}
											// endAtRoute keeps the latest return and endAt adds
											// afterDurInMin to it, e.g. 14:30 with 15 gives 14:45;
											// when no run has a return time both stay null.
											if (timeEnd != null){
												((WarrantExt)getContext().getParentContext().getObject()).setEndAtRoute(timeEnd.getTime());
												if ((((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule() != null) &&
													(((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule().getRoute() != null) &&
													(((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule().getRoute().getAfterDurInMin() != null))
													timeEnd.add(Calendar.MINUTE, ((WarrantExt)getContext().getParentContext().getObject()).getRouteSchedule().getRoute().getAfterDurInMin());
												((WarrantExt)getContext().getParentContext().getObject()).setEndAt(timeEnd.getTime());
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// These refreshes run on every non-initializing call, even when the lookups were
			// skipped, so the panel shows the warrant's current derived values; the changed field
			// is refreshed last.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("subdivision");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("rsType");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("shiftType");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("routeSchedule");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("transport");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("startAt");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("endAt");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("startAtRoute");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("endAtRoute");
			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
			
		}
	}

}
