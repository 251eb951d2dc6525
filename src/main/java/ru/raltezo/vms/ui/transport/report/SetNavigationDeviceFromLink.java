/*
 * Sets the device of the object being edited in the parent panel. It reads the transport from the
 * panel's "transport" presenter, finds the device linked to that transport today, and compares it
 * with the "device" presenter's value. When they differ, the device is written into the parent
 * object, which may be a report or a group-add form, and the device presenter is redrawn.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

/**
 * Fills the report's device from the link active now of the transport chosen in the parent
 * panel.
 */
public class SetNavigationDeviceFromLink extends BeanViewerAction<ViewerContext> {

    /**
     * Created once when the class loads and shared by every instance.
     */
    private static Transport2DeviceLinkWSProxy linkWSProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);

    @Override
    public void actionPerformed(Object object) {
        // Without a context or a parent context the action does nothing.
        if(this.getContext() != null && this.getContext().getParentContext() != null ){
        	Transport t = (Transport) this.getContext().getParentContext().getPanel().getPresentatorForName("transport").getViewer().getValue();
        	NavigationDevice nd = SetNavigationDeviceFromLink.getNavigationDeviceFromLinc(t);
        	// If no link is found, the current device is kept, not cleared.
        	if(nd != null){
        		NavigationDevice ndOld = (NavigationDevice) this.getContext().getParentContext().getPanel().getPresentatorForName("device").getViewer().getValue();
        		// Uses NavigationDevice.equals. An empty device field counts as different, so it
        		// gets filled.
        		if(!nd.equals(ndOld)){
        			if(this.getContext().getParentContext().getObject() instanceof DeviceTestingReport){
        				((DeviceTestingReport)this.getContext().getParentContext().getObject()).setDevice(nd);
        			} else if( this.getContext().getParentContext().getObject() instanceof DeviceTestingReport4GroupAdd){
        				((DeviceTestingReport4GroupAdd)this.getContext().getParentContext().getObject()).setDevice(nd);
        			}
        			// Runs after any device change, even when the parent object is neither type
        			// and was left unchanged.
        			this.getContext().getParentContext().getPanel().updateUIForPresentatorName("device");
        		}
        	}
        }
    }
    
    /**
     * Returns the device of the first link the service returns, or null for a null transport or
     * when no link is active. All links are requested, but only the first is used, so with several
     * active links the result follows the service's order.
     */
    public static NavigationDevice getNavigationDeviceFromLinc(Transport t) {
    	NavigationDevice nd = null;
        if (t != null) {
            Transport2DeviceLinkSearchCriteria dSc = new Transport2DeviceLinkSearchCriteria();
            dSc.setTransportIdList(new Long[]{t.getId()});
            // Only the transport's link active now is used, so the device is the one linked to it now.
            dSc.setActiveOnDate(new Date());
            dSc.setCount(Integer.MAX_VALUE);
            SearchResultList srList = linkWSProxy.getList(InitializedVariable.context, dSc);
            if (!srList.isEmpty()) {
                Transport2DeviceLink link = (Transport2DeviceLink)srList.getObjList()[0];
                nd = link.getDevice();
            }
        }
    	return nd;
    }
}
