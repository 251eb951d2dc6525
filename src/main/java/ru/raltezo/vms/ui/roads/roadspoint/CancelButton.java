/*
 * Cancel action that takes the MapViewer held as the parent context's object and hides its ffoto
 * component.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CancelButton extends PanelContext.CancelButton {

	@Override
	public void actionPerformed(Object message) {
		MapViewer mv = (MapViewer) getContext().getParentContext().getObject();
		mv.ffoto.setVisible(false);
	}
}
