/*
 * Add button for DeviceParameterValue rows under an OperationalSignificanceParams parent. It
 * commits pending edits to the parent, shows an error dialog and stops when the parent fails
 * validation, and saves an unsaved parent so that it receives an id. After the inherited add, the
 * new DeviceParameterValue is read from the page's current panel, given the parent's id and shown
 * again.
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
import ru.branerix.ws.objects.vms.entities.DeviceParameterValue;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;

@SuppressWarnings("serial")
public class AdderParameterValues extends AdderButtonInAsyncList{
    OperationalSignificanceParamsWSProxy proxy = 
        (OperationalSignificanceParamsWSProxy) CurrentProxyFactory.getProxy(OperationalSignificanceParams.class);
    
    @Override
    public void actionPerformed(Object object) {
        // The open cell edit is closed before updateMainObject so that its value reaches the
        // parent ahead of validation.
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
            // Saving replaces osp with the stored instance, and the child below gets that
            // instance's id.
            osp = (OperationalSignificanceParams)ManagerBD.universalSave(proxy,osp);
            getContext().getParentContext().getPanel().setObject(osp);
            getContext().getParentContext().getPanel().updateUI();
        }
        UISetter panel = InitializedVariable.
        factory.getCurrentPanel(getContext()
                .getKeyPage());
        super.actionPerformed(object);
        // Fetched again because after the add the page's current panel holds the new
        // DeviceParameterValue.
        panel = InitializedVariable.
        factory.getCurrentPanel(getContext().getKeyPage());
        DeviceParameterValue dpv = (DeviceParameterValue) panel.getObject();
        if (osp != null) {
            dpv.setOperationalSignificanceParamsId(osp.getId());
        }
        panel.setObject(dpv);
        panel.updateUI();
    }
}
