/*
 * Gives a schedule template two display identifiers: its name alone, or its name followed by the
 * weekday name.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;

public class ScheduleTemplateExt extends ScheduleTemplate {
	
	private static final long serialVersionUID = 6070446024775388846L;

	@Override
	public String getIdentifierScheduleTemplate() {
		String sDesc = "";
		if(getName() != null){ sDesc = getName(); }
		return sDesc != null ? sDesc : "";
	}
	
	public String getIdentifierConductorScheduleTemplate(){
		String sDesc = "";
		if(getName() != null){ sDesc = getName(); }
		// The day uses Calendar numbering, where 1 is Sunday, and is named in the default locale.
		// With the name "Summer" and day 2 in an English locale the result is "Summer Monday".
		// With no name the result starts with a space.
		if(getDayOfWeek() != null){
		Calendar cal = Calendar.getInstance();
		cal.set( Calendar.DAY_OF_WEEK, getDayOfWeek().intValue());
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
		sDesc = sDesc+(" ")+(sdf.format(cal.getTime()));
		}
		
		return sDesc != null ? sDesc : "";
			
	}
}
