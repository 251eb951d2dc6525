/*
 * Selection handler for a list of Note items. The first selected note goes to the parent
 * CuratorTrackList through setSelectNote, then the MapViewerDataCurator held by the parent panel's
 * "value" presentator is repainted.
 */
package ru.raltezo.vms.ui.curator.tracklist.viewers;

import java.util.List;

import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.curator.tracklist.Note;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCurator;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

public class ListViewerNotes<T> extends ListViewer<T>{
	public ListViewerNotes(UIFactory<T> factory){
		super(factory);
		addActionOnSelect();
	}

	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();
		List<?> list = getSelectedItems();
		if ((list != null)&&(list.size()>0)){
			// The casts assume the parent context object is a CuratorTrackList and the "value"
			// presentator holds a MapViewerDataCurator; any other layout throws
			// ClassCastException.
			Note d = (Note) list.get(0);
			((CuratorTrackList)getViewerContext().getParentContext().getObject()).setSelectNote(d);
            ((MapViewerDataCurator) getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
        }
	}
}
