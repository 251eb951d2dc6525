/*
 * Declares no fields of its own and serves as a distinct criteria type for integration tuning
 * items.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска переменных настройки интеграции.
 */
public class IntegrationTuningItemsSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -2040031099708439856L;
}
