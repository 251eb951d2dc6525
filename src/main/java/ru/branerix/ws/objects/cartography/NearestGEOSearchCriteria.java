/*
 * Search criteria for nearest geo searches, adding nothing to CommonSearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class NearestGEOSearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = -1239245669487839916L;
}
