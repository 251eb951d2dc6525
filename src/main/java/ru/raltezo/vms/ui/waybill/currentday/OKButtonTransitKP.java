/*
 * Handles OK in the checkpoint-transit dialog. After the inherited handling, it asks the server to
 * recalculate waybill regularity when the TransitKP form reports that this is needed. It then
 * refreshes the grandparent warrant panel and keeps that panel's current waybill row.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

public class OKButtonTransitKP extends OKButtonLocate {
	
	/**
	 * Static proxy resolved once, when the class is initialised, and shared by every instance.
	 */
	static WayBillWSProxy wbProxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
	
	@Override
	public void actionPerformed(Object object) {
		super.actionPerformed(object);
		// Each guard returns early so that the context two levels up and its object can be
		// dereferenced safely below. The panel that gets refreshed is the grandparent's, not this
		// dialog's.
		if (getContext()==null) return;
		if (getContext().getParentContext()==null) return;
		if (getContext().getParentContext().getParentContext()==null) return;
		if (getContext().getParentContext().getParentContext().getObject()==null) return;

		// пересчет регулярности путевого листа, если он требуется
		if (((TransitKP)getContext().getObject()).checkUpdateRegularityWaybill()) {
			WayBillSearchCriteria sc = new WayBillSearchCriteria();
			sc.setIdList(((TransitKP)getContext().getObject()).getWaybillId());
			wbProxy.updateRegularityByWaybillList(InitializedVariable.context, sc);
		}

		WarrantViewer ww = null;
		WaybillRealTimeExt w1 = null;
		if (getContext().getParentContext().getParentContext().getObject() instanceof WarrantOnCurrentDay) {
			// The viewer registered under "wrt" is read before the refresh so that its current
			// waybill row can be put back after the panel is redrawn.
			ww = (WarrantViewer) getContext().getParentContext().getParentContext().getPanel().
			getPresentatorForName("wrt").getViewer();
			w1 = ww.getCurrentWaybillRealTime();
			((WarrantOnCurrentDay)getContext().getParentContext().getParentContext().getObject()).refresh();
		}
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		// ww stays null unless the grandparent object is a WarrantOnCurrentDay, so in that case
		// nothing is restored.
		if (ww!=null) ww.setCurrentWaybillRealTime(w1, null);
	}
}
