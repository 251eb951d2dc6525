/*
 * Add button for CapabilitiesKindsValues rows that belong to an OperationalSignificanceParams
 * edited in a parent panel. It first copies pending edits into the parent and stops with an error
 * dialog if the parent fails validation; an unsaved parent is then saved so that it has an id.
 * Only after that does the inherited add run, and the new child read from the page's current panel
 * receives the parent's id.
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
import ru.branerix.ws.objects.vms.entities.CapabilitiesKindsValues;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;

@SuppressWarnings("serial")
public class AdderCapabilitiesKindsValues extends AdderButtonInAsyncList{
    OperationalSignificanceParamsWSProxy proxy = 
        (OperationalSignificanceParamsWSProxy) CurrentProxyFactory.getProxy(OperationalSignificanceParams.class);
    
    @Override
    public void actionPerformed(Object object) {
        // Ending cell editing before updateMainObject copies the value still being typed into the
        // parent, so validation sees it.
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
            // The saved instance replaces osp and the panel's object, so the id set on the child
            // below is the stored one.
            osp = (OperationalSignificanceParams)ManagerBD.universalSave(proxy, 
                    osp);
            getContext().getParentContext().getPanel().setObject(osp);
            getContext().getParentContext().getPanel().updateUI();
        }
        UISetter panel = InitializedVariable.
        factory.getCurrentPanel(getContext()
                .getKeyPage());
        super.actionPerformed(object); 
        // After the inherited add, the page's current panel holds the new CapabilitiesKindsValues,
        // so it is fetched again instead of reusing the earlier reference.
        panel = InitializedVariable.
        factory.getCurrentPanel(getContext()
                .getKeyPage());
        CapabilitiesKindsValues ckv =
            (CapabilitiesKindsValues) panel.getObject();
        if (osp != null) {
            ckv.setOperationalSignificanceParamsId(osp.getId());
        }
        panel.setObject(ckv);
        panel.updateUI();
    }
}
