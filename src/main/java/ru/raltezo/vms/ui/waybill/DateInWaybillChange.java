/*
 * When the date field changes outside initialization, refreshes that field on the parent panel.
 * For a waybill that has a date but no number yet, it asks the waybill web-service proxy for the
 * highest number used on that date, assigns the next one and then redraws the panel.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class DateInWaybillChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
			if (!initializing) {
	    		FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);			
				WayBillExt w= (WayBillExt)getContext().getParentContext().getObject();
				if (w==null) return;
				if (w.getWaybillNum()==null && (w.getWaybillDate()!=null)) {
					WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
					Integer num = proxy.getMaxNumber(InitializedVariable.context,w.getWaybillDate());
					// A maximum of 41 gives index 42 and number "42"; a null maximum leaves the
					// number empty.
					if (num != null) {
						num = num + 1;
						w.setWaybillIndex(num);
						w.setWaybillNum(String.valueOf(num));
					}
				}
		  		getContext().getParentContext().getPanel().updateUI();
			}
	}
}
