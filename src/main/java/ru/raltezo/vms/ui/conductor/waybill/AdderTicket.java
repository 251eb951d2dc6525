/*
 * Add action for tickets linked to a conductor waybill. It first commits and validates the parent
 * form. If the waybill has never been stored, it saves it through the web service and puts the
 * returned object back on the panel before the base class adds the link, so the link refers to a
 * stored waybill.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class AdderTicket extends AdderButtonInAsyncList {
    
    /**
     * The proxy is fetched once, when the button object is created, and is reused for every click.
     */
    @SuppressWarnings("unchecked")
    ConductorWayBillWSProxy proxy = 
        (ConductorWayBillWSProxy)CurrentProxyFactory.getProxy(ConductorWayBill.class);
    
    @Override
    public void actionPerformed(Object message) {
        getContext().getParentContext().getPanel().stopCellEditor();
        getContext().getParentContext().getPanel().updateMainObject();
        
        // Stops with a message if required fields of the parent are empty, because saving it below
        // would otherwise be attempted with incomplete data.
        if(!getContext().getParentContext().getPanel().isValidate()){
            getContext().getPresentator().getViewer().getFactory()
            .runMessageEx( new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), 
                    new BeanViewerAction[] { new MessageOKButton() } );
            return;
        }        
        ConductorWayBillExt cwb = 
            (ConductorWayBillExt)getContext().getParentContext().getObject();
        
        // The object returned by save replaces the local one and the panel's object, so the base
        // action works with the stored instance and not the unsaved copy.
        if(!cwb.isStored()){
            getContext().getParentContext().getPanel().updateMainObject();
            //Если объект ещё не сохранён, сначала сохраняем его
            cwb = (ConductorWayBillExt)proxy.save(InitializedVariable.context, cwb);
            getContext().getParentContext().getPanel().setObject(cwb);
            getContext().getParentContext().getPanel().updateUI();
        }
        
        // Runs only after the parent is valid and stored.
        super.actionPerformed(message);
    }
    
}
