/*
 * Reuses NavigationDeviceSearchCriteria unchanged under a separate type name.
 */
package ru.branerix.ws.objects.vms;

public class NavigationDeviceUISearchCriteria extends NavigationDeviceSearchCriteria {
}
