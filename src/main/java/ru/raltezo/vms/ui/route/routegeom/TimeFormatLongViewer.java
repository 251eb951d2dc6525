/*
 * Swing viewer for a time of day stored as a long count of milliseconds since midnight. It
 * converts that long to a Date on today's date for the underlying TimeFormatViewer, and back again
 * when the value is read. The nested DateLongLiewer does the same for table cells and is returned
 * by getTableCellViewerClass. 0 converts to null and null back to 0, so exact midnight and an
 * empty value look the same.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.simple.DateViewer;

public class TimeFormatLongViewer extends TimeFormatViewer {
	/**
	 * Table-cell counterpart: unlike the outer setValue it accepts only Long or null, never a
	 * Date.
	 */
	static public class DateLongLiewer<T> extends DateViewer<T> {
		public DateLongLiewer(UIFactory<T> factory) {
			super(factory);
		}

		public Object getValue() {
			Date d = (Date) super.getValue();

			return TimeFormatLongViewer.getLongForDate(d);
		}

		public void setValue(final Object object) {
			if (object == null)
				super.setValue(null);
			else
				super.setValue(TimeFormatLongViewer.getDateForLong((Long) object));
		}

	}

	public TimeFormatLongViewer(UIFactory<JComponent> factory) {
		super(factory);
	}

	/**
	 * Example: 34215250 ms gives hour 9, remainder 1815250, minute 30, remainder 15250, second 15
	 * and 250 ms, so 09:30:15.250 today. Hours of 24 or more roll into the next day because
	 * Calendar is lenient by default.
	 */
	public static Date getDateForLong(long l) {
		if (l == 0)
			return null;

		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int hour = (int) (l / (3600 * 1000));
		l = l - hour * 60 * 60 * 1000;
		c.set(Calendar.HOUR_OF_DAY, hour);
		int min = (int) (l / (60 * 1000));
		l = l - min * 60 * 1000;
		c.set(Calendar.MINUTE, min);
		int sec = (int) (l / 1000);
		l = l - sec * 1000;
		c.set(Calendar.SECOND, sec);
		c.set(Calendar.MILLISECOND, (int) l);

		return c.getTime();
	}

	/**
	 * Only the time-of-day fields are read, so the date part is dropped; 23:59:59.999 gives
	 * 86399999, which still fits the int arithmetic.
	 */
	public static long getLongForDate(Date d) {
		long l = 0;
		if (d != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			int hour = c.get(Calendar.HOUR_OF_DAY);
			int min = c.get(Calendar.MINUTE);
			int sec = c.get(Calendar.SECOND);
			int mil = c.get(Calendar.MILLISECOND);
			l = mil + sec * 1000 + min * 60 * 1000 + hour * 60 * 60 * 1000;
		}
		return l;
	}

	public Object getValue() {
		Date d = (Date) super.getValue();
		return getLongForDate(d);

	}

	public void setValue(Object object) {
		if (object == null)
			super.setValue(null);
		else {
			// A Date is passed through unchanged; any other non-null type besides Long throws
			// ClassCastException.
			if (object instanceof Date)
				super.setValue(object);
			else
				super.setValue(getDateForLong((Long) object));

		}
	}

	public Class getTableCellViewerClass() {
		return DateLongLiewer.class;
	}
}
