/*
 * Extends a conductor's excluded day with properties for display and editing. timeFrom and
 * timeTill read excludeFrom and excludeTill directly, while setting them copies only the time of
 * day onto the stored date. The conductor-based getters fall back to an empty string when no
 * conductor is set, or to null for the personnel number.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Calendar;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.ConductorExcludedDay;

public class ConductorExcludedDayExt extends ConductorExcludedDay {

	private static final long serialVersionUID = -4501449045958229690L;
	
	// Метод описывает идентификатор исключаемого дня для кондуктора.
	public String getIdentifierConductorExcludedDay()
	{
		// Always returns an empty string, whatever the entity holds.
		return "";
	}
	
	public Date getTimeFrom()
	{
		return getExcludeFrom();
	}
	/**
	 * Replaces the time of excludeFrom, milliseconds included, and keeps its date; nothing changes
	 * if either value is null.
	 */
	public void setTimeFrom(Date timeFrom)
	{		
		if ((getExcludeFrom() ==null) || (timeFrom ==null) ) return;
		// Calendar.getInstance uses the default time zone, so hours are read and written in that
		// zone; for example, a stored midnight with a timeFrom of 08:30:15.250 becomes the same
		// day at 08:30:15.250.
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(getExcludeFrom());
		
		java.util.Calendar c2 = java.util.Calendar.getInstance();
		c2.setTime(timeFrom);		
		
		c.set(java.util.Calendar.HOUR_OF_DAY, c2.get(java.util.Calendar.HOUR_OF_DAY)); 
		c.set(java.util.Calendar.MINUTE,c2.get(java.util.Calendar.MINUTE)); 
		c.set(java.util.Calendar.SECOND,c2.get(java.util.Calendar.SECOND)); 
		c.set(java.util.Calendar.MILLISECOND,c2.get(java.util.Calendar.MILLISECOND));
		
		setExcludeFrom(c.getTime());
	}
	public Date getTimeTill()
	{
		return getExcludeTill();
	}
	/**
	 * Same rule as setTimeFrom, applied to excludeTill.
	 */
	public void setTimeTill(Date timeTill)
	{		
		if ((getExcludeTill()==null) || (timeTill ==null)) return;
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(getExcludeTill());
		
		java.util.Calendar c2 = java.util.Calendar.getInstance();
		c2.setTime(timeTill);		
		
		c.set(java.util.Calendar.HOUR_OF_DAY, c2.get(java.util.Calendar.HOUR_OF_DAY)); 
		c.set(java.util.Calendar.MINUTE,c2.get(java.util.Calendar.MINUTE)); 
		c.set(java.util.Calendar.SECOND,c2.get(java.util.Calendar.SECOND)); 
		c.set(java.util.Calendar.MILLISECOND,c2.get(java.util.Calendar.MILLISECOND));
		
		setExcludeTill(c.getTime());
	}
	
	public String getConductorCrew()
	{
		String sDesc = "";
		// Both the conductor and its crew must be set, otherwise the result stays empty.
		if ((getConductor()!=null) && (getConductor().getCrew()!=null))
		{
			sDesc = sDesc.concat(getConductor().getCrew().getDescription());
		}
		if (sDesc==null) sDesc = "";
		
		return sDesc;		
	}
	public String getFam()
	{
		return (getConductor()!=null)?getConductor().getFam():"";
	}
	/**
	 * A personnel number that is not a whole number gives null instead of an exception.
	 */
	public Integer getTabNum()
	{
		Integer Res = null; 
		try
		{
			// Integer.parseInt also throws NumberFormatException for a null or empty string, so
			// those give null too; "0042" gives 42, and "42a" gives null.
			if (getConductor()!=null) Res = Integer.parseInt(getConductor().getTabNum());
		}
		catch (NumberFormatException e)
		{
				Res = null;
		}
		return(Res);
	}
}
