/*
 * An action on the current-day waybill list. It takes the waybill picked in the "wrt" list and
 * adds its transport id to the warrant's shown-on-map list. When getValue is not 1, as in
 * DeSelectAll, it removes the id instead, then asks the warrant to update the map. The parent
 * context must be a PanelContext whose object is a WarrantOnCurrentDay and whose panel has a "wrt"
 * presenter with a WarrantViewer.
 */
package ru.raltezo.vms.ui.waybill.currentday.currentdaymap;

import java.util.List;

import ru.raltezo.vms.ui.waybill.currentday.WarrantOnCurrentDay;
import ru.raltezo.vms.ui.waybill.currentday.WarrantViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

public class SelectAll extends BeanViewerAction<ViewerContext> {

	@Override
	public String getHint() {
		return "Показать на карте";
	}

	@Override
	public String getName() {
		return "На карту";
	}

	/**
	 * 1 adds to the map and any other value removes; subclasses override this hook.
	 */
	protected int getValue() {
		return 1;
	}
	@Override
	public void actionPerformed(Object message) {

		// The vehicle is the waybill picked in the list ("wrt"), and the list of shown vehicles
		// is that of the WarrantOnCurrentDay of the list's panel.
		WaybillRealTimeExt w = ((WarrantViewer) ((PanelContext) getContext().getParentContext()).getPanel().getPresentatorForName("wrt").getViewer()).getCurrentWaybillRealTime();
		List<Long> ls = ((WarrantOnCurrentDay) ((PanelContext) getContext().getParentContext()).getObject()).getShowOnMaps();
		Integer i = getValue();
		if (i == 1) {
			// The contains check keeps each id in the list at most once.
			if (!ls.contains(w.getTransportId())) {
				ls.add(w.getTransportId());
			}
		} else {
			if (ls.contains(w.getTransportId())) {
				// With a List<Long>, the id is removed by value, not treated as an index.
				ls.remove(w.getTransportId());
			}
		}
		((WarrantOnCurrentDay) ((PanelContext) getContext().getParentContext()).getObject()).updateMap(getContext(), i == 1 ? w
				: null);
	}
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

}
