/*
 * Reassigns the object group of the transports selected in a neighbouring list viewer. The panel
 * exposes a group selector field and an action button through ListField annotations. Pressing the
 * button checks that a group is chosen and collects the ids of the selected rows. The static
 * updateObjectGroup then loads, changes and saves each transport one by one through the transport
 * web-service proxy, and the enclosing panel is redrawn. The chosen group lives in the objectGroup
 * field, which the button reads through its getter.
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
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.objects.vms.entities.Transport;

@ListView(views = {@View(title = "")})
public class UpdateObjectGroupPanel {
    public UpdateObjectGroupPanel(){
    }

    // Makes two proxy calls per id, a fetch and then a save, so three ids cost six calls. An empty
    // list makes none, and a repeated id is saved twice. If a call fails, the transports already
    // saved keep the new group.
    public static void updateObjectGroup(List<Long> listID, ObjectGroup objectGroup){
        TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);

        for (Long id: listID){
            Transport transport = transportWSProxy.getCurrentObject(InitializedVariable.context, id);
            transport.setObjectGroup(objectGroup);
            transportWSProxy.save(InitializedVariable.context, transport);
        }
    }

    private ObjectGroup objectGroup;

    @ListField(fields = {@Field(title = " ", order = 1030
            , showInManagerPanel = true, viewer = FRCBaseDirectoryViewer.class, content = ObjectGroup.class)})
    public ObjectGroup getObjectGroup() {
        return objectGroup;
    }

    public void setObjectGroup(ObjectGroup objectGroup) {
        this.objectGroup = objectGroup;
    }

    //region кнопка назначить группу объектов выбранным ТС
    private BeanViewerAction<ViewerContext> updateObjectGroup = new BeanViewerAction<ViewerContext>(){
        @Override
        public void actionPerformed(Object o) {
            // The main object update runs before the group is read, so the null check below sees
            // the panel's state after that update.
            getContext().getParentContext().getPanel().updateMainObject();
            if (getObjectGroup() == null){
                InitializedVariable.factory.runMessageEx(new ErrorMessage("Не выбрана группа объектов!"), new BeanViewerAction[] {new MessageOKButton()});
                return;
            }

            // The list being edited sits two context levels up. Every selected item must be a
            // TransportUI, because each one is cast to read its id.
            BigContentViewer viewer = (BigContentViewer) getContext().getParentContext()
                    .getParentContext().getPresentator().getViewer();
            List<Object> listObject = viewer.getSelectedItems();
            // With nothing selected the action ends silently: no message, no save and no redraw.
            if (listObject.size()>0){
                List<Long> listId = new ArrayList<Long>();
                for (int i=0; i<listObject.size(); i++){
                    listId.add(((TransportUI)listObject.get(i)).getId());
                }
                updateObjectGroup(listId, getObjectGroup());
                // The panel three context levels up is redrawn only after every save for the
                // selection has run.
                PanelContext panelContext = getContext().getParentContext()
                        .getParentContext().getParentContext();
                panelContext.getPanel().updateUI();
            }
        }

        @Override
        public String getIcon() {
            return ResourceStrings.btObjectGroupUpdate;
        }

        public String getHint(){
            return "Сменить группу объектов у выбранного списка транспорта";
        }
    };

    @ListField(fields = {@Field(title = "", order = 1040
            , showInManagerPanel = true, viewer = ActionButton.class)})
    public BeanViewerAction<ViewerContext> getUpdateObjectGroup() {
        return updateObjectGroup;
    }

    public void setUpdateObjectGroup(BeanViewerAction<ViewerContext> updateObjectGroup) {
        this.updateObjectGroup = updateObjectGroup;
    }
    //endregion
}
