/*
 * A CommonSearchCriteria subclass with no fields or methods of its own.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Transport2PetitionLinkSearchCriteria extends CommonSearchCriteria {
}
