/*
 * Drives a route-element list viewer. On each selection it enables the remover and
 * move-up/move-down actions only when the first selected element's type is 1 to 4 and the action's
 * rights allow it. It then hands the selection to the RoadWAExt of the parent panel.
 */
package ru.raltezo.vms.ui.roads;

import java.util.List;

import ru.raltezo.vms.ui.roads.actions.MoveDown;
import ru.raltezo.vms.ui.roads.actions.MoveUp;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class ListViewerT<T> extends ListViewer<T> {

	public ListViewerT(UIFactory<T> factory) {
		super(factory);		
		// Registers actionOnSelect so that it runs on selection changes.
		addActionOnSelect();
	}
	
	@Override
	protected void actionOnSelect() {
		List<Object> l = getSelectedItems();
		RouteElement sel = null;
		if (l != null && l.size() > 0) {
			// Only the first selected item counts, and with nothing selected sel stays null, which
			// disables the actions.
			sel = (RouteElement) l.get(0);
		}
		// Bounds are exclusive, so types 0, 5 and 6 or above leave the actions disabled.
		boolean cenRemove = sel != null && sel.getType() > 0 && sel.getType() < 5;
		for (BeanViewerAction<ViewerContext> bva : getActions()) {
			if (bva instanceof BeanViewerAction.Remover || bva instanceof MoveUp || bva instanceof MoveDown) {
				// Both the component's editability and the action's own enabled state are set so
				// that the two stay consistent.
				getFactory().setComponentEditable(getActionsMap().get(bva), cenRemove && bva.isRightForEnable());
				bva.setEnable(cenRemove && bva.isRightForEnable());
			}
		}
		((RoadWAExt) ((PanelContext) getViewerContext().getParentContext()).getObject()).setSelect(sel, ((PanelContext) getViewerContext().getParentContext()));
	}
	
}
