/*
 * Search criteria with no filters of its own beyond those of CommonSearchCriteria.
 */
package ru.branerix.ws.objects.draw;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AbstractConditionSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1444094162868480852L;
}
