/*
 * Builds a one-line display identifier for a day template from its sequence number, route, run
 * type and shift type.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;

public class ScheduleDayTemplateExt extends ScheduleDayTemplate{
	
	private static final long serialVersionUID = -6317948288088221714L;
	
	static public String devider1 = ": ";
	static public String devider2 = "  ";
	
	@Override
	public String getIdentifierScheduleDayTemplate() {
		
		String sDesc = "";
		// Each missing part is skipped together with its separator: number 3, route "12A", type
		// "Weekday" and shift "Day" give "3: 12A  Weekday  Day", and with no route they give "3:
		// Weekday  Day". The route must be a RouteExt.
		if(getNumPP() != null){ Integer t = getNumPP(); sDesc = sDesc+(t.toString())+devider1; }
		if(getRoute()!=null){if(((RouteExt)getRoute()).getIdentifierRoute() != null) { sDesc = sDesc+(((RouteExt)getRoute()).getIdentifierRoute())+devider2; } }
		if(getRsType()!= null){ if(getRsType().getDescription() != null) { sDesc = sDesc+(getRsType().getDescription())+devider2; } }
		if(getShiftType()!= null){ if(getShiftType().getDescription() != null) { sDesc = sDesc+(getShiftType().getDescription()); } }
		return sDesc != null ? sDesc : "";
	}
}
