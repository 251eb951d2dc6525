/*
 * Wraps a JCalendar inside a factory-created panel. setValue pushes a Date into the calendar, and
 * getValue reads whatever date the calendar currently shows.
 */
package ru.branerix.beanviewer.viewer.simple;

import com.toedter.calendar.JCalendar;

import java.util.Date;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DateWithCalendarViewer extends FieldViewer<JComponent> implements
		SwingItem {

	JCalendar calendar = new JCalendar();
	JComponent calendarPanel;

	public DateWithCalendarViewer(UIFactory<JComponent> factory) {
		super(factory);
		calendarPanel = factory.getPanel();
		// The calendar is added with a null layout constraint.
		factory.putObjectToContainer(calendar, calendarPanel, null);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return calendarPanel;
	}

	@Override
	public Object getValue() {
		return calendar.getDate();
	}

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {

	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		// Editability is mirrored by enabling or disabling the calendar widget.
		calendar.setEnabled(editable);
	}

	@Override
	public void setValue(Object object) {
		// A null value leaves the previous date showing, so getValue then returns that date rather
		// than null.
		if(object != null){
			calendar.setDate((Date) object);
		}
	}
	
}
