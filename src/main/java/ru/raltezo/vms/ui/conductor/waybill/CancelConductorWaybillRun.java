/*
 * Cancels editing in a dialog opened from a conductor waybill, then reloads that waybill from the
 * web service by id and puts the fresh copy into the waybill's context and panel, two levels up.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class CancelConductorWaybillRun extends Cancel {
    
    @SuppressWarnings("unchecked")
    ConductorWayBillWSProxy conductorWaybillProxy = 
        (ConductorWayBillWSProxy)CurrentProxyFactory.getProxy(ConductorWayBill.class);
    
    @Override
    public void actionPerformed(Object message) {
        super.actionPerformed(message);
        ConductorWayBillExt w = (ConductorWayBillExt)
        getContext().getParentContext().getParentContext().getObject();
        
        // Reloading by id replaces the in-memory waybill, which drops any changes the cancelled
        // dialog had already made to it.
        w = (ConductorWayBillExt)conductorWaybillProxy.getCurrentObject(
                InitializedVariable.context, 
                w.getId()
                );
        // The context and its panel are both set, so later actions and the screen use the same
        // reloaded object.
        getContext().getParentContext().getParentContext().setObject(w);
        getContext().getParentContext().getParentContext().getPanel().setObject(w);
    }
    
}
