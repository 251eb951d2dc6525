/*
 * Lets client code call the remote owner-level logging settings SOAP service through a
 * ServicesConnection. Each typed method sends the invocation context and arguments as an Object
 * array, along with the service QName and an operation name in the service's xsd namespace.
 * Result-returning calls take element zero of the response array, or null if that array is null or
 * empty. The UniversalListProxy methods cast generic context, criteria and entity arguments to
 * this service's types and delegate to the typed calls. Only getList4Owner has no generic
 * counterpart and is reached directly.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria;
import ru.branerix.ws.objects.core.entities.LoggingSettings4Owner;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public class LoggingSettings4OwnerWSProxy implements UniversalListProxy {

	// Binds SearchResultList to LoggingSettings4Owner so getList can hand invoke a concrete result
	// class, which a parameterized class literal cannot express.
	public static final class SearchResultListLoggingSettings4Owner extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.core.entities.LoggingSettings4Owner> {
	}

	// Names the remote service; every operation QName below uses this namespace with an added xsd/
	// segment.
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/logging/owner/", "LoggingSettings4OwnerWS");

	// Used by every remote call; it is set once in the constructor.
	protected ServicesConnection con;
	// Stores the last template created by _getSearchCriteriaTemplate, overwritten on each call.
	private ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria searchCriteria;

	public LoggingSettings4OwnerWSProxy(ServicesConnection con) {
		super();
		this.con = con;
	}

	public void delete(InvocationContext invocationContext, java.lang.Long id) {
		// No result is expected, so null is passed as the result type.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/owner/xsd/", "delete"), new Object[] { invocationContext, id }, null);
	}

	public ru.branerix.ws.objects.core.entities.LoggingSettings4Owner save(InvocationContext invocationContext, ru.branerix.ws.objects.core.entities.LoggingSettings4Owner object) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/owner/xsd/", "save"), new Object[] { invocationContext, object },
				ru.branerix.ws.objects.core.entities.LoggingSettings4Owner.class);
		// A null or empty response gives null instead of an exception; otherwise the first element
		// is cast to LoggingSettings4Owner.
		return res != null && res.length != 0 ? ((ru.branerix.ws.objects.core.entities.LoggingSettings4Owner) res[0]) : null;
	}

	public void erase(InvocationContext invocationContext, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/owner/xsd/", "erase"), new Object[] { invocationContext, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria critery) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/owner/xsd/", "getCount"), new Object[] { invocationContext, critery },
				java.lang.Integer.class);
		return res != null && res.length != 0 ? ((java.lang.Integer) res[0]) : null;
	}

	public SearchResultListLoggingSettings4Owner getList(InvocationContext invocationContext, ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria critery) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/owner/xsd/", "getList"), new Object[] { invocationContext, critery },
				SearchResultListLoggingSettings4Owner.class);
		return res != null && res.length != 0 ? ((SearchResultListLoggingSettings4Owner) res[0]) : null;
	}

	public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria critery, java.lang.Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/owner/xsd/", "getRowIndex"), new Object[] { invocationContext, critery, id },
				java.lang.Integer.class);
		return res != null && res.length != 0 ? ((java.lang.Integer) res[0]) : null;
	}

	public ru.branerix.ws.objects.core.entities.LoggingSettings4Owner[] getList4Owner(InvocationContext invocationContext, java.lang.Long ownerId) {
		// The expected result class is the array type, so element zero of the response array is
		// itself a LoggingSettings4Owner array.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/owner/xsd/", "getList4Owner"), new Object[] { invocationContext, ownerId },
				ru.branerix.ws.objects.core.entities.LoggingSettings4Owner[].class);
		// Null comes back both when the response array is null or empty and when its first element
		// is null, so callers cannot tell these cases apart here.
		return res != null && res.length != 0 ? ((ru.branerix.ws.objects.core.entities.LoggingSettings4Owner[]) res[0]) : null;
	}

	/**
	 * Implementation of UniversalListProxy's methods.
	 */

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new instance is built on every call, so each caller gets its own criteria to fill in.
		searchCriteria = new LoggingSettings4OwnerSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object obj) {
		return ((ru.branerix.ws.objects.core.entities.LoggingSettings4Owner) obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery) {
		// Throws ClassCastException if the context or criteria is not this service's concrete
		// type; null values pass through.
		return getCount((InvocationContext) ic, (ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria) critery);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery, Long id) {
		return getRowIndex((InvocationContext) ic, (ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria) critery, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery) {
		return getList((InvocationContext) ic, (ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria) critery);
	}

	@Override
	public LoggingSettings4Owner _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		// Relies on LoggingSettings4OwnerSearchCriteria extending CommonSearchCriteria; count 1
		// with a one-element id list narrows the request to the given id, so id 7 gives count 1
		// and ids {7}.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList<ru.branerix.ws.objects.core.entities.LoggingSettings4Owner> list = (SearchResultList<LoggingSettings4Owner>) _universalLoadList(ic, _sc);
		// The first entry of the loaded list is returned; a null or empty list yields null.
		if (list != null && !list.isEmpty()) {
			return list.getObjList()[0];
		} else {
			return null;
		}
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		erase((InvocationContext) ic, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) {
		// The object must be a LoggingSettings4Owner, or the cast throws ClassCastException before
		// any remote call.
		return save((InvocationContext) ic, (ru.branerix.ws.objects.core.entities.LoggingSettings4Owner) obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		delete((InvocationContext) ic, id);
	}
}
