/*
 * Extends the waybill entity with display getters and with figures kept per shift for two shifts.
 * The flat getters read transport, driver and route data from the transport and the two warrants,
 * and give an empty string for any missing link. Each shift's mileage and durations are rows in a
 * WaybillStatistic, keyed by a statistic key code. Typed getters and setters map one fixed code to
 * a lookup or an update, and an unknown code appends a row, finding or creating its key through a
 * web-service proxy and saving the statistic while it has no id. Run counts come from the run
 * lists, and check points grouped by run schedule sit in maps and are served, copied and sorted,
 * for the first selected schedule.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticKeyWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticWSProxy;
import ru.branerix.common.BeanCopierGenerator;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PassingCheckPoint;
import ru.branerix.ws.objects.vms.entities.RunRegularity;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticKey;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticRow;
import ru.branerix.ws.objects.vms.ext.PassingCheckPointExt;

/**
 * Both shifts use mirrored members with suffix 1 and 2: shift 1 pairs warrant 1 with wbS1,
 * runShift1List, map1 and selDet1, and shift 2 pairs warrant 2 with wbS2, runShift2List, map2 and
 * selDet2.
 */
public class WayBillExt extends WayBill {
	private static final long serialVersionUID = -6600489998818241279L;
	/**
	 * The proxy for statistic keys, fetched from CurrentProxyFactory whenever an instance is
	 * built; the addElementInRow methods use it to find a key by code or to save a new key.
	 */
	WaybillStatisticKeyWSProxy wbskProxy = ((WaybillStatisticKeyWSProxy)CurrentProxyFactory.getProxy(WaybillStatisticKey.class));
	/**
	 * The runs of each shift stay null until set, and the run counters treat a null or empty list
	 * as zero runs.
	 */
	List<WaybillRunExt> runShift1List;
	List<WaybillRunExt> runShift2List;
	/**
	 * Field initializers run before this body, so the null given to wbS1 and wbS2 further down is
	 * replaced here by empty statistics; those have no warrant id, so the first row added on
	 * either shift rebuilds its statistic from the matching warrant.
	 */
	public WayBillExt(){
		
		wbS1=new WaybillStatistic();
		wbS2=new WaybillStatistic();
		}
	/**
	 * The separator between number and date in getIdentifierWayBill; being static and not final, a
	 * change here alters the identifier of every instance at once.
	 */
	public static String devider0 = " от ";
	/**
	 * Joins number, separator and date in dd.MM.yyyy form; the separator is added only when both
	 * parts exist, so number 15 with no date gives "15", a date alone gives just the formatted
	 * date, and neither gives an empty string.
	 */
	public String getIdentifierWayBill() {
		String rez = "";
		SimpleDateFormat dfd = new SimpleDateFormat("dd.MM.yyyy");
		if (this.getWaybillNum() != null)
			rez = rez + this.getWaybillNum();
		rez = (this.getWaybillNum() != null && this.getWaybillDate() != null) ? rez + devider0 : rez;
		rez =  (this.getWaybillDate() != null ) ? rez + dfd.format(this.getWaybillDate()) : rez;
		return rez;
	}
	public List<WaybillRunExt> getRunShift1List() {
		return runShift1List;
	}
	public void setRunShift1List(List<WaybillRunExt> runShift1List) {
		this.runShift1List = runShift1List;
	}
	public List<WaybillRunExt> getRunShift2List() {
		return runShift2List;
	}
	public void setRunShift2List(List<WaybillRunExt> runShift2List) {
		this.runShift2List = runShift2List;
	}
	/**
	 * Each of these getters walks from the transport or a warrant and returns an empty string as
	 * soon as any link in the chain is null, so callers never receive null.
	 */
	public String getRegNum(){
		return (this.getTransport()!=null && this.getTransport().getRegNum()!=null)?this.getTransport().getRegNum():"";
	}
	public String getGarageNum(){
		return (this.getTransport()!=null && this.getTransport().getGarageNum()!=null)?this.getTransport().getGarageNum():"";
	}
	public String getSubdivision(){
		return (this.getTransport()!=null && this.getTransport().getSubdivision()!=null)?this.getTransport().getSubdivision().getDescription():"";
	}
	public String getDriverName1(){
		// The driver and route are cast to DriverExt and RouteExt, so the loaded objects must be
		// those subclasses, or a ClassCastException follows.
		return (this.getWarrant1()!=null && this.getWarrant1().getDriver()!=null)?((DriverExt)this.getWarrant1().getDriver()).getIdentifierDriver():"";
	}
	public String getRouteName1(){
		return (this.getWarrant1()!=null && this.getWarrant1().getRouteSchedule() != null && this.getWarrant1().getRouteSchedule().getRoute()!=null)?((RouteExt)this.getWarrant1().getRouteSchedule().getRoute()).getIdentifierRoute():"";
	}
	public String getDriverName2(){
		return (this.getWarrant2()!=null && this.getWarrant2().getDriver()!=null)?((DriverExt)this.getWarrant2().getDriver()).getIdentifierDriver():"";
	}
	public String getRouteName2(){
		return (this.getWarrant2()!=null && this.getWarrant2().getRouteSchedule()!=null && this.getWarrant2().getRouteSchedule().getRoute()!=null)?((RouteExt)this.getWarrant2().getRouteSchedule().getRoute()).getIdentifierRoute():"";
	}

	/**
	 * Returns 1 when either warrant has a three-shift value of exactly 1, and 0 otherwise,
	 * including when both warrants are missing; a stored 2 counts as 0.
	 */
	public Integer getThreeShift(){
		return (
			(this.getWarrant1()!=null && this.getWarrant1().getThreeShift()!=null && this.getWarrant1().getThreeShift()==1)
				||
			(this.getWarrant2()!=null && this.getWarrant2().getThreeShift()!=null && this.getWarrant2().getThreeShift()==1)
				)?1:0;
	}
	/**
	 * Writes only to warrants whose three-shift value is already non-null, so a warrant holding
	 * null keeps null and the call does nothing when neither warrant has a value.
	 */
	public void setThreeShift(Integer threeShift){
		if (this.getWarrant1()!=null && this.getWarrant1().getThreeShift()!=null ){
			this.getWarrant1().setThreeShift(threeShift);
		}
		if (this.getWarrant2()!=null && this.getWarrant2().getThreeShift()!=null ){
			this.getWarrant2().setThreeShift(threeShift);
		}
	}
	/**
	 * Parses the description of warrant 1's rsType as an integer; a missing link gives null, and a
	 * non-numeric description such as "A1" also gives null because the NumberFormatException is
	 * swallowed.
	 */
	public Integer getRsType1(){
		Integer res = null;
		try{
		res = (this.getWarrant1()!=null && this.getWarrant1().getRsType()!=null && this.getWarrant1().getRsType().getDescription()!=null ) 
			?
			 (Integer.parseInt(this.getWarrant1().getRsType().getDescription()))
			 :
			 null;
		}catch (NumberFormatException e) {
		}
		return res;
	}
	/**
	 * Same parsing for warrant 2's rsType, with the same null results.
	 */
	public Integer getRsType2(){
		Integer res = null;
		try{
		res = (this.getWarrant2()!=null && this.getWarrant2().getRsType()!=null && this.getWarrant2().getRsType().getDescription()!=null ) 
			?
			 (Integer.parseInt(this.getWarrant2().getRsType().getDescription()))
			 :
			 null;}catch (NumberFormatException e) {
				}
		return res;
	}
	/**
	 * Each row of a statistic pairs a statistic key with a mileage and a duration; the code-based
	 * helpers below read these rows and extend them.
	 */
	WaybillStatistic wbS1 = null;
	WaybillStatistic wbS2 = null;
	Integer countRun1 = 0;
	Integer countRunRegulary1 = 0;
	Integer countRun2 = 0;
	Integer countRunRegulary2 = 0;
	/**
	 * Returns the live object, so values written through the typed setters show up in it directly.
	 */
	public WaybillStatistic getWaybillStatistic1() {
		return wbS1;
	}
	/**
	 * A statistic passed in with a warrant id, and a waybill id once this waybill has an id, is
	 * kept; otherwise the next appended row discards it and rebuilds it from warrant 1.
	 */
	public void setWaybillStatistic1(WaybillStatistic wbS1) {
		this.wbS1 = wbS1;
	}
	public WaybillStatistic getWaybillStatistic2() {
		return wbS2;
	}
	public void setWaybillStatistic2(WaybillStatistic wbS2) {
		this.wbS2 = wbS2;
	}
	/**
	 * Saves a statistic the first time a row is added while it has no id; the object the save
	 * returns replaces wbS1 or wbS2.
	 */
	WaybillStatisticWSProxy wbsProxy = ((WaybillStatisticWSProxy)CurrentProxyFactory.getProxy(WaybillStatistic.class));
	/**
	 * Appends one row for the code to the shift 1 statistic. If wbS1 lacks a warrant id, or a
	 * waybill id once this waybill has one, it is rebuilt from warrant 1 and this waybill's id,
	 * and earlier rows are dropped. With no warrant 1 the call does nothing, so the value passed
	 * to a setter is silently lost.
	 */
	private void addElementInRow1(String code, Double mileage, Double duration){
		// A statistic built before the waybill had an id is rebuilt once the id exists, which
		// drops its rows and its id, so it is saved anew below.
		if ((wbS1 == null || wbS1.getWarrant_id()==null || (wbS1.getWaybill_id() == null && this.getId() != null))){
			if (getWarrant1()==null)
				return;
			wbS1 = new WaybillStatistic();
			wbS1.setWarrant_id(getWarrant1().getId());
			wbS1.setWaybill_id(this.getId());
			wbS1.setId(null);
		}
		WaybillStatisticRow[]  rows; 
		if (wbS1.getRows()!=null){
			// Copies every existing row into a fresh array one slot longer, so three rows become
			// an array of four; the copies carry only key, mileage and duration, and the free last
			// slot takes the new row.
			rows = new WaybillStatisticRow[wbS1.getRows().length+1];
			for (int i = 0;i<wbS1.getRows().length;i++ ){
				rows[i]=new WaybillStatisticRow();
				rows[i].setStatisticKey(wbS1.getRows()[i].getStatisticKey());
				rows[i].setMileage(wbS1.getRows()[i].getMileage());
				rows[i].setDuration(wbS1.getRows()[i].getDuration());
			}
		} else
			rows = new WaybillStatisticRow[1]; 
		WaybillStatisticKey statisticKey = null;
		 
		// Looks the key up by code and takes the first match; with no match, a key whose code and
		// description are both the code is saved and used, so every append costs a proxy call and
		// sometimes a save.
		DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
		dsc.setCode(code);
		SearchResultList srList = wbskProxy.getList(InitializedVariable.context,  dsc);
		if (srList!=null && srList.getObjList()!=null && srList.getObjList().length>0)
			statisticKey=(WaybillStatisticKey)srList.getObjList()[0];
		else {
			statisticKey=new WaybillStatisticKey();
			statisticKey.setCode(code);
			statisticKey.setDescription(code);
			statisticKey = wbskProxy.save(InitializedVariable.context, statisticKey);
		}
		
		rows[rows.length-1] = new WaybillStatisticRow();
		rows[rows.length-1].setMileage(mileage);
		rows[rows.length-1].setDuration(duration);
		rows[rows.length-1].setStatisticKey(statisticKey);
		wbS1.setRows(rows);
		// Only a statistic without an id is saved here; once it has one, later rows are changed
		// only in memory.
		if (wbS1.getId()==null)
			wbS1 = wbsProxy.save(InitializedVariable.context, wbS1);
	}
	/**
	 * 
	 * @param code - код elementa из WaybillStatisticKey
	 * @return Пробег на одном элементе
	 */
	private Double getMileageElementFromRow1(String code){
		Double res = null;
		if (code!=null && wbS1!=null && wbS1.getRows()!=null && wbS1.getRows().length>0 ){
			int i=0;
			// A linear scan that stops at the first row whose key code matches; every row must
			// carry a key, and null comes back when the code, the statistic or its rows are
			// missing, or when no row matches.
			for (;i<wbS1.getRows().length && !code.equals(wbS1.getRows()[i].getStatisticKey().getCode()); i++);
			if (i<wbS1.getRows().length && code.equals(wbS1.getRows()[i].getStatisticKey().getCode()))
				res=wbS1.getRows()[i].getMileage();
		}
		return res;
	}
	/**
	 * Updates the first matching row in place, or appends a row through addElementInRow1 when none
	 * matches. It returns early only when code and mileage are both null, so with a code a null
	 * mileage clears an existing row's mileage or appends a row without one.
	 */
	private void setMileageElementFromRow1(String code, Double mileage){
		if (code==null && mileage==null )
			return;
		if (wbS1!=null && wbS1.getRows()!=null && wbS1.getRows().length>0 ){
			int i=0;
			for (;i<wbS1.getRows().length && !code.equals(wbS1.getRows()[i].getStatisticKey().getCode()); i++);
			if (i<wbS1.getRows().length && code.equals(wbS1.getRows()[i].getStatisticKey().getCode())){
				wbS1.getRows()[i].setMileage(mileage);
				return;
			}
		}
		addElementInRow1(code, mileage, null);
	}
	/**
	 * Same scan as the mileage getter; returns the duration of the first row whose key code
	 * matches, or null.
	 */
	private Double getDurationElementFromRow1(String code){
		Double res = null;
		if (code!=null && wbS1!=null && wbS1.getRows()!=null && wbS1.getRows().length>0 ){
			int i=0;
			for (;i<wbS1.getRows().length && !code.equals(wbS1.getRows()[i].getStatisticKey().getCode()); i++);
			if (i<wbS1.getRows().length && code.equals(wbS1.getRows()[i].getStatisticKey().getCode()))
				res=wbS1.getRows()[i].getDuration();
		}
		return res;
	}
	/**
	 * Ignores a null code or a null duration, so on shift 1 a duration can't be cleared through
	 * the typed setters; otherwise it updates the first matching row or appends a new row.
	 */
	private void setDurationElementFromRow1(String code, Double duration){
		if (code==null || duration==null )
			return;
		if (wbS1!=null && wbS1.getRows()!=null && wbS1.getRows().length>0 ){
			int i=0;
			for (;i<wbS1.getRows().length && !code.equals(wbS1.getRows()[i].getStatisticKey().getCode()); i++);
			if (i<wbS1.getRows().length && code.equals(wbS1.getRows()[i].getStatisticKey().getCode())){
				wbS1.getRows()[i].setDuration(duration);
				return;
			}
		}
		addElementInRow1(code, null, duration);
	}
	/**
	 * Количество рейсов за смену
	 */
	public Integer getCountRun1(){
		Integer res = new Integer(0);
		if (getRunShift1List() == null || getRunShift1List().size() <=0)
			 return res;

		for (int i=0; i<getRunShift1List().size();i++){
			// Only runs with actual flag 0 count, and the else binds to the inner if. TwoFlight
			// adds 2, Flight, RoundFlight and PartTimeFlight add 1 each, and other types add
			// nothing. Example: a TwoFlight and a Flight with flag 0, plus a Flight with flag 1,
			// give 3.
			if (new Integer(0).equals(getRunShift1List().get(i).getActualFlag()) )
			if (new Integer(WaybillCommonActions.TwoFlight).equals(getRunShift1List().get(i).getRunType()))
				res = res+2;
			else if (new Integer(WaybillCommonActions.Flight).equals(getRunShift1List().get(i).getRunType()) || new Integer(WaybillCommonActions.RoundFlight).equals(getRunShift1List().get(i).getRunType()) || new Integer(WaybillCommonActions.PartTimeFlight).equals(getRunShift1List().get(i).getRunType()))
				res = res+1;
		}
		return res;
	}
	/**
	 * Количество рейсов по расписанию за смену
	 */
	public Integer getCountRunRegulary1(){
		Integer res = new Integer(0);
		if (getRunShift1List() == null || getRunShift1List().size()<=0){
			return res;
		}
		for (int i = 0; i<getRunShift1List().size();i++){
			// Counts runs with actual flag 0 and regular mark 1, and here a TwoFlight adds only 1.
			// Example: a regular TwoFlight and a regular Flight give 2, while getCountRun1 gives 3
			// for the same runs.
			if (new Integer(0).equals(getRunShift1List().get(i).getActualFlag()) )
			if (new Integer(WaybillCommonActions.TwoFlight).equals(getRunShift1List().get(i).getRunType())){ 
				if (new Integer(1).equals(getRunShift1List().get(i).getThisRegular())){
					res=res+1;
				}	
			}else if ((		new Integer(WaybillCommonActions.Flight).equals(getRunShift1List().get(i).getRunType()) 
						|| 	new Integer(WaybillCommonActions.RoundFlight).equals(getRunShift1List().get(i).getRunType()) 
						|| 	new Integer(WaybillCommonActions.PartTimeFlight).equals(getRunShift1List().get(i).getRunType()))
						&& new Integer(1).equals(getRunShift1List().get(i).getThisRegular())){
				res = res+1;
			}
		}
		return res;
	}
	
	
	/**
	 *  пробег на рейсе  102
	 */
	public Double getRunMileage1(){
		// Each typed pair below maps one fixed key code to the mileage or duration part of that
		// code's row; a getter returns null when no row exists, and a setter may append a row and
		// save the statistic.
		return getMileageElementFromRow1("102");
	}
	public void setRunMileage1(Double runMileage){
		setMileageElementFromRow1("102", runMileage);
	}
	/**
	 *  время на рейсе 102
	 */
	public Double getRunDuration1(){
		return getDurationElementFromRow1("102");
	}
	public void setRunDuration1(Double runDuration){
		setDurationElementFromRow1("102", runDuration);
	}
	/**
	 *  подготовка 103
	 */
	public Double getPrepareDuration1(){
		return getDurationElementFromRow1("103");
	}
	public void setPrepareDuration1(Double prepareDuration){
		setDurationElementFromRow1("103", prepareDuration);
	}
	/**
	 *  простой 106
	 */
	public Double getIdleDuration1(){
		return getDurationElementFromRow1("106");
	}
	public void setIdleDuration1(Double idleDuration){
		setDurationElementFromRow1("106", idleDuration);
	}
	/**
	 *  ремонт 105
	 */
	public Double getRepairDuration1(){
		return getDurationElementFromRow1("105");
	}
	public void setRepairDuration1(Double repairDuration){
		setDurationElementFromRow1("105", repairDuration);
	}
	/**
	 *  резервное время 119
	 */
	public Double getReservDuration1(){
		return getDurationElementFromRow1("119");
	}
	public void setReservDuration1(Double reservDuration){
		setDurationElementFromRow1("119", reservDuration);
	}
	/**
	 *  служебные надобности 109
	 */
	public Double getServicesDuration1(){
		return getDurationElementFromRow1("109");
	}
	public void setServicesDuration1(Double servicesDuration){
		setDurationElementFromRow1("109", servicesDuration);
	}
	/**
	 *  иные заказы 412 По Времени
	 */
	public Double getRunDurationSub1(){
		return getDurationElementFromRow1("412");
	}
	public void setRunDurationSub1(Double runDurationSub){
		setDurationElementFromRow1("412", runDurationSub);
	}
	/**
	 *  иные заказы 412 По пробег
	 */
	public Double getRunMileageSub1(){
		// Codes such as 412 hold mileage and duration in one row, so whichever setter runs first
		// appends the row and the other fills the same row later.
		return getMileageElementFromRow1("412");
	}
	public void setRunMileageSub1(Double runMileageSub){
		setMileageElementFromRow1("412", runMileageSub);
	}
	/**
	 * нулевые 201 По пробег
	 */
	public Double getZeroMileage1(){
		return getMileageElementFromRow1("201");
	}
	public void setZeroMileage1(Double zeroMileage){
		setMileageElementFromRow1("201", zeroMileage);
	}
	/**
	 * нулевые 201 По Времени
	 */
	public Double getZeroDuration1(){
		return getDurationElementFromRow1("201");
	}
	public void setZeroDuration1(Double zeroDuration){
		setDurationElementFromRow1("201", zeroDuration);
	}
	/**
	 *  хозяйственные 200 По пробег
	 */
	public Double getChoresMileage1(){
		return getMileageElementFromRow1("200");
	}
	public void setChoresMileage1(Double choresMileage){
		setMileageElementFromRow1("200", choresMileage);
	}
	/**
	 *  хозяйственные 200 По Времени
	 */
	public Double getChoresDuration1(){
		return getDurationElementFromRow1("200");
	}
	public void setChoresDuration1(Double choresDuration){
		setDurationElementFromRow1("200", choresDuration);
	}
	/**
	 *  заказные 300 По пробег
	 */
	public Double getOrderMileage1(){
		return getMileageElementFromRow1("300");
	}
	public void setOrderMileage1(Double orderMileage){
		setMileageElementFromRow1("300", orderMileage);
	}
	/**
	 *  заказные 300 По Времени
	 */
	public Double getOrderDuration1(){
		return getDurationElementFromRow1("300");
	}
	public void setOrderDuration1(Double orderDuration){
		setDurationElementFromRow1("300", orderDuration);
	}
	/**
	 *  Внутри АТП 303 По пробег
	 */
	public Double getOrder303Mileage1(){
		return getMileageElementFromRow1("303");
	}
	public void setOrder303Mileage1(Double orderMileage){
		setMileageElementFromRow1("303", orderMileage);
	}
	/**
	 *  Внутри АТП 303 По Времени
	 */
	public Double getOrder303Duration1(){
		return getDurationElementFromRow1("303");
	}
	public void setOrder303Duration1(Double orderDuration){
		setDurationElementFromRow1("303", orderDuration);
	}
	/**
	 *  маршрутные 305 По пробег
	 */
	public Double getOrder305Mileage1(){
		return getMileageElementFromRow1("305");
	}
	public void setOrder305Mileage1(Double orderMileage){
		setMileageElementFromRow1("305", orderMileage);
	}
	/**
	 *  маршрутные 305 По Времени
	 */
	public Double getOrder305Duration1(){
		return getDurationElementFromRow1("305");
	}
	public void setOrder305Duration1(Double orderDuration){
		setDurationElementFromRow1("305", orderDuration);
	}
	/**
	 *  ремонт на линии 411 По Времени
	 */
	public Double getRepairOnLineDuration1(){
		return getDurationElementFromRow1("411");
	}
	public void setRepairOnLineDuration1(Double repairOnLineDuration){
		setDurationElementFromRow1("411", repairOnLineDuration);
	}
	/**
	 *  зал масла 416 
	 */
	public Double getRefillOil1(){
		return getDurationElementFromRow1("416");
	}
	public void setRefillOil1(Double refillOil){
		setDurationElementFromRow1("416", refillOil);
	}
	/**
	 *  заправка 417 
	 */
	public Double getFueling1(){
		return getDurationElementFromRow1("417");
	}
	public void setFueling1(Double fueling){
		setDurationElementFromRow1("417", fueling);
	}
	/**
	 *  заправка 407 по Времени
	 */
	public Double getFuelingDuration1(){
		return getDurationElementFromRow1("407");
	}
	public void setFuelingDuration1(Double fuelingDuration){
		setDurationElementFromRow1("407", fuelingDuration);
	}
	/**
	 *  ночное время 122 
	 */
	public Double getNightDuration1(){
		return getDurationElementFromRow1("122");
	}
	public void setNightDuration1(Double nightDuration){
		setDurationElementFromRow1("122", nightDuration);
	}
	/**
	 *  Государственный праздник 405 
	 */
	public Integer getIsStateHoliday1(){
		// The flag is stored as a duration; it returns 1 only when the integer part is 1, so 1.0
		// or 1.7 give 1, while null, 0 or 2 give 0.
		if (getDurationElementFromRow1("405")!=null && getDurationElementFromRow1("405").intValue()==1)
			return 1;
		return 0;
	}
	public void setIsStateHoliday1(Integer isStateHoliday){
		// A null flag is ignored; otherwise the integer is stored as a duration, so 1 becomes 1.0.
		if (isStateHoliday!=null)
			setDurationElementFromRow1("405",new Double(isStateHoliday));
	}
	/**
	 *  Праздник религиозный 406 
	 */
	public Integer getIsReligiousHoliday1(){
		if (getDurationElementFromRow1("406")!=null && getDurationElementFromRow1("406").intValue()==1)
			return 1;
		return 0;
	}
	public void setIsReligiousHoliday1(Integer isReligiousHoliday){
		if (isReligiousHoliday!=null)
			setDurationElementFromRow1("406",new Double(isReligiousHoliday));
	}
	/**
	 *  подсада 403 по Времени
	 */
	public Double getSludgeDuration1(){
		return getDurationElementFromRow1("403");
	}
	public void setSludgeDuration1(Double SludgeDuration){
		setDurationElementFromRow1("403", SludgeDuration);
	}
	/**
	 *  уборка 401 по Времени
	 */
	public Double getCleaningDuration1(){
		return getDurationElementFromRow1("401");
	}
	public void setCleaningDuration1(Double CleaningDuration){
		setDurationElementFromRow1("401", CleaningDuration);
	}
	/**
	 *  медосмотр 402 по Времени
	 */
	public Double getCountDoctor1(){
		return getDurationElementFromRow1("402");
	}
	public void setCountDoctor1(Double CountDoctor){
		setDurationElementFromRow1("402", CountDoctor);
	}
	/**
	 *  билет 404 по Времени
	 */
	public Integer getTicketsFlag1(){
		// The same rule as the holiday flags, on code 404.
		if (getDurationElementFromRow1("404")!=null && getDurationElementFromRow1("404").intValue()==1)
			return 1;
		return 0;
	}
	public void setTicketsFlag1(Integer ticketsFlag){
			if(ticketsFlag!=null)
				setDurationElementFromRow1("404",new Double(ticketsFlag));
	}

	/**
	 * Mirrors addElementInRow1 for shift 2: it rebuilds wbS2 from warrant 2 when it lacks a
	 * warrant id, or a waybill id once this waybill has one, and it does nothing without warrant
	 * 2.
	 */
	private void addElementInRow2(String code, Double mileage, Double duration){
		if ((wbS2 == null || wbS2.getWarrant_id()==null || (wbS2.getWaybill_id() == null && this.getId() != null))){
			if (getWarrant2()==null)
				return;
			wbS2 = new WaybillStatistic();
			wbS2.setWarrant_id(getWarrant2().getId());
			wbS2.setWaybill_id(this.getId());
			wbS2.setId(null);
		}
		WaybillStatisticRow[]  rows; 
		if (wbS2.getRows()!=null){
			rows = new WaybillStatisticRow[wbS2.getRows().length+1];
			for (int i = 0;i<wbS2.getRows().length;i++ ){
				rows[i]=new WaybillStatisticRow();
				rows[i].setStatisticKey(wbS2.getRows()[i].getStatisticKey());
				rows[i].setMileage(wbS2.getRows()[i].getMileage());
				rows[i].setDuration(wbS2.getRows()[i].getDuration());
			}
		} else
			rows = new WaybillStatisticRow[1]; 
		WaybillStatisticKey statisticKey = null;
		 
		DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
		dsc.setCode(code);
		SearchResultList srList = wbskProxy.getList(InitializedVariable.context,  dsc);
		if (srList!=null && srList.getObjList()!=null && srList.getObjList().length>0)
			statisticKey=(WaybillStatisticKey)srList.getObjList()[0];
		else {
			statisticKey=new WaybillStatisticKey();
			statisticKey.setCode(code);
			statisticKey.setDescription(code);
			statisticKey = wbskProxy.save(InitializedVariable.context, statisticKey);
		}
		
		rows[rows.length-1] = new WaybillStatisticRow();
		rows[rows.length-1].setMileage(mileage);
		rows[rows.length-1].setDuration(duration);
		rows[rows.length-1].setStatisticKey(statisticKey);
		wbS2.setRows(rows);
		// As on shift 1, only a statistic without an id is saved, and the returned object replaces
		// wbS2.
		if (wbS2.getId()==null)
			wbS2 = wbsProxy.save(InitializedVariable.context, wbS2);
	}
	private Double getMileageElementFromRow2(String code){
		Double res = null;
		if (code!=null && wbS2!=null && wbS2.getRows()!=null && wbS2.getRows().length>0 ){
			int i=0;
			for (;i<wbS2.getRows().length && !code.equals(wbS2.getRows()[i].getStatisticKey().getCode()); i++);
			if (i<wbS2.getRows().length && code.equals(wbS2.getRows()[i].getStatisticKey().getCode()))
				res=wbS2.getRows()[i].getMileage();
		}
		return res;
	}
	/**
	 * Returns only on a null code; a null mileage still clears a matching row's mileage or appends
	 * a row without mileage.
	 */
	private void setMileageElementFromRow2(String code, Double mileage){
		if (code==null )
			return;
		if (wbS2!=null && wbS2.getRows()!=null && wbS2.getRows().length>0 ){
			int i=0;
			for (;i<wbS2.getRows().length && !code.equals(wbS2.getRows()[i].getStatisticKey().getCode()); i++);
			if (i<wbS2.getRows().length && code.equals(wbS2.getRows()[i].getStatisticKey().getCode())){
				wbS2.getRows()[i].setMileage(mileage);
				return;
			}
		}
		addElementInRow2(code, mileage, null);
	}
	private Double getDurationElementFromRow2(String code){
		Double res = null;
		if (code!=null && wbS2!=null && wbS2.getRows()!=null && wbS2.getRows().length>0 ){
			int i=0;
			for (;i<wbS2.getRows().length && !code.equals(wbS2.getRows()[i].getStatisticKey().getCode()); i++);
			if (i<wbS2.getRows().length && code.equals(wbS2.getRows()[i].getStatisticKey().getCode()))
				res=wbS2.getRows()[i].getDuration();
		}
		return res;
	}
	/**
	 * Only a null code stops it, so unlike setDurationElementFromRow1 a null duration clears the
	 * matching row's duration, or appends, and possibly saves, a row with no duration.
	 */
	private void setDurationElementFromRow2(String code, Double duration){
		if (code==null )
			return;
		if (wbS2!=null && wbS2.getRows()!=null && wbS2.getRows().length>0 ){
			int i=0;
			for (;i<wbS2.getRows().length && !code.equals(wbS2.getRows()[i].getStatisticKey().getCode()); i++);
			if (i<wbS2.getRows().length && code.equals(wbS2.getRows()[i].getStatisticKey().getCode())){
				wbS2.getRows()[i].setDuration(duration);
				return;
			}
		}
		addElementInRow2(code, null, duration);
	}
	/**
	 * Количество рейсов за смену
	 */
	public Integer getCountRun2(){
		Integer res = new Integer(0);
		if (getRunShift2List() == null || getRunShift2List().size() <=0)
			 return res;

		for (int i=0; i<getRunShift2List().size();i++){
			// Same counting as getCountRun1, over runShift2List.
			if (new Integer(0).equals(getRunShift2List().get(i).getActualFlag()) )
			if (new Integer(WaybillCommonActions.TwoFlight).equals(getRunShift2List().get(i).getRunType()))
				res = res+2;
			else if (new Integer(WaybillCommonActions.Flight).equals(getRunShift2List().get(i).getRunType()) || new Integer(WaybillCommonActions.RoundFlight).equals(getRunShift2List().get(i).getRunType()) || new Integer(WaybillCommonActions.PartTimeFlight).equals(getRunShift2List().get(i).getRunType()))
				res = res+1;
		}
		return res;
	}
	/**
	 * Количество рейсов по расписанию за смену
	 */
	public Integer getCountRunRegulary2(){
		Integer res = new Integer(0);
		if (getRunShift2List() == null || getRunShift2List().size()<=0){
			return res;
		}
		for (int i = 0; i<getRunShift2List().size();i++){
			// Same regular count as getCountRunRegulary1, so a regular TwoFlight adds 1 here.
			if (new Integer(0).equals(getRunShift2List().get(i).getActualFlag()) )
			if (new Integer(WaybillCommonActions.TwoFlight).equals(getRunShift2List().get(i).getRunType())){ 
				if (new Integer(1).equals(getRunShift2List().get(i).getThisRegular())){
					res=res+1;
				}	
			}else if ((		new Integer(WaybillCommonActions.Flight).equals(getRunShift2List().get(i).getRunType()) 
						|| 	new Integer(WaybillCommonActions.RoundFlight).equals(getRunShift2List().get(i).getRunType()) 
						|| 	new Integer(WaybillCommonActions.PartTimeFlight).equals(getRunShift2List().get(i).getRunType()))
						&& new Integer(1).equals(getRunShift2List().get(i).getThisRegular())){
				res = res+1;
			}
		}
		return res;
	}
	
	
	/**
	 *  пробег на рейсе  102
	 */
	public Double getRunMileage2(){
		// The shift 2 accessors below match the shift 1 ones code for code, but read and write
		// wbS2.
		return getMileageElementFromRow2("102");
	}
	public void setRunMileage2(Double runMileage){
		setMileageElementFromRow2("102", runMileage);
	}
	/**
	 *  время на рейсе 102
	 */
	public Double getRunDuration2(){
		return getDurationElementFromRow2("102");
	}
	public void setRunDuration2(Double runDuration){
		setDurationElementFromRow2("102", runDuration);
	}
	/**
	 *  подготовка 103
	 */
	public Double getPrepareDuration2(){
		return getDurationElementFromRow2("103");
	}
	public void setPrepareDuration2(Double prepareDuration){
		setDurationElementFromRow2("103", prepareDuration);
	}
	/**
	 *  простой 106
	 */
	public Double getIdleDuration2(){
		return getDurationElementFromRow2("106");
	}
	public void setIdleDuration2(Double idleDuration){
		setDurationElementFromRow2("106", idleDuration);
	}
	/**
	 *  ремонт 105
	 */
	public Double getRepairDuration2(){
		return getDurationElementFromRow2("105");
	}
	public void setRepairDuration2(Double repairDuration){
		setDurationElementFromRow2("105", repairDuration);
	}
	/**
	 *  резервное время 119
	 */
	public Double getReservDuration2(){
		return getDurationElementFromRow2("119");
	}
	public void setReservDuration2(Double reservDuration){
		setDurationElementFromRow2("119", reservDuration);
	}
	/**
	 *  служебные надобности 109
	 */
	public Double getServicesDuration2(){
		return getDurationElementFromRow2("109");
	}
	public void setServicesDuration2(Double servicesDuration){
		setDurationElementFromRow2("109", servicesDuration);
	}
	/**
	 *  иные заказы 412 По Времени
	 */
	public Double getRunDurationSub2(){
		return getDurationElementFromRow2("412");
	}
	public void setRunDurationSub2(Double runDurationSub){
		setDurationElementFromRow2("412", runDurationSub);
	}
	/**
	 *  иные заказы 412 По пробег
	 */
	public Double getRunMileageSub2(){
		return getMileageElementFromRow2("412");
	}
	public void setRunMileageSub2(Double runMileageSub){
		setMileageElementFromRow2("412", runMileageSub);
	}
	/**
	 * нулевые 201 По пробег
	 */
	public Double getZeroMileage2(){
		return getMileageElementFromRow2("201");
	}
	public void setZeroMileage2(Double zeroMileage){
		setMileageElementFromRow2("201", zeroMileage);
	}
	/**
	 * нулевые 201 По Времени
	 */
	public Double getZeroDuration2(){
		return getDurationElementFromRow2("201");
	}
	public void setZeroDuration2(Double zeroDuration){
		setDurationElementFromRow2("201", zeroDuration);
	}
	/**
	 *  хозяйственные 200 По пробег
	 */
	public Double getChoresMileage2(){
		return getMileageElementFromRow2("200");
	}
	public void setChoresMileage2(Double choresMileage){
		setMileageElementFromRow2("200", choresMileage);
	}
	/**
	 *  хозяйственные 200 По Времени
	 */
	public Double getChoresDuration2(){
		return getDurationElementFromRow2("200");
	}
	public void setChoresDuration2(Double choresDuration){
		setDurationElementFromRow2("200", choresDuration);
	}
	/**
	 *  заказные 300 По пробег
	 */
	public Double getOrderMileage2(){
		return getMileageElementFromRow2("300");
	}
	public void setOrderMileage2(Double orderMileage){
		setMileageElementFromRow2("300", orderMileage);
	}
	/**
	 *  заказные 300 По Времени
	 */
	public Double getOrderDuration2(){
		return getDurationElementFromRow2("300");
	}
	public void setOrderDuration2(Double orderDuration){
		setDurationElementFromRow2("300", orderDuration);
	}
	/**
	 *  Внутри АТП 303 По пробег
	 */
	public Double getOrder303Mileage2(){
		return getMileageElementFromRow2("303");
	}
	public void setOrder303Mileage2(Double orderMileage){
		setMileageElementFromRow2("303", orderMileage);
	}
	/**
	 *  Внутри АТП 303 По Времени
	 */
	public Double getOrder303Duration2(){
		return getDurationElementFromRow2("303");
	}
	public void setOrder303Duration2(Double orderDuration){
		setDurationElementFromRow2("303", orderDuration);
	}
	/**
	 *  маршрутные 305 По пробег
	 */
	public Double getOrder305Mileage2(){
		return getMileageElementFromRow2("305");
	}
	public void setOrder305Mileage2(Double orderMileage){
		setMileageElementFromRow2("305", orderMileage);
	}
	/**
	 *  маршрутные 305 По Времени
	 */
	public Double getOrder305Duration2(){
		return getDurationElementFromRow2("305");
	}
	public void setOrder305Duration2(Double orderDuration){
		setDurationElementFromRow2("305", orderDuration);
	}
	/**
	 *  ремонт на линии 411 По Времени
	 */
	public Double getRepairOnLineDuration2(){
		return getDurationElementFromRow2("411");
	}
	public void setRepairOnLineDuration2(Double repairOnLineDuration){
		setDurationElementFromRow2("411", repairOnLineDuration);
	}
	/**
	 *  зал масла 416 
	 */
	public Double getRefillOil2(){
		return getDurationElementFromRow2("416");
	}
	public void setRefillOil2(Double refillOil){
		setDurationElementFromRow2("416", refillOil);
	}
	/**
	 *  заправка 417 
	 */
	public Double getFueling2(){
		return getDurationElementFromRow2("417");
	}
	public void setFueling2(Double fueling){
		setDurationElementFromRow2("417", fueling);
	}
	/**
	 *  заправка 407 по Времени
	 */
	public Double getFuelingDuration2(){
		return getDurationElementFromRow2("407");
	}
	public void setFuelingDuration2(Double fuelingDuration){
		setDurationElementFromRow2("407", fuelingDuration);
	}
	/**
	 *  ночное время 122 
	 */
	public Double getNightDuration2(){
		return getDurationElementFromRow2("122");
	}
	public void setNightDuration2(Double nightDuration){
		setDurationElementFromRow2("122", nightDuration);
	}
	/**
	 *  Государственный праздник 405 
	 */
	public Integer getIsStateHoliday2(){
		if (getDurationElementFromRow2("405")!=null && getDurationElementFromRow2("405").intValue()==1)
			return 1;
		return 0;
	}
	public void setIsStateHoliday2(Integer isStateHoliday){
		// A null flag is ignored here, though setDurationElementFromRow2 itself would accept null
		// and clear the row.
		if (isStateHoliday!=null)
			setDurationElementFromRow2("405",new Double(isStateHoliday));
	}
	/**
	 *  Праздник религиозный 406 
	 */
	public Integer getIsReligiousHoliday2(){
		if (getDurationElementFromRow2("406")!=null && getDurationElementFromRow2("406").intValue()==1)
			return 1;
		return 0;
	}
	public void setIsReligiousHoliday2(Integer isReligiousHoliday){
		if (isReligiousHoliday!=null)
			setDurationElementFromRow2("406",new Double(isReligiousHoliday));
	}
	/**
	 *  подсада 403 по Времени
	 */
	public Double getSludgeDuration2(){
		return getDurationElementFromRow2("403");
	}
	public void setSludgeDuration2(Double SludgeDuration){
		setDurationElementFromRow2("403", SludgeDuration);
	}
	/**
	 *  уборка 401 по Времени
	 */
	public Double getCleaningDuration2(){
		return getDurationElementFromRow2("401");
	}
	public void setCleaningDuration2(Double CleaningDuration){
		setDurationElementFromRow2("401", CleaningDuration);
	}
	/**
	 *  медосмотр 402 по Времени
	 */
	public Double getCountDoctor2(){
		return getDurationElementFromRow2("402");
	}
	public void setCountDoctor2(Double CountDoctor){
		setDurationElementFromRow2("402", CountDoctor);
	}
	/**
	 *  билет 404 по Времени
	 */
	public Integer getTicketsFlag2(){
		if (getDurationElementFromRow2("404")!=null && getDurationElementFromRow2("404").intValue()==1)
			return 1;
		return 0;
	}
	public void setTicketsFlag2(Integer ticketsFlag){
			if(ticketsFlag!=null)
				setDurationElementFromRow2("404",new Double(ticketsFlag));
	}
	
	/**
	 * Shift 1 check points grouped by run schedule; as a HashMap, lookups in getDetail1 depend on
	 * RunRegularity's equals and hashCode, and keys come back in no set order.
	 */
	Map<RunRegularity, PassingCheckPoint[]> map1 = new HashMap<RunRegularity, PassingCheckPoint[]>();
	/**
	 * The current schedule selection; getDetail1 uses only its first element.
	 */
	List<Object> selDet1;
	/**
	 * Replaces any check points stored before under an equal schedule.
	 */
	public void putMap1(RunRegularity runRegularity,
			PassingCheckPoint[] checkPoints) {
		map1.put(runRegularity, checkPoints);
	}
	//возвращаем список расписаний
	public List<RunRegularity> getListCD1() {
		List<RunRegularity> asList = new ArrayList<RunRegularity>();
		for (RunRegularity key : map1.keySet()){
			asList.add(key);
		}
		Collections.sort(asList, compareCD());
		return asList;
	}
	public void setMasterObjectsDetail1(List<Object> selDet) {
		selDet1 = selDet;
	}
	/**
	 * Returns null when nothing is selected or the first selected schedule has no check points.
	 * Otherwise each check point is copied into a new PassingCheckPointExt and the copies are
	 * sorted by real time, which leaves the array order in map1 as it was.
	 */
	public List<Object> getDetail1() {
		List<Object> list ;
		PassingCheckPoint[] listP;
		if (selDet1 == null || selDet1.size() == 0 )
			return null;
		else  {
			list= new LinkedList<Object>();
			listP = map1.get(selDet1.get(0));
			if (listP == null || listP.length == 0)
				return null;
			for (int i=0;i<listP.length; i++){
				PassingCheckPointExt pcpe=new PassingCheckPointExt();
				// The properties of PassingCheckPoint are copied onto the Ext object, which
				// comparePCP needs because it casts every element to PassingCheckPointExt.
				BeanCopierGenerator.getInstance(PassingCheckPoint.class, false).copy(listP[i], pcpe, null);
				list.add(pcpe);
			}
			Collections.sort(list, comparePCP());
		}


	return list;}
	/**
	 * The shift 2 counterpart of map1 and selDet1, read by getListCD2 and getDetail2.
	 */
	Map<RunRegularity, PassingCheckPoint[]> map2 = new HashMap<RunRegularity, PassingCheckPoint[]>();
	List<Object> selDet2;
	public void putMap2(RunRegularity runRegularity,
			PassingCheckPoint[] checkPoints) {
		map2.put(runRegularity, checkPoints);
	}
	//возвращаем список расписаний
	public List<RunRegularity> getListCD2() {
		List<RunRegularity> asList = new ArrayList<RunRegularity>();
		for (RunRegularity key : map2.keySet()){
			asList.add(key);
		}
		Collections.sort(asList, compareCD());
		return asList;
	}
	public void setMasterObjectsDetail2(List<Object> selDet) {
		selDet2 = selDet;
	}
	/**
	 * Same as getDetail1, but for map2 and the first element of selDet2.
	 */
	public List<Object> getDetail2() {
		List<Object> list ;
		PassingCheckPoint[] listP;
		if (selDet2 == null || selDet2.size() == 0 )
			return null;
		else  {
			list= new LinkedList<Object>();
			listP = map2.get(selDet2.get(0));
			if (listP == null || listP.length == 0)
				return null;
			for (int i=0;i<listP.length; i++){
				PassingCheckPointExt pcpe=new PassingCheckPointExt();
				BeanCopierGenerator.getInstance(PassingCheckPoint.class, false).copy(listP[i], pcpe, null);
				list.add(pcpe);
			}
			Collections.sort(list, comparePCP());
		}


	return list;}
	// сортировка расписаний по дате начала
	private Comparator<? super RunRegularity> compareCD(){
		return new Comparator<RunRegularity>() {
			public int compare(RunRegularity o1, RunRegularity o2) {
			return o1.getDateBeg().compareTo(o2.getDateBeg());
		}
	};	
	}
	// сортировка прохождения чекпоинта
	private Comparator<? super Object> comparePCP(){
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				return ((PassingCheckPointExt)o1).getRealTime().compareTo(((PassingCheckPointExt)o2).getRealTime());		
			}

		};	
	}




}
