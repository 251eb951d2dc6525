/*
 * Search criteria for map sources with no filters beyond CommonSearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class MapSourceSearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = 709357687231572725L;
}
