/*
 * List viewer for sound notes. Selecting a row stores the first selected SoundItem in the parent's
 * TrackWithSound object and repaints the map viewer registered under the presentator name "value".
 */
package ru.raltezo.vms.calltransport.ui;

import java.util.List;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

public class ListViewerSoundItem<T> extends ListViewer<T> {

	public ListViewerSoundItem(UIFactory<T> factory) {
		super(factory);
		// Hooks actionOnSelect into selection changes.
		addActionOnSelect();		
	}
	
	@Override
	protected void actionOnSelect(){
		super.actionOnSelect();
		List<?> list = getSelectedItems();
		// A null or empty selection changes nothing.
		if (list!=null&&list.size()>0) {
			// With several rows selected, only the first is used; the cast requires the listed
			// items to be SoundItem instances.
			SoundItem d = (SoundItem) list.get(0);
			((TrackWithSound)getViewerContext().getParentContext().getObject()).setSelectedSoundItem(d);
			((MapViewerWithOneTrack)getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
		}
	}
}
