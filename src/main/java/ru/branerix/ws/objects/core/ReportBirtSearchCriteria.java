/*
 * Has no fields, so a search with it relies only on inherited criteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска отчетов BIRT.
 */
public class ReportBirtSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1269539191328696894L;
}
