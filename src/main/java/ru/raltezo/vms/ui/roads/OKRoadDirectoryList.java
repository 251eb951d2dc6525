/*
 * Confirm action for a road list that returns the full RoadWAExt of the first selected row, loaded
 * by its id through the road web-service proxy, or null when no row is selected.
 */
package ru.raltezo.vms.ui.roads;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class OKRoadDirectoryList extends PanelContext.OKButton{
    @Override
    public Object getObject() {
        List<?> objects = getContext().getPanel().getSelectedItems();

        RoadWAExt device = null;

        if(objects != null && objects.size() > 0) {

            RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWAExt.class);
            // Only the first selected item is used, and it must be a RoadWAUI.
            device = (RoadWAExt) proxy._universalGetCurrentObject(InitializedVariable.context, ((RoadWAUI) objects.get(0)).getId());

        }
        return device;

    }
}
