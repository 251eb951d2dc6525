/*
 * Search criteria that adds nothing to CommonSearchCriteria.
 */
package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ControlFunctionsListSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 7407228390554661337L;
}
