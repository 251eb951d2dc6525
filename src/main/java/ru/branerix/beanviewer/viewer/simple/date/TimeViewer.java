/*
 * DateViewer that, after the base constructor has run, replaces the inherited realFormat with a
 * 24-hour hours:minutes pattern such as 14:05.
 */
package ru.branerix.beanviewer.viewer.simple.date;

import java.text.SimpleDateFormat;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.DateViewer;

/**
 * Time of day (hours and minutes) of a date.
 */
public class TimeViewer<T> extends DateViewer<T> {

	public TimeViewer(UIFactory<T> factory) {
		super(factory);
		realFormat = new SimpleDateFormat("HH:mm");
	}
}
