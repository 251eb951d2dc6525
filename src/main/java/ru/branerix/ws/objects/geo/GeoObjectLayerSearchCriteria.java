/*
 * Geo object layer criteria that add nothing to the directory search criteria.
 */
package ru.branerix.ws.objects.geo;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class GeoObjectLayerSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = -496545531886317286L;
}
