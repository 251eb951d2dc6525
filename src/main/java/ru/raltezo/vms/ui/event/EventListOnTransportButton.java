/*
 * Event list button for selected transports. Transport ids are read from the selection, and the
 * transport-to-device link service is searched by those ids. The ids of the linked devices become
 * the initiator ids, and the transport ids themselves are passed on as the transport list.
 */
package ru.raltezo.vms.ui.event;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

public class EventListOnTransportButton extends EventListOnDataButton {
    @Override
    public Long[] getInitiatorIdList(List<Object> listObject) {
        // Every selected item must be a TransportUI; this same list is later cleared and refilled
        // with device ids.
        List<Long> listIdTr = getTransportdListInt(listObject);
        Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
        Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
        t2delSC.setTransportIdList(listIdTr.toArray(new Long[listIdTr.size()]));
        SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
        // With no links found, null is returned so the base action shows the no-devices message.
        // Example: transports 5 and 7 with links 5→11 and 5→12 give [11, 12]; a device linked to
        // two selected transports appears twice.
        if (!sr.isEmpty()) {
            listIdTr.clear();
            for (int i = 0; i < sr.getObjList().length; i++) {
                listIdTr.add(((Transport2DeviceLink) sr.getObjList()[i]).getDevice().getId());
            }
            return listIdTr.toArray(new Long[listIdTr.size()]);
        } else
            return null;
    }

    @Override
    public Long[] getTransportdList(List<Object> listObject) {
        // Builds the id list again from the selection instead of sharing the one used for the link
        // search.
        List<Long> listIdTr = getTransportdListInt(listObject);
        return listIdTr.toArray(new Long[listIdTr.size()]);
    }

    private List<Long> getTransportdListInt(List<Object> listObject) {
        List<Long> listIdTr = new ArrayList<Long>();
        for (int i = 0; i < listObject.size(); i++) {
            listIdTr.add(((TransportUI) listObject.get(i)).getId());
        }
        return listIdTr;
    }


    @Override
    public String getMessage() {
        return "Для выбранного транспорта\n нет подключенных устройств.";
    }
}
