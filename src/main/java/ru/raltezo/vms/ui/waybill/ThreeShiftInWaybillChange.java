/*
 * Field-change handler that copies the waybill's three-shift value onto both of its warrants and
 * saves each through the warrant proxy, replacing each warrant on the waybill with the saved copy.
 * Nothing happens while the form is initializing or when the parent holds no waybill.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class ThreeShiftInWaybillChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			// The edited field is written into the panel first so the value read from the waybill
			// below reflects the change.
			getContext().getParentContext().getPanel().updateField(fp);
			WayBillExt w = (WayBillExt) getContext().getParentContext().getObject();			
			if (w == null) return;
			Integer threeShift = w.getThreeShift();
        	WarrantWSProxy warrantWSProxy = (WarrantWSProxy) CurrentProxyFactory
        			.getProxy(Warrant.class);
        	// A warrant with no id has not been stored yet and is skipped; only warrants already
        	// on the server get the new value.
        	if (w.getWarrant1() != null && w.getWarrant1().getId() != null) {
        		w.getWarrant1().setThreeShift(threeShift);        		
        		w.setWarrant1(warrantWSProxy.save(InitializedVariable.context, w.getWarrant1()));
        	}
        	if (w.getWarrant2() != null && w.getWarrant2().getId() != null) {
        		w.getWarrant2().setThreeShift(threeShift);
        		w.setWarrant2(warrantWSProxy.save(InitializedVariable.context, w.getWarrant2()));
        	}        	
        	// Redraws the panel so the form shows the updated warrants.
        	getContext().getParentContext().getPanel().updateUI();
		}
	}
}
