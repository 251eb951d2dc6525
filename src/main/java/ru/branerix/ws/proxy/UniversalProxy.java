/*
 * Contract of a per-class proxy. Objects are addressed by a Long id, and every call that reaches
 * the service carries an InvocationContext, while the template and the id lookup need none.
 */
package ru.branerix.ws.proxy;

import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.InvocationContext;

/**
 * Общие операции прокси над объектами одного класса T с критерием поиска SC.
 */
public interface UniversalProxy<T, SC extends ISearchCriteria> {

	SC _getSearchCriteriaTemplate();

	Long _universalGetId(Object o);

	T _universalGetCurrentObject(InvocationContext ic, Long id);

	T _universalSave(InvocationContext ic, T o);

	void _universalDelete(InvocationContext ic, Long id);

	void _universalErase(InvocationContext ic, Long id);
}
