/*
 * List of DataCurator records whose selection drives the parent screen. The first selected record
 * becomes the parent CuratorTrackList's selection, and the map in the parent panel's "value"
 * presentator zooms to its tracks. SaveDataCurator actions are enabled only when a record with no
 * id is selected.
 */
package ru.raltezo.vms.ui.curator.tracklist.viewers;

import java.util.List;

import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.curator.tracklist.buttons.SaveDataCurator;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCurator;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.DataCurator;

public class ListViewerDataCurator<T> extends ListViewer<T>{
	public ListViewerDataCurator(UIFactory<T> factory){
		super(factory);
		addActionOnSelect();
	}

	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();
		List<?> list = getSelectedItems();
		// notIsEmpty is an inherited field, set here before the action loop below reads it.
		notIsEmpty =  (list != null)&&(list.size()>0);
		boolean canSave = true;
		if ((list != null)&&(list.size()>0)){
			// When several rows are selected, only the first one is used.
			DataCurator d = (DataCurator) list.get(0);
            // A record that already has an id is treated as stored, so Save is disabled. For
            // example, an id of null keeps canSave true, and an id of 5 makes it false.
            if(d!=null&&d.getId()!=null) canSave=false;
			((CuratorTrackList)getViewerContext().getParentContext().getObject()).setSelectDataCurator(d);
            ((MapViewerDataCurator) getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).zoomToTracksDataCurator(d);
        }
        // Only SaveDataCurator actions are touched. Both the UI component and the action flag get
        // the same value so they stay in step.
        for( BeanViewerAction<ViewerContext> bva:getActions()){
            if(bva instanceof SaveDataCurator){
                    getFactory().setComponentEditable(getActionsMap().get(bva), notIsEmpty && canSave);
                bva.setEnable(notIsEmpty&&canSave);
            }
        }
	}
}
