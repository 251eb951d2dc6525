/*
 * A date field whose value outside the viewer is a "dd.MM" string, while the DateWithoutButton
 * base works with a Date. getValue formats the base Date to that string, and setValue parses the
 * string back into a Date. The year and time of day come from the current date. Table cells use
 * DefaultTableCellViewer.
 */
package ru.raltezo.vms.ui.agriculturaloperations;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;

public class StringDateViewer extends DateWithoutButton {
	
	public StringDateViewer(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
		return (Class) DefaultTableCellViewer.class;
	}
	String value;
	
	/**
	 * Day and month with two digits each and no year, so formatting drops the year.
	 */
	DateFormat df = new SimpleDateFormat("dd.MM");
	

	
	public Object getValue() {
		Object o = super.getValue();
		// null passes through unchanged; otherwise a date of 5 March becomes "05.03".
		if (o == null) return null;
		else return df.format(o);
	}
	
	public void setValue(Object object) {
		if (object == null) super.setValue(object);
		else{
			// Starts from now, so the year and time of day are today's. For example, "05.03" sets
			// day 5 and month index 2, which is March.
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());
			// value is "dd.MM" with a 1-based month
			String[] s = ((String)object).split("\\.");
			// A value with no dot has no s[1] and throws, and non-numeric parts make parseInt
			// throw.
			c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(s[0]));
			c.set(Calendar.MONTH, Integer.parseInt(s[1]) - 1);
			super.setValue(c.getTime());
		}
	}
	

}
