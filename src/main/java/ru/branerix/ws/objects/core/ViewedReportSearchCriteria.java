/*
 * Declares no fields, so its searches carry only inherited CommonSearchCriteria state.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска просмотренных отчетов.
 */
public class ViewedReportSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -535265539567195165L;
}
