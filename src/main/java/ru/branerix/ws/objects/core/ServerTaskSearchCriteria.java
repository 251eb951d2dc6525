/*
 * Empty subclass of CommonSearchCriteria, carrying only the state it inherits.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска серверных задач.
 */
public class ServerTaskSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -3994315391352063057L;
}
