/*
 * Icon list search criteria that add nothing to the directory search criteria.
 */
package ru.branerix.ws.objects.geo;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class IconsListSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = -737776930666905360L;
}
