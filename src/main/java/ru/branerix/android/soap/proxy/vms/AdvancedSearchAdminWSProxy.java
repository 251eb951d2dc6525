/*
 * Client proxy for the advanced-search administration SOAP service. Each typed method sends the
 * invocation context and its arguments through one shared SOAPConnection, naming them param0,
 * param1 and, for the row index, param2. The _universal methods implement UniversalListProxy. They
 * narrow generic arguments to the concrete context, criteria and entry types, then forward to the
 * typed methods, so a generic list screen can count, page, look up, save, delete and erase entries
 * without knowing their class.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdvancedSearchItemSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AdvancedSearchAdminWSProxy implements UniversalListProxy {
	/**
	 * Assigned only in the constructor, after which every operation reuses it, so each proxy
	 * instance talks to a single endpoint.
	 */
	protected SOAPConnection con;
	/**
	 * Sent with every call as the service name, while each operation name is built in the separate
	 * xsd/ namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/search/",
			"AdvancedSearchAdminWS");

	/**
	 * Falls back to a fixed endpoint on the local host.
	 */
	public AdvancedSearchAdminWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Namespaces are registered here, before any call can run, pairing each transfer-object
	 * package (core, vms and their entities) with its XML namespace URI.
	 */
	public AdvancedSearchAdminWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The result class is null because the operation returns nothing, and failures reach the
	 * caller as the declared SOAPException.
	 */
	public void delete(InvocationContext arg0, Long arg1)
			throws SOAPException {
		con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/search/xsd/", "delete"),
				new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, null);
	}

	/**
	 * AdvancedSearchEntry.class is passed as the expected type so that the untyped result can be
	 * cast back to the entry the service returns.
	 */
	public AdvancedSearchEntry save(InvocationContext arg0, AdvancedSearchEntry arg1)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/search/xsd/", "save"),
				new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, AdvancedSearchEntry.class);
		return (AdvancedSearchEntry) result;
	}

	/**
	 * The call has the same shape as delete and differs only in the operation name, so how erase
	 * differs from delete is left to the service.
	 */
	public void erase(InvocationContext arg0, Long arg1)
			throws SOAPException {
		con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/search/xsd/", "erase"),
				new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, null);
	}

	public Integer getCount(InvocationContext arg0,
			AdvancedSearchItemSearchCriteria arg1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/search/xsd/", "getCount"),
				new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, Integer.class);
		return (Integer) result;
	}

	public SearchResultList getList(InvocationContext arg0,
			AdvancedSearchItemSearchCriteria arg1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/search/xsd/", "getList"),
				new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, SearchResultList.class);
		return (SearchResultList) result;
	}

	/**
	 * The id travels as a third parameter after the criteria, and the Integer the service reports
	 * is returned unchanged.
	 */
	public Integer getRowIndex(InvocationContext arg0,
			AdvancedSearchItemSearchCriteria arg1, Long arg2)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/search/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						arg0, arg1, arg2 }, Integer.class);
		return (Integer) result;
	}

	/**
	 * A new object is returned each time, so filling it in never leaks into another lookup; its
	 * concrete type is what lets the criteria cast in _universalLoadList succeed.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new AdvancedSearchItemSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// Anything other than an AdvancedSearchEntry throws ClassCastException here.
		return ((AdvancedSearchEntry)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1)
			throws SOAPException {
		// The context is cast through Object because the generic interface type and the concrete
		// InvocationContext are separate types, and a criteria object of another class fails at
		// runtime.
		return getCount((InvocationContext)(Object)arg0, (AdvancedSearchItemSearchCriteria)arg1);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2)
			throws SOAPException {
		return getRowIndex((InvocationContext)(Object)arg0, (AdvancedSearchItemSearchCriteria)arg1, (Long)arg2);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1)
			throws SOAPException {
		return getList((InvocationContext)(Object)arg0, (AdvancedSearchItemSearchCriteria)arg1);
	}

	/**
	 * The lookup reuses the list call: for id 42 the template gets idList [42], getList runs, and
	 * the first object comes back, or null when the list is empty.
	 */
	@Override
	public AdvancedSearchEntry _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1)
			throws SOAPException {
		CommonSearchCriteria sc = ((CommonSearchCriteria)(_getSearchCriteriaTemplate()));
		sc.setIdList(new Long[]{ arg1 });
		ISearchResultList list = _universalLoadList(arg0, sc);
		return (AdvancedSearchEntry)( list.isEmpty() ? null : list.getObjList()[0] );
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1)
			throws SOAPException {
		return save((InvocationContext)(Object)arg0, (AdvancedSearchEntry)arg1);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id)
			throws SOAPException {
		delete((InvocationContext)(Object)arg0, (Long)id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id)
			throws SOAPException {
		erase((InvocationContext)(Object)arg0, (Long)id);
	}
}
