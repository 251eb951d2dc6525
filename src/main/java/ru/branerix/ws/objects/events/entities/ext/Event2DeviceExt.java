/*
 * Adds a tuning-value list to an event-to-device link; the class loads nothing itself, so the list
 * stays null until a caller sets it.
 */
package ru.branerix.ws.objects.events.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.events.entities.Event2Device;
import ru.branerix.ws.objects.events.entities.EventTuningValue;

public class Event2DeviceExt extends Event2Device {

    private static final long serialVersionUID = -1595141415658942748L;
    List<EventTuningValue> eventTuningValue;

    public List<EventTuningValue> getEventTuningValue() {
        return eventTuningValue;
    }

    public void setEventTuningValue(
            List<EventTuningValue> eventTuningValue) {
        this.eventTuningValue = eventTuningValue;
    }
    

}
