/*
 * Context tied to an edit panel (UISetter) whose parent is a ViewerContext, plus OK and Cancel
 * actions for that panel. OK finishes cell editing, writes the panel into the main object, sends
 * the context object to the parent's presenter viewer with the parent's action ID, then leaves the
 * page. Cancel restores the old values and cancels cell editing before leaving. Both leave only if
 * canClosed allows, via the panel factory's backward with this context's page key.
 */
package ru.branerix.beanviewer.viewer.action;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;

import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

public class PanelContext extends AbstractContext<ViewerContext> {

/**
 * Управляющая панель, закрепленная за данным контекстом
 */
	
	UISetter<?> panel;
	
	public UISetter<?> getPanel() {
		return panel;
	}

	public void setPanel(UISetter<?> beanPanelInList) {
		this.panel = beanPanelInList;
	}

public static class OKButton extends BeanViewerAction<PanelContext> {
	
	/**
	 * Active with no modifier while the focused component lies inside the component the binding is
	 * registered on.
	 */
	private HotKey hotKey = new HotKey(10,0,JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	
	@Override
	public HotKey getHotKey() {
		return hotKey;
	}

	public Object getObject() {
		return getContext().getObject();
	}


public void update(Object object) {
		// Requires the parent context and its presenter to be set; the parent's action ID decides
		// how the viewer applies the object.
		getContext().getParentContext().getPresentator().getViewer().update(object, 
				getContext().getParentContext().getAction());
}

	public void close() {
		if (getContext().getPanel().canClosed()) {
			getContext().getPanel().getFactory().backward(
					getContext().getKeyPage());
			}
		return;
	}
	
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		update(getObject());
		close();
	}
	
	@Override
	public String getName() {
		return "ОК";
	}

	@Override
	public String getIcon() {
		return ResourceString.btOk;
	}

}

public static class CancelButton extends BeanViewerAction<PanelContext> {
	
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().restoreOldValues();
		getContext().getPanel().canselCellEditor();
		if (getContext().getPanel().canClosed()) {
			getContext().getPanel().getFactory().backward(getContext().getKeyPage());
		}
	}
	
	private HotKey hotKey = new HotKey(KeyEvent.VK_ESCAPE,0,JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	
	@Override
	public HotKey getHotKey() {
		return hotKey;
	}
	
	@Override
	public String getName() {
		return "Отмена";
	}

	@Override
	public String getIcon() {
		return ResourceString.btCancel;
	}

}
}
