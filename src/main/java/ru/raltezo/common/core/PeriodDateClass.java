/*
 * Computes a whole-day period from the DocPeriod runtime parameter, falling back to today.
 */
package ru.raltezo.common.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Период документов по умолчанию: параметр рабочего места DocPeriod ("dd.MM.yyyy-dd.MM.yyyy"),
 * без него - текущие сутки.
 */
public class PeriodDateClass {

	private Date firstDate;
	private Date lastDate;

	public PeriodDateClass(Map<String, String> runtimeParameters) {
		Date first = new Date();
		Date last = first;
		// A null map counts as a missing parameter.
		String period = runtimeParameters == null ? null : runtimeParameters.get("DocPeriod");
		if (period != null)
			try {
				// Parts after a second dash are ignored. A value with no dash fails on p[1] and
				// falls back to today.
				String[] p = period.split("-");
				SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
				first = f.parse(p[0].trim());
				last = f.parse(p[1].trim());
			} catch (Exception e) {
				// Any parse error gives today for both ends, never a half-parsed period.
				first = last = new Date();
			}
		firstDate = dayStart(first, 0);
		// Midnight after the last day minus one millisecond, so the period ends at 23:59:59.999
		// and includes that whole day.
		lastDate = new Date(dayStart(last, 1).getTime() - 1);
	}

	private static Date dayStart(Date d, int addDays) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, addDays);
		return c.getTime();
	}

	public Date getFirstDate() {
		return firstDate;
	}

	public Date getLastDate() {
		return lastDate;
	}
}
