/*
 * Adapts a three-state check box to the FieldViewer contract: the value read and written is the
 * box's CheckBox3State.State, editability is mirrored into the box's enabled flag, and change
 * actions are attached to the box through the factory.
 */
package ru.branerix.beanviewer.swing.viewers.checkbox;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

public class CheckBox3StateViewer extends FieldViewer<JComponent> implements SwingItem {

	CheckBox3State box = new CheckBox3State();

	public CheckBox3StateViewer(UIFactory<JComponent> factory) {
		super(factory);
		// Runs after the field initializer, so the box already exists when this override disables
		// it; the viewer therefore starts read-only.
		setEditable(false);
	}

	@Override
	public JComponent getComponent(boolean includeName, boolean includeValue) {
		return box;
	}

	@Override
	public Object getValue() {
		return box.getState();
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		box.setEnabled(editable);
	}

	@Override
	public void setValue(Object object) {
		// The argument must be a CheckBox3State.State; a value of any other type makes the cast
		// throw ClassCastException.
		box.setState((CheckBox3State.State) object);
	}

	@Override
	public void setChangeValueAction(BeanViewerAction changeAction) {
		getFactory().addActionToComponent(box, changeAction);
	}

}
