/*
 * Adds no fields, so the criteria consist only of inherited CommonSearchCriteria state.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска результатов серверных задач.
 */
public class ServerTaskResultSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 953577161133212704L;
}
