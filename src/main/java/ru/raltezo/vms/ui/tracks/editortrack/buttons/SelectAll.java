/*
 * Copies the items currently selected in the presentator into the track editor's list of selected
 * ids. It then refreshes the navigation list, selects the first of those items and repaints the
 * map. Nothing happens when the presentator has no selection.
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

public class SelectAll extends BeanViewerAction<ViewerContext> {
	
	@Override
	public String getHint() {
		return "Выбрать все выделенные навигационные отсчеты";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btMarkAll;
	}

	/**
	 * Mode switch read for each item: 1 adds ids and any other value removes them. It returns 1
	 * here, so only an override reaches the removing branch.
	 */
	protected int getValue() {
		return 1;
	}

	@Override
	public void actionPerformed(Object message) {
		List<?> list = ((ViewerContext) getContext()).getPresentator().getSelectedItems();
		List<Long> ls = ((EditorTrack) ((PanelContext) ((ViewerContext) getContext())
				.getParentContext()).getObject()).getSelectData();
		 if (list!= null && !list.isEmpty()) { 
			 for (Object d : list) {
				 Integer i = getValue();
				 	if (i == 1) {
				 		// The contains check keeps each id at most once in the selection list.
				 		if (!ls.contains(((NDDataExt) d).getId())) {
				 			ls.add(((NDDataExt) d).getId());
				 		}
				 	} else {
				 		if (ls.contains(((NDDataExt) d).getId())) {
				 			ls.remove(((NDDataExt) d).getId());
				 		}	
				 	}	
			 }
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateUIForPresentatorName("navigationDataList");
			 ((EditorTrack) ((PanelContext) ((ViewerContext) getContext())
						.getParentContext()).getObject()).selectNode((NDDataExt) list.get(0),
								(PanelContext) ((ViewerContext) getContext())
								.getParentContext());
			 ((MapViewerEditor) ((PanelContext) ((ViewerContext) getContext()).getParentContext()).
						getPanel().getPresentatorForName("value").getViewer())
						.repaint();
		 } 
	}
	
	@Override
    public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	
}
