/*
 * Keeps a servicing attachment's end on the same date as its start when the start changes. It does
 * this by copying the start date into the end and putting the previous end time back. Nothing runs
 * while the form is initializing.
 */
package ru.raltezo.vms.ui.servicingattachments;

import java.util.Date;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ServicingAttachmentsExt;

public class ChangeStartDate  extends ActionCalculatedObject {
	public ChangeStartDate() {
		super();
	}
	
	public void actionPerformed(Object param) {
		if (!initializing) {
			((PanelContext)((ViewerContext) getContext()).getParentContext()).getPanel().updateMainObject();
			ServicingAttachmentsExt servicingAttachmentsExt = (ServicingAttachmentsExt)(((PanelContext)((ViewerContext)getContext()).getParentContext()).getObject());
			// end date follows the start date, the end time is kept
			Date time = servicingAttachmentsExt.getTimeEnd();
			servicingAttachmentsExt.setEndAt(servicingAttachmentsExt.getStartAt());
			servicingAttachmentsExt.setTimeEnd(time);
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUI();
		}
	}
}
