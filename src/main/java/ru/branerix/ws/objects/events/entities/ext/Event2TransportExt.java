/*
 * Resolves the watch zone of an event-to-transport link lazily. The zone id is stored as text in
 * the seventh tuning value. getZone loads the tuning values from the server if they are absent,
 * mirrors them into the list, and looks the zone up by that id. setZone writes the id and name
 * back into the same slot, so both methods rely on the values array having at least seven entries.
 */
package ru.branerix.ws.objects.events.entities.ext;

import java.util.Arrays;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.vms.entities.WatchArea;

public class Event2TransportExt extends Event2Transport {

    private static final long serialVersionUID = -1445955963189082505L;
    List<EventTuningValue> eventTuningValue;

    private WatchArea zone;

    public List<EventTuningValue> getEventTuningValue() {
        return eventTuningValue;
    }

    public void setEventTuningValue(
            List<EventTuningValue> eventTuningValue) {
        this.eventTuningValue = eventTuningValue;
    }

    /**
     * Both proxies are static, fetched once when the class is initialised and shared by every
     * instance.
     */
    static Event2TransportWSProxy event2TransportWSProxy = (Event2TransportWSProxy) CurrentProxyFactory
            .getProxy(Event2Transport.class);
    static WatchAreaWSProxy areaWSProxy = (WatchAreaWSProxy) CurrentProxyFactory
            .getProxy(WatchArea.class);

    public WatchArea getZone() {
        // The lookup runs only while no zone is cached; an empty or "0" id leaves zone null, so
        // every later call repeats the server requests.
        if (zone == null) {
            if (getValues() == null) {
                // The server's object must be an Ext instance for this cast, and only its values
                // are copied into this object.
                Event2TransportExt e2t = (Event2TransportExt) event2TransportWSProxy
                        .getCurrentObject(InitializedVariable.context, getId());
                EventTuningValue[] listCurrentVal = e2t
                        .getValues();
                setValues(listCurrentVal);
            }
            if (getValues() != null && getValues().length > 0) {
                // Also refreshes the tuning-value list so it matches the array read below.
                setEventTuningValue(Arrays.asList(getValues()));
                // the zone id is kept in the seventh tuning value
                String idW = (getValues()[6].getValueParam() == null) ? null
                        : getValues()[6].getValueParam().trim();
                // Blank text and "0" both mean no zone; text that is not a number makes
                // Long.parseLong throw NumberFormatException.
                if (idW != null && !"".equals(idW) && !"0".equals(idW)) {
                    WatchArea zone = areaWSProxy.getCurrentObject(
                            InitializedVariable.context,
                            Long.parseLong(idW));
                    this.zone = zone;
                }
            }
        }
        return zone;
    }

    /**
     * The zone is always cached, but the slot is updated only when values are loaded; for example,
     * zone id 15 stores "15" as the parameter and the zone name as its screen text, and null
     * clears both.
     */
    public void setZone(WatchArea zone) {
        this.zone = zone;
        if (getValues() != null) {
            getValues()[6]
                    .setValueParam((zone == null) ? null : zone.getId()
                            .toString());
            getValues()[6]
                    .setParamToScreen((zone == null) ? null : zone.getName());
        }
    }
}
