/*
 * Backs the dispatcher's current-day waybill operations: replacing, withdrawing and adding
 * vehicles, and giving them deadhead runs. All of it goes through web-service proxies for
 * waybills, warrants, runs, routes, schedules and directories. The directory getters look an entry
 * up by a wildcard pattern and save a default entry when nothing matches, so callers get either a
 * match or a newly saved entry. The public operations turn bad arguments into numeric error codes,
 * build hidden RouteScheduleRun rows and pass them to adderRouteScheduleRunInWaybill. That method
 * first calls remoteWaybillRun to delete duplicates and flag overlapped runs, then saves
 * WaybillRun links plus lead-in and lead-out runs to the neighbouring base stops, writing journal
 * records through addRecordInJournalDispatcherYOTK. An instance carries the InvocationContext and
 * the three shift types looked up in the constructor, which fillWaybillExt needs to split runs by
 * shift.
 */
package ru.raltezo.vms.ui.waybill.currentday.common;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.JournalDispatcherYOTKWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.RunScheduleTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ShiftTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.ReplaceWaybillTransport;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.RouteScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillAction;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK;
import ru.branerix.ws.objects.vms.entities.ReplaceReason;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

/**
 * Each instance works with the one InvocationContext it was built with.
 * getWaybillFromTransportDateTime is the exception: it queries with InitializedVariable.context
 * instead.
 */
public class WaybillCommonActions {

	/**
	 * context must be set before the three getShiftType calls because they query with it. The
	 * field initializers, including context = null and all proxy fields, run before this body, so
	 * this assignment is not undone. Each call passes the code "1", "Д" or "2". getShiftType wraps
	 * that code in asterisks and, when nothing matches, saves a new shift type with that value as
	 * both code and description.
	 */
	public WaybillCommonActions(InvocationContext context) {
		this.context = context;
		firstShiftType = getShiftType("1","1","1");
		longShiftType = getShiftType("Д","Д","Д");
		secondShiftType = getShiftType("2","2","2");
	} 
	
	/**
	 * These formats are static and shared by all instances. df_date gives day, month, year, hours
	 * and minutes for journal text; the other two give only the date or only the time.
	 */
	static DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy HH:mm");
	static DateFormat df_date_only = new SimpleDateFormat("dd.MM.yyyy");
	static DateFormat df_time_only = new SimpleDateFormat("HH:mm");
	
    /**
     * Proxies are fetched from CurrentProxyFactory by entity class when the instance is created.
     * Each cast assumes the factory returns the proxy type matching that class.
     */
    WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
    RouteWSProxy routeProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    RunScheduleTypeWSProxy runScheduleTypeProxy = (RunScheduleTypeWSProxy) CurrentProxyFactory.getProxy(RunScheduleType.class);
    ShiftTypeWSProxy shiftTypeProxy = (ShiftTypeWSProxy) CurrentProxyFactory.getProxy(ShiftType.class);
    RouteScheduleRunWSProxy routeScheduleRunProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
    RouteScheduleWSProxy routeScheduleProxy = (RouteScheduleWSProxy) CurrentProxyFactory.getProxy(RouteSchedule.class);
    Route2CheckPointLinkWSProxy route2CheckPointLinkProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
    CheckPointWSProxy checkPointProxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
	RouteTypeWSProxy routeTypeWSProxy = (RouteTypeWSProxy) CurrentProxyFactory.getProxy(RouteType.class);
	JournalDispatcherYOTKWSProxy JDYproxy = (JournalDispatcherYOTKWSProxy) CurrentProxyFactory.getProxy(JournalDispatcherYOTK.class); 
	WarrantWSProxy warrantProxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class); 
	WaybillRunWSProxy waybillRunProxy = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class); 
	CheckPointTypeWSProxy checkPointTypeWSProxy = (CheckPointTypeWSProxy) CurrentProxyFactory.getProxy(CheckPointType.class); 
	TransportStopWSProxy transportStopProxy = (TransportStopWSProxy) CurrentProxyFactory.getProxy(TransportStop.class);
	UsersGroupWSProxy usersGroupProxy = (UsersGroupWSProxy) CurrentProxyFactory.getProxy(UsersGroup.class);
	UserWSProxy userWSProxy = (UserWSProxy) CurrentProxyFactory.getProxy(User.class);

    Logger logger = Logger.getLogger(WaybillCommonActions.class);
  
    /**
     * Filled once by the constructor. fillWaybillExt leaves a shift's run list and statistic null
     * when the shift type it needs, or that type's id, is missing.
     */
    private ShiftType firstShiftType;
   private ShiftType longShiftType;
    
    public ShiftType getFirstShiftType() {
		return firstShiftType;
	}

	public ShiftType getLongShiftType() {
		return longShiftType;
	}

	public ShiftType getSecondShiftType() {
		return secondShiftType;
	}

	private ShiftType secondShiftType;

    /**
     * Run type codes stored in RouteScheduleRun.runType. adderRouteScheduleRunInWaybill treats
     * TwoFlight runs as round trips and splits them at their turnaround into two Flight legs, and
     * remoteWaybillRun matches them at that same point. The value 4 passed literally for deadhead
     * runs equals Stage.
     */
    public static int TwoFlight = 0;
    public static int Flight = 1;
    public static int RoundFlight = 2;
    public static int PartTimeFlight = 3;
    public static int Stage = 4;
    public static int Empty = 5;
    
    /**
     * Set only by the constructor. The public operations return CONTEXT_IS_NOT_INITIALIZED when it
     * is null.
     */
    private InvocationContext context = null;

    /**
     * Result codes of the public operations. NO_ERROR means success; each other code names the
     * first argument check that failed. DescriptionErrorOnCode turns a code into text.
     */
    static int NO_ERROR = 0;
    static int WAYBILL_ID_IS_NULL = 1;
    static int TRANSPORT_IS_NULL = 2;
    static int DATE_IS_NULL = 3;
    static int REASON_IS_NULL = 4;
    static int BASE_STATION_IS_NULL = 5;
    static int ROUTE_ID_IS_NULL = 6;
    static int SCHEDULE_TYPE_ID_IS_NULL = 7;
    static int SHIFT_TYPE_ID_IS_NULL = 8;
    static int INTERNAL_ERROR = 9;
    static int CONTEXT_IS_NOT_INITIALIZED = 10;
    static int GARAGE_NUM_IS_NULL = 11;
    static int TAB_NUM_IS_NULL = 12;
    static int DRIVER_IS_NULL = 13;
    static int RUN_AT_IS_NULL = 14;
    static int RETURN_AT_IS_NULL = 15;
    static int WAYBILL_OR_WARRANT_NOT_FOUND = 16;
    static int TRANSPORT_STOP_BEGIN_IS_NULL = 17;
    static int TRANSPORT_STOP_END_IS_NULL = 18;
    static int LENGTH_IS_NULL = 19;
    static int SHIFT_TYPE_IS_NULL = 20;
    static int RUN_SCHEDULE_TYPE_IS_NULL = 21;
    static int ROUTE_SCHEDULE_IS_NULL = 22;
    static int WAYBILL_IS_NULL = 23;
    static int ROUTE_IS_NULL = 24;
    
    /**
     * Compares code with every constant in turn. The checks do not stop at a match, but the codes
     * are distinct, so at most one assignment happens. A code outside 0..24 keeps the default
     * text. A null code throws NullPointerException when it is unboxed for the first comparison.
     */
    public String DescriptionErrorOnCode ( Integer code ) {
    	String res = "UNCNOWN ERROR CODE";
		if (code == NO_ERROR) {
			res = "NO ERROR";
		}
    	if (code == WAYBILL_ID_IS_NULL) {
    		res = "WAYBILL ID IS NULL";
    	}
   		if (code == TRANSPORT_IS_NULL) {
   			res = "TRANSPORT IS NULL";
   		}
  		if (code == DATE_IS_NULL) {
  			res = "DATE IS NULL";
  		}
  		if (code == REASON_IS_NULL) {
  			res = "REASON IS NULL";
  		}
  		if (code == BASE_STATION_IS_NULL) {
  			res = "BASE STATION IS NULL";
  		}
  		if (code == ROUTE_ID_IS_NULL) {
  			res = "ROUTE ID IS NULL";
  		}
  		if (code == SCHEDULE_TYPE_ID_IS_NULL) {
  			res = "SCHEDULE TYPE ID IS NULL";
  		}
  		if (code == SHIFT_TYPE_ID_IS_NULL) {
  			res = "SHIFT TYPE ID IS NULL";
  		}
  		if (code == INTERNAL_ERROR) {
  			res = "INTERNAL ERROR";
  		}
  		if (code == CONTEXT_IS_NOT_INITIALIZED) {
  			res = "CONTEXT IS NOT INITIALIZED";
  		}
  		if (code == GARAGE_NUM_IS_NULL) {
  			res = "GARAGE NUM IS NULL";
  		}
  		if (code == TAB_NUM_IS_NULL) {
  			res = "TAB NUM IS NULL";
  		}
  		if (code == DRIVER_IS_NULL) {
  			res = "DRIVER IS NULL";
  		}
  		if (code == RUN_AT_IS_NULL) {
  			res = "RUN_AT_IS_NULL";
  		}
  		if (code == RETURN_AT_IS_NULL) {
  			res = "RETURN AT IS NULL";
  		}
  		if (code == WAYBILL_OR_WARRANT_NOT_FOUND) {
  			res = "WAYBILL OR WARRANT NOT FOUND";
  		}
  		if (code == TRANSPORT_STOP_BEGIN_IS_NULL) {
  			res = "TRANSPORT STOP BEGIN IS NULL";
  		}
  		if (code == TRANSPORT_STOP_END_IS_NULL) {
  			res = "TRANSPORT STOP END IS NULL";
  		}
  		if (code == LENGTH_IS_NULL) {
  			res = "LENGTH IS NULL";
  		}
  		if (code == SHIFT_TYPE_IS_NULL) {
  			res = "SHIFT TYPE IS NULL";
  		}
  		if (code == RUN_SCHEDULE_TYPE_IS_NULL) {
  			res = "RUN SCHEDULE TYPE IS NULL";
  		}
  		if (code == ROUTE_SCHEDULE_IS_NULL) {
  			res = "ROUTE SCHEDULE IS NULL";
  		}
  		if (code == WAYBILL_IS_NULL) {
  			res = "WAYBILL IS NULL";
  		}
  		if (code == ROUTE_IS_NULL) {
  			res = "ROUTE IS NULL";
  		}
  		return res;
    }
    
	/**
	 * Maximum length of one description slice per journal record, counted before the continuation
	 * prefix and the trailing dots are added.
	 */
	Integer SizeRecordInJournalDispatcherYOTK = 240;
	
	/**
	 * Saves one journal record, or several when desc is longer than
	 * SizeRecordInJournalDispatcherYOTK; all slices share the header fields set below. A null or
	 * empty desc saves nothing at all, so the header fields are never sent.
	 */
	public void addRecordInJournalDispatcherYOTK( Date date,
												  String routeNum, 
												  RunScheduleType rsType,
												  ShiftType shiftType, 
												  String garnumS, 
												  String tabnumS, 
												  String garnumD, 
												  String tabnumD, 
												  String cause, 
												  UsersGroup group,
												  Integer view, 
												  String desc ) {
														
		JournalDispatcherYOTK jdy = new JournalDispatcherYOTK();
		jdy.setCause(cause);
		jdy.setTabnumD(tabnumD);
		jdy.setTabnumS(tabnumS);
		jdy.setGarnumD(garnumD);
		jdy.setGarnumS(garnumS);
		jdy.setDate(date);
		jdy.setRouteNum(routeNum);
		jdy.setRsType(rsType);
		jdy.setShiftType(shiftType);
		jdy.setView(view);
		jdy.setGroup(group);		
		String str;
		String record = desc;
		int s = 0;
	    int e = SizeRecordInJournalDispatcherYOTK;
		if (record != null && record.length() > 0) {
			// long descriptions are split into several journal records
			while (s < record.length()) {
				if (s==0) {
					str = "";
				}
				else {
					str = "продолжение: ";
				}
				// Worked example with 500 characters. At s=0, e moves to the last space at or
				// before 240, say 230, so the first record holds characters 0..229 plus dots and s
				// becomes 231. The next slice gets the continuation prefix and ends at the last
				// space before 471. The final slice takes the rest with no dots.
				if (s + SizeRecordInJournalDispatcherYOTK < record.length() ) {
					e = s + SizeRecordInJournalDispatcherYOTK;
					e = record.lastIndexOf(" ",e);
					// When the window holds no space, lastIndexOf returns -1 or a space before s.
					// The slice is then cut at exactly SizeRecordInJournalDispatcherYOTK
					// characters.
					if (e == -1 || e < s) {
						e = s + SizeRecordInJournalDispatcherYOTK;
					}
					str += record.substring(s, e);
					str +=  "...";
				}
				else {
					e = record.length();
					str += record.substring(s, e);
				}
				// s moves one past e, so the space at a split point does not reappear at the start
				// of the next slice.
				s = e + 1;
				// The same JournalDispatcherYOTK object is passed to save once per slice, each
				// time with only its description replaced.
				jdy.setDescription(str);
				JDYproxy.save(context, jdy);
			}
		}
	}
    
	/**
	 * Finds the waybill of transportId on the day of diteTime. With exactly one waybill that day,
	 * it is returned without any time check. With several, the waybill owning an actual run (flag
	 * 0) that spans diteTime is returned. The result is null when transportId is null, no waybill
	 * exists, or no run spans the moment.
	 */
	public WayBill getWaybillFromTransportDateTime(Long transportId, Date diteTime) {
		WayBill res = null;
		if (transportId != null) {
			Long[] wbId = null;
			// Maps waybill id to waybill, so a matching run found later can be turned back into
			// its waybill.
			HashMap<Long,WayBill> map = new HashMap<Long,WayBill>();
			WayBillSearchCriteria wbSc = new WayBillSearchCriteria();
			wbSc.setWaybillDateFrom( CommonSearchCriteria.beginOfDay(diteTime) );
			wbSc.setWaybillDateTill( CommonSearchCriteria.endOfDay(diteTime) );
			wbSc.setTransportIdList( new Long[] { transportId });
			SearchResultList srList = proxy.getList(InitializedVariable.context, wbSc);
			if (srList != null && !srList.isEmpty()) {
				if (srList.getObjList().length == 1) {
					return (WayBill)srList.getObjList()[0];
				}
				else {
					wbId = new Long[srList.getObjList().length];
					for (int i = 0; i < srList.getObjList().length; i++) {
						wbId[i] = ((WayBill)srList.getObjList()[i]).getId();
						map.put(((WayBill)srList.getObjList()[i]).getId(), (WayBill)srList.getObjList()[i]);
					}
				}
			}
			if (wbId != null) {
				WaybillRunSearchCriteria wbrSc = new WaybillRunSearchCriteria();
				wbrSc.setActualFlagList( new Integer[] { 0 });
				wbrSc.setWaybillIdList( wbId );
				srList = waybillRunProxy.getList(InitializedVariable.context, wbrSc);
				if (srList != null && !srList.isEmpty()) {
					// st is one second after diteTime and et one second before it. A run matches
					// when HelpUtils.beforeTime(runAt, st) and HelpUtils.afterTime(returnAt, et)
					// both hold. For 10:00:00 the bounds are 10:00:01 and 09:59:59. Runs missing a
					// start or return time are skipped.
					Calendar st =  Calendar.getInstance();
					st.setTime(diteTime);
					st.add( Calendar.SECOND, 1);
					
					Calendar et =  Calendar.getInstance();
					et.setTime(diteTime);
					et.add( Calendar.SECOND, -1);
					
					for (int i = 0; i < srList.getObjList().length; i++) {
						if (((WaybillRun)srList.getObjList()[i]).getRun() != null &&
								((WaybillRun)srList.getObjList()[i]).getRun().getRunAt() != null &&
								((WaybillRun)srList.getObjList()[i]).getRun().getReturnAt() != null) {
							if (HelpUtils.beforeTime(((WaybillRun)srList.getObjList()[i]).getRun().getRunAt(), st.getTime()) && 
									HelpUtils.afterTime(((WaybillRun)srList.getObjList()[i]).getRun().getReturnAt(), et.getTime())) {
										// A later match overwrites an earlier one, so the last
										// matching run in result order decides the waybill.
										res = map.get(((WaybillRun)srList.getObjList()[i]).getWaybill_id()); 
							}
						}
					}
					return res;
				}
			}
		}
		return res;
	}	
	
	
	
	
	/**
	 * Searches check point types whose description matches code wrapped in asterisks and returns
	 * the first hit. When the result is empty, it saves a new type with defaultCode and
	 * defaultDescription and returns what save returns. getTransportStop, getShiftType, getRsType
	 * and getRouteType follow the same find-or-create pattern. Here, getTransportStop and
	 * getRouteType match on description; getShiftType and getRsType match on code.
	 */
	public  CheckPointType getCheckPointType(String code,
			   								 String defaultCode,
			   								 String defaultDescription ) {
		CheckPointType cpt = null;
		DirectoriesSearchCriteria rtSc = new DirectoriesSearchCriteria();
		rtSc.setDescription("*" + code +"*");
		SearchResultList rList = checkPointTypeWSProxy.getList(context, rtSc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			cpt = (CheckPointType)rList.getObjList()[0];
		}
		else {
			cpt = new CheckPointType();
			cpt.setCode(defaultCode);
			cpt.setDescription(defaultDescription);
			cpt = checkPointTypeWSProxy.save(context, cpt);
		}
		return cpt;
	}	
	
	/**
	 * Find-or-create for transport stops, matching on description. adderRouteScheduleRunInWaybill
	 * uses it to obtain the fallback depot stop.
	 */
	public  TransportStop getTransportStop(String code,
			   							   String defaultCode,
			   							   String defaultDescription ) {
		TransportStop ts = null;
		
		DirectoriesSearchCriteria tsSc = new DirectoriesSearchCriteria();
		tsSc.setDescription("*" + code + "*");
		SearchResultList rList = transportStopProxy.getList(context, tsSc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			ts = (TransportStop)rList.getObjList()[0];
		}
		else {
			ts = new TransportStop();
			ts.setCode(defaultCode);
			ts.setDescription(defaultDescription);
			ts = transportStopProxy.save(context, ts);
		}
		return ts;
	}
  
	/**
	 * Matches on code rather than description, and takes the first type returned whatever else
	 * matched. A code that already carries asterisks, such as "*1*", is sent as "**1**".
	 */
	public ShiftType getShiftType( String code,
								   String defaultCode,
								   String defaultDescription ) {
		
		DirectoriesSearchCriteria directorySc = new DirectoriesSearchCriteria();
		ShiftType shiftType = null;
		directorySc.setCode("*"+code+"*");
		SearchResultList rList = shiftTypeProxy.getList(context, directorySc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			shiftType = (ShiftType)rList.getObjList()[0];
		}
		else {
  			shiftType = new ShiftType();
  			shiftType.setCode(defaultCode);
  			shiftType.setDescription(defaultDescription);
  	  		shiftType = shiftTypeProxy.save(context, shiftType);
		}
		return shiftType;
	}
	
	/**
	 * Find-or-create by code, as in getShiftType, for run schedule types.
	 * newRouteScheduleRunLiteIsDeleted calls it when no run schedule type is given.
	 */
	public RunScheduleType getRsType( String code,
			  						  String defaultCode,
			  						  String defaultDescription ) {
		
		DirectoriesSearchCriteria directorySc = new DirectoriesSearchCriteria();
		RunScheduleType rsType = null;
		directorySc.setCode("*"+code+"*");
		SearchResultList rList = runScheduleTypeProxy.getList(context, directorySc);

		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			rsType = (RunScheduleType)rList.getObjList()[0];
		}
		else {
  			rsType = new RunScheduleType();
  			rsType.setCode(defaultCode);
  			rsType.setDescription(defaultDescription);
  	  		rsType = runScheduleTypeProxy.save(context, rsType);
		}
		return rsType;
	}
	
	/**
	 * Matches check points by name. A new check point gets its code from the server's
	 * getNextCheckPointCode, and latitude and longitude set to 0.
	 */
	public CheckPoint getCheckPoint( String name,
									 String defaultName ) {
		
		CheckPoint checkPoint = null;
	    CheckPointSearchCriteria sc = new CheckPointSearchCriteria();
	    sc.setName("*" + name + "*");
	    SearchResultList rList = checkPointProxy.getList(context, sc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			checkPoint = (CheckPoint)rList.getObjList()[0];
		}
		else {
			checkPoint = new CheckPoint();
			checkPoint.setName(defaultName);
			Long code = checkPointProxy.getNextCheckPointCode(context);
			checkPoint.setCode(code.toString());
			checkPoint.setLat(new Double(0));
			checkPoint.setLon(new Double(0));
			checkPoint = checkPointProxy.save(context, checkPoint);
		}
		return checkPoint;
	}
	
	/**
	 * Find-or-create by route name. A new route gets only defaultName and defaultNum, with no
	 * type, stops or timing.
	 */
	public Route getRoute(String name, 
						  String defaultName,
						  String defaultNum) {
		
		RouteSearchCriteria routeSc = new RouteSearchCriteria();
	  	routeSc.setName("*"+name+"*");
	  	Route route = null;
	  	SearchResultList rList = routeProxy.getList(context, routeSc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			route = (Route)rList.getObjList()[0];
		}
		else {
	  		route = new Route();
    		route.setName(defaultName);
    		route.setNum(defaultNum);
	  		route = routeProxy.save(context, route);
		}	
	  	return route;
	}
	
	/**
	 * Returns a route from start to end with the given length and duration in minutes. It reuses
	 * the first route matching name when that route's check point links fit; otherwise it creates
	 * a new two-point haul route. Check points are found or created under the stops' descriptions,
	 * and check point types under the start and end labels. When start or end is null, the route
	 * is looked up by name only through getRoute and cast to RouteExt, so the stored object must
	 * be a RouteExt.
	 */
	public RouteExt getRouteWithTransportStop(String name, 
			  								  String defaultName,
			  								  String defaultNum,
			  								  TransportStop start,
			  								  TransportStop end,
			  								  Integer minute,
			  								  Double length) {
		RouteExt route = null;
		if (start != null && end != null) {
			CheckPoint cpStart = getCheckPoint(start.getDescription(),start.getDescription());
			CheckPoint cpEnd = getCheckPoint(end.getDescription(),end.getDescription());
			CheckPointType cptStart = getCheckPointType("начальная","начальная","начальная");
			CheckPointType cptEnd = getCheckPointType("конечная","конечная","конечная");
			if (cpStart != null && cpEnd != null) {
				RouteSearchCriteria routeSc = new RouteSearchCriteria();
				routeSc.setName("*"+name+"*");
				SearchResultList srList = routeProxy.getList(context, routeSc);
				if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0) {
					// Only the first name match is examined. It is reloaded with getCurrentObject
					// before its links are read, and the reloaded object is what gets returned
					// when it fits.
					route = (RouteExt)srList.getObjList()[0];
					route = (RouteExt)routeProxy.getCurrentObject(context, route.getId());
					Route2CheckPointLinkSearchCriteria r2cplSc = new Route2CheckPointLinkSearchCriteria();
					r2cplSc.setRouteIdList(new Long[] { route.getId() });
					r2cplSc.setDirection(0);
					// Links of direction 0 are read in ascending maxFactInSec order. The walk
					// below therefore meets the points in route order when those values rise along
					// the route.
					SortObject so = new SortObject();
					so.setDirection(SortObject.DIRECTION_ASC);
					so.setName("maxFactInSec");
					r2cplSc.setListSort(new SortObject[] { so } );
					srList = route2CheckPointLinkProxy.getList(context, r2cplSc);
					boolean routeExists = false;
					// When start and end are the same check point, a link counts as the start or
					// end only if its type is also the start or end type. This keeps a circular
					// route from matching the same link as both ends.
					boolean cpEq = cpStart.equals( cpEnd ); // равны стартовая и конечная точка маршрута
					Double sumLen = null;
					int sumMin = 0;
					long t1 =0, t2 = 0;
					if (srList != null && !srList.isEmpty()) {
						// Walk: a start link resets sumLen to 0 and stores its offset t1. An end
						// link is accepted when no start has been seen yet, or when sumLen is
						// within 0.05 of length. The route fits when (t2 - t1) in whole minutes
						// equals minute. Example: links A (1.2 to next), B (0.8) and C, with
						// length 2.0. sumLen is 0 at A, 1.2 at B and 2.0 at C, so C passes;
						// offsets 08:00 and 08:25 give 25 minutes.
						for (int i = 0; i < srList.getObjList().length; i++) {
							if(cpStart.equals(((Route2CheckPointLink)srList.getObjList()[i]).getPoint())
									&& ((!cpEq) || (cpEq && cptStart.equals  // равны стартовая и конечная точка маршрута
											(((Route2CheckPointLink)srList.getObjList()[i]).getType()))) ) { 
								sumLen = new Double(0);
								t1 = ((Route2CheckPointLinkExt)srList.getObjList()[i]).getOffsetKTFromRoute().getTime();
							}
							if(cpEnd.equals(((Route2CheckPointLink)srList.getObjList()[i]).getPoint())
									&& ((!cpEq) || (cpEq && cptEnd.equals		 // равны стартовая и конечная точка маршрута
											(((Route2CheckPointLink)srList.getObjList()[i]).getType()))) 
									&& (sumLen == null || (sumLen != null && Math.abs(sumLen-length) < 0.05))) {
								t2 = ((Route2CheckPointLinkExt)srList.getObjList()[i]).getOffsetKTFromRoute().getTime();
								sumMin = (int)((t2-t1)/(60*1000));
								if( sumMin == minute)
									routeExists=true;
							}
							// Distance is added after the end check, so an end link's own
							// distanceToNext never counts toward the length compared at that link.
							if (sumLen != null) {
								sumLen = sumLen + ((Route2CheckPointLink)srList.getObjList()[i]).getDistanceToNext(); 
							}
						}
					}
					// A name match whose links do not fit is dropped, so a new route is created
					// below.
					if(!routeExists)
						route = null;
				}
				// New route defaults: fact rate 75 and regulation rate 50. The fact window is 1200
				// seconds and the offset window 180 seconds on each side. The route type is the
				// haul type found or created through getRouteType. The saved route must be a
				// RouteExt for the cast.
				if (route == null) {
					route = new RouteExt();
		    		route.setName(defaultName);
		    		route.setNum(defaultNum);
		    		route.setDistanceSub(new BigDecimal(length));
		    		route.setRouteDurInMinSub(minute);
		    		route.setFactRate((Long)75L);
		    		route.setRegRate((Long)50L);
		    		route.setMaxFactInSecDef(20*60);
		    		route.setMinFactInSecDef(20*60);
		    		route.setMaxOffsetInSecDef(3*60);
		    		route.setMinOffsetInSecDef(3*60);
		    		route.setRouteType( getRouteType("перегон","перегон","перегон") );
		    		route = (RouteExt) routeProxy.save(context, route);
		    		
					// Start link at time offset 0. Its windows come from the route defaults:
					// min/max offset -180/+180 and min/max fact -1200/+1200 seconds. Each bound is
					// set only when the route has a default and the link has no value yet, which
					// holds for a fresh link.
					Route2CheckPointLinkExt r2cpl = new Route2CheckPointLinkExt();
					r2cpl.setRoute(route);
					r2cpl.setPoint(cpStart);
					r2cpl.setStop(start);
					r2cpl.setDistanceToNext(length);

				    int time = 0;
				    if (r2cpl.getRoute().getMinOffsetInSecDef() != null && r2cpl.getMinOffsetInSec() == null) {
				    	r2cpl.setMinOffsetInSec(time - r2cpl.getRoute().getMinOffsetInSecDef());
				    }
				    if (r2cpl.getRoute().getMaxOffsetInSecDef() != null && r2cpl.getMaxOffsetInSec() == null) {
				    	r2cpl.setMaxOffsetInSec(time + r2cpl.getRoute().getMaxOffsetInSecDef());
				    }
				    if (r2cpl.getRoute().getMinFactInSecDef() != null && r2cpl.getMinFactInSec() == null) {
				    	r2cpl.setMinFactInSec(time - r2cpl.getRoute().getMinFactInSecDef());
				    }
				    if (r2cpl.getRoute().getMaxFactInSecDef() != null && r2cpl.getMaxFactInSec() == null) {
				    	r2cpl.setMaxFactInSec(time + r2cpl.getRoute().getMaxFactInSecDef());
				    }
				    
				    r2cpl.setDirection(0);
				    r2cpl.setPointIndex(0);
				    r2cpl.setType(cptStart);
				    route2CheckPointLinkProxy.save(context, r2cpl);
				    
		    		// End link at offset minute*60 seconds with zero distance to next. For 15
		    		// minutes, time is 900, so the offsets become 720/1080 and the fact bounds
		    		// -300/2100.
		    		r2cpl = new Route2CheckPointLinkExt();
		    		r2cpl.setRoute(route);
		    		r2cpl.setPoint(cpEnd);
		    		r2cpl.setStop(end);
		    		r2cpl.setDistanceToNext(0.0);
		    	    time = minute*60;
				    if (r2cpl.getRoute().getMinOffsetInSecDef() != null && r2cpl.getMinOffsetInSec() == null) {
				    	r2cpl.setMinOffsetInSec(time - r2cpl.getRoute().getMinOffsetInSecDef());
				    }
				    if (r2cpl.getRoute().getMaxOffsetInSecDef() != null && r2cpl.getMaxOffsetInSec() == null) {
				    	r2cpl.setMaxOffsetInSec(time + r2cpl.getRoute().getMaxOffsetInSecDef());
				    }
				    if (r2cpl.getRoute().getMinFactInSecDef() != null && r2cpl.getMinFactInSec() == null) {
				    	r2cpl.setMinFactInSec(time - r2cpl.getRoute().getMinFactInSecDef());
				    }
				    if (r2cpl.getRoute().getMaxFactInSecDef() != null && r2cpl.getMaxFactInSec() == null) {
				    	r2cpl.setMaxFactInSec(time + r2cpl.getRoute().getMaxFactInSecDef());
				    }
				    
				    r2cpl.setDirection(0);
				    r2cpl.setPointIndex(1);
				    r2cpl.setType(cptEnd);
				    route2CheckPointLinkProxy.save(context, r2cpl);
					
				}
			}
		}
		else {
			route = (RouteExt) getRoute(name,defaultName,defaultNum);
		}
		return route;
	}
 
	/**
	 * Returns the first schedule of route id, regardless of its dates. When there is none, it
	 * saves a schedule for defaultRoute with the given dates and stops and every weekday flag set
	 * to 0.
	 */
	public RouteSchedule getRouteScheduleWithoutRunOnDay(Long id, 
			 											 Route defaultRoute,
			 											 Date beginDate, 
			 											 Date endDate,
			 											 TransportStop firstStop,
			 											 TransportStop lastStop) {
		RouteScheduleSearchCriteria rsSc = new RouteScheduleSearchCriteria();
		RouteSchedule rs = null;
		rsSc.setRouteIdList( new Long[] { id });

		SearchResultList rList = routeScheduleProxy.getList(context, rsSc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			rs = (RouteSchedule)rList.getObjList()[0];
		}
	  	
		else {
	  		rs = new RouteSchedule();
	  		rs.setRoute(defaultRoute);
	  		rs.setBeginDate(beginDate);
	  		rs.setEndDate(endDate);
	  		rs.setFirstStop(firstStop);
	  		rs.setLastStop(lastStop);
	  		rs.setRunOnSunday(0);
	  		rs.setRunOnMonday(0);
	  		rs.setRunOnTuesday(0);
	  		rs.setRunOnWednesday(0);
	  		rs.setRunOnThursday(0);
	  		rs.setRunOnFriday(0);
	  		rs.setRunOnSaturday(0);
	  		
	  		rs = routeScheduleProxy.save(context, rs);
		}
	  	return rs;
		
	}
	
	
	/**
	 * Same as the full overload with rsType and shiftType null, so the run gets the default shift
	 * and run schedule types.
	 */
	public RouteScheduleRun newRouteScheduleRunLiteIsDeleted(RouteSchedule rs, 
			  												 Route route, 
			  												 Date runAt, 
			  												 Date returnAt,
			  												 TransportStop firstStop,
			  												 TransportStop lastStop,
			  												 Integer idleTimeInMin,
			  												 Integer runType,
			  												 Route ownedRoute) {

		return newRouteScheduleRunLiteIsDeleted(rs, 
												route, 
												runAt, 
												returnAt,
												firstStop,
												lastStop,
												idleTimeInMin,
												runType,
												null,
												null,
												ownedRoute);
		
	}
	
	
	/**
	 * Creates and saves a RouteScheduleRun flagged isDeleted = 1, with all seven weekday flags set
	 * to 1. runAt and returnAt pass through HelpUtils.getRouteScheduleRunTime before being stored.
	 * The id is cleared just before save. A null rsType or shiftType is replaced by the type found
	 * or created with code "1". Returns whatever the proxy's save returns.
	 */
	public RouteScheduleRun newRouteScheduleRunLiteIsDeleted(RouteSchedule rs, 
			 												 Route route, 
			 												 Date runAt, 
			 												 Date returnAt,
			 												 TransportStop firstStop,
			 												 TransportStop lastStop,
			 												 Integer idleTimeInMin,
			 												 Integer runType,
			 												 RunScheduleType rsType,
			 												 ShiftType shiftType,
			 												 Route ownedRoute ) {
		
		RouteScheduleRun rsr = new RouteScheduleRun();
		rsr.setSchedule(rs);

		rsr.setRunAt(HelpUtils.getRouteScheduleRunTime(runAt));
		rsr.setReturnAt(HelpUtils.getRouteScheduleRunTime(returnAt));

		rsr.setRunOnSunday(1);
		rsr.setRunOnMonday(1);
		rsr.setRunOnTuesday(1);
		rsr.setRunOnWednesday(1);
		rsr.setRunOnThursday(1);
		rsr.setRunOnFriday(1);
		rsr.setRunOnSaturday(1);
		if (shiftType == null) {
			rsr.setShiftType( getShiftType("*1*", "1", "1" )); 
		}
		else {
			rsr.setShiftType(shiftType); 
		}
		if (rsType == null) {
			rsr.setRsType( getRsType("*1*", "1", "1" )); 		
		}
		else {
			rsr.setRsType(rsType); 
		}
		rsr.setRoute(route);
		rsr.setOwnedRoute(ownedRoute);
		rsr.setFirstStop(firstStop);
		rsr.setLastStop(lastStop);
		rsr.setIsDeleted(1);
	    rsr.setId(null);
	    rsr.setIdleTimeInMin(idleTimeInMin);
		rsr.setRunType(runType);

	    
	    rsr = routeScheduleRunProxy.save(context, rsr);
	    
	    return rsr;
	}

	
	/**
	 * Find-or-create for route types, matching on description. Callers pass either a bare label or
	 * one already wrapped in asterisks.
	 */
	public RouteType getRouteType(String code, String defaultCode, String defaultDescription) {
		RouteType rt = null;
		DirectoriesSearchCriteria rtSc = new DirectoriesSearchCriteria();
		rtSc.setDescription("*" + code +"*");
		SearchResultList rList = routeTypeWSProxy.getList(context, rtSc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			rt = (RouteType)rList.getObjList()[0];
		}
		else {
			rt = new RouteType();
			rt.setCode(defaultCode);
			rt.setDescription(defaultDescription);
			rt = routeTypeWSProxy.save(context, rt);
		}
		return rt;
	}

	/**
	 * Looks routes up by exact name, with no asterisks added. It reuses a route whose distance
	 * compares equal to mealage, ignoring scale (12.5 matches 12.50), and whose duration equals
	 * duration; with several such routes, the last in the result wins. Otherwise it creates a haul
	 * route named name. A null mealage or duration never matches, so a new route is created in
	 * that case.
	 */
	private Route getRoute(String name, 
							 TransportStop start,
							 TransportStop end,
							 BigDecimal mealage,
							 Integer duration) {
	  	
		Route route = null;
		RouteSearchCriteria routeSc = new RouteSearchCriteria();
	  	routeSc.setName(name);
	  	int createNewRoute = -1;
	  	SearchResultList rList = routeProxy.getList(context, routeSc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
		  	for (int i=0; i< rList.getObjList().length; i++) {
		  		if (mealage != null && ((Route)rList.getObjList()[i]).getDistanceSub() != null &&
		  				mealage.compareTo(((Route)rList.getObjList()[i]).getDistanceSub()) == 0
		  				&& duration != null &&
		  				duration.equals(((Route)rList.getObjList()[i]).getRouteDurInMinSub())) {
		  			createNewRoute = i;
		  		}
		  	}
		}
		if (createNewRoute > -1) {
			route = (Route)rList.getObjList()[createNewRoute];
		}
		else {
	  		route = new Route();
	  		route.setName(name);
	  		
	  		Integer num = new Integer(0);
	  		
	  		// Only the single route with the highest oldID is fetched. With a top oldID of 57, the
	  		// new route gets oldID 58 and number "58". With no routes at all, both stay 0.
	  		routeSc = new RouteSearchCriteria();
		  	routeSc.setCount(new Integer(1));
	  		SortObject so = new SortObject();
	  		so.setDirection(SortObject.DIRECTION_DESC);
	  		so.setName("oldID");
	  		routeSc.setListSort(new SortObject[] { so });

	  		SearchResultList l = routeProxy.getList(context, routeSc);
	  		if (l != null && l.getObjList() != null && l.getObjList().length > 0) {
	  			num = ((Route)l.getObjList()[0]).getOldID()+1;
	  		}
	  		
	  		route.setNum(num.toString());
	  		route.setOldID(num);
	  		
	  		RouteType rt = getRouteType("*перегон*","перегон","перегон");
	  		route.setRouteType(rt);
	  		route.setDistanceSub(mealage);
	  		route.setRouteDurInMinSub(duration);
	  		route = routeProxy.save(context, route);
		}
	  	return route;
	}

	/**
	 * Returns the first schedule of RouteId active on date, or null. ReplaceTransport stores this
	 * result on its spans even when it is null.
	 */
	private RouteSchedule getRouteSchedule(Date date, Long RouteId) {
		RouteSchedule res = null;
		RouteScheduleSearchCriteria rsSc = new RouteScheduleSearchCriteria();
		rsSc.setActiveOnDate(date);
		rsSc.setRouteIdList(new Long[] { RouteId } );
		SearchResultList rList = routeScheduleProxy.getList(context, rsSc);
		if (rList != null && rList.getObjList() != null && rList.getObjList().length > 0) {
			res = (RouteSchedule)rList.getObjList()[0];
		}
		return res;
	}

	/**
	 * Loads the waybill by id and fills it. The loaded object must be a WayBillExt for the cast in
	 * the other overload.
	 */
	public WayBillExt fillWaybillExt( Long waybill_id ) {
		WayBill waybill = (WayBill) proxy._universalGetCurrentObject(context, waybill_id);
		return fillWaybillExt(waybill);
	}
	
	/**
	 * Attaches each warrant's run lists and statistics to the waybill. Warrant 1 gets runs of the
	 * first and long shift types; warrant 2 gets runs of the second shift type; both with actual
	 * flag 0 or 2 and no count limit. Each statistic is the first match for the waybill and that
	 * warrant, reloaded by id. A warrant without an id, or a missing shift type, leaves that
	 * shift's list and statistic null.
	 */
	public WayBillExt fillWaybillExt( WayBill waybill ) {
		WayBillExt wayillExt = (WayBillExt)waybill;
		List<WaybillRunExt> runShift1List = null;
		List<WaybillRunExt> runShift2List = null;
		WaybillStatisticWSProxy wbsProxy = (WaybillStatisticWSProxy) CurrentProxyFactory.getProxy(WaybillStatistic.class);
		WaybillStatisticSearchCriteria wbsSc = new WaybillStatisticSearchCriteria();
		WaybillStatistic wbs1 = null;
		WaybillStatistic wbs2 = null;
		
		if (wayillExt != null && wayillExt.getWarrant1() != null &&
				wayillExt.getWarrant1().getId() != null &&
				firstShiftType != null && firstShiftType.getId() != null &&
				longShiftType != null && longShiftType.getId() != null) {
			runShift1List = new ArrayList<WaybillRunExt>();
			WaybillRunSearchCriteria wayBillRunSc1 = new WaybillRunSearchCriteria();
			wayBillRunSc1.setShiftTypeIdList( new Long[] { firstShiftType.getId(), longShiftType.getId() });
			wayBillRunSc1.setWaybillIdList( new Long[] { wayillExt.getId() });
			wayBillRunSc1.setCount(Integer.MAX_VALUE);
			wayBillRunSc1.setActualFlagList( new Integer[] { 0, 2 } );
			SearchResultList srList = waybillRunProxy.getList(context, wayBillRunSc1);
			if (srList != null && !srList.isEmpty() ) {
				for (int i = 0; i < srList.getObjList().length; i++) {
					runShift1List.add( (WaybillRunExt)srList.getObjList()[i]);
				}
			}
			wayillExt.setRunShift1List( runShift1List );			

			// wbsSc is shared by both blocks. Both of its id lists are reset before each query, so
			// the second query does not keep warrant 1's id.
			wbsSc.setWaybillIdList( new Long[] {wayillExt.getId()} );
			wbsSc.setWarrantIdList( new Long[] {wayillExt.getWarrant1().getId()} );
			srList = wbsProxy.getList(context, wbsSc);
			if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0) {
				wbs1 = wbsProxy.getCurrentObject(context, ((WaybillStatistic)srList.getObjList()[0]).getId());
			}
		}

		if (wayillExt != null && wayillExt.getWarrant2() != null &&
				wayillExt.getWarrant2().getId() != null &&
				secondShiftType != null && secondShiftType.getId() != null) {
			runShift2List = new ArrayList<WaybillRunExt>();
			WaybillRunSearchCriteria wayBillRunSc2 = new WaybillRunSearchCriteria();
			wayBillRunSc2.setShiftTypeIdList( new Long[] { secondShiftType.getId() });
			wayBillRunSc2.setWaybillIdList( new Long[] { wayillExt.getId() });
			wayBillRunSc2.setCount(Integer.MAX_VALUE);
			wayBillRunSc2.setActualFlagList( new Integer[] { 0, 2 } );
			SearchResultList srList = waybillRunProxy.getList(context, wayBillRunSc2);
			if (srList != null && !srList.isEmpty() ) {
				for (int i = 0; i < srList.getObjList().length; i++) {
					runShift2List.add( (WaybillRunExt)srList.getObjList()[i]);
				}
			}
			wayillExt.setRunShift2List( runShift2List );
			
			wbsSc.setWaybillIdList( new Long[] {wayillExt.getId()} );
			wbsSc.setWarrantIdList( new Long[] {wayillExt.getWarrant2().getId()} );
			srList = wbsProxy.getList(context, wbsSc);
			if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0) {
				wbs2 = wbsProxy.getCurrentObject(context, ((WaybillStatistic)srList.getObjList()[0]).getId());
			}
		}

  		// These setters overwrite any lists or statistics the incoming object already carried,
  		// with null wherever a block was skipped.
  		wayillExt.setRunShift1List( runShift1List );
  		wayillExt.setRunShift2List( runShift2List );
  		wayillExt.setWaybillStatistic1( wbs1);
  		wayillExt.setWaybillStatistic2( wbs2);
		return wayillExt;
	}
	
	/**
	 * Prepares a waybill for the runs in listRSR. It deletes same-day runs that would duplicate
	 * them, then marks the waybill's own actual runs overlapping their time span as flag 1, the
	 * value the debug text calls not actual. The run schedule type, shift type and schedule
	 * filters come from the first element only, so listRSR is expected to hold runs of one
	 * schedule, type and shift.
	 */
	public void remoteWaybillRun(WayBill waybill, List<RouteScheduleRunExt> listRSR ) {
		logger.debug("remoteWaybillRun: "+listRSR);
		if (listRSR != null && listRSR.size() > 0) {
			int i,j;
			// Without a waybill, the search day is the current date.
			Date date = new Date();
			if (waybill != null) {
				date = waybill.getWaybillDate();
			}
			Date startAt = null;
			Date endAt = null;
			boolean deleted = false;
			// startAt ends as the earliest runAt and endAt as the latest returnAt among non-null
			// elements, compared with HelpUtils.afterTime and beforeTime.
			for (i=0; i<listRSR.size(); i++) {
				if (listRSR.get(i) != null) {
					if (listRSR.get(i).getRunAt() != null) {
						if (startAt == null) {
							startAt = listRSR.get(i).getRunAt();
						}
						else {
							if (HelpUtils.afterTime(startAt, listRSR.get(i).getRunAt())) {
								startAt = listRSR.get(i).getRunAt();
							}
						}
					}
					if (listRSR.get(i).getReturnAt() != null) {
						if (endAt == null) {
							endAt = listRSR.get(i).getReturnAt();
						}
						else {
							if (HelpUtils.beforeTime(endAt ,listRSR.get(i).getReturnAt())) {
								endAt = listRSR.get(i).getReturnAt();
							}
						}
					}
				}
			}
			logger.debug("remoteWaybillRun start at: "+startAt);
			logger.debug("remoteWaybillRun end at: "+endAt);
			// First query: runs with actual flag 0 or 1 on that day that share the first element's
			// run schedule type, shift type and schedule and lie between startAt and endAt.
			WaybillRunSearchCriteria wbrSc = new WaybillRunSearchCriteria();
			wbrSc.setActualFlagList( new Integer[] { new Integer(0),new Integer(1)} );
			wbrSc.setWaybillDateFrom( CommonSearchCriteria.beginOfDay(date) );
			wbrSc.setWaybillDateTill( CommonSearchCriteria.endOfDay(date) );
			wbrSc.setRunScheduleTypeIdList( new Long[] { listRSR.get(0).getRsType().getId() });
			wbrSc.setShiftTypeIdList ( new Long[] { listRSR.get(0).getShiftType().getId() } );
			wbrSc.setRouteScheduleIdList( new Long[] { listRSR.get(0).getSchedule().getId() });
			wbrSc.setRunAtFrom(startAt);
			wbrSc.setReturnAtTill(endAt);
			wbrSc.setCount(Integer.MAX_VALUE);
			SearchResultList srl = waybillRunProxy.getList(context, wbrSc);
			logger.debug("remoteWaybillRun list: "+srl);
			if (srl != null && !srl.isEmpty() ) {
				for (i=0; i<srl.getObjList().length; i++) {
					deleted = false;
					// A found run is deleted when a listed run starts at the same time of day but
					// is a different RouteScheduleRun. It is also deleted when a listed TwoFlight
					// run has its turnaround at the found run's start. The turnaround is the
					// midpoint less half the route's additional minutes. Example: runAt 08:00,
					// returnAt 10:00 and 20 additional minutes give 09:00 minus 10 minutes, which
					// is 08:50. This is the same point adderRouteScheduleRunInWaybill splits at.
					for (j=0; j<listRSR.size(); j++) {
						Date returnAt = null;
						if (new Integer(TwoFlight).equals(listRSR.get(j).getRunType())) {
							long time = (listRSR.get(j).getRunAt().getTime() + listRSR.get(j).getReturnAt().getTime()) / 2;
							if (listRSR.get(j).getRoute().getAdditionalInMin() != null) {
								time -=  (listRSR.get(j).getRoute().getAdditionalInMin()*60L*1000L) / 2;
							}
							returnAt = new Date(time);
						}
						if ( (
							HelpUtils.equalsTimeFromDate(((WaybillRun)srl.getObjList()[i]).getRun().getRunAt(), listRSR.get(j).getRunAt()) 
							&& ! ((WaybillRun)srl.getObjList()[i]).getRun().getId().equals( listRSR.get(j).getId() ) 
							) 
							|| ((returnAt != null) &&   HelpUtils.equalsTimeFromDate( ((WaybillRun)srl.getObjList()[i]).getRun().getRunAt(), returnAt ) ) ){
							deleted = true;
						}
					}
					if (deleted) {
						waybillRunProxy.delete(context,((WaybillRun)srl.getObjList()[i]).getId());
					}
				}
			}
			// Second query: this waybill's actual runs (flag 0) that start before endAt minus one
			// second and return after startAt plus one second. The one-second shifts keep runs
			// that only touch the span at an edge out of the result. Each run found is saved with
			// actual flag 1.
			wbrSc = new WaybillRunSearchCriteria();
			wbrSc.setActualFlagList( new Integer[] { new Integer(0) } );
			wbrSc.setWaybillIdList( new Long[] {waybill.getId()} );
			wbrSc.setCount(Integer.MAX_VALUE);
			
			Calendar cStart = Calendar.getInstance();
			Calendar cEnd = Calendar.getInstance();
			
			cStart.setTime(startAt);
			cEnd.setTime(endAt);
			
			cStart.add(Calendar.SECOND, 1 );
			cEnd.add(Calendar.SECOND, -1);
			
			wbrSc.setRunAtTill(cEnd.getTime());
			wbrSc.setReturnAtFrom(cStart.getTime());
			
			srl = waybillRunProxy.getList(context, wbrSc);
			logger.debug("remoteWaybillRun mark NO actual list: "+srl);
			if (srl != null && !srl.isEmpty() ) {
				for (i=0; i<srl.getObjList().length; i++) {
					((WaybillRun)srl.getObjList()[i]).setActualFlag(1);
					waybillRunProxy.save(context, (WaybillRun)srl.getObjList()[i]);
				}
			}
			
		}
	}
	
	/**
	 * Adds the runs of listRSR to waybill w under shift 1 or 2, then adds deadhead runs linking
	 * them to the stops where the shift is before and after. remoteWaybillRun runs first, so
	 * duplicates are gone and overlapped runs are flagged before new links are saved. Nothing is
	 * added when the shift's warrant or its id is missing, and every completed path returns
	 * NO_ERROR. w should come from fillWaybillExt, because the shift run lists supply both the
	 * date template and the base stop search.
	 */
	public Integer adderRouteScheduleRunInWaybill(WayBillExt w, List<RouteScheduleRunExt> listRSR, Integer shift) {
		Route ownedRoute = null;
		TransportStop firstStop = null;
		TransportStop lastStop = null;
		Date firstTime = null;
		Date lastTime = null;
		Date similarityDate = null;		
		WaybillRun wbr = null;
		RouteScheduleRun rsr = null;
		WaybillRun wbr2 = null;
		RouteScheduleRun rsr2 = null;
		Long warrant_id = null;
		Long waybill_id = null;
		int i = 0;
		remoteWaybillRun(w, listRSR);
		waybill_id = w.getId();
		if (new Integer(1).equals(shift) 
				&& w.getWarrant1() != null
				&& w.getWarrant1().getId() != null) {
			warrant_id = w.getWarrant1().getId();
			if (w.getRunShift1List() != null && w.getRunShift1List().size() > 0) {
				// similarityDate is the runAt of the first actual run (flag 0) in the shift's
				// list. It is passed with every time to HelpUtils.copyTimeFromDate. With no actual
				// run in the list, it stays null.
				for (i = 0; (similarityDate == null) && (i<w.getRunShift1List().size()); i++) {
					if (new Integer(0).equals(w.getRunShift1List().get(i).getActualFlag()) && w.getRunShift1List().get(i).getRunAt() != null) {
						similarityDate = w.getRunShift1List().get(i).getRunAt();
					}
				}
			}
		}
		else {
			if (new Integer(2).equals(shift)
					&& w.getWarrant2() != null
					&& w.getWarrant2().getId() != null) {
				warrant_id = w.getWarrant2().getId();
				if (w.getRunShift2List() != null && w.getRunShift2List().size() > 0) {
					for (i = 0; (similarityDate == null) && (i<w.getRunShift2List().size()); i++) {
						if (new Integer(0).equals(w.getRunShift2List().get(i).getActualFlag()) && w.getRunShift2List().get(i).getRunAt() != null) {
							similarityDate = w.getRunShift2List().get(i).getRunAt();
						}
					}
				}
			}
		}
		if (warrant_id != null && waybill_id != null) {
			UsersGroup group = null;
			// The journal group is the primary group of the user who created the first run's
			// route. It stays null when any link in that chain is missing.
			if (listRSR.size() > 0 && listRSR.get(0).getRoute() != null && listRSR.get(0).getRoute().getCreatedBy_id() != null) {
				User createdBy =  userWSProxy._universalGetCurrentObject(context, listRSR.get(0).getRoute().getCreatedBy_id());
				if (createdBy != null && createdBy.getPrimaryGroupId() != null) {
					group = usersGroupProxy._universalGetCurrentObject(context, createdBy.getPrimaryGroupId());
				}
			}
			for (i=0; i<listRSR.size(); i++) {
				if (listRSR.get(i) != null && listRSR.get(i).getRunAt() != null && listRSR.get(i).getReturnAt() != null) {
					// While walking, the loop keeps the first non-null owned route, the earliest
					// start with its first stop, and the latest return with its end stop, for the
					// deadhead runs later. A TwoFlight run ends where it began, so its first stop
					// is taken as the end stop.
					if (ownedRoute == null) {
						ownedRoute = listRSR.get(i).getOwnedRoute();
					}
					if (firstTime == null) {
						firstTime = listRSR.get(i).getRunAt();
						firstStop = listRSR.get(i).getFirstStop();
					}
					else {
						if (listRSR.get(i).getRunAt().before(firstTime)) {
							firstTime = listRSR.get(i).getRunAt();
							firstStop = listRSR.get(i).getFirstStop();
						}
					}
					if (lastTime == null) {
						lastTime = listRSR.get(i).getReturnAt();
						if (new Integer(TwoFlight).equals(listRSR.get(i).getRunType())) {
							lastStop = listRSR.get(i).getFirstStop();
						}
						else {
							lastStop = listRSR.get(i).getLastStop();
						}
					}
					else {
						if (listRSR.get(i).getReturnAt().after(lastTime)) {
							lastTime = listRSR.get(i).getReturnAt();
							if (new Integer(TwoFlight).equals(listRSR.get(i).getRunType())) {
								lastStop = listRSR.get(i).getFirstStop();
							}
							else {
								lastStop = listRSR.get(i).getLastStop();
							}
						}
					}
					wbr = new WaybillRun();
					wbr2 = new WaybillRun();
					// A TwoFlight run is saved as two Flight legs, split at the turnaround
					// computed as in remoteWaybillRun. The outbound leg goes from the first to the
					// last stop with 0 idle minutes. The return leg goes from the last to the
					// first stop and keeps the original idle minutes. Each leg gets its own
					// WaybillRun and journal record.
					if (new Integer(TwoFlight).equals(listRSR.get(i).getRunType())) {
						long time = (listRSR.get(i).getRunAt().getTime() + listRSR.get(i).getReturnAt().getTime()) / 2;
						if (listRSR.get(i).getRoute().getAdditionalInMin() != null) {
							time -=  (listRSR.get(i).getRoute().getAdditionalInMin()*60L*1000L) / 2;								
						}
						Date returnAt = new Date(time);

						rsr = newRouteScheduleRunLiteIsDeleted( 
											   listRSR.get(i).getSchedule(), 
											   listRSR.get(i).getRoute(), 
											   HelpUtils.copyTimeFromDate(listRSR.get(i).getRunAt(),similarityDate), 
											   HelpUtils.copyTimeFromDate(returnAt,similarityDate), 
											   listRSR.get(i).getFirstStop(), 
											   listRSR.get(i).getLastStop(), 
											   new Integer(0), 
											   new Integer(Flight), 
											   listRSR.get(i).getRsType(), 
											   listRSR.get(i).getShiftType(),
											   listRSR.get(i).getOwnedRoute());
						logger.debug("Create new rsr1: "+rsr);

						wbr.setRun(rsr);
						wbr.setWarrant_id(warrant_id);
						wbr.setWaybill_id(waybill_id);
						
						waybillRunProxy.save(context, wbr);
						
					  	// Journal details come from warrant 1 whenever the waybill has one,
					  	// otherwise from warrant 2, regardless of the shift being filled.
					  	if (w.getWarrant1() != null) {
					  		addRecordInJournalDispatcherYOTK( 
					  								 new Date(), 
  													 listRSR.get(i).getRoute().getNum(), 
  													 listRSR.get(i).getRsType(), 
  													 listRSR.get(i).getShiftType(), 
  													 w.getWarrant1().getTransport().getGarageNum(),
  													 w.getWarrant1().getDriver().getTabNum(), 
  													 null,
  													 null,
  													 "Добавление рейсов",
  													 group,
  													 new Integer(0),
  													 new String("Добавление рейсов "+ df_time_only.format(rsr.getRunAt())+" к путевому листу: "+ w.getWaybillNum())+
  													 " от "+df_date_only.format( w.getWaybillDate() ) );
					  	}
					  	else {
					  		addRecordInJournalDispatcherYOTK( 
	 								 new Date(), 
									 listRSR.get(i).getRoute().getNum(), 
									 listRSR.get(i).getRsType(), 
									 listRSR.get(i).getShiftType(), 
									 w.getWarrant2().getTransport().getGarageNum(),
									 w.getWarrant2().getDriver().getTabNum(), 
									 null,
									 null,
									 "Добавление рейсов",
									 group,
									 new Integer(0),
									 new String("Добавление рейсов "+ df_time_only.format( rsr.getRunAt() ) +" к путевому листу: "+ w.getWaybillNum())+
									 " от "+df_date_only.format( w.getWaybillDate() ) );
					  	}
						rsr2 = newRouteScheduleRunLiteIsDeleted( 
								   listRSR.get(i).getSchedule(), 
								   listRSR.get(i).getRoute(), 
								   HelpUtils.copyTimeFromDate(returnAt,similarityDate), 
								   HelpUtils.copyTimeFromDate(listRSR.get(i).getReturnAt(),similarityDate), 
								   listRSR.get(i).getLastStop(), 
								   listRSR.get(i).getFirstStop(), 
								   listRSR.get(i).getIdleTimeInMin(), 
								   new Integer(Flight), 
								   listRSR.get(i).getRsType(), 
								   listRSR.get(i).getShiftType(),
								   listRSR.get(i).getOwnedRoute());
						logger.debug("Create new rsr2: "+rsr2);
						
						wbr2.setRun(rsr2);
						wbr2.setWarrant_id(warrant_id);
						wbr2.setWaybill_id(waybill_id);
						
						waybillRunProxy.save(context, wbr2);
						
					    if(w.getWarrant1() != null) {
					  		addRecordInJournalDispatcherYOTK( 
					  								 new Date(), 
  													 listRSR.get(i).getRoute().getNum(), 
  													 listRSR.get(i).getRsType(), 
  													 listRSR.get(i).getShiftType(), 
  													 w.getWarrant1().getTransport().getGarageNum(),
  													 w.getWarrant1().getDriver().getTabNum(), 
  													 null,
  													 null,
  													 "Добавление рейсов",
  													 group,
  													 new Integer(0),
  													 new String("Добавление рейсов "+ df_time_only.format( rsr.getRunAt()) + " к путевому листу: "+ w.getWaybillNum())+
  													 " от "+df_date_only.format( w.getWaybillDate() ) );
					    }
					    else {
					  		addRecordInJournalDispatcherYOTK( 
 								 new Date(), 
								 listRSR.get(i).getRoute().getNum(), 
								 listRSR.get(i).getRsType(), 
								 listRSR.get(i).getShiftType(), 
								 w.getWarrant2().getTransport().getGarageNum(),
								 w.getWarrant2().getDriver().getTabNum(), 
								 null,
								 null,
								 "Добавление рейсов",
								 group,
								 new Integer(0),
								 new String("Добавление рейсов "+ df_time_only.format(rsr.getRunAt()) +" к путевому листу: "+ w.getWaybillNum())+
								 " от "+df_date_only.format( w.getWaybillDate() ) );
				  	}

					}
					else {

						// A run already flagged isDeleted = 1, such as those built by
						// ZeroTransport and addSimpleRunTransport, is linked as it is. Any other
						// run is copied into a new hidden run, with run type Flight when it has
						// none.
						if (listRSR.get(i).getIsDeleted() == 1) {
							rsr = listRSR.get(i);
						}
						else {
							Integer runType = Flight;
							if (listRSR.get(i).getRunType() != null) {
								runType = listRSR.get(i).getRunType();
							}
							rsr = newRouteScheduleRunLiteIsDeleted( 
									   listRSR.get(i).getSchedule(), 
									   listRSR.get(i).getRoute(), 
									   HelpUtils.copyTimeFromDate(listRSR.get(i).getRunAt(),similarityDate), 
									   HelpUtils.copyTimeFromDate(listRSR.get(i).getReturnAt(),similarityDate), 
									   listRSR.get(i).getFirstStop(), 
									   listRSR.get(i).getLastStop(), 
									   listRSR.get(i).getIdleTimeInMin(), 
									   runType, 
									   listRSR.get(i).getRsType(), 
									   listRSR.get(i).getShiftType(),
									   listRSR.get(i).getOwnedRoute());
						}

						logger.debug("Add new rsr: "+rsr);						
						wbr.setRun(rsr);
						wbr.setWarrant_id(warrant_id);
						wbr.setWaybill_id(waybill_id);
						waybillRunProxy.save(context, wbr);
						if(w.getWarrant1() != null) {
							addRecordInJournalDispatcherYOTK( 
					  								 new Date(), 
													 listRSR.get(i).getRoute().getNum(), 
													 listRSR.get(i).getRsType(), 
													 listRSR.get(i).getShiftType(), 
													 w.getWarrant1().getTransport().getGarageNum(),
													 w.getWarrant1().getDriver().getTabNum(), 
													 null,
													 null,
													 "Добавление рейсов",
													 group,
													 new Integer(0),
													 new String("Добавление рейсов "+ df_time_only.format(rsr.getRunAt()) +" к путевому листу: "+ w.getWaybillNum() )+
													 " от "+df_date_only.format( w.getWaybillDate() ) );
					    }
					    else {
					    	addRecordInJournalDispatcherYOTK( 
				 								 new Date(), 
												 listRSR.get(i).getRoute().getNum(), 
												 listRSR.get(i).getRsType(), 
												 listRSR.get(i).getShiftType(), 
												 w.getWarrant2().getTransport().getGarageNum(),
												 w.getWarrant2().getDriver().getTabNum(), 
												 null,
												 null,
												 "Добавление рейсов",
												 group,
												 new Integer(0),
												 new String("Добавление рейсов "+ df_time_only.format( rsr.getRunAt() ) +" к путевому листу: "+ w.getWaybillNum())+
												 " от "+df_date_only.format( w.getWaybillDate() ) );
					    }
					}
				}
			}
			// Deadhead runs are considered only when at least one listed run had both a start and
			// a return time.
			if ( firstStop != null 
					&& firstTime != null 
					&& lastStop != null 
					&& lastTime != null ) {
				TransportStop firstBaseStop = null;
				TransportStop lastBaseStop = null;
				Date firstBaseTime = null;
				Date lastBaseTime = null;
				Date runAt = null;
				Date returnAt = null;
		
				// The depot stop found or created here is the fallback base at either end. The
				// haul route found by the "Перегон*" pattern supplies the schedule that the
				// deadhead runs belong to.
				TransportStop ts = getTransportStop("*ПАТП №1*","ПАТП №1","ПАТП №1");
				String namePer = "Перегон*";
				Route routePer = getRoute(namePer,namePer,namePer);
				// Base search over the shift's actual runs. firstBaseTime becomes the latest
				// return strictly before firstTime, and firstBaseStop that run's end stop (its
				// first stop for a TwoFlight). lastBaseTime becomes the earliest start after
				// lastTime, with that run's first stop. Example: returns at 06:40 and 07:10 before
				// a firstTime of 07:30 leave 07:10 and its end stop.
				if ( new Integer(1).equals(shift) ) {
					if (w.getRunShift1List() != null && w.getRunShift1List().size() > 0) {
						for (i=0; i<w.getRunShift1List().size(); i++) {
							if ( new Integer(0).equals( w.getRunShift1List().get(i).getActualFlag() )
									&& w.getRunShift1List().get(i).getRoute() != null 
									&& w.getRunShift1List().get(i).getRunAt() != null 
									&& w.getRunShift1List().get(i).getReturnAt() != null ) {
								if (firstBaseTime == null && HelpUtils.beforeTime(w.getRunShift1List().get(i).getReturnAt(),firstTime)) {
									firstBaseTime = w.getRunShift1List().get(i).getReturnAt();
									if (new Integer(TwoFlight).equals(w.getRunShift1List().get(i).getRunType())) {
										firstBaseStop = w.getRunShift1List().get(i).getFirstStop();
									}
									else {
										firstBaseStop = w.getRunShift1List().get(i).getLastStop();
									}
								}
								else {
									if ( (firstBaseTime != null)
											&& HelpUtils.beforeTime(w.getRunShift1List().get(i).getReturnAt(),firstTime) 
											&& HelpUtils.afterTime(w.getRunShift1List().get(i).getReturnAt(),firstBaseTime) ) {
										firstBaseTime = w.getRunShift1List().get(i).getReturnAt();
										if (new Integer(TwoFlight).equals(w.getRunShift1List().get(i).getRunType())) {
											firstBaseStop = w.getRunShift1List().get(i).getFirstStop();
										}
										else {
											firstBaseStop = w.getRunShift1List().get(i).getLastStop();
										}
									}
								}
								if (lastBaseTime == null && HelpUtils.afterTime(w.getRunShift1List().get(i).getRunAt(),lastTime)) {
									lastBaseTime = w.getRunShift1List().get(i).getRunAt();
									lastBaseStop = w.getRunShift1List().get(i).getFirstStop();
								}
								else {
									if (lastBaseTime != null 
											&& HelpUtils.afterTime(w.getRunShift1List().get(i).getRunAt(),lastTime)
											&& HelpUtils.beforeTime(w.getRunShift1List().get(i).getRunAt(),lastBaseTime) ) {
										lastBaseTime = w.getRunShift1List().get(i).getRunAt();
										lastBaseStop = w.getRunShift1List().get(i).getFirstStop();
									}
								}
							}
						}
					}
				}
				else {
					// Shift 2 runs the same search, but always takes the preceding run's last
					// stop, with no TwoFlight case.
					if (new Integer(2).equals(shift)) {
						if (w.getRunShift2List() != null && w.getRunShift2List().size() > 0) {
							for (i=0; i<w.getRunShift2List().size(); i++) {
								if ( new Integer(0).equals( w.getRunShift2List().get(i).getActualFlag() )
										&& w.getRunShift2List().get(i).getRoute() != null 
										&& w.getRunShift2List().get(i).getRunAt() != null 
										&& w.getRunShift2List().get(i).getReturnAt() != null ) {
									if (firstBaseTime == null && HelpUtils.beforeTime(w.getRunShift2List().get(i).getReturnAt(),firstTime)) {
										firstBaseTime = w.getRunShift2List().get(i).getReturnAt();
										firstBaseStop = w.getRunShift2List().get(i).getLastStop();
									}
									else {
										if ( (firstBaseTime != null)
												&& HelpUtils.beforeTime(w.getRunShift2List().get(i).getReturnAt(),firstTime) 
												&& HelpUtils.afterTime(w.getRunShift2List().get(i).getReturnAt(),firstBaseTime) ) {
											firstBaseTime = w.getRunShift2List().get(i).getReturnAt();
											firstBaseStop = w.getRunShift2List().get(i).getLastStop();
										}
									}
									if (lastBaseTime == null && HelpUtils.afterTime(w.getRunShift2List().get(i).getRunAt(),lastTime)) {
										lastBaseTime = w.getRunShift2List().get(i).getRunAt();
										lastBaseStop = w.getRunShift2List().get(i).getFirstStop();
									}
									else {
										if (lastBaseTime != null 
												&& HelpUtils.afterTime(w.getRunShift2List().get(i).getRunAt(),lastTime)
												&& HelpUtils.beforeTime(w.getRunShift2List().get(i).getRunAt(),lastBaseTime) ) {
											lastBaseTime = w.getRunShift2List().get(i).getRunAt();
											lastBaseStop = w.getRunShift2List().get(i).getFirstStop();
										}
									}
								}
							}
						}
					}
				}
				
				// Without a neighbouring run on that side, the depot stop becomes the base, so the
				// vehicle is routed from or back to the depot.
				if (firstBaseTime == null || firstBaseStop == null) {
					firstBaseStop = ts;
				}
				
				if (lastBaseTime == null || lastBaseStop == null) {
					lastBaseStop = ts;
				}

				// A lead-in run from the base stop to firstStop is added only when the two differ.
				// Its route is found or created under the name RouteExt.getNameZeroUnderStop
				// builds. It starts the route's duration before firstTime, so 25 minutes before
				// 07:30 gives 07:05; without a duration it starts at firstBaseTime. With neither
				// value, nothing is added. It is saved as run type 4 with 0 idle minutes.
				if (firstBaseStop != null && firstStop != null) { 
					if (! firstBaseStop.equals(firstStop) && firstTime != null ) {
						String name = RouteExt.getNameZeroUnderStop(firstBaseStop,firstStop);
						Route route = getRoute(name,name,name); 
						// The haul schedule is reused when one exists; otherwise it is created
						// starting now, with no end date and the depot as both stops.
						RouteSchedule rs = getRouteScheduleWithoutRunOnDay(routePer.getId(), routePer, new Date(), null, ts, ts);
						if (route.getRouteDurInMin() != null) {
							 Calendar c = Calendar.getInstance();
							 c.setTime(firstTime);
							 c.add(Calendar.MINUTE, - route.getRouteDurInMin());
							 runAt = c.getTime();
						}
						else {
							runAt = firstBaseTime;
						}
						if (runAt != null) {
							rsr = newRouteScheduleRunLiteIsDeleted(rs,	
														   route,
														   HelpUtils.copyTimeFromDate(runAt,similarityDate),
														   HelpUtils.copyTimeFromDate(firstTime,similarityDate),
														   firstBaseStop,
														   firstStop,
														   new Integer(0),
														   new Integer(4),
														   ownedRoute);
							wbr = new WaybillRun();
							wbr.setRun(rsr);
							wbr.setWarrant_id(warrant_id);
							wbr.setWaybill_id(waybill_id);
							waybillRunProxy.save(context, wbr);
						}
					}
				}
				
	
				// The lead-out run mirrors the lead-in. It goes from lastStop to the base stop and
				// ends the route's duration after lastTime, or at lastBaseTime when the route has
				// no duration.
				if (lastBaseStop != null && lastStop != null) {
					if ( ! lastBaseStop.equals(lastStop) && lastTime != null ) {
						String name = RouteExt.getNameZeroUnderStop(lastStop,lastBaseStop);
						Route route = getRoute(name,name,name);
						RouteSchedule rs = getRouteScheduleWithoutRunOnDay(routePer.getId(), routePer, new Date(), null, ts, ts);
						if (route.getRouteDurInMin() != null) {
							 Calendar c = Calendar.getInstance();
							 c.setTime(lastTime);
							 c.add(Calendar.MINUTE, route.getRouteDurInMin());
							 returnAt = c.getTime();
						}
						else {
							returnAt = lastBaseTime;
						}
						if (returnAt != null) {
							rsr = newRouteScheduleRunLiteIsDeleted(rs,	
														   route,
														   HelpUtils.copyTimeFromDate(lastTime,similarityDate),
														   HelpUtils.copyTimeFromDate(returnAt,similarityDate),
														   lastStop,
														   lastBaseStop,
														   new Integer(0),
														   new Integer(4),
														   ownedRoute);
							wbr = new WaybillRun();
							wbr.setRun(rsr);
							wbr.setWarrant_id(warrant_id);
							wbr.setWaybill_id(waybill_id);
							waybillRunProxy.save(context, wbr);
						}
					}
				}
			}
		}
		
		return NO_ERROR;
		
	}
	
	/**
	 * Replaces the vehicle on a waybill from date onward. It checks the arguments in order and
	 * returns the first failing code, optionally creates hidden spans around the base station,
	 * asks the server to replace the transport, then writes a journal record. When the server call
	 * throws SOAPException, the method returns INTERNAL_ERROR; spans saved before the call stay,
	 * and no journal record is written.
	 */
	public Integer ReplaceTransport (Transport transport, 
									 Date date,
									 Driver driver,
									 ReplaceReason reason,
									 TransportStop baseStation,
									 Integer run1,
									 TransportStop stop1,
									 Integer duration1,
									 BigDecimal mealage1,
									 String name1,
									 Integer run2,
									 TransportStop stop2,
									 Integer duration2,
									 BigDecimal mealage2,
									 String name2,
									 String routeNum,
									 Long routeId,
									 String transportGarNum,
									 String driverTab,
									 Long scheduleTypeId,
									 Long shiftTypeId,
									 Long waybillId,
									 Long warrantId ) {

		logger.debug("Replace Transport start");
		if (context == null) {
			return CONTEXT_IS_NOT_INITIALIZED;
		}
		if (waybillId == null) {
			return WAYBILL_ID_IS_NULL;
		}
		if (transport == null || transport.getId() == null) {
			return TRANSPORT_IS_NULL;
		}
		if (date == null) {
			return DATE_IS_NULL;
		}
		if (reason == null) {
			return REASON_IS_NULL;
		}
		if (baseStation == null) {
			return BASE_STATION_IS_NULL;
		}
		if (routeId == null) {
			return ROUTE_ID_IS_NULL;
		}
		if (scheduleTypeId == null) {
			return SCHEDULE_TYPE_ID_IS_NULL;
		}
		if (shiftTypeId == null) {
			return SHIFT_TYPE_ID_IS_NULL;
		}
		
		logger.debug("Waybill id: "+waybillId);
		logger.debug("Transport: "+transport);
		logger.debug("Date: "+date);
		logger.debug("Reason: "+reason);
		logger.debug("Base Station: "+baseStation);
		logger.debug("Route id: "+routeId);
		logger.debug("Run schedule type id: "+scheduleTypeId);
		logger.debug("Shift type id: "+shiftTypeId);

		Long span1 = null;
		Long span2 = null;
		UsersGroup group = null;
		// The types and owner route are loaded before the spans, so each span carries them. The
		// owner route also supplies the journal group below.
		RunScheduleType rsType =  runScheduleTypeProxy._universalGetCurrentObject(context, scheduleTypeId);
		ShiftType shiftType =  shiftTypeProxy._universalGetCurrentObject(context, shiftTypeId);
		Route ownerRoute = routeProxy.getCurrentObject(context, routeId);

		// Span 1 runs from stop1 to baseStation and ends at date. For date 14:00 and duration1 of
		// 30 it covers 13:30 to 14:00; without a duration both ends are 14:00. Its route comes
		// from the private getRoute, matching name, distance and duration. Its schedule is the one
		// of routeId active on date.
		if (new Integer(1).equals(run1) && stop1 != null && baseStation != null && name1 != null) {
	  		Route route = getRoute(name1, stop1, baseStation, mealage1, duration1);
		
			RouteSchedule routeSchedule = getRouteSchedule(date, routeId);
							
			RouteScheduleRun rsr = new RouteScheduleRun();
			rsr.setSchedule(routeSchedule);
			rsr.setRoute(route);
			rsr.setRsType(rsType);
			rsr.setShiftType(shiftType);
			rsr.setOwnedRoute(ownerRoute);
			
			Calendar c = Calendar.getInstance();
			c.setTime(date);

			if (duration1 != null) {
				c.add(Calendar.MINUTE,-duration1);
			}
			
			rsr.setRunAt(HelpUtils.getRouteScheduleRunTime(c.getTime()));
			rsr.setReturnAt(HelpUtils.getRouteScheduleRunTime(date));
			
			rsr.setFirstStop(stop1);
			rsr.setLastStop(baseStation);
			
			rsr.setRunType(4);
			rsr.setIsDeleted(new Integer(1));
			
			rsr = routeScheduleRunProxy.save(context, rsr);

			if (rsr != null) {
				span1 = rsr.getId();
			}
			
			logger.debug("Span1 id (RouteScheduleRun): "+span1);
		}
		
		// Span 2 mirrors span 1: it runs from baseStation to stop2, starting at date and ending
		// duration2 minutes later.
		if (new Integer(1).equals(run2) && baseStation != null && stop2 != null && name2 != null) {
	  		Route route = getRoute(name2,baseStation, stop2, mealage2, duration2);
			
			RouteSchedule routeSchedule = getRouteSchedule(date, routeId);
							
			RouteScheduleRun rsr = new RouteScheduleRun();
			rsr.setSchedule(routeSchedule);
			rsr.setRoute(route);
			rsr.setRsType(rsType);
			rsr.setShiftType(shiftType);
			rsr.setOwnedRoute(ownerRoute);
			
			Calendar c = Calendar.getInstance();
			c.setTime(date);

			if (duration2 != null) {
				c.add(Calendar.MINUTE,duration2);
			}
			
			rsr.setRunAt(HelpUtils.getRouteScheduleRunTime(date));
			rsr.setReturnAt(HelpUtils.getRouteScheduleRunTime(c.getTime()));
			
			rsr.setFirstStop(baseStation);
			rsr.setLastStop(stop2);
			
			rsr.setRunType(4);
			rsr.setIsDeleted(new Integer(1));
			
			rsr = routeScheduleRunProxy.save(context, rsr);

			if (rsr != null) {
				span2= rsr.getId();
			}

			logger.debug("Span2 id (RouteScheduleRun): "+span2);
		}
		
		
		// The request carries span 1's id as the new transport's zero run and span 2's id as the
		// broken transport's last run; either is null when its span was not created.
		// continuePartialRun is always 1, and the driver id is sent only when a driver is given.
		ReplaceWaybillTransport rwbt = new ReplaceWaybillTransport();
		rwbt.setDateTime(date);
		rwbt.setTransportId(transport.getId());
		rwbt.setReason(reason);
		rwbt.setWaybillId(waybillId);
		rwbt.setWarrantId(warrantId);
		rwbt.setBrokenTransportLastStop(baseStation.getId());
		if (driver != null) {
			rwbt.setDriverId(driver.getId());
		}
		rwbt.setContinuePartialRun(new Integer(1));
		rwbt.setNewTransportZeroRunId(span1);
		rwbt.setBrokenTransportLastRunId(span2);
		try {
			proxy.replaceWaybillTransport(context, rwbt);
		} catch (SOAPException e) {
			return INTERNAL_ERROR;
		}
		
		String garnumS = null;
		String tabnumS = null;
		String garnumD = null;
		String tabnumD = null;

		if (ownerRoute != null && ownerRoute.getCreatedBy_id() != null) {
			User createdBy =  userWSProxy._universalGetCurrentObject(context, ownerRoute.getCreatedBy_id());
			if (createdBy != null && createdBy.getPrimaryGroupId() != null) {
				group = usersGroupProxy._universalGetCurrentObject(context, createdBy.getPrimaryGroupId());
			}
		}	
		
		
		// In the journal, the S fields hold the outgoing vehicle's garage and tab numbers passed
		// in. The D fields hold the incoming transport's garage number and the driver's tab
		// number.
		garnumS = transportGarNum;
		tabnumS = driverTab;
		
		garnumD = transport.getGarageNum();
		tabnumD = driver != null ? driver.getTabNum() : null;
		
		addRecordInJournalDispatcherYOTK(		   
				 new Date(),
				 routeNum,
				 rsType,
				 shiftType,
				 garnumS,
				 tabnumS,
				 garnumD,
				 tabnumD,
				 reason.getDescription(),
				 group,
				 new Integer(0),
				 new String("Замена ТС от " + df_date.format( date ) ) );

		return NO_ERROR;
	}
	
	/**
	 * Withdraws a vehicle from the line. It validates the arguments in order and sends a
	 * WaybillAction to cancelWaybill. Only after that call succeeds does it load the types and
	 * owner route for a journal record. A SOAPException yields INTERNAL_ERROR with no record
	 * written. garnumS and tabnumS identify the withdrawn vehicle and its driver in the journal.
	 */
	public Integer DescentTransport (Long transportId, 
									 String garnumS,
									 Date date,
									 String tabnumS,
									 ReplaceReason reason,
									 TransportStop baseStation,
			 						 Long routeId,
			 						 String routeNum,
									 Long scheduleTypeId,
									 Long shiftTypeId,
									 Long waybillId,
									 Long warrantId ) {

		logger.debug("Descent Transport start");
		if (context == null) {
			return CONTEXT_IS_NOT_INITIALIZED;
		}
		if (waybillId == null) {
			return WAYBILL_ID_IS_NULL;
		}
		if (transportId == null) {
			return TRANSPORT_IS_NULL;
		}
		if (date == null) {
			return DATE_IS_NULL;
		}
		if (reason == null) {
			return REASON_IS_NULL;
		}
		if (baseStation == null) {
			return BASE_STATION_IS_NULL;
		}
		if (routeId == null) {
			return ROUTE_ID_IS_NULL;
		}
		if (scheduleTypeId == null) {
			return SCHEDULE_TYPE_ID_IS_NULL;
		}
		if (shiftTypeId == null) {
			return SHIFT_TYPE_ID_IS_NULL;
		}
		if (garnumS == null) {
			return GARAGE_NUM_IS_NULL;
		}
		if (tabnumS == null) {
			return TAB_NUM_IS_NULL;
		}
		
		
		logger.debug("Waybill id: "+waybillId);
		logger.debug("Warrant id: "+warrantId);
		logger.debug("Transport id: "+transportId);
		logger.debug("Date: "+date);
		logger.debug("Reason: "+reason);
		logger.debug("Base Station: "+baseStation);
		logger.debug("Route id: "+routeId);
		logger.debug("Run schedule type id: "+scheduleTypeId);
		logger.debug("Shift type id: "+shiftTypeId);
		logger.debug("Garage num: "+garnumS);
		logger.debug("Tab num: "+tabnumS);
		
		// The action names only the broken transport, its last stop, the reason and the waybill
		// and warrant. No replacement vehicle is involved.
		WaybillAction rwbt = new WaybillAction();
		rwbt.setDateTime(date);
		rwbt.setReason(reason);
		rwbt.setWaybillId(waybillId);
		rwbt.setWarrantId(warrantId);
		rwbt.setBrokenTransportLastStop(baseStation.getId());
		rwbt.setBrokenTransportId(transportId);
		try {
			proxy.cancelWaybill(context, rwbt);
		} catch (SOAPException e) {
			return INTERNAL_ERROR;
		}

		UsersGroup group = null;
		RunScheduleType rsType =  runScheduleTypeProxy._universalGetCurrentObject(context, scheduleTypeId);
		ShiftType shiftType =  shiftTypeProxy._universalGetCurrentObject(context, shiftTypeId);
		Route ownerRoute = routeProxy.getCurrentObject(context, routeId);
		
		if (ownerRoute != null && ownerRoute.getCreatedBy_id() != null) {
			User createdBy =  userWSProxy._universalGetCurrentObject(context, ownerRoute.getCreatedBy_id());
			if (createdBy != null && createdBy.getPrimaryGroupId() != null) {
				group = usersGroupProxy._universalGetCurrentObject(context, createdBy.getPrimaryGroupId());
			}
		}
		logger.debug("Group: "+group);
		addRecordInJournalDispatcherYOTK(
				 new Date(), 
				 routeNum,
				 rsType,
				 shiftType,
				 garnumS,
				 tabnumS,
				 null,
				 null,
				 reason.getDescription(),
				 group,
				 new Integer(0),
				 new String("Сход ТС от " + df_date.format(date)) );

		return NO_ERROR;
	}

	
	/**
	 * Puts a new vehicle on the line. It reuses or creates the waybill and warrant for this
	 * transport and driver on that day, then moves the non-actual runs of the empty waybill in the
	 * window from the time of date to returnAt onto it.
	 */
	public Integer NewTransport (Transport transport, 
								 Date date,
								 Driver driver,
								 String routeNum,
								 Long routeId,
								 Long scheduleTypeId,
								 Long shiftTypeId,
								 Date runAt,
								 Date returnAt,
								 Long emptyWaybillId,
								 Long emptyWarrantId ) {

		logger.debug("New Transport start");
		if (context == null) {
			return CONTEXT_IS_NOT_INITIALIZED;
		}
		if (transport == null || transport.getId() == null) {
			return TRANSPORT_IS_NULL;
		}
		if (driver == null || driver.getId() == null) {
			return DRIVER_IS_NULL;
		}
		if (date == null) {
			return DATE_IS_NULL;
		}

		if (routeId == null) {
			return ROUTE_ID_IS_NULL;
		}
		if (scheduleTypeId == null) {
			return SCHEDULE_TYPE_ID_IS_NULL;
		}
		
		if (shiftTypeId == null) {
			return SHIFT_TYPE_ID_IS_NULL;
		}
		
		if (runAt == null) {
			return RUN_AT_IS_NULL;
		}
		
		if (returnAt == null) {
			return RETURN_AT_IS_NULL;
		}

		logger.debug("Transport id: "+transport.getId());
		logger.debug("Driver id: "+driver.getId());
		logger.debug("Date: "+date);
		logger.debug("Route id: "+routeId);
		logger.debug("Run schedule type id: "+scheduleTypeId);
		logger.debug("Shift type id: "+shiftTypeId);
		logger.debug("Run at: "+runAt);
		logger.debug("Return at: "+returnAt);
		
		Long waybill_id = null;
		Long warrant_id = null;
		RunScheduleType rsType =  runScheduleTypeProxy._universalGetCurrentObject(context, scheduleTypeId);
		ShiftType shiftType =  shiftTypeProxy._universalGetCurrentObject(context, shiftTypeId);
		Route route = routeProxy.getCurrentObject(context, routeId);
		
	  	// userId is set to the route creator's id when that user is not the context user, or when
	  	// the creator cannot be loaded. It is then written onto a newly created warrant and
	  	// waybill with a second save.
	  	UsersGroup group = null;
	  	Long userId = null;
		if (route != null && route.getCreatedBy_id() != null) {
			User createdBy =  userWSProxy._universalGetCurrentObject(context, route.getCreatedBy_id());
			if (createdBy != null) {
				if (createdBy.getPrimaryGroupId() != null) {
					group = usersGroupProxy._universalGetCurrentObject(context, createdBy.getPrimaryGroupId());
				}
				if	(! createdBy.getName().equals(context.getUserName())) {
					userId = route.getCreatedBy_id();
				}
			}
			else {
				userId = route.getCreatedBy_id();
			}
		}	
		
		// Only the first waybill of this transport and driver on that day is checked. warrant_id
		// is the warrant whose driver equals driver, trying warrant 1 before warrant 2.
		WayBillSearchCriteria wbSc = new WayBillSearchCriteria();
		wbSc.setTransportIdList( new Long[] { transport.getId() });
		wbSc.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(date));
		wbSc.setWaybillDateTill(CommonSearchCriteria.endOfDay(date));
		wbSc.setDriverIdList(new Long[] { driver.getId() });

		SearchResultList srlwb = proxy.getList(context,wbSc);
		if (srlwb != null && ! srlwb.isEmpty()) {
			waybill_id = ((WayBill)srlwb.getObjList()[0]).getId();
			logger.debug("Get waybill: "+(WayBill)srlwb.getObjList()[0]);
			if ( ((WayBill)srlwb.getObjList()[0]).getWarrant1() != null && 
					((WayBill)srlwb.getObjList()[0]).getWarrant1().getDriver() != null &&
					driver.equals(((WayBill)srlwb.getObjList()[0]).getWarrant1().getDriver() ) ) {
				warrant_id = ((WayBill)srlwb.getObjList()[0]).getWarrant1().getId();
				logger.debug("Get warrant1: "+((WayBill)srlwb.getObjList()[0]).getWarrant1());
			}
			else {
				if ( ((WayBill)srlwb.getObjList()[0]).getWarrant2() != null && 
						((WayBill)srlwb.getObjList()[0]).getWarrant2().getDriver() != null &&
						driver.equals(((WayBill)srlwb.getObjList()[0]).getWarrant2().getDriver() ) ) {
					warrant_id = ((WayBill)srlwb.getObjList()[0]).getWarrant2().getId();
					logger.debug("Get warrant2: "+((WayBill)srlwb.getObjList()[0]).getWarrant2());
				}
			}
		}

		// When no warrant of this driver is found, a new warrant and a new waybill are created
		// even if a waybill was found, and waybill_id then points to the new one. The warrant
		// takes the first schedule of the route active on date, limited to the creator's group
		// when known. It uses runAt and returnAt for both its work times and its route times.
		if (warrant_id == null) {
			Warrant w = new Warrant();
			w.setDriver(driver);
			w.setTransport(transport);
			w.setWarrantDate(date);
			w.setRsType(rsType);
			w.setShiftType(shiftType);
			RouteScheduleSearchCriteria rsSc = new RouteScheduleSearchCriteria();
			rsSc.setRouteIdList( new Long[] { route.getId() } );
			rsSc.setActiveOnDate(date);
			if (group != null) {
				rsSc.setPrimaryGroupId(group.getId());
			}
			SearchResultList srlrs = routeScheduleProxy.getList(context,rsSc);
			if (srlrs != null && ! srlrs.isEmpty()) {
				w.setRouteSchedule((RouteSchedule) srlrs.getObjList()[0]);
			}
			w.setStartAt(runAt);
			w.setStartAtRoute(runAt);
			w.setEndAt(returnAt);
			w.setEndAtRoute(returnAt);
			
			w = warrantProxy.save(context, w);
			if (userId != null) {
				w.setCreatedBy_id(userId);
				w = warrantProxy.save(context, w);
			}
			
			WayBill wb = new WayBill();
			wb.setTransport(transport);
			// The new warrant goes into the second slot when the shift type description is "2",
			// otherwise into the first. The run transfer below tests the shift type's code
			// instead.
			if (shiftType.getDescription().equalsIgnoreCase("2")) {
				wb.setWarrant2(w);
				logger.debug("Create new warrant2: "+w);
			}
			else {
				wb.setWarrant1(w);
				logger.debug("Create new warrant1: "+w);
			}
			wb.setWaybillDate(date);
	  		// The waybill number is one more than the server's maximum for that date. When
	  		// getMaxNumber returns null, no number or index is set.
	  		Integer num = proxy.getMaxNumber(context, date);
	  		if (num != null) {
	  			num += 1;
	  			wb.setWaybillIndex(num);
	  			wb.setWaybillNum(num.toString());
	  		}
	  		wb = proxy.save(context, wb);
	  		if (userId != null) {
	  			wb.setCreatedBy_id(userId);
	  			wb = proxy.save(context, wb);
	  			logger.debug("Create new waybill: "+wb);
	  		}
	  		
	  		waybill_id = wb.getId();
			warrant_id = w.getId();
		}

		if (waybill_id != null && warrant_id != null) {
			
			// Collects runs of the empty waybill and warrant that have actual flag 1 and share the
			// route, shift type, run schedule type and day. Their RouteScheduleRuns, which must be
			// RouteScheduleRunExt, are handed to adderRouteScheduleRunInWaybill.
			WaybillRunSearchCriteria wbrSc = new WaybillRunSearchCriteria();
			wbrSc.setRouteIdList( new Long[] { routeId });
			wbrSc.setShiftTypeIdList( new Long[] { shiftTypeId } );
			wbrSc.setRunScheduleTypeIdList( new Long[] { scheduleTypeId } );
			wbrSc.setActualFlagList( new Integer[] { new Integer(1) } );
			wbrSc.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(date));
			wbrSc.setWaybillDateTill(CommonSearchCriteria.endOfDay(date));
			wbrSc.setWarrantIdList( new Long[] { emptyWarrantId });
			wbrSc.setWaybillIdList( new Long[] {  emptyWaybillId });
			wbrSc.setCount(Integer.MAX_VALUE);
			// The window starts at date's time (the new vehicle's "Время выхода") and ends at
			// returnAt.
			wbrSc.setRunAtFrom(HelpUtils.copyTimeFromDate(date, runAt));
			wbrSc.setReturnAtTill(returnAt);

			SearchResultList srlwbr = waybillRunProxy.getList(context,wbrSc);
			logger.debug("Get list waybillRun: "+srlwbr);
			List<RouteScheduleRunExt> listRSR = new ArrayList<RouteScheduleRunExt>();
			if (srlwbr != null && ! srlwbr.isEmpty()) {
				for(int i=0; i<srlwbr.getObjList().length; i++) {
					listRSR.add((RouteScheduleRunExt)((WaybillRun)srlwbr.getObjList()[i]).getRun());
				}
			}
			
			// The waybill is reloaded so the adder sees its shift run lists, including those of a
			// waybill created just above.
			WayBillExt waybillExt = fillWaybillExt(waybill_id);
			if (shiftType != null && shiftType.getCode() != null && shiftType.getCode().equalsIgnoreCase("2")) {
				adderRouteScheduleRunInWaybill( waybillExt, listRSR, new Integer(2) );
			}
			else {
				adderRouteScheduleRunInWaybill( waybillExt, listRSR, new Integer(1) );
			}
			addRecordInJournalDispatcherYOTK( 				
					   new Date(), 
					   routeNum,
					   rsType,
					   shiftType,
					   null,
					   null,
					   transport.getGarageNum(),
					   driver.getTabNum(),
					   new String("Новый борт"),
					   group,
					   new Integer(0),
					   new String("Новый борт от " + df_date.format(date)) );
			
		}
		else {
			// Reached only when the found or created waybill or warrant has no id.
			return WAYBILL_OR_WARRANT_NOT_FOUND;
		}

		return NO_ERROR;
	}

	/**
	 * Adds a deadhead run between two stops to the vehicle's waybill for the day. It validates the
	 * arguments, picks the schedule of the warrant for the shift, finds or creates a matching haul
	 * route, builds a hidden run of type 4 and passes it to adderRouteScheduleRunInWaybill. It
	 * returns NO_ERROR whatever the adder returns.
	 */
	public Integer ZeroTransport (Date date,	
								  TransportStop startStop,
								  TransportStop endStop,
								  BigDecimal length,
								  Date runAt,
								  Date returnAt,
								  Long shiftTypeId,
								  Long scheduleTypeId,
								  Long transportId) {

		logger.debug("Zero Transport start");
		if (context == null) {
			return CONTEXT_IS_NOT_INITIALIZED;
		}
		if (startStop == null) {
			return TRANSPORT_STOP_BEGIN_IS_NULL;
		}
		if (endStop == null) {
			return TRANSPORT_STOP_END_IS_NULL;
		}
		if (length == null) {
			return LENGTH_IS_NULL;
		}
		if (runAt == null) {
			return RUN_AT_IS_NULL;
		}
		if (returnAt == null) {
			return RETURN_AT_IS_NULL;
		}
		if (transportId == null) {
			return TRANSPORT_IS_NULL;
		}
		if (date == null) {
			return DATE_IS_NULL;
		}

		if (scheduleTypeId == null) {
			return SCHEDULE_TYPE_ID_IS_NULL;
		}
		
		if (shiftTypeId == null) {
			return SHIFT_TYPE_ID_IS_NULL;
		} 
		
		logger.debug("Transport id: "+transportId);
		logger.debug("Date: "+date);
		logger.debug("Start stop: "+startStop);
		logger.debug("End stop: "+endStop);
		logger.debug("Length: "+length);
		logger.debug("Run at: "+runAt);
		logger.debug("Return at: "+returnAt);
		logger.debug("Run schedule type id: "+scheduleTypeId);
		logger.debug("Shift type id: "+shiftTypeId);
	
		RunScheduleType rsType =  runScheduleTypeProxy._universalGetCurrentObject(context, scheduleTypeId);
		ShiftType shiftType =  shiftTypeProxy._universalGetCurrentObject(context, shiftTypeId);
		RouteSchedule routeSchedule = null;
		
		WayBillSearchCriteria wbSc = new WayBillSearchCriteria();
		wbSc.setTransportIdList( new Long[] { transportId });
		wbSc.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(date));
		wbSc.setWaybillDateTill(CommonSearchCriteria.endOfDay(date));
		SearchResultList srList = proxy.getList(context, wbSc);
		WayBill waybill = null;
		// Only the first waybill of the day is used. If none exists, WAYBILL_IS_NULL is returned
		// below.
		if (srList != null && ! srList.isEmpty()  && srList.getObjList()[0] != null) {
			waybill = (WayBill)srList.getObjList()[0];
			logger.debug("Get waybill: "+waybill);
			// The second warrant's schedule is used only when the shift type equals the one loaded
			// by the constructor and warrant 2 exists. Otherwise warrant 1's schedule is used, and
			// routeSchedule stays null when the waybill has neither warrant.
			if (getSecondShiftType()!=null && getSecondShiftType().equals(shiftType) && 
					((WayBill)srList.getObjList()[0]).getWarrant2() != null) {
				routeSchedule = ((WayBill)srList.getObjList()[0]).getWarrant2().getRouteSchedule();
			}
			else {
				if (((WayBill)srList.getObjList()[0]).getWarrant1() != null) {
					routeSchedule = ((WayBill)srList.getObjList()[0]).getWarrant1().getRouteSchedule();
				}
			}
		}
		
		if (waybill == null) {
			return WAYBILL_IS_NULL;
		}
		
		Route route = null;
		String name = RouteExt.getNameZeroUnderStop(startStop,endStop);
		// The duration is truncated to whole minutes: 10:00:00 to 10:25:40 gives 25.
		// getRouteWithTransportStop compares this value against the route's check point offsets.
		long minute = (returnAt.getTime()-runAt.getTime())/(60*1000);
		route = getRouteWithTransportStop( name,
										   name,
										   name,
										   startStop,
										   endStop,
										   new Integer((int)minute),
										   length.doubleValue() );
		
		// The route takes over the waybill's creator when the two differ, and is saved again with
		// that creator.
		if( ! route.getCreatedBy_id().equals( waybill.getCreatedBy_id() ) ){
			RouteWSProxy routeProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
			route.setCreatedBy_id( waybill.getCreatedBy_id() );
			route = routeProxy.save(context, route);
		}
		
		logger.debug("Get route: "+route);
		// A deadhead run has no owned route, run type 4 and 0 idle minutes. Its times pass through
		// getRouteScheduleRunTime here and again inside newRouteScheduleRunLiteIsDeleted.
		RouteScheduleRun rsr = newRouteScheduleRunLiteIsDeleted(
												  routeSchedule,
												  route,
												  HelpUtils.getRouteScheduleRunTime(runAt),
												  HelpUtils.getRouteScheduleRunTime(returnAt),
												  startStop,
												  endStop,
												  new Integer(0),
												  new Integer(4),
												  rsType,
												  shiftType,
												  null
												  ); 
		
		List<RouteScheduleRunExt> listRSR = new ArrayList<RouteScheduleRunExt>();
		listRSR.add((RouteScheduleRunExt)rsr);
		logger.debug("listRSR: "+listRSR);
		WayBillExt waybillExt = fillWaybillExt(waybill);
		
		String driverTab = "";
		// Shift code "2" sends the run to warrant 2; any other code sends it to warrant 1.
		if (shiftType != null && shiftType.getCode() != null && shiftType.getCode().equalsIgnoreCase("2")) {
			driverTab = adderRouteScheduleRunInWaybill( waybillExt, listRSR, new Integer(2) ) == NO_ERROR? waybillExt.getWarrant2().getDriver().getTabNum():"";
		}
		else {
			driverTab = adderRouteScheduleRunInWaybill( waybillExt, listRSR, new Integer(1) ) == NO_ERROR? waybillExt.getWarrant1().getDriver().getTabNum():""; 
		}

		return NO_ERROR;
	}
	
	/**
	 * Adds one run of an existing route to a waybill from runAt to returnAt. The stops come from
	 * the route's check point links: a link whose type description, lower-cased, equals the start
	 * label gives the first stop, and the end label gives the last. Later links overwrite earlier
	 * ones, and either stop stays null when no such link exists.
	 */
	public Integer addSimpleRunTransport( WayBillExt wb, 
										  Integer shift,
										  Route route, 
										  Date runAt,
										  Date returnAt
										  ) {

		logger.debug("Simple Transport start");
		if (context == null) {
			return CONTEXT_IS_NOT_INITIALIZED;
		}
		if (runAt == null) {
			return RUN_AT_IS_NULL;
		}
		if (returnAt == null) {
			return RETURN_AT_IS_NULL;
		}
		if (wb == null) {
			// A null waybill is reported as WAYBILL_ID_IS_NULL.
			return WAYBILL_ID_IS_NULL;
		}
		if (shift == null) {
			return SHIFT_TYPE_IS_NULL;
		}
		if (route == null) {
			return ROUTE_IS_NULL;
		}
		
		logger.debug("Transport id: "+wb.getTransport().getId());
		logger.debug("Date: "+df_date_only.format(wb.getWaybillDate()));
		logger.debug("Run at: "+df_time_only.format(runAt));
		logger.debug("Return at: "+df_time_only.format(returnAt));
		logger.debug("Route id: "+route.getId());
		logger.debug("Shift: "+shift);
	
		TransportStop startStop = null;
		TransportStop endStop = null;
		Route2CheckPointLinkSearchCriteria r2cplSc = new Route2CheckPointLinkSearchCriteria();
		r2cplSc.setRouteIdList(new Long[] { route.getId() });
		SearchResultList srList = route2CheckPointLinkProxy.getList(context, r2cplSc);
		if (srList != null && ! srList.isEmpty() ) {
			for (int i = 0; i < srList.getObjList().length; i++) {
				// Every link needs a type with a description, since both are read directly.
				if ( "начальная".equals( ((Route2CheckPointLink)srList.getObjList()[i]).getType().getDescription().toLowerCase() )) {
					startStop = ((Route2CheckPointLink)srList.getObjList()[i]).getStop();
				}
				else {
					if ( "конечная".equals( ((Route2CheckPointLink)srList.getObjList()[i]).getType().getDescription().toLowerCase() )) {
						endStop = ((Route2CheckPointLink)srList.getObjList()[i]).getStop();
					}
				}
			}
		}
		RouteScheduleRun rsr = null;
		// Shift 1 takes the schedule, run schedule type and shift type from warrant 1. Any other
		// shift value takes them from warrant 2, which must then exist.
		if (shift.intValue() == 1 ) {
			rsr = newRouteScheduleRunLiteIsDeleted(
					  wb.getWarrant1().getRouteSchedule(),
					  route,
					  HelpUtils.getRouteScheduleRunTime(runAt),
					  HelpUtils.getRouteScheduleRunTime(returnAt),
					  startStop,
					  endStop,
					  new Integer(0),
					  new Integer(4),
					  wb.getWarrant1().getRsType(),
					  wb.getWarrant1().getShiftType(),
					  null
					  ); 
		}
		else {
			rsr = newRouteScheduleRunLiteIsDeleted(
					  wb.getWarrant2().getRouteSchedule(),
					  route,
					  HelpUtils.getRouteScheduleRunTime(runAt),
					  HelpUtils.getRouteScheduleRunTime(returnAt),
					  startStop,
					  endStop,
					  new Integer(0),
					  new Integer(4),
					  wb.getWarrant2().getRsType(),
					  wb.getWarrant2().getShiftType(),
					  null
					  ); 
		}
		List<RouteScheduleRunExt> listRSR = new ArrayList<RouteScheduleRunExt>();
		listRSR.add((RouteScheduleRunExt)rsr);
		logger.debug("listRSR: "+listRSR);
		// The adder's result is not passed on; this method answers NO_ERROR once the arguments
		// pass.
		adderRouteScheduleRunInWaybill( wb, listRSR, shift );
		return NO_ERROR;
	}
	
}
