/*
 * Extends a driver excluded day with editable time-of-day views of its start and end, plus driver
 * fields for display. Time setters keep the stored date and copy only the time of day.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Calendar;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.DriverExcludedDay;

public class DriverExcludedDayExt extends DriverExcludedDay {

	private static final long serialVersionUID = -2512747307425759756L;

	public String getIdentifierDriverExcludedDay() {
		String sDesc = "";
		// Always returns an empty string.
		return sDesc != null ? sDesc : "";
	}

	public Date getTimeFrom() {
		return getExcludeFrom();
	}

	public void setTimeFrom(Date timeFrom) {
		// Both dates must be present, or nothing changes. The stored day keeps its date and takes
		// the hour, minute, second and millisecond of timeFrom, in the default time zone. For
		// example, a day at 00:00 and a timeFrom at 14:30 give that day at 14:30.
		if (getExcludeFrom() != null && timeFrom != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(getExcludeFrom());
			Calendar c2 = Calendar.getInstance();
			c2.setTime(timeFrom);

			c.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
			c.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
			c.set(Calendar.SECOND, c2.get(Calendar.SECOND));
			c.set(Calendar.MILLISECOND, c2.get(Calendar.MILLISECOND));

			setExcludeFrom(c.getTime());
		}
	}

	public Date getTimeTill() {
		return getExcludeTill();
	}

	public void setTimeTill(Date timeTill) {
		// Same time-of-day replacement as setTimeFrom, applied to the end of the period.
		if (getExcludeTill() != null && timeTill != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(getExcludeTill());
			Calendar c2 = Calendar.getInstance();
			c2.setTime(timeTill);

			c.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
			c.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
			c.set(Calendar.SECOND, c2.get(Calendar.SECOND));
			c.set(Calendar.MILLISECOND, c2.get(Calendar.MILLISECOND));

			setExcludeTill(c.getTime());
		}
	}

	public String getDriverCrew() {
		String sDesc = "";
		if (getDriver() == null || getDriver().getCrew() == null) {
		} else {
			sDesc = sDesc.concat(getDriver().getCrew().getDescription());
		}
		return sDesc != null ? sDesc : "";
	}

	public String getFam() {
		return getDriver() == null ? "" : getDriver().getFam();
	}

	public Integer getTabNum() {
		Integer Res = null;
		try {
			if (getDriver() != null) {
				// Gives null with no driver, or when the tab number is null or not an integer,
				// because Integer.parseInt throws NumberFormatException there.
				Res = Integer.parseInt(getDriver().getTabNum());
			}
		} catch (NumberFormatException e) {
		}

		return Res;
	}
}
