/*
 * Field viewer that shows a class-path image as the icon of a label and keeps the original value
 * separately.
 */
package ru.branerix.beanviewer.swing.viewers;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Shows the picture whose class-path location is the field value; a missing picture shows
 * nothing.
 */
public class SimpleImageViewer extends FieldViewer<JComponent> implements SwingItem {

	private JLabel label = new JLabel();
	/**
	 * Kept because the label holds only the icon; getValue returns exactly what was set, even when
	 * no image was found.
	 */
	private Object value;

	public SimpleImageViewer(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return label;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void setValue(Object value) {
		this.value = value;
		// Class.getResource resolves a name without a leading slash against this class's package
		// and a name with one against the class-path root.
		URL url = value == null ? null : getClass().getResource(value.toString());
		label.setIcon(url == null ? null : new ImageIcon(url));
	}

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> action) {
	}
}
