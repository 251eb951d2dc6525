/*
 * Selection handler for a list of RouteData items. The first selected route is set on the parent
 * DataCuratorEditor, the noteRoutes list is refreshed, and the editor selects the matching notes.
 * The map is repainted last.
 */
package ru.raltezo.vms.ui.curator.tracklist.viewers;

import java.util.List;

import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCuratorEditor;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.RouteData;

public class ListViewerRouteData<T> extends ListViewer<T>{
	public ListViewerRouteData(UIFactory<T> factory){
		super(factory);
		addActionOnSelect();
	}

	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();
		List<?> list = getSelectedItems();
		if ((list != null)&&(list.size()>0)){
			RouteData d = (RouteData) list.get(0);
			((DataCuratorEditor)getViewerContext().getParentContext().getObject()).setSelectRoute(d);
            // The route is set before this refresh, so the noteRoutes presentator shows the new
            // route's notes before selectInListNotes acts on them; the repaint comes last so the
            // map draws the updated state.
            getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("noteRoutes");
            ((DataCuratorEditor)getViewerContext().getParentContext().getObject()).selectInListNotes(getViewerContext().getParentContext());
            ((MapViewerDataCuratorEditor) getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
        }
	}
}
