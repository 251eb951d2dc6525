/*
 * Adds no fields of its own, so a road tunnel search uses exactly the criteria inherited from
 * AbstractRoadNetworkSearchCriteria.
 */
package ru.branerix.ws.objects.vms;

public class RoadTunnelSearchCriteria extends AbstractRoadNetworkSearchCriteria {
}
