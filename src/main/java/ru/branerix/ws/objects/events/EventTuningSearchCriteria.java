/*
 * Event tuning search criteria that add no fields to the common criteria.
 */
package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class EventTuningSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 4304628307565895008L;
}
