/*
 * Toolbar action that inserts the fixed text " _tel_000000" at the cursor of the "description"
 * text viewer in the parent panel.
 */
package ru.raltezo.vms.ui.helpdesigner;

import ru.raltezo.vms.calltransport.SystemCall;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class InsertCallButton extends BeanViewerAction<ViewerContext> {

	@Override
	public String getIcon() {	
		return SystemCall.CallAction;
	}

	@Override
	public String getName() {
		return ">>>";
	}

	/**
	 * Looks up the "description" presentator on the parent context's panel and casts its viewer to
	 * TextViewer.
	 */
	@Override
	public void actionPerformed(Object message) {

		((TextViewer) getContext().getParentContext().getPanel().getPresentatorForName("description").getViewer())
			.insertTextFromCurcor(" _tel_000000");

	}

}
