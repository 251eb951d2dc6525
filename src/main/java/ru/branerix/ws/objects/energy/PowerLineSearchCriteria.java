/*
 * Search criteria reusing the directory filters of DirectoriesSearchCriteria unchanged.
 */
package ru.branerix.ws.objects.energy;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class PowerLineSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = -3427710890068466727L;
}
