/*
 * Formats the signed delta, in seconds, as a clock string, so delta -75 gives -00:01:15 and a null
 * delta gives 00:00:00.
 */
package ru.branerix.ws.objects.vms.ext;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ru.branerix.ws.objects.vms.entities.PassingCheckPoint;

public class PassingCheckPointExt extends PassingCheckPoint {

	private static final long serialVersionUID = 2223721541419539311L;

	public String getDeltaDate(){
		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
		Calendar c = Calendar.getInstance();			
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
			// The lenient Calendar rolls extra seconds over, so 3700 becomes 01:01:40. The zero
			// day and year only shift the date, which the pattern does not print, and deltas of a
			// day or more wrap past 24 hours.
			if (getDelta() != null) {				
				c.set(Calendar.SECOND, Math.abs(getDelta()));
			} else {
				c.set(Calendar.SECOND, 0);
			}
		c.set(Calendar.MILLISECOND, 0);

		String rez = "";
		if (getDelta() != null && Math.signum(getDelta())<0) {			
			rez = "-";
		} 
		rez = rez+df.format(c.getTime());

		return rez;
	}
}
