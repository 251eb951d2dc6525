/*
 * Extends Hibernate's CriteriaImpl so sort lists and dotted property paths can be applied to a
 * query: addOrders adds each order after making sure its first association has an alias, and the
 * joins set remembers which aliases this criteria already made.
 */
package ru.branerix.db.common;

import java.util.HashSet;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.impl.CriteriaImpl;

import ru.branerix.ws.objects.core.SortObject;

/**
 * Criteria, умеющий сортировать по списку SortObject и сам создающий join-ы для свойств
 * вида "связь.свойство" (например "importanceEvent.code").
 */
public class CriteriaWrapper extends CriteriaImpl {

	private static final long serialVersionUID = -2587024337186530449L;

	private final Set<String> joins = new HashSet<String>();

	protected CriteriaWrapper(String entityOrClassName, String alias, SessionImplementor session) {
		super(entityOrClassName, alias, session);
	}

	/**
	 * Новый критерий по той же сущности и в той же сессии, что и c (c - критерий сессии Hibernate).
	 */
	public static CriteriaWrapper getWrapper(Criteria c) {
		// Only entity name, alias and session are copied, so restrictions or orders already on c
		// are not carried over.
		CriteriaImpl impl = (CriteriaImpl) c;
		return new CriteriaWrapper(impl.getEntityOrClassName(), impl.getAlias(), impl.getSession());
	}

	/**
	 * Создает join (alias с тем же именем) для связи, с которой начинается путь; повторно не создает.
	 */
	public void createRequiredJoins(String propertyPath) {
		// Needs at least one dot: "code" makes no join, while "a.b.c" joins only a.
		if (propertyPath == null || !propertyPath.matches("\\w+(\\.\\w+)+"))
			return;
		String association = propertyPath.substring(0, propertyPath.indexOf('.'));
		if (joins.add(association))
			createAlias(association, association);
	}

	public void addOrders(SortObject[] sorts) {
		if (sorts == null)
			return;
		for (SortObject so : sorts) {
			createRequiredJoins(so.getName());
			// Any direction other than the DESC constant, compared ignoring case and including
			// null, sorts ascending.
			addOrder(SortObject.DIRECTION_DESC.equalsIgnoreCase(so.getDirection()) ? Order.desc(so.getName()) : Order.asc(so.getName()));
		}
	}
}
