/*
 * Adds no fields of its own and works as a separate criteria type for UI module to client type
 * links.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска связей UI-модулей с типами клиентов.
 */
public class UIModule2TypeClientSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 2037107861523477427L;
}
