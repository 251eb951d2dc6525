/*
 * Exposes the remote logging settings SOAP service to client code through a ServicesConnection.
 * Each typed operation wraps the invocation context and its arguments in an Object array and sends
 * them with the service QName and an xsd-namespaced operation QName. Calls with a result cast the
 * first array element, giving null for a null or empty response. The UniversalListProxy overrides
 * cast generic arguments to LoggingSettings types and delegate to the typed methods.
 * _universalGetCurrentObject combines the criteria template with the list call to load one entry
 * by id.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria;
import ru.branerix.ws.objects.core.entities.LoggingSettings;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class LoggingSettingsWSProxy implements UniversalListProxy {

	// Gives getList a concrete class for SearchResultList of LoggingSettings to pass to invoke,
	// since a generic type cannot appear in a class literal.
	public static final class SearchResultListLoggingSettings extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.core.entities.LoggingSettings> {
	}

	// Names the remote service; operation QNames below use this namespace with xsd/ appended.
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/logging/", "LoggingSettingsWS");

	// Carries every remote call and is assigned in the constructor.
	protected ServicesConnection con;
	// Replaced by each _getSearchCriteriaTemplate call with the newly created template.
	private ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria searchCriteria;

	public LoggingSettingsWSProxy(ServicesConnection con) {
		super();
		this.con = con;
	}

	public void delete(InvocationContext invocationContext, java.lang.Long id) {
		// Passes null as the result type because delete returns nothing.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/xsd/", "delete"), new Object[] { invocationContext, id }, null);
	}

	public ru.branerix.ws.objects.core.entities.LoggingSettings save(InvocationContext invocationContext, ru.branerix.ws.objects.core.entities.LoggingSettings object) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/xsd/", "save"), new Object[] { invocationContext, object },
				ru.branerix.ws.objects.core.entities.LoggingSettings.class);
		// A null or empty response array yields null; otherwise element zero is cast to
		// LoggingSettings.
		return res != null && res.length != 0 ? ((ru.branerix.ws.objects.core.entities.LoggingSettings) res[0]) : null;
	}

	public void erase(InvocationContext invocationContext, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/xsd/", "erase"), new Object[] { invocationContext, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria critery) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/xsd/", "getCount"), new Object[] { invocationContext, critery }, java.lang.Integer.class);
		// The count arrives boxed and may be null when the response array is null or empty, so
		// unboxing it directly can throw NullPointerException.
		return res != null && res.length != 0 ? ((java.lang.Integer) res[0]) : null;
	}

	public SearchResultListLoggingSettings getList(InvocationContext invocationContext, ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria critery) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/xsd/", "getList"), new Object[] { invocationContext, critery },
				SearchResultListLoggingSettings.class);
		return res != null && res.length != 0 ? ((SearchResultListLoggingSettings) res[0]) : null;
	}

	public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria critery, java.lang.Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/logging/xsd/", "getRowIndex"), new Object[] { invocationContext, critery, id },
				java.lang.Integer.class);
		return res != null && res.length != 0 ? ((java.lang.Integer) res[0]) : null;
	}

	/**
	 * Implementation of UniversalListProxy's methods.
	 */

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object per call keeps separate callers from sharing one template.
		searchCriteria = new LoggingSettingsSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object obj) {
		return ((ru.branerix.ws.objects.core.entities.LoggingSettings) obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery) {
		// The casts throw ClassCastException for arguments of another proxy's concrete types;
		// nulls pass through to the remote call.
		return getCount((InvocationContext) ic, (ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria) critery);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery, Long id) {
		return getRowIndex((InvocationContext) ic, (ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria) critery, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery) {
		return getList((InvocationContext) ic, (ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria) critery);
	}

	@Override
	public LoggingSettings _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		// Needs LoggingSettingsSearchCriteria to be a CommonSearchCriteria; the single-id lookup
		// sets count 1 and the id list to this id, so id 5 becomes count 1 and ids {5}.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList<ru.branerix.ws.objects.core.entities.LoggingSettings> list = (SearchResultList<LoggingSettings>) _universalLoadList(ic, _sc);
		// Gives the first loaded entry, or null when the list is null or empty.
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
		// A non-LoggingSettings argument fails the cast before the service is contacted.
		return save((InvocationContext) ic, (ru.branerix.ws.objects.core.entities.LoggingSettings) obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		delete((InvocationContext) ic, id);
	}
}
