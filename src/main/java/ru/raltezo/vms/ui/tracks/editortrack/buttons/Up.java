/*
 * Moves one selected navigation record within the track editor reached through the parent context,
 * then redraws the navigation list, reselects that record and repaints the map viewer of the
 * "value" presentator. The move itself is delegated to move(), so subclasses change only the
 * direction while this refresh sequence is shared.
 */
package ru.raltezo.vms.ui.tracks.editortrack.buttons;

import java.util.List;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.tracks.editortrack.EditorTrack;
import ru.raltezo.vms.ui.tracks.editortrack.MapViewerEditor;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

/**
 * Moves the first highlighted record one step up; subclasses override move() for other directions.
 */
public class Up extends BeanViewerAction<ViewerContext> {

	@Override
	public String getHint() {
		return "Переместить вверх";
	}
	
	@Override
    public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.btArrowUp;
	}
	
	/**
	 * Runs before any refresh, so the redrawn list and the reselection both see the new order.
	 */
	protected void move(NDDataExt d) {
		((EditorTrack) getContext()
						.getParentContext().getObject()).moveUp(d);
	}

	@Override
	public void actionPerformed(Object message) {
		List<?> list = getContext().getPresentator().getSelectedItems();
		 // Only the first selected row moves, even when several are selected.
		 if (list!= null && list.size() > 0) { 
			 NDDataExt d = (NDDataExt) list.get(0);
			 move(d);
			// The list is redrawn before d is reselected; d is the same object handed to move(),
			// so the selection follows it to its new row.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("navigationDataList");
			 ((EditorTrack) getContext()
						.getParentContext().getObject()).selectNode(d,
								getContext()
								.getParentContext());
			 ((MapViewerEditor) getContext().getParentContext().
						getPanel().getPresentatorForName("value").getViewer())
						.repaint();
		 }
	}

}
