/*
 * Toolbar action that sends the ids of the selected planned-rerouting requests to the web service
 * to change their 'taken note' flag, then repaints the panel. It reads the selection from the
 * parent panel, collects ids in selection order, makes one proxy call for all of them and
 * refreshes the view afterwards.
 */
package ru.raltezo.vms.ui.request;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Request4PlannedReroutingWSProxy;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

public class TakenNoteUpdateButton extends BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object data) {
        List<?> lst = getContext().getParentContext().getPanel().getSelectedItems();
        // With no selection, or a null list, nothing is sent and the panel is not repainted.
        if (lst != null && lst.size() > 0) {
            List<Long> listId = new ArrayList<Long>();
            for (int i = 0; i < lst.size(); i++) {
                // Each selected item must be a Request4PlannedReroutingExt, or the cast throws
                // ClassCastException before any service call.
                listId.add(((Request4PlannedReroutingExt) lst.get(i)).getId());
            }
            Request4PlannedReroutingWSProxy proxy = (Request4PlannedReroutingWSProxy) CurrentProxyFactory.getProxy(Request4PlannedReroutingExt.class);
            // All ids go in one call as an array; the third argument is passed as null.
            proxy.updateTakenNote(InitializedVariable.context, listId.toArray(new Long[listId.size()]), null);
            // Repaints the panel only after the service call has returned.
            getContext().getParentContext().getPanel().updateUI();
        }
    }


    @Override
    public String getIcon() {
        return ResourceStrings.btTakenNote;
    }

    @Override
    public String getHint() {
        return "Изменение признака 'Принято к сведению'";
    }
}
