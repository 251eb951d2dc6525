/*
 * Shows one BeanViewerAction as a single widget that the UI factory builds. The constructor asks
 * the factory for a widget with no action. setValue stores the action and hands the old widget
 * back to the factory, which returns the widget to show from then on.
 */
package ru.branerix.beanviewer.viewer;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class ActionButton<T> extends FieldViewer<T> implements SwingItem {
	
	private BeanViewerAction action;
	
	private T component;

	public ActionButton(UIFactory<T> factory) {
		super(factory);
		component = getFactory().getAction(null, null);
	}
	
	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return component;
	}

	@Override
	public Object getValue() {
		return action;
	}
	
	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		getFactory().setComponentEditable(component, editable);
	}

	@Override
	public void setValue(Object object) {
		this.action = (BeanViewerAction) object;
		component = getFactory().getAction(action, component);
		// The stored editable flag is applied again because the factory may have returned a
		// different widget from the one setEditable last reached.
		getFactory().setComponentEditable(component, isEditable());
	}

	@Override
	public void setChangeValueAction(BeanViewerAction changeAction) {
		// do nothing
	}

	@Override
	public void update(Object value, ActionID id) {
		
	}

}
