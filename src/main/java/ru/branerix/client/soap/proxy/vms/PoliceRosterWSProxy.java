/*
 * Client proxy that sends typed PoliceRoster operations to one remote web service through the
 * ServicesConnection given at construction, returning the first element of each reply or null when
 * the reply is empty. Each method pairs the shared service name with its own operation name and an
 * argument array that starts with the context. The _universal methods fit these operations to
 * UniversalListProxy by casting arguments; unlike a list-based lookup, fetching one record here
 * uses a dedicated getCurrentObject operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceRosterSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceRosterWSProxy implements UniversalListProxy {

	/**
	 * Service name sent with every operation; the operation names use this namespace extended by
	 * xsd/.
	 */
	public final static QName SERVICE_QNAME =
		new QName("http://ws.branerix.ru/business/police/roster/", "PoliceRosterWS");
	
	protected ServicesConnection con;

	/**
	 * Overwritten by each _getSearchCriteriaTemplate call, so it tracks only the newest template.
	 */
	private PoliceRosterSearchCriteria searchCriteria;

	public PoliceRosterWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete list type that lets getList pass a real class token for decoding.
	 */
	public final static class SearchResultListPoliceRoster extends SearchResultList<PoliceRoster> {}

	/**
	 * Context and id are sent in that order; the null result type means nothing is decoded from
	 * the reply.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/roster/xsd/", "delete"),
			new Object[] { context, id }, null);
	}

	/**
	 * Returns the service's copy of the entity, or null for a null or empty reply.
	 */
	public PoliceRoster save(InvocationContext context, PoliceRoster entity) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/roster/xsd/", "save"),
			new Object[] { context, entity }, PoliceRoster.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (PoliceRoster)result[0];
	}

	/**
	 * Differs from delete only in the operation name, so callers must choose the one they mean.
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/roster/xsd/", "erase"),
			new Object[] { context, id }, null);
	}

	/**
	 * Callers must handle null, which is returned when the reply array is null or empty.
	 */
	public Integer getCount(InvocationContext context, PoliceRosterSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/roster/xsd/", "getCount"),
			new Object[] { context, criteria }, Integer.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	/**
	 * Asks the service for one record by id in a single call; a reply of {roster} gives roster,
	 * while {} or null gives null.
	 */
	public PoliceRoster getCurrentObject(InvocationContext context, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/roster/xsd/", "getCurrentObject"),
			new Object[] { context, id }, PoliceRoster.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (PoliceRoster)result[0];
	}

	public SearchResultListPoliceRoster getList(InvocationContext context, PoliceRosterSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/roster/xsd/", "getList"),
			new Object[] { context, criteria }, SearchResultListPoliceRoster.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListPoliceRoster)result[0];
	}

	/**
	 * Sends the id after the criteria and returns the service's index, or null on an empty reply.
	 */
	public Integer getRowIndex(InvocationContext context, PoliceRosterSearchCriteria criteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/roster/xsd/", "getRowIndex"),
			new Object[] { context, criteria, id }, Integer.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// New criteria per call, so changing one template does not affect another.
		searchCriteria = new PoliceRosterSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// Casting fails with ClassCastException unless the object is a PoliceRoster.
		return ((PoliceRoster)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The double cast through Object needs the runtime context to be the objects-package
		// InvocationContext, and the criteria to be a PoliceRosterSearchCriteria.
		return getCount((InvocationContext)(Object)context, (PoliceRosterSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (PoliceRosterSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (PoliceRosterSearchCriteria)criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delegates to the dedicated remote operation rather than filtering getList, so a missing
		// id yields whatever that operation returns, null when the reply is empty.
		return getCurrentObject((InvocationContext)(Object)context, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be a PoliceRoster; save's reply, possibly null, is returned unchanged.
		return save((InvocationContext)(Object)context, (PoliceRoster)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Forwards to erase, keeping it distinct from the delete path above.
		erase((InvocationContext)(Object)context, id);
	}
}
