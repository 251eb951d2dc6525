/*
 * Has no fields of its own; everything it carries comes from CommonSearchCriteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска пунктов рабочих мест.
 */
public class WorkPlaceSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1300307049029639221L;
}
