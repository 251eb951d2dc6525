/*
 * Names an object and a route by id and carries a stopMonitoringAt value.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class StopMonitoringRequest implements Serializable {

    private static final long serialVersionUID = 8382104794035439971L;

    private Long objectId;
    private Long routeId;
    /**
     * Primitive long, so an unset value reads 0, whereas the two ids read null when unset.
     */
    private long stopMonitoringAt;

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public Long getRouteId() {
        return routeId;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public long getStopMonitoringAt() {
        return stopMonitoringAt;
    }

    public void setStopMonitoringAt(long stopMonitoringAt) {
        this.stopMonitoringAt = stopMonitoringAt;
    }
}
