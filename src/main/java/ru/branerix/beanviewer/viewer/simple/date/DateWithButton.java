/*
 * Edits a date through a calendar chooser; in tables the plain text viewer named by
 * getTableCellViewerClass is used instead. Values pass in and out as Date. While setValue changes
 * the date it raises the setting flag, so the chooser's "date" property events do not reach the
 * change actions added by setChangeValueAction; setValue then runs validation and the change
 * actions itself. Reads made off the event thread are handed to the event thread.
 */
package ru.branerix.beanviewer.viewer.simple.date;

import java.util.Date;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import com.toedter.calendar.JDateChooser;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Date field with a button that opens a calendar; the pattern is dd.MM.yyyy unless "format" sets
 * another.
 */
public class DateWithButton extends FieldViewer<JComponent> implements SwingItem {

	/**
	 * The chooser starts with no date and the pattern day.month.year.
	 */
	private JDateChooser chooser = new JDateChooser(null, "dd.MM.yyyy");

	/**
	 * True while setValue changes the date: setValue runs the change actions itself, once.
	 */
	private boolean setting = false;

	public DateWithButton(UIFactory<JComponent> factory) {
		super(factory);
		// The viewer starts read-only, which also disables the chooser through the override below.
		setEditable(false);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return chooser;
	}

	@Override
	public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
		// In tables the date is shown as plain text.
		return DateWithoutButton.class;
	}

	@Override
	public Object getValue() {
		// invokeAndWait cannot be called from the event thread itself, so the date is read
		// directly there.
		if (SwingUtilities.isEventDispatchThread())
			return chooser.getDate();
		// validators read from threads of their own; the editor parses with a formatter the event thread uses too
		Date[] d = new Date[1];
		try {
			SwingUtilities.invokeAndWait(() -> d[0] = chooser.getDate());
		} catch (Exception e) {
			// If the wait is interrupted or the read throws, the error is printed and null is
			// returned.
			e.printStackTrace();
		}
		return d[0];
	}

	@Override
	public void setValue(Object value) {
		setting = true;
		chooser.setDate((Date) value);
		setting = false;
		// an unchanged (e.g. empty) text fires no document event, so the validators are run here
		if (getValidatorListener() != null)
			getValidatorListener().validate(getValidatorListener().getComponent());
		// The change actions run with no event as their argument.
		changeActionAllPerformed(null);
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		chooser.setEnabled(editable);
	}

	@Override
	public void setChangeValueAction(final BeanViewerAction<ViewerContext> action) {
		// Each call adds another listener on the chooser's "date" property; user edits reach the
		// action, dates set through setValue do not.
		chooser.addPropertyChangeListener("date", e -> {
			if (!setting) {
				action.actionPerformed(e);
			}
		});
	}

	@Override
	public void setPropertyField(String key, String value) {
		if ("format".equalsIgnoreCase(key)) {
			chooser.setDateFormatString(value);
		}
		// The format goes to the chooser and is also passed on to the base class.
		super.setPropertyField(key, value);
	}

	@Override
	public void setPropertyUI(String key, String value) {
		if ("format".equalsIgnoreCase(key)) {
			// As a UI property the format goes only to the chooser; every other key is handled by
			// the base class.
			chooser.setDateFormatString(value);
		} else {
			super.setPropertyUI(key, value);
		}
	}
}
