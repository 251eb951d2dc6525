/*
 * Runs when the warrant dialog is confirmed: it commits pending edits, reads the date and weekday
 * from CreateConductorWarrantForm, and asks the conductor-warrant web service to build warrants
 * from the schedule template. A SOAP failure shows an error dialog and leaves the dialog open. On
 * success, any per-warrant build errors returned by the service are handed to
 * WarrantBuildingErrorInterpretation for writing to a file. The list two contexts up is then
 * refreshed and the dialog closed.
 */
package ru.raltezo.vms.ui.conductor.warrant;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.raltezo.vms.ui.warrant.WarrantBuildingErrorInterpretation;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.ConductorWarrantWSProxy;
import ru.branerix.ws.objects.vms.WarrantBuildingError;
import ru.branerix.ws.objects.vms.WarrantBuildingParamsByScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;

public class OKCreateConductorWarrant extends OkWithSave {

    @Override
    public void actionPerformed(Object message) {
        // Stopping the cell editor and then updating the main object pushes typed but unconfirmed
        // values into the form before they are read.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        Date createDate = ((CreateConductorWarrantForm)getObject()).getCreateDate();
        // An empty date field falls back to the current moment.
        if(createDate == null) createDate = new Date();
        int day = ((CreateConductorWarrantForm)getObject()).getDay();
        
        ConductorWarrantWSProxy proxy = 
            (ConductorWarrantWSProxy)CurrentProxyFactory.getProxy(ConductorWarrant.class);
        
        WarrantBuildingParamsByScheduleTemplate params = new WarrantBuildingParamsByScheduleTemplate();
        params.setToDate(createDate);
        // Only a positive weekday is sent; 0 leaves the template weekday to the service.
        if(day>0)
            params.setToDayOfWeek(day);
        
        WarrantBuildingError[] list = null;
               
        try{
            list = proxy.buildWarrantsByScheduleTemplate(InitializedVariable.context, 
                        params);   
            
        }catch (SOAPException se) {
            // The error is shown from the parent's viewer factory, and the method returns without
            // close(), so the user can correct the input and retry.
            this.getContext().getParentContext().getPresentator().getViewer().getFactory()
            .runMessageEx( new ErrorMessage("Ошибка при создании", 
                    new String[] { 
                        MessagesUtils.formatMessage(se.getDetailMessage())
                    }), new BeanViewerAction[] { new MessageOKButton() } );
            getContext().getPanel().updateUI();
            return;
        }

        // A non-empty array means some warrants were not built; null or empty means everything
        // succeeded.
        if(list!=null && list.length > 0){
            // The name carries the current time in milliseconds, so each failed run writes to its
            // own file.
            String fileName = new String("warrant_" + new Date().getTime() +".txt");
            System.out.println("Некоторые наряды не были созданы. Подробнее смотреть в "+ fileName);
            WarrantBuildingErrorInterpretation wbei = new WarrantBuildingErrorInterpretation(list, fileName);
            wbei.printList();
        } 
        
        // Refreshes the panel two levels up, which holds the warrant list behind this dialog.
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        
        this.close();
    }

}
