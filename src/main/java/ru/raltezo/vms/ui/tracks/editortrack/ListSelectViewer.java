/*
 * A point list for the track editor. On each selection it tells the EditorTrack owning the panel
 * about the first selected point, then repaints the map presenter named "value".
 */
package ru.raltezo.vms.ui.tracks.editortrack;

import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

/**
 * List of the edited track's points; the point selected in it is marked on the map.
 */
public class ListSelectViewer<T> extends ListViewer<T> {

	public ListSelectViewer(UIFactory<T> factory) {
		super(factory);
		addActionOnSelect();
	}

	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();
		// Only the first selected point is passed; an empty selection passes null.
		List<?> l = getSelectedItems();
		PanelContext pc = getViewerContext().getParentContext();
		((EditorTrack) pc.getObject()).selectNodeList(l != null && l.size() > 0 ? (NDDataExt) l.get(0) : null);
		((MapViewerEditor) pc.getPanel().getPresentatorForName("value").getViewer()).repaint();
	}
}
