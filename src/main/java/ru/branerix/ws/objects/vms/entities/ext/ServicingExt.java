/*
 * Extends a servicing record with a display identifier built from its start, type and transport,
 * and with time-only accessors over its start and end dates. The time setters keep the stored day
 * and replace only the time of day. The driver's tab number is exposed as an Integer.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Calendar;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.Servicing;

public class ServicingExt extends Servicing {

	static public String devider = "  ";
	
	private static final long serialVersionUID = -1516030529300926697L;

	@Override
	public String getIdentifierServicing() {
		String sDesc = "";
		// Each part is followed by two spaces, so with no transport the text ends in the
		// separator.
		if(getStartAt() != null){ sDesc = (sDesc).concat(getStartAt().toString()).concat(devider); }
		if(getType() != null){ sDesc = (sDesc).concat(getType().toString()).concat(devider); }
		// The transport must be a TransportExt or the cast throws.
		if(getTransport()!=null){ sDesc = (sDesc).concat(((TransportExt)getTransport()).getIdentifierTransport()); }
		return sDesc != null ? sDesc : "";
	}
	
	public Date getTimeStart() {
		return getStartAt();
	}
	
	/**
	 * Copies the time of day from timeStart onto the existing start day. A 08:00 start and a 14:30
	 * timeStart give 14:30 on the same day. Does nothing if either value is null.
	 */
	public void setTimeStart(Date timeStart) {
		if(getStartAt()!=null && timeStart!=null){
			Calendar c = Calendar.getInstance(); c.setTime(getStartAt());
			Calendar c2 = Calendar.getInstance(); c2.setTime(timeStart);
			c.set( Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY) );
			c.set( Calendar.MINUTE, c2.get(Calendar.MINUTE) );
			c.set( Calendar.SECOND, c2.get(Calendar.SECOND) );
			c.set( Calendar.MILLISECOND, c2.get(Calendar.MILLISECOND) );
			setStartAt(c.getTime());
		}
	}

	public Date getTimeEnd() {
		return getEndAt();
	}
	
	/**
	 * Same as setTimeStart but applied to endAt.
	 */
	public void setTimeEnd(Date timeEnd) {
		if(getEndAt()!=null && timeEnd!=null){
			Calendar c = Calendar.getInstance(); c.setTime(getEndAt());
			Calendar c2 = Calendar.getInstance(); c2.setTime(timeEnd);
			c.set( Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY) );
			c.set( Calendar.MINUTE, c2.get(Calendar.MINUTE) );
			c.set( Calendar.SECOND, c2.get(Calendar.SECOND) );
			c.set( Calendar.MILLISECOND, c2.get(Calendar.MILLISECOND) );
			setEndAt(c.getTime());
		}
	}
	
	/**
	 * Returns null when there is no driver or tab number.
	 */
	public Integer getDriverTabNum(){ 
		Integer sDesc = null;
		if( getDriver()!=null ){ if( getDriver().getTabNum()!=null ){ new Integer(0); sDesc = Integer.valueOf(getDriver().getTabNum()); } } 
		return sDesc;
	}
}
