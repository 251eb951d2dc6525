/*
 * Adds Date views over a checkpoint link's scheduled and actual offset fields, which are stored as
 * whole seconds since midnight, so time editors can read and write them. Each setter takes the
 * hours, minutes and seconds of the given Date and stores their total. Each getter builds a
 * Calendar with zeroed date and time fields and sets SECOND to the stored count, letting the
 * lenient Calendar carry the excess into minutes and hours. Averages are the midpoint of the
 * minimum and maximum, and the default route offset is derived lazily from the actual-offset
 * average.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Calendar;
import java.util.Date;

import org.postgis.Geometry;

import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;

public class Route2CheckPointLinkExt  extends Route2CheckPointLink {
	private static final long serialVersionUID = -2517975502165758933L;
	
	/**
	 * r is never null here because the average defaults to 0; the date part is a placeholder and
	 * only the time of day means anything.
	 */
	public Date getAverageOffsetRegInSecDate() {
		Integer r = getAverageOffsetRegInSec();
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, r.intValue());
		c.set(Calendar.MILLISECOND, 0);		
		return c.getTime();		
	}
	
	public Date getAverageOffsetFactInSecDate() {
		Integer r = getAverageOffsetFactInSec();
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, r.intValue());
		c.set(Calendar.MILLISECOND, 0);		
		return c.getTime();		
	}	

	
	/**
	 * Integer midpoint, truncated: a minimum of 100 and a maximum of 301 give 200; the result is 0
	 * when either bound is null.
	 */
	public Integer getAverageOffsetRegInSec() {
		Integer r = new Integer(0);
		if( (getMinOffsetInSec()!=null) && (getMaxOffsetInSec()!=null) ) {
			r = (getMinOffsetInSec() + getMaxOffsetInSec())/2;
		}
		return r;
	}
	
	public Integer getAverageOffsetFactInSec() {
		Integer r = new Integer(0);
		if( (getMinFactInSec()!=null) && (getMaxFactInSec()!=null) ) {
			r = (getMinFactInSec() + getMaxFactInSec())/2;
		}
		return r;
	}	

	/**
	 * A null Date leaves the stored value unchanged; 01:02:05 becomes 3600+120+5 = 3725.
	 */
	public void setMinOffsetInSecDate(Date timeStart) {
		if(timeStart!=null) {
			Calendar c = Calendar.getInstance();
			c.setTime(timeStart);
			int time = c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND);
			setMinOffsetInSec(time);
		}
	}
	
	/**
	 * Reverse of the setter: 3725 seconds roll over to 01:02:05, and a null value shows 00:00:00.
	 * A value of a day or more spills into the date part, so writing it back keeps only the
	 * remainder: 90000 reads as 01:00:00 and is stored again as 3600. Both directions use the
	 * default time zone.
	 */
	public Date getMinOffsetInSecDate() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		if( getMinOffsetInSec()!=null ) c.set(Calendar.SECOND, getMinOffsetInSec().intValue() );
		else c.set(Calendar.SECOND, 0);		
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
	
	public void setMaxOffsetInSecDate(Date timeStart) {
		if(timeStart!=null) {
			Calendar c = Calendar.getInstance();
			c.setTime(timeStart);
			int time = c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND);
			setMaxOffsetInSec(time);
		}
	}
	
	public Date getMaxOffsetInSecDate() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		if( getMaxOffsetInSec()!=null ) c.set(Calendar.SECOND, getMaxOffsetInSec().intValue() );
		else c.set(Calendar.SECOND, 0);		
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}		

	public void setMinFactInSecDate(Date timeStart) {
		if(timeStart!=null) {
			Calendar c = Calendar.getInstance();
			c.setTime(timeStart);
			int time = c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND);
			setMinFactInSec(time);
		}
	}
	
	public Date getMinFactInSecDate() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		if( getMinFactInSec()!=null ) c.set(Calendar.SECOND, getMinFactInSec().intValue() );
		else c.set(Calendar.SECOND, 0);		
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public void setMaxFactInSecDate(Date timeStart) {
		if(timeStart!=null) {
			Calendar c = Calendar.getInstance();
			c.setTime(timeStart);
			int time = c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND);
			setMaxFactInSec(time);
		}
	}
	
	public Date getMaxFactInSecDate() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		if( getMaxFactInSec()!=null ) c.set(Calendar.SECOND, getMaxFactInSec().intValue() );
		else c.set(Calendar.SECOND, 0);		
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
		
//учет смещения графика по умолчанию
	Date OffsetKTFromRoute=null;
	/**
	 * Computed on first read from the actual-offset average and then cached; later changes to the
	 * minimum or maximum fact do not alter it unless it is set again.
	 */
	public Date getOffsetKTFromRoute() {
		if(OffsetKTFromRoute==null) {
			OffsetKTFromRoute=getAverageOffsetFactInSecDate();
		}
		return OffsetKTFromRoute;
	}
	public void setOffsetKTFromRoute(Date offs) {
		OffsetKTFromRoute = offs;
	}

//полигон построения	
	Geometry currentPolygon;
	public Geometry getCurrentPolygon() {
		return currentPolygon;
	}
	public void setCurrentPolygon(Geometry currentPolygon) {
		this.currentPolygon = currentPolygon;
	}		
}
