/*
 * Pairs a dispatcher journal entry with an EventUI object; both accessors only store and return
 * it, with no loading or checks.
 */
package ru.branerix.ws.objects.events.entities.ext;

import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.JournalDispatcher;

public class JournalDispatcherExt extends JournalDispatcher {

    private static final long serialVersionUID = -1528724940929736836L;

    private EventUI eventUI;

    public EventUI getEventUI() {
        return eventUI;
    }

    public void setEventUI(EventUI eventUI) {
        this.eventUI = eventUI;
    }

}
