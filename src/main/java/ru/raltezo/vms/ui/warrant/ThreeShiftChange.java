/*
 * When a warrant's threeShift value changes, copies it onto every warrant of the same transport on
 * the same day. After refreshing the edited field, transport and warrantDate through the parent
 * panel, it searches warrants by transport id from the start to the end of the warrant's date. It
 * sets threeShift on each result and saves it through the web-service proxy as soon as the field
 * changes. If no transport is set, the edited warrant's value is reset to 0 instead.
 */
package ru.raltezo.vms.ui.warrant;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

public class ThreeShiftChange extends ActionCalculatedObject {

	/**
	 * The proxy is fetched once, when the action object is built, and reused for every search and
	 * save.
	 */
	WarrantWSProxy wProxy = (WarrantWSProxy) CurrentProxyFactory
			.getProxy(Warrant.class);
	/**
	 * Replaced by a new criteria object on each change that has a transport.
	 */
	WarrantSearchCriteria wSc = null;

	@Override
	public void actionPerformed(Object message) {
		// Skipped during form initialization, so that no warrants are saved while the fields are
		// being filled.
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			FieldPresentation fpTransport = getContext().getParentContext().getPanel().getPresentatorForName("transport");
			getContext().getParentContext().getPanel().updateField(fpTransport);
			FieldPresentation fpDate = getContext().getParentContext().getPanel().getPresentatorForName("warrantDate");
			getContext().getParentContext().getPanel().updateField(fpDate);	
			WarrantExt w = (WarrantExt) getContext().getParentContext().getObject();
			if (w != null) {
				if (w.getTransport() != null) {
					wSc = new WarrantSearchCriteria();
					wSc.setTransportIdList(new Long[] { w.getTransport()
							.getId() });
					wSc.setWarrantDateFrom(CommonSearchCriteria
							.beginOfDay(w.getWarrantDate()));
					wSc.setWarrantDateTill(CommonSearchCriteria
							.endOfDay(w.getWarrantDate()));
					SearchResultList srl = wProxy.getList(
							InitializedVariable.context, wSc);
					if (srl != null && srl.getObjList() != null
							&& srl.getObjList().length > 0) {
						for (int i = 0; i < srl.getObjList().length; i++) {
							Warrant wt = (Warrant) srl.getObjList()[i];
							// Every warrant found receives the edited warrant's current value, and
							// each one is saved separately.
							wt.setThreeShift(w.getThreeShift());
							wProxy.save(InitializedVariable.context, wt);
						}
					}
				} else {
					// With no transport there is nothing to search by, so the value is forced to 0
					// and redrawn below.
					w.setThreeShift(0);
				}
			}
			getContext().getParentContext().getPanel().updateUIForPresentatorName("threeShift");
			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}

}
