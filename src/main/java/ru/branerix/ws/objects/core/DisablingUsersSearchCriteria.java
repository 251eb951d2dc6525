/*
 * Declares no filter fields, so a search with it uses only the state inherited from
 * CommonSearchCriteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска отключений пользователей.
 */
public class DisablingUsersSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 2706871940750226858L;
}
