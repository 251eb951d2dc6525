/*
 * Extends a warrant with a display label for its time window and with a timetable output reference
 * that callers set.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.text.SimpleDateFormat;

import ru.branerix.ws.objects.vms.entities.TimetableOutput;
import ru.branerix.ws.objects.vms.entities.Warrant;

public class WarrantExt extends Warrant {
	private static final long serialVersionUID = -4336137564665167084L;
	public static String devider0 = "  ";
	public static String devider1 = " - ";
	TimetableOutput timetableOutput;
	
	/**
	 * Formats start and end as hours and minutes with a new formatter on each call; 08:00 to 17:30
	 * gives "08:00 - 17:30", a missing end leaves "08:00 - ", and a missing start gives just
	 * "17:30".
	 */
	public String getIdentifierWarrant(){
		String rez="";
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		if(getStartAt()!=null)
			rez =rez.concat(df.format(getStartAt())).concat(devider1);
		if(getEndAt()!=null)
			rez =rez.concat(df.format(getEndAt()));
		return rez;
	}

	public TimetableOutput getTimetableOutput() {
		return timetableOutput;
	}

	public void setTimetableOutput(TimetableOutput timetableOutput) {
		this.timetableOutput = timetableOutput;
	}	
	
}
