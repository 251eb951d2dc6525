/*
 * Client-side proxy for a remote SOAP service that keeps parameter dependency records. Each typed
 * method packs its arguments into an Object array and calls the shared ServicesConnection with the
 * service QName and an operation QName, then unwraps the first element of the reply. The
 * _universal methods let generic list and editing code drive the same operations through
 * UniversalListProxy. They do this by casting the generic context, criteria and objects to the
 * concrete types and delegating to the typed methods. The connection is set once in the
 * constructor and used by every call.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ParameterDependenciesSearchCriteria;
import ru.branerix.ws.objects.core.entities.ParameterDependencies;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ParameterDependenciesWSProxy implements UniversalListProxy {

	/**
	 * Service name sent with every call; each operation name is a separate QName in the xsd
	 * namespace, built anew inside each method.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/core/report/web/",
			"ParameterDependenciesWS");

	protected ServicesConnection con;
	/**
	 * Holds the template most recently created by _getSearchCriteriaTemplate; each call to that
	 * method replaces it.
	 */
	private ParameterDependenciesSearchCriteria searchCriteria;

	public ParameterDependenciesWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Void operation: where the returning calls pass the expected result class, this call passes
	 * null.
	 */
	public void delete(InvocationContext __p0, Long __p1) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/report/web/xsd/", "delete"),
				new Object[] { __p0, __p1 }, null);
	}

	public ParameterDependencies save(InvocationContext __p0, ParameterDependencies __p1) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/report/web/xsd/", "save"),
				new Object[] { __p0, __p1 }, ParameterDependencies.class);
		// A null or empty reply array yields null rather than an exception, so callers must allow
		// for a null entity.
		if ((result == null) || (result.length == 0))
			return null;

		return (ParameterDependencies) result[0];
	}

	public void erase(InvocationContext __p0, Long __p1) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/report/web/xsd/", "erase"),
				new Object[] { __p0, __p1 }, null);
	}

	public Integer getCount(InvocationContext __p0, ParameterDependenciesSearchCriteria __p1) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/report/web/xsd/", "getCount"),
				new Object[] { __p0, __p1 }, Integer.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Integer) result[0];
	}

	/**
	 * The expected type handed to invoke is the nested concrete subclass, because the generic
	 * SearchResultList keeps no element type at runtime.
	 */
	public SearchResultListParameterDependencies getList(InvocationContext __p0, ParameterDependenciesSearchCriteria __p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/report/web/xsd/", "getList"),
				new Object[] { __p0, __p1 }, SearchResultListParameterDependencies.class);
		
		if ((result == null) || (result.length == 0))
			return null;

		return (SearchResultListParameterDependencies) result[0];
	}

	
	/**
	 * Sends the criteria plus an id as a three-element argument array; an empty reply gives null
	 * instead of an index.
	 */
	public Integer getRowIndex(InvocationContext __p0, ParameterDependenciesSearchCriteria __p1, Long __p2) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/report/web/xsd/",
				"getRowIndex"), new Object[] { __p0, __p1, __p2 },
				Integer.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Integer) result[0];
	}

	public ParameterDependencies getCurrentObject(InvocationContext __p0, Long __p1) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/report/web/xsd/",
				"getCurrentObject"), new Object[] { __p0, __p1 },
				ParameterDependencies.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (ParameterDependencies) result[0];
	}

	/**
	 * Non-generic subclass whose Class object binds the element type to ParameterDependencies, so
	 * it can be passed to invoke as a result type.
	 */
	public static final class SearchResultListParameterDependencies extends
            SearchResultList<ParameterDependencies> {

    }

	// UniversalProxy methods
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Creates a fresh criteria object on every call, so callers never share one template, and
		// records it in the field.
		searchCriteria = new ParameterDependenciesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Any object other than a ParameterDependencies fails here with ClassCastException.
		return ((ParameterDependencies) object).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// Both casts assume the caller passes the concrete InvocationContext and criteria obtained
		// from _getSearchCriteriaTemplate; other types throw ClassCastException.
		return getCount((InvocationContext) context,
				(ParameterDependenciesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context,
				(ParameterDependenciesSearchCriteria) criteria,
				id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// Goes through getList, so an empty reply surfaces to generic callers as a null
		// ISearchResultList.
		return getList((InvocationContext) context,
				(ParameterDependenciesSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		return getCurrentObject((InvocationContext) context, __p2);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		erase((InvocationContext) context, __p2);
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) {
		return save((InvocationContext) context,
				(ParameterDependencies) object);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		delete((InvocationContext) context, __p2);
	}

}
