/*
 * Contract of the entity metadata service; every call takes the server invocation context first.
 */
package ru.branerix.ws.business.core.security;

import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.ServerInvocationContext;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.entities.EntityMeta;

/**
 * Сервис метаданных сущностей (EntityMetaWS).
 */
public interface EntityMetaWSI {

	/**
	 * Searches by the given criteria and returns the matches as a SearchResultList.
	 */
	SearchResultList getEntityMetaList(ServerInvocationContext context, EntityMetaSearchCriteria searchCriteria);

	/**
	 * Returns the entity as saved.
	 */
	EntityMeta saveEntityMeta(ServerInvocationContext context, EntityMeta obj);
}
