/*
 * Selection handler for a list of NoteRoute items. The first selected note is passed to the parent
 * DataCuratorEditor through setSelectNote, and the map viewer in the parent panel's "value"
 * presentator is then repainted to show it.
 */
package ru.raltezo.vms.ui.curator.tracklist.viewers;

import java.util.List;

import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCuratorEditor;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.NoteRoute;

public class ListViewerNoteRoute<T> extends ListViewer<T>{
	public ListViewerNoteRoute(UIFactory<T> factory){
		super(factory);
		addActionOnSelect();
	}

	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();
		List<?> list = getSelectedItems();
		// A null or empty selection leaves the editor and map untouched.
		if ((list != null)&&(list.size()>0)){
			NoteRoute d = (NoteRoute) list.get(0);
			((DataCuratorEditor)getViewerContext().getParentContext().getObject()).setSelectNote(d);
            ((MapViewerDataCuratorEditor) getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
        }
	}
}
