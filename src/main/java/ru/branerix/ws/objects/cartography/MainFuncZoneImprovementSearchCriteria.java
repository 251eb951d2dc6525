/*
 * Adds no members; it reuses the SocialObjectPassportChildrenSearchCriteria filters under a
 * separate type.
 */
package ru.branerix.ws.objects.cartography;

public class MainFuncZoneImprovementSearchCriteria extends
                SocialObjectPassportChildrenSearchCriteria {
    
}
