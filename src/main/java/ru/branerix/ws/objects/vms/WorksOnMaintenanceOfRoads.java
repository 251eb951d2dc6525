/*
 * Groups a road, a transport, an array of road job kinds and an Integer havePlan value into one
 * serializable record with plain accessors.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Transport;

public class WorksOnMaintenanceOfRoads implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized forms readable.
     */
    private static final long serialVersionUID = -1300965067142269577L;

    private RoadWA road;
    private Integer havePlan;
    private Transport transport;
    /**
     * The same array reference is stored and returned, so edits on either side are shared.
     */
    private RoadJobKind[] jobKinds;

    public RoadWA getRoad() {
        return road;
    }

    public void setRoad(RoadWA road) {
        this.road = road;
    }

    public Integer getHavePlan() {
        return havePlan;
    }

    public void setHavePlan(Integer havePlan) {
        this.havePlan = havePlan;
    }

    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public RoadJobKind[] getJobKinds() {
        return jobKinds;
    }

    public void setJobKinds(RoadJobKind[] jobKinds) {
        this.jobKinds = jobKinds;
    }
}
