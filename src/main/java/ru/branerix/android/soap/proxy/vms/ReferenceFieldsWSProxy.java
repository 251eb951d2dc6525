/*
 * Bridges generic list handling to a SOAP service that manages reference field entries. Every
 * typed method becomes one invoke on a connection created at construction. Each invoke carries the
 * service name, an operation name, positional parameter names and the expected result class.
 * Unlike the other directory proxies, searches here use ReferenceFieldsSearchCriteria, and the
 * template method supplies that type. The generic methods cast incoming criteria to it before
 * delegating.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ReferenceFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ReferenceFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ReferenceFieldsWSProxy
	implements UniversalListProxy
{
	/**
	 * Built in the constructor with its namespace mappings, then reused for all calls.
	 */
	protected SOAPConnection con;
	/**
	 * Service-level name; each operation gets its own name in the xsd/ namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/info/referencefields/", "ReferenceFieldsWS");

	public ReferenceFieldsWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Only five package-to-namespace pairs are registered here (base objects, core, core entities,
	 * vms, vms entities); they cover the entity and criteria classes this proxy sends and
	 * receives.
	 */
	public ReferenceFieldsWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
		// Passes null as the result class since the operation returns nothing.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
	}

	public ReferenceFields save(InvocationContext arg0, ReferenceFields arg1) throws SOAPException {
		// The reply is read as ReferenceFields, matching the cast on the next line.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, ReferenceFields.class);
		return (ReferenceFields)result;
	}

	public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
	}

	/**
	 * Criteria must be ReferenceFieldsSearchCriteria; the count comes straight from the service.
	 */
	public Integer getCount(InvocationContext arg0, ReferenceFieldsSearchCriteria arg1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
		return (Integer)result;
	}

	public SearchResultList getList(InvocationContext arg0, ReferenceFieldsSearchCriteria arg1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
		return (SearchResultList)result;
	}

	/**
	 * Returns the position the service reports for the entity id in arg2 under the given criteria.
	 */
	public Integer getRowIndex(InvocationContext arg0, ReferenceFieldsSearchCriteria arg1, Long arg2) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
		return (Integer)result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Gives generic callers a new criteria object of the one type this proxy's search methods
		// accept.
		return new ReferenceFieldsSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		return ((ReferenceFields)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
		// The context is cast via Object to the concrete class, and the criteria are cast to
		// ReferenceFieldsSearchCriteria. Criteria not built from the template (for example, a
		// directory criteria object) throw ClassCastException.
		return getCount((InvocationContext)(Object)arg0, (ReferenceFieldsSearchCriteria)arg1);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)arg0, (ReferenceFieldsSearchCriteria)arg1, arg2);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
		return getList((InvocationContext)(Object)arg0, (ReferenceFieldsSearchCriteria)arg1);
	}

	@Override
	public ReferenceFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		// Uses the template so the cast in _universalLoadList succeeds. For id 3, idList becomes
		// [3], and the first element of the result is returned, or null if none matched.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{ arg1 });
		ISearchResultList list = _universalLoadList(arg0, sc);
		return list.isEmpty() ? null : (ReferenceFields)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) throws SOAPException {
		// A non-ReferenceFields argument throws ClassCastException before any request is made.
		return save((InvocationContext)(Object)arg0, (ReferenceFields)arg1);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		// Generic delete and erase map to the typed calls of the same name, with the id passed
		// through unchanged.
		delete((InvocationContext)(Object)arg0, arg1);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		erase((InvocationContext)(Object)arg0, arg1);
	}

}
