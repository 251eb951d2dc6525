/*
 * Toolbar action that moves the selected rule in a RouteShower's array one place up. Subclasses
 * override change for other directions. actionPerformed reads the selection of the panel's "list"
 * presenter, calls change, refreshes that presenter and reselects the moved row.
 */
package ru.raltezo.cartography.routes;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.cartography.entities.RouteRule;

public class MoveUp extends BeanViewerAction<ViewerContext> {

	public String getIcon() {
		return ResourceString.btUpImage;
	}

	/**
	 * Swaps within the array returned by getList. It returns the row's new index, or i unchanged
	 * at row 0.
	 */
	protected int change(int i, RouteShower rr){
		if (i > 0) {
			RouteRule r = rr.getList()[i - 1];
			rr.getList()[i - 1] = rr.getList()[i];
			rr.getList()[i] = r;
			return i - 1;
		}
		return i;
	}
	
	@Override
	public void actionPerformed(Object message) {
		FieldPresentation fp = ((PanelContext) getContext().getParentContext()).getPanel()
				.getPresentatorForName("list");

		RouteShower rr = (RouteShower) ((PanelContext) getContext().getParentContext()).getObject();
		// Only the first selected row counts. With no selection k stays -1, so the list is still
		// refreshed but no row is reselected.
		int[] ii = fp.getSelectedRows();
		int k = -1;
		if (ii != null && ii.length > 0) {
			int i = ii[0];

			k = change(i, rr);
		}
		((PanelContext) getContext().getParentContext()).getPanel().updateUIForPresentatorName("list");
		if (k >= 0) {
			((ListViewer) fp.getViewer()).getTM().setSelectedRows(new int[] { k });
		}

	}
}
