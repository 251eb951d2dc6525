/*
 * Management service criteria with no fields beyond the directory search criteria.
 */
package ru.branerix.ws.objects.geo;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class ManagementServiceSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = 1687552607834905441L;
}
