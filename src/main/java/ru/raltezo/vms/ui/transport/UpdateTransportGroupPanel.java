/*
 * Moves the transports selected in a neighbouring list viewer into the transport group picked on
 * this panel. A selector field and an action button are exposed through ListField annotations. The
 * button checks that a group is chosen, gathers the ids of the selected TransportUI rows and hands
 * them to the static updateTransportGroup, which sends all of them in one request. It then redraws
 * the panel three context levels up. The chosen group is held in transportGroup and read through
 * its getter.
 */
package ru.raltezo.vms.ui.transport;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

@ListView(views = {@View(title = "")})
public class UpdateTransportGroupPanel {
    public UpdateTransportGroupPanel(){
    }

    // Packs the change into a single TransportSearchCriteria: the transport ids go in the id list
    // and the target group becomes a one-element group id list. Ids 5 and 7 with group 3 give
    // idList [5, 7] and groupIdList [3], and the proxy's updateTransportGroup applies them in one
    // call rather than one save per transport.
    public static void updateTransportGroup(Long [] listTSId, Long groupTSId){
        TransportSearchCriteria transportSC = new TransportSearchCriteria();
        transportSC.setIdList(listTSId);
        transportSC.setGroupIdList(new Long [] {groupTSId});
        TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
        transportWSProxy.updateTransportGroup(InitializedVariable.context, transportSC);
    }

    private TransportGroup transportGroup;

    @ListField(fields = {@Field(title = " ", order = 1010
            , showInManagerPanel = true, viewer = FRCBaseDirectoryViewer.class, content = TransportGroup.class)})
    public TransportGroup getTransportGroup() {
        return transportGroup;
    }

    public void setTransportGroup(TransportGroup transportGroup) {
        this.transportGroup = transportGroup;
    }

    //region кнопка назначить группу ТС текущим
    private BeanViewerAction<ViewerContext> updateTransportGroup = new BeanViewerAction<ViewerContext>(){
        @Override
        public void actionPerformed(Object o) {
            // The main object update comes before the group is read, so the null check below sees
            // the panel's state after it.
            getContext().getParentContext().getPanel().updateMainObject();
            if (getTransportGroup() == null){
                InitializedVariable.factory.runMessageEx(new ErrorMessage("Не выбрана группа ТС!"), new BeanViewerAction[] {new MessageOKButton()});
                return;
            }

            BigContentViewer viewer = (BigContentViewer) getContext().getParentContext()
                    .getParentContext().getPresentator().getViewer();
            List<Object> listObject = viewer.getSelectedItems();
            // An empty selection ends the action with no request, no message and no redraw.
            if (listObject.size()>0){
                List<Long> listId = new ArrayList<Long>();
                for (int i=0; i<listObject.size(); i++){
                    listId.add(((TransportUI)listObject.get(i)).getId());
                }
                // The id list becomes a Long array of exactly its size, since the criteria takes
                // arrays. Only the group's id is sent, not the group object.
                updateTransportGroup(listId.toArray(new Long[listId.size()]), getTransportGroup().getId());
                PanelContext panelContext = getContext().getParentContext()
                        .getParentContext().getParentContext();
                panelContext.getPanel().updateUI();
            }
        }

        @Override
        public String getIcon() {
            return ResourceStrings.btGroupTSUpdate;
        }

        public String getHint(){
            return "Сменить группу ТС у выбранного списка транспорта";
        }
    };

    @ListField(fields = {@Field(title = "", order = 1020
            , showInManagerPanel = true, viewer = ActionButton.class)})
    public BeanViewerAction<ViewerContext> getUpdateTransportGroup() {
        return updateTransportGroup;
    }

    public void setUpdateTransportGroup(BeanViewerAction<ViewerContext> updateTransportGroup) {
        this.updateTransportGroup = updateTransportGroup;
    }
    //endregion
}
