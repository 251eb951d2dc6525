/*
 * Runs the inherited removal, then refreshes the routeData and noteRoutes presentators and
 * repaints the map viewer on "value" so they show the result.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCuratorEditor;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class Remover extends RemoverButton{

	@Override
	public void actionPerformed(Object message) {
		// Removal must come first; refreshing earlier would redraw the old data.
		super.actionPerformed(message);
		getContext().getParentContext().getPanel().updateUIForPresentatorName("routeData");
		getContext().getParentContext().getPanel().updateUIForPresentatorName("noteRoutes");
		//	картинку на форме обновить
		((MapViewerDataCuratorEditor)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
	}

}
