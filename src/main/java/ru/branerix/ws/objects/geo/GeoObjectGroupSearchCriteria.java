/*
 * Geo object group criteria with the same fields as the directory search criteria.
 */
package ru.branerix.ws.objects.geo;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class GeoObjectGroupSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = -1084440007246342L;
}
