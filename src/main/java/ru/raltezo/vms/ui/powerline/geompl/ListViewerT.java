/*
 * Forwards each list selection to the power line owned by the parent panel. The first selected
 * item, or null when nothing is selected, goes to that line's setSelect along with the parent
 * panel context.
 */
package ru.raltezo.vms.ui.powerline.geompl;

import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineExt;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineItemsExt;

public class ListViewerT<T>  extends ListViewer<T> {

	public ListViewerT(UIFactory<T> uiFactory) {
		super(uiFactory);
		addActionOnSelect();
	}
	
	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();
		List<Object> l = getSelectedItems();
		PowerLineItemsExt sel = null;
		// Only the first element counts, and the cast expects power line items.
		if(l != null && l.size()>0) {
			sel = (PowerLineItemsExt) l.get(0);
		}
		((PowerLineExt)((PanelContext)getViewerContext().getParentContext()).getObject()).setSelect(sel, (PanelContext)getViewerContext().getParentContext());
	}

}
