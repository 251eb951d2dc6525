/*
 * Supplies the value returned when the OK button of a directory panel is pressed: the first
 * selected track, fetched again by its id through the TrackUI web-service proxy so the caller gets
 * current data, or null when nothing is selected.
 */
package ru.raltezo.vms.ui.mapviewer;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.TrackUIWSProxy;
import ru.branerix.ws.objects.draw.entities.TrackUI;

public class OKTUIDirectoryList extends PanelContext.OKButton {
	
    @SuppressWarnings("unchecked")
    @Override
    public Object getObject() {
    	List l = getContext().getPanel().getSelectedItems();
    	
    	TrackUI tr = null;
        if (l!=null && l.size()>0) {
        	TrackUIWSProxy tp = (TrackUIWSProxy) CurrentProxyFactory.getProxy(TrackUI.class);
        	tr = tp.getCurrentObject(InitializedVariable.context, ((TrackUI)l.get(0)).getId());
        }
        return tr;
    }
  
}
