/*
 * Callback taking a tracker number and one AbstractNDData sample for that tracker.
 */
package ru.raltezo.vms.ui.mapviewer;

import ru.branerix.ws.objects.vms.entities.AbstractNDData;

public interface GpsEventListener {
    public void event(long tracker, AbstractNDData data);

}
