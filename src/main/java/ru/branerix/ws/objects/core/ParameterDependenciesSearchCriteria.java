/*
 * Adds no fields; its searches carry only what CommonSearchCriteria holds.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска зависимостей параметров.
 */
public class ParameterDependenciesSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 2978461024750579803L;
}
