/*
 * Empty subclass of CommonSearchCriteria, so it carries only inherited state.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска источников карт.
 */
public class MapSourceSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -2939018516930753997L;
}
