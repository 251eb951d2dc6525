/*
 * Computes time and mileage totals for each of a waybill's two workplaces when the user triggers
 * the action, and writes them back onto the waybill object. actionPerformed commits the panel's
 * pending edits, logs the event, then walks the first and second run lists. By route name or route
 * code it sorts each counted run into the idle, reserve, repair, zero, order, chores or services
 * accumulators, and by run type into part-time or regular runs. Part-time flights fetch measured
 * mileage from the navigation-data service, and each workplace's holiday flags come from one
 * calendar-service lookup. Preparation, fueling, cleaning and night hours depend on runtime
 * parameters in the static WayBillList.sp map, which is loaded on first use; the totals are then
 * set on the waybill and the panel is redrawn.
 */
package ru.raltezo.vms.ui.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillCalendarWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.MileageSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

/**
 * Button action built on OkWithSave: the getters supply its icon, hint and caption, and
 * actionPerformed does the whole calculation on the panel's current waybill.
 */
public class CalculatedWaybill extends OkWithSave {

	/**
	 * Proxy looked up from the factory by entity class and cast. Its getMileage call supplies
	 * measured distance for part-time flights.
	 */
	NDDataWSProxy nDDateProxy = ((NDDataWSProxy)CurrentProxyFactory.getProxy(NDData.class));
	/**
	 * Proxy used once per workplace to read the state and religious holiday flags for the waybill
	 * date.
	 */
	WaybillCalendarWSProxy wbCalendarProxy = ((WaybillCalendarWSProxy)CurrentProxyFactory.getProxy(WaybillCalendar.class));
	/**
	 * Holds the criteria of the most recent calendar lookup. A new object is built before each of
	 * the two queries, so nothing carries over between them.
	 */
	WaybillCalendarSearchCriteria wbCalendarSc=null;
	
	/**
	 * One criteria object shared by every part-time-flight query of every call. The device id and
	 * time range are overwritten before each query, and nothing else is set on it here.
	 */
	MileageSearchCriteria mileageSc = new MileageSearchCriteria();
	/**
	 * Day.month.year pattern, used only to format the waybill date in the event-log text.
	 */
	DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");

	/**
	 * Codes compared with a route's getOldID. They are tested only after the name-based
	 * categories, so a route whose name matches one of those categories never reaches these
	 * checks.
	 */
	public static final int codeOrder300=300;
	public static final int codeOrder303=303;	
	public static final int codeOrder305=305;
	
	@Override
	public String getIcon() {
		// The icon key comes from the shared ResourceStrings constants.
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

	/**
	 * Commits the panel's edits, then recomputes and stores every workplace total on the current
	 * WayBillExt. The accumulators are locals, so each call starts from zero. Only the shared
	 * criteria fields and the static parameter map outlive the call.
	 */
	@Override
	public void actionPerformed(Object message) {
		// The parameter map is static and filled only when it is still null, so the first action
		// run loads it for the workplace of the current page. Later runs reuse it. Values under
		// the keys read below are parsed with new Integer, so a non-numeric value throws
		// NumberFormatException.
		if (WayBillList.sp == null)
			WayBillList.sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
	
		// Finishing the cell edit first lets updateMainObject copy the value still being typed
		// into the object that getObject returns.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		WayBillExt w = (WayBillExt)getObject();

		// The log text gets the waybill index and the formatted date appended only when they are
		// present, so a waybill without them logs the bare prefix.
		String str = new String("Таксировка путевого листа ");
		if (w!=null&&w.getWaybillIndex()!=null)
			str = str.concat(w.getWaybillIndex().toString());
		if (w!=null&&w.getWaybillDate()!=null)
			str = str.concat(" от " + df_date.format(w.getWaybillDate()));
		HelpUtils.addRecordInEventLog(str);		

		// When a warrant is set but has no statistic object yet, one is created and linked by
		// waybill id and warrant id. The same is done for the second warrant below.
		if (w.getWarrant1()!=null && w.getWaybillStatistic1() == null) {
			WaybillStatistic wbs=new WaybillStatistic();
			wbs.setWaybill_id(w.getId());
			wbs.setWarrant_id(w.getWarrant1().getId());
			w.setWaybillStatistic1(wbs);
		}
		if (w.getWarrant2()!=null && w.getWaybillStatistic2() == null) {
			WaybillStatistic wbs=new WaybillStatistic();
			wbs.setWaybill_id(w.getId());
			wbs.setWarrant_id(w.getWarrant2().getId());
			w.setWaybillStatistic2(wbs);
		}
		// Первое рабочее место ///////////////////////////////////////////////
		Integer	countRun1 = 0;
		// Duration accumulators are hours, since every increment passes through
		// HelpUtils.getShareOfHours*. Mileage accumulators are in the units of the route distance,
		// or the service value divided by 1000.
		Integer	countRunRegulary1 = 0;
		Double	runMileage1 = 0.0;
		Double	runDuration1 = 0.0;
		Double	prepareDuration1 = 0.0;
		Double	idleDuration1 = 0.0;
		Double	repairDuration1 = 0.0;
		Double	reservDuration1 = 0.0;
		Double	servicesDuration1 = 0.0;
		Double	runDurationSub1 = 0.0;
		Double	runMileageSub1 = 0.0;
		Double	zeroMileage1 = 0.0;
		Double	zeroDuration1 = 0.0;
		Double	orderMileage1 = 0.0;
		Double	orderDuration1 = 0.0;
		Double	order303Mileage1 = 0.0;
		Double	order303Duration1 = 0.0;
		Double	order305Mileage1 = 0.0;
		Double	order305Duration1 = 0.0;
		Double	choresMileage1 = 0.0;
		Double	choresDuration1 = 0.0;
		Double repairOnLineDuration1 = 0.0;
		Double refillOil1 = 0.0;
		Double fueling1 = 0.0;
		Double fuelingDuration1 = 0.0;
		Double nightDuration1 = 0.0;
		Integer isStateHoliday1  = 0;
		Integer isReligiousHoliday1 = 0;
		Double sludgeDuration1 = 0.0;
		Double cleaningDuration1 = 0.0;
		// Fixed doctor allowance of 10/60 h, about 0.1667 h. It is added to preparation regardless
		// of the parameter's value, and reset to 0 below when no counted run has a RunAt.
		Double countDoctor1 = ((double)10)/((double)60);
		// Ticket minutes are added to preparation and to the night window only when this flag
		// equals 1.
		Integer ticketsFlag1 =0;
		// Upper bound for the route-id array: the number of run items in the first list, or 0 when
		// the list is null or empty.
		int countRouteIdList1 = 0;
		int currentRouteIdList1 = 0;

		if (w.getRunShift1List() != null && w.getRunShift1List().size() > 0) {
			countRouteIdList1 = countRouteIdList1 + w.getRunShift1List().size();
		}

		// Sized for every run item, but filled only for items that pass the filter in the loop, so
		// trailing slots stay null. For example, 5 items with 3 counted give 3 ids followed by 2
		// nulls.
		Long[] routeIdList1 = new Long[countRouteIdList1];
		// Shared by both workplaces. It tracks the RunAt of the run that currently supplies the
		// fueling time.
		Date curTime = null;

		// Второе рабочее место ////////////////////////////////////////////////
		Integer	countRun2 = 0;
		Integer	countRunRegulary2 = 0;
		Double	runMileage2 = 0.0;
		Double	runDuration2 = 0.0;
		Double	prepareDuration2 = 0.0;
		Double	idleDuration2 = 0.0;
		Double	repairDuration2 = 0.0;
		Double	reservDuration2 = 0.0;
		Double	servicesDuration2 = 0.0;
		Double	runDurationSub2 = 0.0;
		Double	runMileageSub2 = 0.0;
		Double	zeroMileage2 = 0.0;
		Double	zeroDuration2 = 0.0;
		Double	orderMileage2 = 0.0;
		Double	orderDuration2 = 0.0;
		Double  choresMileage2 = 0.0;
		Double	order303Mileage2 = 0.0;
		Double	order303Duration2 = 0.0;
		Double	order305Mileage2 = 0.0;
		Double	order305Duration2 = 0.0;
		Double	choresDuration2  = 0.0;
		Double repairOnLineDuration2 = 0.0;
		Double refillOil2 = 0.0;
		Double fueling2 = 0.0;
		Double fuelingDuration2 = 0.0;
		Double nightDuration2 = 0.0;
		Integer isStateHoliday2  = 0;
		Integer isReligiousHoliday2 = 0;
		Double sludgeDuration2 = 0.0;
		Double cleaningDuration2 = 0.0;
		Double countDoctor2 = ((double)10)/((double)60);
		Integer ticketsFlag2 = 0;
		// Mirrors the first workplace. The second list sizes the second route-id array in the same
		// way.
		int countRouteIdList2 = 0;
		int currentRouteIdList2 = 0;

		if (w.getRunShift2List() != null && w.getRunShift2List().size() > 0) {
			countRouteIdList2 = countRouteIdList2 + w.getRunShift2List().size();
		}

		Long[] routeIdList2 = new Long[countRouteIdList2];

		// Earliest RunAt and latest ReturnAt of the counted runs, reused for the second workplace
		// after a reset. Everything from here to the write-back, including the second workplace,
		// runs only when RunShift1List is non-null. Otherwise no total is set on the waybill, and
		// only the panel refresh at the end runs.
		Calendar startAt = null;
		Calendar endAt = null;

		//////////////////////////////
		// Первое ред место         //
		//////////////////////////////
		if (w.getRunShift1List() != null) {
			// Подготовительное время 
			if (WayBillList.sp.get("TimeToCheckWaybillInMin") != null)
				prepareDuration1 = prepareDuration1 + HelpUtils.getShareOfHoursFromMinute(new Integer(WayBillList.sp.get("TimeToCheckWaybillInMin")));
			// Only the presence of the doctor parameter is checked here; the hours added are the
			// fixed countDoctor1. The parameter's minutes are used only when the night window is
			// widened.
			if (WayBillList.sp.get("TimeForVisitOfDoctorInMin") != null && countDoctor1 != null)
				prepareDuration1 = prepareDuration1 + countDoctor1;
			if (WayBillList.sp.get("TimeToGetTickets") != null && ticketsFlag1 == 1)
				prepareDuration1 = prepareDuration1 + HelpUtils.getShareOfHoursFromMinute(new Integer(WayBillList.sp.get("TimeToGetTickets")));

			// mult is reset for every item and rises to 2 only for a TwoFlight run in the regular
			// branch.
			for (int i=0; i<w.getRunShift1List().size(); i++) {
				int	mult = 1;
				// An item is counted only when ActualFlag is 0 and its route has a name and an old
				// id. Any other item contributes nothing, not even its route id or its times to
				// the window.
				if (w.getRunShift1List().get(i).getActualFlag()!=null && w.getRunShift1List().get(i).getActualFlag()==0 && w.getRunShift1List().get(i).getRoute()!= null && w.getRunShift1List().get(i).getRoute().getName() != null && w.getRunShift1List().get(i).getRoute().getOldID()!= null) {
					routeIdList1[currentRouteIdList1] = w.getRunShift1List().get(i).getRoute().getId();
					currentRouteIdList1++;
					// The window spans counted items of every category, not just regular runs. For
					// example, items 06:10–09:00 and 05:40–08:30 give a window of 05:40–09:00.
					if (w.getRunShift1List().get(i).getRunAt()!= null) {
						if (startAt == null) {
							startAt = Calendar.getInstance();
							startAt.setTime(w.getRunShift1List().get(i).getRunAt());
						}
						else if (w.getRunShift1List().get(i).getRunAt().before(startAt.getTime())) {
							startAt.setTime(w.getRunShift1List().get(i).getRunAt());
						}
					}
					if (w.getRunShift1List().get(i).getReturnAt()!= null) {
						if (endAt == null) {
							endAt = Calendar.getInstance();
							endAt.setTime(w.getRunShift1List().get(i).getReturnAt());
						}
						else if (w.getRunShift1List().get(i).getReturnAt().after(endAt.getTime())) {
							endAt.setTime(w.getRunShift1List().get(i).getReturnAt());
						}
					}
					// The first matching branch wins. "Резерв" and "Перегон" match as name
					// prefixes. The other names must match in full, ignoring case, so "Ремонт" and
					// "Ремонт на линии" stay in separate totals.
					if (w.getRunShift1List().get(i).getRoute().getName().equalsIgnoreCase("Простой")) {
						// Duration is added only when ReturnAt and the run object are present. The
						// hours come from the span between the item's RunAt and ReturnAt.
						if (w.getRunShift1List().get(i).getReturnAt()!= null && w.getRunShift1List().get(i).getRun() != null ) {
							idleDuration1	= idleDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
					}
					else if (w.getRunShift1List().get(i).getRoute().getName().startsWith("Резерв")) {
						if (w.getRunShift1List().get(i).getReturnAt()!= null && w.getRunShift1List().get(i).getRun() != null ) {
							reservDuration1	= reservDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
					}
					else if (w.getRunShift1List().get(i).getRoute().getName().equalsIgnoreCase("Ремонт")) {
						if (w.getRunShift1List().get(i).getReturnAt()!= null && w.getRunShift1List().get(i).getRun() != null ) {
							repairDuration1	= repairDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
					}
					else if (w.getRunShift1List().get(i).getRoute().getName().equalsIgnoreCase("Ремонт на линии")) {
						if (w.getRunShift1List().get(i).getReturnAt()!= null && w.getRunShift1List().get(i).getRun() != null ) {
							repairOnLineDuration1	= repairOnLineDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
					}
					else if (w.getRunShift1List().get(i).getRoute().getName().startsWith("Перегон")) {
						if (w.getRunShift1List().get(i).getReturnAt() !=null && w.getRunShift1List().get(i).getRun()!= null ) {
							zeroDuration1	= zeroDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
						// Route distance is added even when the duration above was skipped, and is
						// never multiplied by the run count.
						if (w.getRunShift1List().get(i).getRoute().getDistance()!= null) {
							zeroMileage1 = zeroMileage1 + w.getRunShift1List().get(i).getRoute().getDistance().doubleValue();
						}
					}
					else if (new Integer(codeOrder300).equals(w.getRunShift1List().get(i).getRoute().getOldID())) {
						if (w.getRunShift1List().get(i).getReturnAt() !=null && w.getRunShift1List().get(i).getRun() != null ) {
							orderDuration1 = orderDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
						if (w.getRunShift1List().get(i).getRoute().getDistance()!= null) {
							orderMileage1 = orderMileage1 + w.getRunShift1List().get(i).getRoute().getDistance().doubleValue();
						}
					}
					else if (new Integer(codeOrder303).equals(w.getRunShift1List().get(i).getRoute().getOldID())) {
						if (w.getRunShift1List().get(i).getReturnAt() !=null && w.getRunShift1List().get(i).getRun() != null ) {
							order303Duration1 = order303Duration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
						if (w.getRunShift1List().get(i).getRoute().getDistance()!= null) {
							order303Mileage1 = order303Mileage1 + w.getRunShift1List().get(i).getRoute().getDistance().doubleValue();
						}
					}
					else if (new Integer(codeOrder305).equals(w.getRunShift1List().get(i).getRoute().getOldID())) {
						if (w.getRunShift1List().get(i).getReturnAt() !=null && w.getRunShift1List().get(i).getRun() != null ) {
							order305Duration1 = order305Duration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
						if (w.getRunShift1List().get(i).getRoute().getDistance()!= null) {
							order305Mileage1 = order305Mileage1 + w.getRunShift1List().get(i).getRoute().getDistance().doubleValue();
						}
					}
					else if (w.getRunShift1List().get(i).getRoute().getName().equalsIgnoreCase("Хоз. работы")) {
						if (w.getRunShift1List().get(i).getReturnAt() !=null && w.getRunShift1List().get(i).getRun() != null ) {
							choresDuration1 = choresDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
						if (w.getRunShift1List().get(i).getRoute().getDistance()!= null) {
							choresMileage1 = choresMileage1 + w.getRunShift1List().get(i).getRoute().getDistance().doubleValue();
						}
					}
					else if (w.getRunShift1List().get(i).getRoute().getName().equalsIgnoreCase("ТО-2")) {
						if (w.getRunShift1List().get(i).getReturnAt() !=null && w.getRunShift1List().get(i).getRun() != null ) {
							servicesDuration1 = servicesDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());
						}
					}
					else if (w.getRunShift1List().get(i).getRun() != null && new Integer(WaybillCommonActions.PartTimeFlight).equals(w.getRunShift1List().get(i).getRun().getRunType())
							&& w.getRunShift1List().get(i).getRun().getRunAt() != null && w.getRunShift1List().get(i).getRun().getReturnAt() != null 
							&& w.getTransport() != null && w.getTransport().getId() != null && w.getWaybillDate() != null)   
					{
						// A transport object is built from the waybill date and transport id, and
						// getCurrentDevice supplies the navigation device whose id drives the
						// mileage query.
						TransportExt transportExt = new TransportExt();
						transportExt.setCurrentDate(w.getWaybillDate());
						transportExt.setId(w.getTransport().getId());
						NavigationDevice nd = transportExt.getCurrentDevice();
						// The condition reduces to a non-null device with a non-null id. Without
						// one, the part-time flight adds neither mileage nor duration.
						if (nd!=null && (nd==null || nd.getId()!=null)) {
							mileageSc.setDeviceId(nd.getId());
							// The run's clock times are kept but moved onto the waybill's day,
							// month and year. For example, a run stored as 08:15–09:40 on another
							// day is queried as 08:15–09:40 of the waybill day.
							Calendar startDate = Calendar.getInstance();
							Calendar endDate = Calendar.getInstance();
							Calendar tempDate = Calendar.getInstance();
							tempDate.setTime(w.getWaybillDate());
							startDate.setTime(w.getRunShift1List().get(i).getRun().getRunAt());
							endDate.setTime(w.getRunShift1List().get(i).getRun().getReturnAt());
							startDate.set(Calendar.DAY_OF_MONTH, tempDate.get(Calendar.DAY_OF_MONTH));
							startDate.set(Calendar.MONTH, tempDate.get(Calendar.MONTH));
							startDate.set(Calendar.YEAR, tempDate.get(Calendar.YEAR));
							endDate.set(Calendar.DAY_OF_MONTH, tempDate.get(Calendar.DAY_OF_MONTH));
							endDate.set(Calendar.MONTH,  tempDate.get(Calendar.MONTH));
							endDate.set(Calendar.YEAR, tempDate.get(Calendar.YEAR));
							mileageSc.setCreatedDateTimeFrom(startDate.getTime());
							mileageSc.setCreatedDateTimeTill(endDate.getTime());
							// A null result adds nothing. A value is divided by 1000, so 12500
							// adds 12.5 to runMileage1. Duration uses the item's RunAt and
							// ReturnAt, not the run's. Part-time flights never raise countRun1.
							Double lengthPartTimeFlight = nDDateProxy.getMileage(InitializedVariable.context, mileageSc);
							if (lengthPartTimeFlight != null) {
								runMileage1 = runMileage1 + ((double)lengthPartTimeFlight)/1000;
								runDuration1 = runDuration1 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift1List().get(i).getRunAt(), w.getRunShift1List().get(i).getReturnAt());	
							}
						}
					}
					else {
						// Flight and RoundFlight count one run. TwoFlight counts two and doubles
						// the route figures below. Any other run type, or a null run, counts
						// nothing but still adds the single route figures.
						if (w.getRunShift1List().get(i).getRun() != null && (new Integer(WaybillCommonActions.Flight).equals(w.getRunShift1List().get(i).getRun().getRunType()) || new Integer(WaybillCommonActions.RoundFlight).equals(w.getRunShift1List().get(i).getRun().getRunType()))) {
							countRun1 = countRun1 + 1;
						}
						else if (w.getRunShift1List().get(i).getRun() != null && new Integer(WaybillCommonActions.TwoFlight).equals(w.getRunShift1List().get(i).getRun().getRunType())) {
							countRun1 = countRun1 + 2;
							mult = 2;
						}

						// Route minutes become hours and are then multiplied. For example, a
						// 45-minute route on a TwoFlight run adds 0.75 × 2 = 1.5 h.
						if (w.getRunShift1List().get(i).getRoute().getRouteDurInMin()!= null) {
							runDuration1	= runDuration1 + HelpUtils.getShareOfHoursFromMinute(w.getRunShift1List().get(i).getRoute().getRouteDurInMin())*mult;
						}
						if (w.getRunShift1List().get(i).getRoute().getRouteDurInMinSub()!= null) {
							runDurationSub1	= runDurationSub1 + HelpUtils.getShareOfHoursFromMinute(w.getRunShift1List().get(i).getRoute().getRouteDurInMinSub())*mult;
						}
						if (w.getRunShift1List().get(i).getRoute().getDistance()!= null) {
							runMileage1 = runMileage1 + w.getRunShift1List().get(i).getRoute().getDistance().doubleValue()*mult;
						}
						if (w.getRunShift1List().get(i).getRoute().getDistanceSub()!= null) {
							runMileageSub1 = runMileageSub1 + w.getRunShift1List().get(i).getRoute().getDistanceSub().doubleValue()*mult;
						}
						// Idle minutes of the run feed sludgeDuration1 and are not multiplied by
						// mult.
						if (w.getRunShift1List().get(i).getRun()!= null && w.getRunShift1List().get(i).getRun().getIdleTimeInMin() != null) {
							sludgeDuration1 = sludgeDuration1 + HelpUtils.getShareOfHoursFromMinute(w.getRunShift1List().get(i).getRun().getIdleTimeInMin());	
						}
						
						// Only the non-null check uses getThisRegular; the count is driven by
						// getThisRegular1 being 1.
						if (w.getRunShift1List().get(i).getThisRegular() != null && new Integer(1).equals(w.getRunShift1List().get(i).getThisRegular1())) {
							countRunRegulary1 = countRunRegulary1 + 1;
						}			
						// While no fueling time is set, curTime follows the current run.
						// Afterwards, only a run starting no later than curTime replaces the
						// value, so the earliest-starting run wins. For example, runs at 10:00 (20
						// min), 08:00 (30 min) and 12:00 (10 min) end with 0.5 h.
						if (fuelingDuration1 != null && fuelingDuration1 == 0) {
							curTime = w.getRunShift1List().get(i).getRunAt();
						}
						// curTime is null until a regular run has been reached with
						// fuelingDuration1 still 0. That always holds for the first regular run,
						// but curTime stays null when that run has no RunAt.
						if (curTime != null && w.getRunShift1List().get(i).getRunAt() != null && !curTime.before(w.getRunShift1List().get(i).getRunAt()) && w.getRunShift1List().get(i).getRoute().getFuelingMin() != null) {
							// The value is replaced, not summed, so a workplace gets at most one
							// route's fueling time.
							fuelingDuration1 = HelpUtils.getShareOfHoursFromMinute(w.getRunShift1List().get(i).getRoute().getFuelingMin());
							curTime = w.getRunShift1List().get(i).getRunAt();
						}
					}
				}
			}

			// Shift totals and night time are computed only when at least one run was counted.
			if (countRun1 != null && countRun1 > 0) {
				//Два варианта расчет в зависимости от заполнения 2 рабочего места
				if (w.getWarrant2()==null) {
					// Cleaning time needs Warrant1 to have a transport; the minutes are read from
					// the waybill's transport type.
					if (w.getWarrant1().getTransport()!=null && w.getTransport() != null && w.getTransport().getTransportType() != null && w.getTransport().getTransportType().getCleaningDurationMin() != null) {
						// Cleaning hours are added to preparation and kept in cleaningDuration1,
						// which later also extends the night window.
						cleaningDuration1 = HelpUtils.getShareOfHoursFromMinute(w.getTransport().getTransportType().getCleaningDurationMin());
						prepareDuration1 = prepareDuration1 + cleaningDuration1;
					}
					// Fueling is added to preparation whether or not cleaning applied.
					prepareDuration1 = prepareDuration1 + fuelingDuration1;
				}
				else {
					// With a second warrant, workplace 1 drops its fueling time, and
					// cleaningDuration1 stays 0. Those allowances then go only to workplace 2.
					fuelingDuration1 = 0.0;
				}
				// The window is widened by the configured check and doctor minutes before startAt,
				// and by doctor, fueling, cleaning and ticket time after endAt. Night hours are
				// computed over this wider window. For example, with 15 check minutes and a run at
				// 05:00, the window starts at 04:45. Without a RunAt or ReturnAt among the counted
				// runs there is no window and no night time.
				if (startAt != null && endAt != null) {
					if (WayBillList.sp.get("TimeToCheckWaybillInMin") != null)
						startAt.add(Calendar.MINUTE, new Integer(WayBillList.sp.get("TimeToCheckWaybillInMin"))* -1);
					if (WayBillList.sp.get("TimeForVisitOfDoctorInMin") != null && countDoctor1 != null) {
						startAt.add(Calendar.MINUTE, new Integer(WayBillList.sp.get("TimeForVisitOfDoctorInMin"))* -1);
						endAt.add(Calendar.MINUTE,new Integer(WayBillList.sp.get("TimeForVisitOfDoctorInMin")));
					}
					// Hours are turned back into minutes, and intValue truncates toward zero. For
					// example, 0.5 h extends endAt by 30 minutes.
					endAt.add(Calendar.MINUTE,new Double(fuelingDuration1*60).intValue());
					endAt.add(Calendar.MINUTE,new Double(cleaningDuration1*60).intValue());

					if (WayBillList.sp.get("TimeToGetTickets") != null && ticketsFlag1 == 1)
						endAt.add(Calendar.MINUTE,new Integer(WayBillList.sp.get("TimeToGetTickets")));

					// HelpUtils computes the night hours over the widened window, and the result
					// is added to nightDuration1.
					nightDuration1 = nightDuration1 + HelpUtils.getNigthShareOfHoursFromDuration(startAt.getTime(), endAt.getTime());
				}
			}
			// This check also runs when countRun1 is 0. Without any counted RunAt, preparation,
			// fueling, cleaning and the doctor allowance are all written back as 0.
			if (startAt == null) {
				prepareDuration1 = 0.0;
				fuelingDuration1 = 0.0;
				cleaningDuration1 = 0.0;
				countDoctor1 = 0.0;
			}

			// The lookup covers just the waybill date and the collected route ids, trailing nulls
			// included, and asks for one result.
			wbCalendarSc = new WaybillCalendarSearchCriteria();
			wbCalendarSc.setBeginCalDate(w.getWaybillDate());
			wbCalendarSc.setEndCalDate(w.getWaybillDate());
			wbCalendarSc.setRouteIdList(routeIdList1);
			wbCalendarSc.setCount(1);
			// Only the first returned calendar entry is used. With no result, both holiday flags
			// stay 0.
			SearchResultList srList=wbCalendarProxy.getList(InitializedVariable.context, wbCalendarSc);
			if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0) {
				isStateHoliday1 = ((WaybillCalendar)srList.getObjList()[0]).getIsStateHoliday();
				isReligiousHoliday1 = ((WaybillCalendar)srList.getObjList()[0]).getIsReligiousHoliday();
			}
			///////////////////////////////
			//   второе ред место        //
			///////////////////////////////
			if (w.getRunShift2List() != null) {
				
				// The window is cleared so that the second workplace's night time depends only on
				// its own runs. This block sits inside the first-list check, so it is skipped when
				// the first list is null.
				startAt = null;
				endAt = null;

				// Подготовительное время 
				if (WayBillList.sp.get("TimeToCheckWaybillInMin") != null)
					prepareDuration2 = prepareDuration2 + HelpUtils.getShareOfHoursFromMinute(new Integer(WayBillList.sp.get("TimeToCheckWaybillInMin")));
				// Same preparation rules as the first workplace. The doctor hours are again the
				// fixed countDoctor2.
				if (WayBillList.sp.get("TimeForVisitOfDoctorInMin") != null && countDoctor2 != null)
					prepareDuration2 = prepareDuration2 + countDoctor2;
				if (WayBillList.sp.get("TimeToGetTickets") != null && ticketsFlag2 == 1)
					prepareDuration2 = prepareDuration2 + HelpUtils.getShareOfHoursFromMinute(new Integer(WayBillList.sp.get("TimeToGetTickets")));

				for (int i=0; i<w.getRunShift2List().size(); i++) {
					int	mult = 1;
					// The counting filter, window tracking and category chain repeat the first
					// workplace's rules on the second list.
					if (w.getRunShift2List().get(i).getActualFlag()!=null && w.getRunShift2List().get(i).getActualFlag()==0 && w.getRunShift2List().get(i).getRoute()!= null && w.getRunShift2List().get(i).getRoute().getName() != null && w.getRunShift2List().get(i).getRoute().getOldID()!= null) {
						routeIdList2[currentRouteIdList2] = w.getRunShift2List().get(i).getRoute().getId();
						currentRouteIdList2++;
						if (w.getRunShift2List().get(i).getRunAt()!= null) {
							if (startAt == null) {
								startAt = Calendar.getInstance();
								startAt.setTime(w.getRunShift2List().get(i).getRunAt());
							}
							else if (w.getRunShift2List().get(i).getRunAt().before(startAt.getTime())) {
								startAt.setTime(w.getRunShift2List().get(i).getRunAt());
							}
						}
						if (w.getRunShift2List().get(i).getReturnAt()!= null) {
							if (endAt == null) {
								endAt = Calendar.getInstance();
								endAt.setTime(w.getRunShift2List().get(i).getReturnAt());
							}
							else if (w.getRunShift2List().get(i).getReturnAt().after(endAt.getTime())) {
								endAt.setTime(w.getRunShift2List().get(i).getReturnAt());
							}
						}
						if (w.getRunShift2List().get(i).getRoute().getName().equalsIgnoreCase("Простой")) {
							if (w.getRunShift2List().get(i).getReturnAt()!= null && w.getRunShift2List().get(i).getRun() != null ) {
								idleDuration2	= idleDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
						}
						else if (w.getRunShift2List().get(i).getRoute().getName().startsWith("Резерв")) {
							if (w.getRunShift2List().get(i).getReturnAt()!= null && w.getRunShift2List().get(i).getRun() != null ) {
								reservDuration2	= reservDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
						}
						else if (w.getRunShift2List().get(i).getRoute().getName().equalsIgnoreCase("Ремонт")) {
							if (w.getRunShift2List().get(i).getReturnAt()!= null && w.getRunShift2List().get(i).getRun() != null ) {
								repairDuration2	= repairDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
						}
						else if (w.getRunShift2List().get(i).getRoute().getName().equalsIgnoreCase("Ремонт на линии")) {
							if (w.getRunShift2List().get(i).getReturnAt()!= null && w.getRunShift2List().get(i).getRun() != null ) {
								repairOnLineDuration2	= repairOnLineDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
						}
						else if (w.getRunShift2List().get(i).getRoute().getName().startsWith("Перегон")) {
							if (w.getRunShift2List().get(i).getReturnAt() !=null && w.getRunShift2List().get(i).getRun()!= null ) {
								zeroDuration2	= zeroDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
							if (w.getRunShift2List().get(i).getRoute().getDistance()!= null) {
								zeroMileage2 = zeroMileage2 + w.getRunShift2List().get(i).getRoute().getDistance().doubleValue();
							}
						}
						else if (new Integer(codeOrder300).equals(w.getRunShift2List().get(i).getRoute().getOldID())) {
							if (w.getRunShift2List().get(i).getReturnAt() !=null && w.getRunShift2List().get(i).getRun() != null ) {
								orderDuration2 = orderDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
							if (w.getRunShift2List().get(i).getRoute().getDistance()!= null) {
								orderMileage2 = orderMileage2 + w.getRunShift2List().get(i).getRoute().getDistance().doubleValue();
							}
						}
						else if (new Integer(codeOrder303).equals(w.getRunShift2List().get(i).getRoute().getOldID())) {
							if (w.getRunShift2List().get(i).getReturnAt() !=null && w.getRunShift2List().get(i).getRun() != null ) {
								order303Duration2 = order303Duration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
							if (w.getRunShift2List().get(i).getRoute().getDistance()!= null) {
								order303Mileage2 = order303Mileage2 + w.getRunShift2List().get(i).getRoute().getDistance().doubleValue();
							}
						}
						else if (new Integer(codeOrder305).equals(w.getRunShift2List().get(i).getRoute().getOldID())) {
							if (w.getRunShift2List().get(i).getReturnAt() !=null && w.getRunShift2List().get(i).getRun() != null ) {
								order305Duration2 = order305Duration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
							if (w.getRunShift2List().get(i).getRoute().getDistance()!= null) {
								order305Mileage2 = order305Mileage2 + w.getRunShift2List().get(i).getRoute().getDistance().doubleValue();
							}
						}
						else if (w.getRunShift2List().get(i).getRoute().getName().equalsIgnoreCase("Хоз. работы")) {
							if (w.getRunShift2List().get(i).getReturnAt() !=null && w.getRunShift2List().get(i).getRun() != null ) {
								choresDuration2 = choresDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
							if (w.getRunShift2List().get(i).getRoute().getDistance()!= null) {
								choresMileage2 = choresMileage2 + w.getRunShift2List().get(i).getRoute().getDistance().doubleValue();
							}
						}
						else if (w.getRunShift2List().get(i).getRoute().getName().equalsIgnoreCase("ТО-2")) {
							if (w.getRunShift2List().get(i).getReturnAt() !=null && w.getRunShift2List().get(i).getRun() != null ) {
								servicesDuration2 = servicesDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());
							}
						}
						else if (w.getRunShift2List().get(i).getRun() != null && new Integer(WaybillCommonActions.PartTimeFlight).equals(w.getRunShift2List().get(i).getRun().getRunType())
								&& w.getRunShift2List().get(i).getRun().getRunAt() != null 
								&& w.getRunShift2List().get(i).getRun().getReturnAt() != null 
								&& w.getTransport() != null 
								&& w.getTransport().getId() != null 
								&& w.getWaybillDate() != null)   
						{
							TransportExt transportExt = new TransportExt();
							transportExt.setCurrentDate(w.getWaybillDate());
							transportExt.setId(w.getTransport().getId());
							NavigationDevice nd = transportExt.getCurrentDevice();
							if (nd!=null && (nd==null || nd.getId()!=null)) {
								mileageSc.setDeviceId(nd.getId());
								Calendar startDate = Calendar.getInstance();
								Calendar endDate = Calendar.getInstance();
								Calendar tempDate = Calendar.getInstance();
								tempDate.setTime(w.getWaybillDate());
								startDate.setTime(w.getRunShift2List().get(i).getRun().getRunAt());
								endDate.setTime(w.getRunShift2List().get(i).getRun().getReturnAt());
								startDate.set(Calendar.DAY_OF_MONTH, tempDate.get(Calendar.DAY_OF_MONTH));
								startDate.set(Calendar.MONTH, tempDate.get(Calendar.MONTH));
								startDate.set(Calendar.YEAR, tempDate.get(Calendar.YEAR));
								endDate.set(Calendar.DAY_OF_MONTH, tempDate.get(Calendar.DAY_OF_MONTH));
								endDate.set(Calendar.MONTH,  tempDate.get(Calendar.MONTH));
								endDate.set(Calendar.YEAR, tempDate.get(Calendar.YEAR));
								mileageSc.setCreatedDateTimeFrom(startDate.getTime());
								mileageSc.setCreatedDateTimeTill(endDate.getTime());
								// Shares mileageSc with the first workplace, so the device and
								// range from an earlier query are overwritten here.
								Double lengthPartTimeFlight = nDDateProxy.getMileage(InitializedVariable.context, mileageSc);
								if (lengthPartTimeFlight != null) {
									runMileage2 = runMileage2 + ((double)lengthPartTimeFlight)/1000;
									runDuration2 = runDuration2 + HelpUtils.getShareOfHoursFromDuration(w.getRunShift2List().get(i).getRunAt(), w.getRunShift2List().get(i).getReturnAt());	
								}
							}
						}
						else {
							if (w.getRunShift2List().get(i).getRun() != null && (new Integer(WaybillCommonActions.Flight).equals(w.getRunShift2List().get(i).getRun().getRunType()) || new Integer(WaybillCommonActions.RoundFlight).equals(w.getRunShift2List().get(i).getRun().getRunType()))) {
								countRun2 = countRun2 + 1;
							}
							else if (w.getRunShift2List().get(i).getRun() != null && new Integer(WaybillCommonActions.TwoFlight).equals(w.getRunShift2List().get(i).getRun().getRunType())) {
								countRun2 = countRun2 + 2;
								mult = 2;
							}
							if (w.getRunShift2List().get(i).getRoute().getRouteDurInMin()!= null) {
								runDuration2	= runDuration2 + HelpUtils.getShareOfHoursFromMinute(w.getRunShift2List().get(i).getRoute().getRouteDurInMin())*mult;
							}
							if (w.getRunShift2List().get(i).getRoute().getRouteDurInMinSub()!= null) {
								runDurationSub2	= runDurationSub2 + HelpUtils.getShareOfHoursFromMinute(w.getRunShift2List().get(i).getRoute().getRouteDurInMinSub())*mult;
							}
							if (w.getRunShift2List().get(i).getRoute().getDistance()!= null) {
								runMileage2 = runMileage2 + w.getRunShift2List().get(i).getRoute().getDistance().doubleValue()*mult;
							}
							if (w.getRunShift2List().get(i).getRoute().getDistanceSub()!= null) {
								runMileageSub2 = runMileageSub2 + w.getRunShift2List().get(i).getRoute().getDistanceSub().doubleValue()*mult;
							}
							if (w.getRunShift2List().get(i).getRun()!= null && w.getRunShift2List().get(i).getRun().getIdleTimeInMin() != null) {
								sludgeDuration2 = sludgeDuration2 + HelpUtils.getShareOfHoursFromMinute(w.getRunShift2List().get(i).getRun().getIdleTimeInMin());	
							}
							if (w.getRunShift2List().get(i).getThisRegular() != null && new Integer(1).equals(w.getRunShift2List().get(i).getThisRegular1())) {
								countRunRegulary2= countRunRegulary2 + 1;
							}			
							// curTime may still hold a value from the first workplace. Because
							// fuelingDuration2 starts at 0, the first regular run here resets it
							// before any comparison.
							if (fuelingDuration2 != null && fuelingDuration2 == 0) {
								curTime = w.getRunShift2List().get(i).getRunAt();
							}
							if (curTime != null && w.getRunShift2List().get(i).getRunAt() != null && !curTime.before(w.getRunShift2List().get(i).getRunAt()) && w.getRunShift2List().get(i).getRoute().getFuelingMin() != null) {
								fuelingDuration2 = HelpUtils.getShareOfHoursFromMinute(w.getRunShift2List().get(i).getRoute().getFuelingMin());
								curTime = w.getRunShift2List().get(i).getRunAt();
							}
						}
					}
				}
				// There is no second-warrant check here, so once this workplace has counted runs,
				// its cleaning and fueling always go into preparation.
				if (countRun2 != null && countRun2 > 0) {
					// Cleaning minutes are read from the waybill's transport type, so a second
					// warrant without a transport does not matter here.
					if (w.getTransport() != null && w.getTransport().getTransportType() != null && w.getTransport().getTransportType().getCleaningDurationMin() != null) {
						cleaningDuration2 = HelpUtils.getShareOfHoursFromMinute(w.getTransport().getTransportType().getCleaningDurationMin());
						prepareDuration2 = prepareDuration2 + cleaningDuration2;
					}
					prepareDuration2 = prepareDuration2 + fuelingDuration2;
					// Widens the second window by the same parameters as the first, then adds
					// night hours for workplace 2.
					if (startAt != null && endAt != null) {
						if (WayBillList.sp.get("TimeToCheckWaybillInMin") != null)
							startAt.add(Calendar.MINUTE, new Integer(WayBillList.sp.get("TimeToCheckWaybillInMin"))* -1);
						if (WayBillList.sp.get("TimeForVisitOfDoctorInMin") != null && countDoctor2 != null) {
							startAt.add(Calendar.MINUTE, new Integer(WayBillList.sp.get("TimeForVisitOfDoctorInMin"))* -1);
							endAt.add(Calendar.MINUTE,new Integer(WayBillList.sp.get("TimeForVisitOfDoctorInMin")));
						}
						endAt.add(Calendar.MINUTE,new Double(fuelingDuration2*60).intValue());
						endAt.add(Calendar.MINUTE,new Double(cleaningDuration2*60).intValue());
						if (WayBillList.sp.get("TimeToGetTickets") != null && ticketsFlag2 == 1)
							endAt.add(Calendar.MINUTE,new Integer(WayBillList.sp.get("TimeToGetTickets")));
						nightDuration2 = nightDuration2 + HelpUtils.getNigthShareOfHoursFromDuration(startAt.getTime(), endAt.getTime());
					}
				}
			}
			// This runs even when RunShift2List is null. startAt then still holds the first
			// workplace's window, so countDoctor2 keeps its 10/60 h default when workplace 1 had a
			// start.
			if (startAt == null) {
				prepareDuration2 = 0.0;
				fuelingDuration2 = 0.0;
				cleaningDuration2 = 0.0;
				countDoctor2 = 0.0;
			}

			// The second lookup runs even when the second list is null, in which case it passes an
			// empty id array.
			wbCalendarSc = new WaybillCalendarSearchCriteria();
			wbCalendarSc.setBeginCalDate(w.getWaybillDate());
			wbCalendarSc.setEndCalDate(w.getWaybillDate());
			wbCalendarSc.setRouteIdList(routeIdList2);
			wbCalendarSc.setCount(1);
			srList=wbCalendarProxy.getList(InitializedVariable.context, wbCalendarSc);
			if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0) {
				isStateHoliday2  = ((WaybillCalendar)srList.getObjList()[0]).getIsStateHoliday();
				isReligiousHoliday2 = ((WaybillCalendar)srList.getObjList()[0]).getIsReligiousHoliday();
			}

			
			// Первое рабочее место ///////////////////////////////////////////////
			w.setRunDuration1(runDuration1);
			// Every workplace-1 total is set on the waybill only after both workplaces and both
			// calendar lookups have finished.
			w.setRunDurationSub1(runDurationSub1);
			w.setRunMileage1(runMileage1);
			w.setRunMileageSub1(runMileageSub1);
			w.setNightDuration1(nightDuration1);
			w.setChoresDuration1(choresDuration1);
			w.setServicesDuration1(servicesDuration1);
			w.setChoresMileage1(choresMileage1);
			w.setCleaningDuration1(cleaningDuration1);
			w.setCountDoctor1(countDoctor1);

			w.setFueling1(fueling1);
			w.setFuelingDuration1(fuelingDuration1);
			w.setIdleDuration1(idleDuration1);
			w.setIsReligiousHoliday1(isReligiousHoliday1);
			w.setIsStateHoliday1(isStateHoliday1);
			w.setRefillOil1(refillOil1);
			w.setRepairDuration1(repairDuration1);
			w.setRepairOnLineDuration1(repairOnLineDuration1);
			w.setReservDuration1(reservDuration1);
			w.setTicketsFlag1(ticketsFlag1);
			w.setPrepareDuration1(prepareDuration1);
			w.setZeroDuration1(zeroDuration1);
			w.setZeroMileage1(zeroMileage1);
			w.setOrderDuration1(orderDuration1);
			w.setOrderMileage1(orderMileage1);
			w.setOrder303Duration1(order303Duration1);
			w.setOrder303Mileage1(order303Mileage1);
			w.setOrder305Duration1(order305Duration1);
			w.setOrder305Mileage1(order305Mileage1);
			w.setSludgeDuration1(sludgeDuration1);

			// Второе рабочее место ///////////////////////////////////////////////
			w.setRunDuration2(runDuration2);
			// The workplace-2 totals are set the same way. When the second list is null, they are
			// mostly the initial zeros.
			w.setRunDurationSub2(runDurationSub2);
			w.setRunMileage2(runMileage2);
			w.setRunMileageSub2(runMileageSub2);
			w.setNightDuration2(nightDuration2);
			w.setChoresDuration2(choresDuration2);
			w.setServicesDuration2(servicesDuration2);
			w.setChoresMileage2(choresMileage2);
			w.setCleaningDuration2(cleaningDuration2);
			w.setCountDoctor2(countDoctor2);

			w.setFueling2(fueling2);
			w.setFuelingDuration2(fuelingDuration2);
			w.setIdleDuration2(idleDuration2);
			w.setIsReligiousHoliday2(isReligiousHoliday2);
			w.setIsStateHoliday2(isStateHoliday2);
			w.setRefillOil2(refillOil2);
			w.setRepairDuration2(repairDuration2);
			w.setRepairOnLineDuration2(repairOnLineDuration2);
			w.setReservDuration2(reservDuration2);
			w.setTicketsFlag2(ticketsFlag2);
			w.setPrepareDuration2(prepareDuration2);
			w.setZeroDuration2(zeroDuration2);
			w.setZeroMileage2(zeroMileage2);
			w.setOrderDuration2(orderDuration2);
			w.setOrderMileage2(orderMileage2);
			w.setOrder303Duration2(order303Duration2);
			w.setOrder303Mileage2(order303Mileage2);
			w.setOrder305Duration2(order305Duration2);
			w.setOrder305Mileage2(order305Mileage2);
			w.setSludgeDuration2(sludgeDuration2);

		}
		// Redraws the panel so the recomputed waybill fields appear. This also runs when the first
		// run list is null and nothing was set.
		getContext().getPanel().updateUI();
	}
}
