/*
 * Search criteria for police subdivisions; it reuses the directory criteria and adds no filters.
 */
package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class PoliceSubdivisionSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = -9078392213432736589L;
}
