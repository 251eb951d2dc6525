/*
 * Adds nothing to CommonSearchCriteria and exists only as a separate criteria type for help
 * documents.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска документов справки.
 */
public class DocumentationSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 4145963150136278579L;
}
