/*
 * Carries the presenter and action ID for viewer-level actions; OKButton reads both from a panel's
 * parent context to send edited objects back to the presenter's viewer.
 */
package ru.branerix.beanviewer.viewer.action;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.list.ActionID;

/**
 * Контекст, который используется для выполнения действий по отношению к
 * презентатору
 */

public class ViewerContext extends AbstractContext<PanelContext> {
	
	private FieldPresentation<?> presentator;

	private ActionID actionID;
	
	/**
	 * Returns the same field as getActionID.
	 */
	public ActionID getAction() {
		return actionID;
	}

	public ActionID getActionID() {
		return actionID;
	}
	public FieldPresentation<?> getPresentator() {
		return presentator;
	}
	public void setActionID(ActionID actionID) {
		this.actionID = actionID;
	}
	public void setPresentator(FieldPresentation<?> fr) {
		this.presentator = fr;
	}
	
}
