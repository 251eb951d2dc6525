/*
 * Extends the dangerous-goods waybill entity with a display identifier, setters that change only
 * the time of day of the start and end, and wrapper views of the driver and transport. The time
 * setters go through getAbstractTime, which needs a date already stored; without one the field is
 * set to null. The driver2 and transport2 getters rebuild their wrapper whenever it no longer
 * matches the superclass value. The matching setters write the wrapped value back to the
 * superclass, which keeps both sides in step.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.WayBillDanger;

public class WayBillDangerExt extends WayBillDanger {
	
	private static final long serialVersionUID = 767834000779211377L;
	
	public static String devider = " - ";
	
	/**
	 * SimpleDateFormat is not thread-safe, so this shared static instance is only used inside
	 * synchronized (df).
	 */
	static SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
	
	PermissionDanger4DriverExt driver2;
	
	PermissionDanger4TransportExt transport2;
	
	/**
	 * With both parts present the result is the formatted date, the devider and the number. With
	 * only a date the result ends in the devider, and with neither it is an empty string.
	 */
	public String getIdentificatorWayBillDanger() {
		String sDesc = ""; 
		if (getWaybillDate() != null)
			synchronized (df) { sDesc = sDesc.concat(df.format(getWaybillDate())).concat(devider); }
		if (getWaybillNum() != null)
			sDesc = sDesc.concat(getWaybillNum());
		return sDesc != null ? sDesc : "";
	}
	
	public Date getTimeStart() {
		return getStartAt();
	}

	public Date getTimeEnd() {
		return getEndAt();
	}

	/**
	 * Passing null, or calling this while the start is still null, stores null, because
	 * getAbstractTime returns null in both cases.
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
		if ((existingTime != null)&&(settingTime != null)) {
			// Calendar.getInstance uses the default time zone, so the hour and minute taken from
			// settingTime are read in that zone.
			Calendar existingTimeCalendar = Calendar.getInstance();
			existingTimeCalendar.setTime(existingTime);
			Calendar settingTimeCalendar = Calendar.getInstance(); 
			settingTimeCalendar.setTime(settingTime); 
			existingTimeCalendar.set(Calendar.HOUR_OF_DAY, settingTimeCalendar.get(Calendar.HOUR_OF_DAY));
			existingTimeCalendar.set(Calendar.MINUTE, settingTimeCalendar.get(Calendar.MINUTE));
			existingTimeCalendar.set(Calendar.SECOND, settingTimeCalendar.get(Calendar.SECOND));
			existingTimeCalendar.set(Calendar.MILLISECOND, settingTimeCalendar.get(Calendar.MILLISECOND));
			returnedtime = existingTimeCalendar.getTime(); }
		return returnedtime; }
	
	public PermissionDanger4DriverExt getDriver2() {
		// The wrapper is rebuilt when exactly one side is null or when driver2.equals(getDriver())
		// is false. A rebuilt wrapper holds only the driver, so any other state in the old wrapper
		// is dropped.
		if ((driver2 == null) && (getDriver() != null) || (driver2 != null) && (getDriver() == null) || (driver2 != null) && (!driver2.equals(getDriver()))){
			driver2 = new PermissionDanger4DriverExt();
			driver2.setDriver(getDriver());
		}
		return driver2;
	}
	public void setDriver2(PermissionDanger4DriverExt driver2) {
		this.driver2 = driver2;
		// Writes through super so the superclass driver matches the wrapper; a null wrapper clears
		// the driver.
		super.setDriver(driver2 == null ? null : driver2.getDriver());
	}
	public PermissionDanger4TransportExt getTransport2() {
		if ((transport2 == null) && (getTransport() != null) || (transport2 != null) && (getTransport() == null) || (transport2 != null) && (!transport2.equals(getTransport()))){
			transport2 = new PermissionDanger4TransportExt();
			transport2.setTransport(getTransport());
		}
		return transport2;
	}
	public void setTransport2(PermissionDanger4TransportExt transport2) {
		this.transport2 = transport2;
		// Same write-back as setDriver2: the superclass transport follows the wrapper, and null
		// clears it.
		super.setTransport(transport2 == null ? null : transport2.getTransport());
	}
}
