/*
 * Criteria class that adds nothing to AbstractRoadObjectSearchCriteria.
 */
package ru.branerix.ws.objects.vms;

public class AbstractRoadNetworkSearchCriteria extends AbstractRoadObjectSearchCriteria {
}
