/*
 * Gives a generic list client access to the record type entries of one SOAP service. Typed methods
 * send delete, save, erase, count, list and row-index requests through a single connection built
 * in the constructor. Arguments are sent as positional parameters, and the expected reply class is
 * given for each request. The generic interface methods cast their arguments to this service's
 * concrete types and delegate, so counting, paging, locating and single-item loading all end up in
 * the same few requests.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RecordType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RecordTypeWSProxy
	implements UniversalListProxy
{
	/**
	 * One connection per proxy, configured once in the constructor and used by every request.
	 */
	protected SOAPConnection con;
	/**
	 * Identifies the service; operation names are built separately with the xsd/ namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/record-type/", "RecordTypeWS");

	public RecordTypeWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registers the base objects, core, core entities, vms and vms entities packages with their
	 * XML namespaces, which is what lets RecordType and the search criteria be serialized.
	 */
	public RecordTypeWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
		// No reply is read: the result class is null and the invoke result is dropped.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
	}

	public RecordType save(InvocationContext arg0, RecordType arg1) throws SOAPException {
		// The reply is read as RecordType and cast; a reply of another type would fail the cast.
		Object result =  con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, RecordType.class);
		return (RecordType)result;
	}

	/**
	 * Same parameters as delete but a distinct server operation; the proxy does not decide how
	 * they differ.
	 */
	public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
	}

	public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
		return (Integer)result;
	}

	public SearchResultList getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
		return (SearchResultList)result;
	}

	/**
	 * param2 carries the entity id whose position within the criteria-ordered results is
	 * requested.
	 */
	public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
		return (Integer)result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a fresh, unfilled criteria object each time, so callers may change it freely.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Throws ClassCastException for anything that is not a RecordType.
		return ((RecordType)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
		// Generic arguments are narrowed to the concrete context and criteria classes; passing
		// other implementations fails at run time with ClassCastException.
		return getCount((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1, arg2);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
		return getList((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1);
	}

	@Override
	public RecordType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		// Fetches by id through the list operation: id 15 becomes idList [15], and the first
		// returned element is the answer. An empty result gives null rather than an exception.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{ arg1 });
		ISearchResultList list = _universalLoadList(arg0, sc);
		return list.isEmpty() ? null : (RecordType)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) throws SOAPException {
		// The cast to RecordType happens before the request, so a wrong object type never reaches
		// the server.
		return save((InvocationContext)(Object)arg0, (RecordType)arg1);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		delete((InvocationContext)(Object)arg0, arg1);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		erase((InvocationContext)(Object)arg0, arg1);
	}

}
