/*
 * Event template search criteria that add no fields to the directory criteria they extend.
 */
package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class EventTemplateSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = 7414542466315282679L;
}
