/*
 * JSpinner over a SpinnerDateModel, shown with the pattern dd.MM.yyyy HH:mm unless setDateFormat
 * swaps it.
 */
package ru.branerix.lib.misc;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Date and time field edited with arrows or by typing; listeners added with addChangeListener
 * hear every change.
 */
public class CalendarEx extends JSpinner {
	private static final long serialVersionUID = -3014556917618640934L;

	public CalendarEx() {
		// The model starts at the current time and has no bounds.
		super(new SpinnerDateModel());
		setDateFormat(new SimpleDateFormat("dd.MM.yyyy HH:mm"));
	}

	public void setDateFormat(SimpleDateFormat format) {
		// Only the pattern is taken from format; a new editor replaces the old one.
		setEditor(new JSpinner.DateEditor(this, format.toPattern()));
	}

	public Date getDate() {
		return (Date) getValue();
	}

	public void setDate(Date date) {
		setValue(date);
	}
}
