/*
 * Field viewer that edits a SwingConstants alignment through a drop-down of three display names.
 * The int value and its name are linked by position in two parallel arrays, which getStringValue,
 * getValue and setValue all use.
 */
package ru.branerix.beanviewer.swing.viewers;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Choice of a horizontal alignment (SwingConstants LEFT, CENTER or RIGHT) by name.
 */
public class AlignmentViewer extends FieldViewer<JComponent> implements SwingItem {

	/**
	 * Paired by index with NAMES: the entry at index i of one goes with the entry at index i of
	 * the other. The two arrays must keep the same length and order.
	 */
	private static final int[] VALUES = { SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.RIGHT };
	private static final String[] NAMES = { "По левому краю", "По центру", "По правому краю" };

	/**
	 * The combo box is built from NAMES, so a selected index is also an index into VALUES.
	 */
	private JComboBox<String> box = new JComboBox<String>(NAMES);

	public AlignmentViewer(UIFactory<JComponent> factory) {
		super(factory);
	}

	/**
	 * Name of an alignment; an unknown value gives its number.
	 */
	public static String getStringValue(int alignment) {
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i] == alignment) {
				return NAMES[i];
			}
		}
		// For example, SwingConstants.LEADING has no entry here, so its number is returned as
		// text.
		return String.valueOf(alignment);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return box;
	}

	@Override
	public Object getValue() {
		// With nothing selected the index is -1; it is raised to 0, so the value falls back to
		// LEFT.
		return VALUES[Math.max(box.getSelectedIndex(), 0)];
	}

	@Override
	public void setValue(Object value) {
		for (int i = 0; i < VALUES.length; i++) {
			// The value must be an Integer, or the cast fails. A null value, or one that matches
			// no entry, leaves the current selection unchanged.
			if (value != null && VALUES[i] == (Integer) value) {
				box.setSelectedIndex(i);
			}
		}
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		box.setEnabled(editable);
	}

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> action) {
		// The factory wires the action to the combo box, so choosing a name fires it.
		getFactory().addActionToComponent(box, action);
	}
}
