/*
 * When a navigation device is chosen on the parent panel, copies into the edited report the
 * transport that the device is linked to today. It reads the device and the current transport from
 * their viewers and asks the link web-service proxy for that device's links active on the current
 * date. From the result, it takes the first link's transport. It writes that transport straight
 * onto the edited object, which may be a DeviceTestingReport or a DeviceTestingReport4GroupAdd,
 * and then redraws the "transport" field.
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

public class SetTransportFromLink extends BeanViewerAction<ViewerContext> {
    @Override
    public void actionPerformed(Object message) {
      if (null != getContext() && null != getContext().getParentContext()) {
          NavigationDevice nd =
              (NavigationDevice) getContext().getParentContext().getPanel().getPresentatorForName("device")
                  .getViewer().getValue();
          // The transport shown now is read first, so an unchanged value can be left as it is
          // without redrawing.
          Transport tOld =
            (Transport) getContext().getParentContext().getPanel().getPresentatorForName("transport")
              .getViewer().getValue();
          if (nd != null) {
              // Only the device's link active now is used, so the transport is the one linked to it now.
              Transport2DeviceLinkWSProxy linkWSProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
              Transport2DeviceLinkSearchCriteria dSc = new Transport2DeviceLinkSearchCriteria();
              // The search is limited to this one device's id.
              dSc.setDeviceIdList(new Long[] {nd.getId()});
              dSc.setActiveOnDate(new Date());
              // No page limit is set, so every active link comes back, yet only the first is used.
              dSc.setCount(Integer.MAX_VALUE);

              SearchResultList srList = linkWSProxy.getList(InitializedVariable.context, dSc);
              // With no active link, the transport already chosen is kept.
              if (!srList.isEmpty()) {
                  Transport2DeviceLink link = (Transport2DeviceLink) srList.getObjList()[0];
                  Transport t = link.getTransport();
                  if (null != t && !t.equals(tOld)) {
                      // Поменяем транспорт в редактируемом объекте на транспорт из связи с бортовым модулем.
                      if (getContext().getParentContext().getObject() instanceof DeviceTestingReport) {
                        ((DeviceTestingReport) getContext().getParentContext().getObject()).setTransport(t);
                      } else if (getContext().getParentContext().getObject() instanceof DeviceTestingReport4GroupAdd) {
                            ((DeviceTestingReport4GroupAdd) getContext().getParentContext().getObject()).setTransport(t);
                      }
      
                      // The transport was set on the object, not through its viewer, so the field
                      // must be redrawn to show it.
                      getContext().getParentContext().getPanel().updateUIForPresentatorName("transport");
                  }
              }
          }
      }
    }
}
