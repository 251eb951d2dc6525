/*
 * Add button for emergency-event rows under an OperationalSignificanceParams parent. Pending edits
 * are copied into the parent, and the add is refused with an error dialog when the parent fails
 * validation; an unsaved parent is saved through the proxy and put back into its panel. The
 * inherited add then runs, and unlike the other adders this one writes no parent id into the new
 * object.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.OperationalSignificanceParamsWSProxy;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;

@SuppressWarnings("serial")
public class AdderEmergancyEvents extends AdderButtonInAsyncList{
    OperationalSignificanceParamsWSProxy proxy = 
        (OperationalSignificanceParamsWSProxy) CurrentProxyFactory.getProxy(OperationalSignificanceParams.class);
    
    @Override
    public void actionPerformed(Object object) {
        // Stopping the cell editor first lets updateMainObject pick up a value still being typed
        // before isValidate checks it.
        getContext().getParentContext().getPanel().stopCellEditor();
        getContext().getParentContext().getPanel().updateMainObject();
        if (!getContext().getParentContext().getPanel().isValidate()){
            getContext().getPresentator().getViewer().getFactory().
            runMessageEx( new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), 
                    new BeanViewerAction[]{ new  MessageOKButton()});
            return;
        }
        OperationalSignificanceParams osp=null;        
        osp = (OperationalSignificanceParams) getContext().getParentContext().getObject();
        if (!osp.isStored()) {
            getContext().getParentContext().getPanel().updateMainObject();
            // From here on the parent panel shows the saved instance that the save returns.
            osp = (OperationalSignificanceParams)ManagerBD.universalSave(proxy, 
                    osp);
            getContext().getParentContext().getPanel().setObject(osp);
            getContext().getParentContext().getPanel().updateUI();
        }
        UISetter panel = InitializedVariable.
        factory.getCurrentPanel(getContext()
                .getKeyPage());
        super.actionPerformed(object); 
        // panel was fetched before the add, so this refreshes the panel that was current at that
        // point.
        panel.updateUI();
    }
}
