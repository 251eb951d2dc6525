/*
 * Read-only field viewer that shows a value's text in a text area.
 */
package ru.branerix.beanviewer.swing.viewers;

import javax.swing.JComponent;
import javax.swing.JTextArea;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Read-only text of a message: several lines, wrapped at words, on the panel's background.
 */
public class SimpleTextViewer extends FieldViewer<JComponent> implements SwingItem {

	private JTextArea text = new JTextArea();

	public SimpleTextViewer(UIFactory<JComponent> factory) {
		super(factory);
		text.setEditable(false);
		// Not opaque, so the panel's background shows through.
		text.setOpaque(false);
		text.setLineWrap(true);
		// Wrapping at word boundaries needs line wrap to be enabled as well.
		text.setWrapStyleWord(true);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return text;
	}

	@Override
	public Object getValue() {
		// A value set as null comes back as an empty string.
		return text.getText();
	}

	@Override
	public void setValue(Object value) {
		// Any non-null value is shown through its toString.
		text.setText(value == null ? "" : value.toString());
	}

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> action) {
	}
}
