/*
 * Wraps a BeanViewerAction in a Swing toggle button. setValue copies the action's icon, name, hint
 * and enabled flag onto the button, and one listener forwards each click to whichever action was
 * set last. getValue hands back that action, while setSelected and setEditable change the button's
 * state directly.
 */
package ru.branerix.beanviewer.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class ToggleActionButton extends ActionButton<JComponent> implements SwingItem {

	private BeanViewerAction action;
	private JToggleButton b = new JToggleButton();
	private ActionListener listener;

	public ToggleActionButton(UIFactory<JComponent> factory) {
		super(factory);
		new JToggleButton();
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return b;
	}

	@Override
	public Object getValue() {
		// Null until setValue stores an action.
		return action;
	}

	public void setSelected(boolean select) {
		// Sets the toggle state through the button model, which fires no ActionEvent, so the
		// wrapped action does not run.
		b.getModel().setSelected(select);
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		// Goes through the factory so editability is applied the same way as in setValue.
		getFactory().setComponentEditable(b, editable);
	}

	@Override
	public void setValue(Object object) {
		// Requires a BeanViewerAction; the icon path is resolved as a class resource.
		action = (BeanViewerAction) object;
		if (action.getIcon() != null) {
			b.setIcon(new ImageIcon(getClass().getResource(action.getIcon())));
		}
		if (action.getName() != null) {
			b.setText(action.getName());
		}
		if (action.getHint() != null) {
			b.setToolTipText(action.getHint());
		}
		b.setEnabled(action.isEnable());
		// The listener is added once and dispatches to the current action.
		if (listener == null) {
			listener = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					action.actionPerformed(e);
				}
			};
			b.addActionListener(listener);
		}
		// Reapplies the current editable state after the enabled flag set above.
		getFactory().setComponentEditable(b, isEditable());
	}

	@Override
	public void setChangeValueAction(BeanViewerAction changeAction) {
	}

	@Override
	public void update(Object value, ActionID id) {
	}
}
