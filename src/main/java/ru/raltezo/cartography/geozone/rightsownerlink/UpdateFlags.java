/*
 * Writes up to three optional Boolean flags into the parent panel's rights, allowWrite and
 * allowAccept fields, each as an integer, then refreshes each changed field on screen.
 */
package ru.raltezo.cartography.geozone.rightsownerlink;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class UpdateFlags {

	public static void setFlags(ViewerContext viewerContext, Boolean r,
			Boolean w, Boolean a) {
		setOneFlag(viewerContext, r, "rights");
		setOneFlag(viewerContext, w, "allowWrite");
		setOneFlag(viewerContext, a, "allowAccept");

	}

	private static void setOneFlag(ViewerContext viewerContext, Boolean fl,
			String filedName) {
		// A null flag leaves its field untouched; true is written as 1 and false as 0.
		if (fl != null) {
			FieldPresentation fpField = viewerContext
					.getParentContext().getPanel().getPresentatorForName(
					filedName);
			fpField.getViewer().setValue(fl ? 1 : 0);
			// The viewer's new value is applied to the field before the UI for that property is
			// redrawn, so the display shows the written value.
			viewerContext.getParentContext().getPanel()
					.updateField(fpField);
			viewerContext.getParentContext().getPanel()
					.updateUIForPresentatorName(fpField.getProperty());
		}
	}

}
