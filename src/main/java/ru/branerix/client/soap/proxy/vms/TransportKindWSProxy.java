/*
 * Client-side proxy that forwards create, read, update and delete calls for transport kind records
 * to a SOAP service through a shared ServicesConnection. Each typed method names its operation in
 * the service's xsd namespace and passes the context and arguments as an Object array along with
 * the expected result class. It returns the first element of the reply, or null when the reply
 * array is null or empty. The _universal methods implement UniversalListProxy by casting generic
 * arguments to the concrete types and delegating to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportKindWSProxy implements UniversalListProxy {

	/**
	 * Qualifies the service itself; each operation is qualified separately with this namespace
	 * plus "xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/transportkind/", "TransportKindWS");

	protected ServicesConnection con;

	public TransportKindWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete subclass so invoke can be given a plain class literal that still carries the
	 * TransportKind element type, which SearchResultList<TransportKind> cannot express as a class
	 * literal under erasure.
	 */
	public static final class SearchResultListTransportKind extends SearchResultList<TransportKind> {}

	/**
	 * Sends the id to the delete operation and reads no reply; the result class argument is null.
	 */
	public void delete(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "delete"), new Object[] { ic, id }, null);
	}

	public TransportKind save(InvocationContext ic, TransportKind object) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "save"), new Object[] { ic, object }, TransportKind.class);
		if (objects == null || objects.length == 0)
			return null;
		return (TransportKind) objects[0];
	}

	public void erase(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "erase"), new Object[] { ic, id }, null);
	}

	public Integer getCount(InvocationContext ic, DirectoriesSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getCount"), new Object[] { ic, searchCriteria }, Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	public TransportKind getCurrentObject(InvocationContext ic, Long id) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getCurrentObject"), new Object[] { ic, id }, TransportKind.class);
		if (objects == null || objects.length == 0)
			return null;
		return (TransportKind) objects[0];
	}

	public SearchResultListTransportKind getList(InvocationContext ic, DirectoriesSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getList"), new Object[] { ic, searchCriteria }, SearchResultListTransportKind.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListTransportKind) objects[0];
	}

	/**
	 * Asks the service for the position of the record with this id within the list the criteria
	 * describe; null comes back when the reply array is null or empty.
	 */
	public Integer getRowIndex(InvocationContext ic, DirectoriesSearchCriteria searchCriteria, Long id) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getRowIndex"), new Object[] { ic, searchCriteria, id },
				Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	/**
	 * Same request shape and result class as getList, sent to the getListWithUrl operation
	 * instead.
	 */
	public SearchResultListTransportKind getListWithUrl(InvocationContext ic, DirectoriesSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getListWithUrl"), new Object[] { ic, searchCriteria },
				SearchResultListTransportKind.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListTransportKind) objects[0];
	}
	private DirectoriesSearchCriteria searchCriteria;

	/**
	 * Each call stores a fresh DirectoriesSearchCriteria in the field and returns it, so two
	 * callers never receive the same template object from this method.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	
	public Long _universalGetId(Object obj) {
		return ((TransportKind) obj).getId();
	}

	
	/**
	 * Casting through Object lets the generic context be passed where the concrete
	 * InvocationContext is expected. A context of any other runtime class throws
	 * ClassCastException here, as does criteria that is not a DirectoriesSearchCriteria.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
	}

	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria, objectId);
	}

	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
	}

	/**
	 * Unlike the node, status and stop proxies, this one fetches a single record through the
	 * service's own getCurrentObject operation rather than through a filtered list call.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		return getCurrentObject((InvocationContext) (Object) context, objectId);
	}

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		return save((InvocationContext) (Object) context, (TransportKind) obj);
	}

	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		delete((InvocationContext) (Object) context, objectId);
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		erase((InvocationContext) (Object) context, objectId);
	}
}
