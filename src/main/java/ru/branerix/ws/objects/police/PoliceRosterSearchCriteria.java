/*
 * Search criteria for rosters, with no filters beyond the common ones.
 */
package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PoliceRosterSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -3372825382616920352L;
}
