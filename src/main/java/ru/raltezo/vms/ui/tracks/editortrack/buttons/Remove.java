/*
 * Removes entries through the inherited async-list remove, then updates the track editor held by
 * the parent panel context. It reloads the editor's data, refreshes only the navigationDataList
 * presentator and repaints the map viewer held by the value presentator.
 */
package ru.raltezo.vms.ui.tracks.editortrack.buttons;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.vms.ui.tracks.editortrack.EditorTrack;
import ru.raltezo.vms.ui.tracks.editortrack.MapViewerEditor;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class Remove extends RemoverButtonInAsyncList {
	@Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
		((EditorTrack) ((PanelContext) ((ViewerContext) getContext())
				.getParentContext()).getObject()).loadData((PanelContext) ((ViewerContext) getContext())
						.getParentContext());
		((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateUIForPresentatorName("navigationDataList");
		((MapViewerEditor) ((PanelContext) ((ViewerContext) getContext()).getParentContext()).
				getPanel().getPresentatorForName("value").getViewer())
				.repaint();
	}
	
	
}
