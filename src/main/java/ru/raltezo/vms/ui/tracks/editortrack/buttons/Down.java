/*
 * Extends Up, keeping its action logic and replacing only the hint, icon and move step, so the
 * selected navigation record is shifted through the editor track's moveDown.
 */
package ru.raltezo.vms.ui.tracks.editortrack.buttons;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.tracks.editortrack.EditorTrack;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

/**
 * Same as Up, but moves the record one position down.
 */
public class Down extends Up {
	@Override
	public String getHint() {
		return "Переместить вниз";
	}
	@Override
	public String getIcon() {
		return ResourceStrings.btArrowDown;
	}
	/**
	 * Uses the EditorTrack held by the parent context, the same object the other editor buttons
	 * act on.
	 */
	@Override
	protected void move(NDDataExt d) {
		((EditorTrack)getContext().getParentContext().getObject()).moveDown(d);
	}

}
