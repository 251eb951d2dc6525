/*
 * Event list button for selected navigation devices: each selected row's id becomes an initiator
 * id, while the transport list keeps the base hook's null.
 */
package ru.raltezo.vms.ui.event;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.ws.objects.vms.NavigationDeviceUI;

public class EventListOnDeviceButton extends EventListOnDataButton {
    @Override
    public Long[] getInitiatorIdList(List<Object> listObject) {
        List<Long> listIdTr = new ArrayList<Long>();
        for (int i = 0; i < listObject.size(); i++) {
            // Every selected item must be a NavigationDeviceUI or the cast throws.
            listIdTr.add(((NavigationDeviceUI) listObject.get(i)).getId());
        }
        return listIdTr.toArray(new Long[listIdTr.size()]);
    }

    @Override
    public String getMessage() {
        return "Устройства не выбраны.";
    }
}
