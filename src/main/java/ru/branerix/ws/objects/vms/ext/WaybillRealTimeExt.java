/*
 * Adds display helpers to a real-time waybill record. Equality is decided by route, schedule,
 * shift, run and return times, plus driver and transport ids that may be null. Text for link
 * status, motion state and speed comes from the attached last message (nddata) and how its age
 * compares with the 24-hour window. Each time-based getter reads the clock on every call, so its
 * result can change as time passes.
 */
package ru.branerix.ws.objects.vms.ext;

import java.text.DecimalFormat;
import java.util.Date;

import ru.branerix.ws.objects.vms.WaybillRealTime;

public class WaybillRealTimeExt extends WaybillRealTime {

	/**
	 * 86,400,000 ms. Messages older than this count as stale.
	 */
	static Long periodOutside = 1000*60*60*24L;	// 24 hours
	/**
	 * Speeds below this mean "остановка" (stopped).
	 */
	Double    minSpeed = 5.4;

	@Override
	public boolean equals(Object obj) {
		if(obj == null) return false;
		if(obj instanceof WaybillRealTimeExt == false) return false;
 		WaybillRealTimeExt w = (WaybillRealTimeExt)obj;
 		// Route, schedule, shift, run and return times must all be equal, and driver and transport
 		// ids match when both are null or both are equal.
 		if( ( this.getRouteId().equals(w.getRouteId()) && 
 			  this.getScheduleTypeId().equals(w.getScheduleTypeId()) && 
 			  this.getShiftTypeId().equals(w.getShiftTypeId()) && 
 			  this.getRunAt().equals(w.getRunAt()) && 
 			  this.getReturnAt().equals(w.getReturnAt()) ) && 
 		    ( (this.getDriverId() == null && w.getDriverId() == null) || 
 		      (this.getDriverId() != null && this.getDriverId().equals(w.getDriverId())) ) && 
 		      ( (this.getTransportId() == null && w.getTransportId() == null) || 
 			        (this.getTransportId() != null && this.getTransportId().equals(w.getTransportId())))			      
			      )
			return true;
		return false;
 	}
	
	
	
 	// по последнему сообщению судим о наличии связи...
 	public String getCommunication() {
 		String rez = "нет связи";
 		if(this.getNddata() != null && this.getNddata().getCreatedDateTime() != null) {
			// Age of the last message in milliseconds: a message two hours old gives 7,200,000,
			// which is below 86,400,000, so the result is "на связи".
			Long period = (new Date()).getTime() - this.getNddata().getCreatedDateTime().getTime();
			if( period < WaybillRealTimeExt.periodOutside ) rez = "на связи";
		}
		return rez;
	}
 	
	/**
	 * Returns "---" when there is no message, the message is a day old or more, or the speed is
	 * missing.
	 */
	public String getState() {
 		String rez = "---";
 		if(this.getNddata() != null && this.getNddata().getCreatedDateTime() != null) {
			Long period = (new Date()).getTime() - this.getNddata().getCreatedDateTime().getTime();
			if( period <  WaybillRealTimeExt.periodOutside && this.getNddata() != null && this.getNddata().getSpeed() != null) { 
				rez = "движение";
				// For example, a speed of 5.0 gives "остановка", while 5.4 or more stays
				// "движение".
				if( this.getNddata().getSpeed()< this.minSpeed) 
					rez = "остановка"; 
			}
		}
		return rez;
	}
	
	/**
	 * Two decimals, e.g. 12.345 gives "12.35". Returns "---" under the same conditions as
	 * getState.
	 */
	public String getSpeed() {
 		String rez = "---";
 		if(this.getNddata() != null && this.getNddata().getCreatedDateTime() != null) {
			Long period = (new Date()).getTime() - this.getNddata().getCreatedDateTime().getTime();
			if( period <  WaybillRealTimeExt.periodOutside && this.getNddata() != null && this.getNddata().getSpeed() != null) { 
				// The formatter uses the default locale, so the decimal separator may be a comma,
				// and 0.5 prints as "0.50".
				rez = new DecimalFormat("##0.00").format(this.getNddata().getSpeed());
			}
		}
		return rez;
	}

	/**
	 * Returns null when there is no message, whereas the text getters fall back to placeholder
	 * strings.
	 */
	public Date getCreatedDateTime() {
		Date rez = null;
 		if(this.getNddata() != null)
			rez = this.getNddata().getCreatedDateTime();
		return rez;
	}

}
