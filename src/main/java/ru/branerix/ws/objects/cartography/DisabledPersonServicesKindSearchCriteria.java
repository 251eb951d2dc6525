/*
 * Adds no members, so it carries exactly the filters of SocialObjectPassportChildrenSearchCriteria
 * under its own type.
 */
package ru.branerix.ws.objects.cartography;

public class DisabledPersonServicesKindSearchCriteria
    extends SocialObjectPassportChildrenSearchCriteria
{

}
