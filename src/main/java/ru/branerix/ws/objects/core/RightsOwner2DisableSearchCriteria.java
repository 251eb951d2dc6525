/*
 * Declares no fields; its searches depend only on what CommonSearchCriteria carries.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска владельцев прав, попадающих под отключение.
 */
public class RightsOwner2DisableSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -2001999845826691630L;
}
