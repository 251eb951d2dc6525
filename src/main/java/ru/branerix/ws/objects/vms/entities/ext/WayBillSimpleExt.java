/*
 * Extends the simple waybill entity with setters that replace only the time of day of the start
 * and end. It also holds a begin/end pair, route elements, a route-area polygon and colour
 * conditions. A static map shared by all instances is created on the first getMap call.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import com.vividsolutions.jts.geom.Polygonal;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.branerix.ws.objects.draw.entities.ColorCondition;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;

public class WayBillSimpleExt extends WayBillSimple {

	private Integer begin;
	private Integer end;
	/**
	 * Stored and returned by reference, so the caller and this object share the same array.
	 */
	private RouteElement[] re;
	private Polygonal routeArea;
	private List<ColorCondition> listConditions;
	
	private static final long serialVersionUID = -1516030529300926697L;
	
	private static HashMap<Long,String> map = null; 
	
	/**
	 * Creates the map on the first call and returns that same map to every later caller, so its
	 * entries outlive any single waybill.
	 */
	public static HashMap<Long,String> getMap() {
		if (map == null) {
			map = new HashMap<Long,String>();
		}
		return map;
	}
	
	public Date getTimeStart() {
		return getStartAt();
	}

	public Date getTimeEnd() {
		return getEndAt();
	}

	/**
	 * Setting 14:30 on a start that falls on some day gives that same day at 14:30. A null
	 * argument or a null current start stores null.
	 */
	public void setTimeStart(Date timeStart) {
		setStartAt(getAbstractTime(timeStart, getStartAt()));
	}
	
	public void setTimeEnd(Date timeEnd) {
		setEndAt(getAbstractTime(timeEnd, getEndAt()));
	}
	
	/*
	 * Дата из existingTime, время суток из settingTime; null, если хотя бы одно из них null
	 */
	public Date getAbstractTime(Date settingTime, Date existingTime) { 
		Date returnedtime = null; 
		// Both inputs must be non-null, otherwise null is returned and the setters store it.
		if ((existingTime != null)&&(settingTime != null)) {
			Calendar existingTimeCalendar = Calendar.getInstance();
			existingTimeCalendar.setTime(existingTime);
			Calendar settingTimeCalendar = Calendar.getInstance(); 
			settingTimeCalendar.setTime(settingTime); 
			// Only hour, minute, second and millisecond are copied, so the year, month and day
			// stay those of existingTime. For example, day X at 08:00 combined with a setting of
			// 17:45:00.000 gives day X at 17:45:00.000.
			existingTimeCalendar.set(Calendar.HOUR_OF_DAY, settingTimeCalendar.get(Calendar.HOUR_OF_DAY));
			existingTimeCalendar.set(Calendar.MINUTE, settingTimeCalendar.get(Calendar.MINUTE));
			existingTimeCalendar.set(Calendar.SECOND, settingTimeCalendar.get(Calendar.SECOND));
			existingTimeCalendar.set(Calendar.MILLISECOND, settingTimeCalendar.get(Calendar.MILLISECOND));
			returnedtime = existingTimeCalendar.getTime(); }
		return returnedtime; }

	public Integer getBegin() {
		return begin;
	}

	public void setBegin(Integer begin) {
		this.begin = begin;
	}

	public Integer getEnd() {
		return end;
	}

	public void setEnd(Integer end) {
		this.end = end;
	}

	public RouteElement[] getRe() {
		return re;
	}

	public void setRe(RouteElement[] re) {
		this.re = re;
	}

	public Polygonal getRouteArea() {
		return routeArea;
	}
	public void setRouteArea(Polygonal routeArea) {
		this.routeArea = routeArea;
	}
	
	public List<ColorCondition> getListConditions() {
		return listConditions;
	}
	public void setListConditions(List<ColorCondition> listConditions) {
		this.listConditions = listConditions;
	}
}
