/*
 * Date viewer that formats only the time of day.
 */
package ru.branerix.beanviewer.swing.viewers;

import java.text.SimpleDateFormat;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;

/**
 * Time of a date shown with the pattern given by "format" (HH:mm unless set).
 */
public class TimeFormatViewer extends DateWithoutButton {

	public TimeFormatViewer(UIFactory<JComponent> factory) {
		super(factory);
		// Replaces the inherited realFormat in the constructor, before any value is shown; HH
		// gives hours 00 to 23.
		realFormat = new SimpleDateFormat("HH:mm");
	}
}
