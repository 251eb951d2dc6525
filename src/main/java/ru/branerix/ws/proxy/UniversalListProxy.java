/*
 * Adds list operations to UniversalProxy. Each takes the same context and criteria, so a count, a
 * row position and a loaded page all describe one search.
 */
package ru.branerix.ws.proxy;

import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;
import ru.branerix.ws.proxy.interfaces.InvocationContext;

/**
 * Прокси, умеющий отдавать список объектов постранично.
 */
public interface UniversalListProxy<T, SC extends ISearchCriteria> extends UniversalProxy<T, SC> {

	Integer _universalGetCount(InvocationContext ic, SC sc);

	Integer _universalGetRowIndex(InvocationContext ic, SC sc, Long id);

	ISearchResultList _universalLoadList(InvocationContext ic, SC sc);
}
