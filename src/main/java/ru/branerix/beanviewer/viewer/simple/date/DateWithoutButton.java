/*
 * Date viewer on a text field that also takes the pattern as a UI property: "format" is sent on to
 * setPropertyField, so both ways set the same pattern, and other UI keys go to DateViewer.
 */
package ru.branerix.beanviewer.viewer.simple.date;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.DateViewer;

/**
 * Date typed into a text field; the pattern may also come as the UI property "format".
 */
public class DateWithoutButton extends DateViewer<JComponent> {

	public DateWithoutButton(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public void setPropertyUI(String key, String value) {
		if ("format".equalsIgnoreCase(key)) {
			setPropertyField(key, value);
		} else {
			super.setPropertyUI(key, value);
		}
	}
}
