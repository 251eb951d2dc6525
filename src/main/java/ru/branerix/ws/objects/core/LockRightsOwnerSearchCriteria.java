/*
 * Declares no fields, so everything it carries comes from CommonSearchCriteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска блокировок владельцев прав.
 */
public class LockRightsOwnerSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -863571766776255463L;
}
