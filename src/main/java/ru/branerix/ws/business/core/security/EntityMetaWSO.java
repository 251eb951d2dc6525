/*
 * Implements EntityMetaWSI by creating a fresh EntityMetaManager for each call, bound to that
 * call's context. The manager is a CommonManagerCr for EntityMeta whose buildCriteria adds
 * className filters to the base criteria.
 */
package ru.branerix.ws.business.core.security;

import org.hibernate.criterion.Restrictions;

import ru.branerix.db.common.CommonManagerCr;
import ru.branerix.db.common.CriteriaWrapper;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.ServerInvocationContext;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.entities.EntityMeta;

/**
 * Реализация EntityMetaWSI через менеджер EntityMeta в сессии контекста вызова.
 */
public class EntityMetaWSO implements EntityMetaWSI {

	public SearchResultList getEntityMetaList(ServerInvocationContext context, EntityMetaSearchCriteria searchCriteria) {
		return new EntityMetaManager(context).getList(searchCriteria);
	}

	public EntityMeta saveEntityMeta(ServerInvocationContext context, EntityMeta obj) {
		// The cast is needed because the base save returns a more general type.
		return (EntityMeta) new EntityMetaManager(context).save(obj);
	}

	private static class EntityMetaManager extends CommonManagerCr {

		EntityMetaManager(ServerInvocationContext context) {
			super(context);
		}

		@Override
		protected Class<?> getEntityClass() {
			return EntityMeta.class;
		}

		@Override
		protected CriteriaWrapper buildCriteria(CommonSearchCriteria searchCriteria) {
			final EntityMetaSearchCriteria sc = (EntityMetaSearchCriteria) searchCriteria;
			final CriteriaWrapper c = getCriteriaWrapper(sc);
			// LIKE filter on className, using the text as converted by convertString2DBFilter;
			// added only when isFilterSet accepts it.
			if (isFilterSet(sc.getClassName()))
				c.add(Restrictions.like("className", convertString2DBFilter(sc.getClassName())));
			// Exact match against any of the listed names. If both filters are set, both must
			// hold, since restrictions added to a criteria combine with AND.
			if (isFilterSet(sc.getClassNames()))
				c.add(Restrictions.in("className", sc.getClassNames()));
			return c;
		}
	}
}
