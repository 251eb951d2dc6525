/*
 * CommonSearchCriteria subtype with no fields of its own.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Luke2DeviceLinkSearchCriteria extends CommonSearchCriteria {
}
