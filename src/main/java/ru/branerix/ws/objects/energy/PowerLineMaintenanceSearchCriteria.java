/*
 * Search criteria for maintenance records with no filters beyond those of CommonSearchCriteria.
 */
package ru.branerix.ws.objects.energy;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PowerLineMaintenanceSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 6709027104747986982L;
}
