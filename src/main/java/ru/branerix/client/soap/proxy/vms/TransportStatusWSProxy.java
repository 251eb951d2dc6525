/*
 * Client proxy for transport status records that sends typed save, delete, erase, count, list and
 * row-index requests to a SOAP service over a ServicesConnection. Each request names its operation
 * in the service's xsd namespace and passes the context plus arguments as an Object array. The
 * first element of the reply comes back, or null when the reply array is null or empty.
 * UniversalListProxy callers reach the same calls through the _universal methods, which cast
 * generic arguments to TransportStatus types and delegate. Fetching one record by id is done with
 * a list request filtered to that id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportStatusSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportStatusWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/", "TransportStatusWS");

	protected ServicesConnection con;

	public TransportStatusWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Lets invoke bind the list reply to a concrete class whose element type is TransportStatus,
	 * which a generic class literal cannot express.
	 */
	public static final class SearchResultListTransportStatus extends SearchResultList<TransportStatus> {
	}

	public void delete(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "delete"), new Object[] { ic, id }, null);
	}

	public TransportStatus save(InvocationContext ic, TransportStatus object) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "save"), new Object[] { ic, object }, TransportStatus.class);
		if (objects == null || objects.length == 0)
			return null;
		return (TransportStatus) objects[0];
	}

	public void erase(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "erase"), new Object[] { ic, id }, null);
	}

	public Integer getCount(InvocationContext ic, TransportStatusSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "getCount"), new Object[] { ic, searchCriteria }, Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	public SearchResultListTransportStatus getList(InvocationContext ic, TransportStatusSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "getList"), new Object[] { ic, searchCriteria }, SearchResultListTransportStatus.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListTransportStatus) objects[0];
	}

	/**
	 * Passes the criteria and the record id together; the service decides the index, and null is
	 * returned for an empty or missing reply.
	 */
	public Integer getRowIndex(InvocationContext ic, TransportStatusSearchCriteria searchCriteria, Long id) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "getRowIndex"), new Object[] { ic, searchCriteria, id },
				Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	private TransportStatusSearchCriteria searchCriteria;

	/**
	 * Replaces the stored criteria with a new TransportStatusSearchCriteria on each call and hands
	 * that same new object back.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new TransportStatusSearchCriteria();
		return searchCriteria;
	}

	
	public Long _universalGetId(Object obj) {
		return ((TransportStatus) obj).getId();
	}

	
	/**
	 * Routes through Object so the generic context can be cast to the concrete InvocationContext.
	 * A context or criteria of another runtime class throws ClassCastException here.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getCount((InvocationContext) (Object) context, (TransportStatusSearchCriteria) searchCriteria);
	}

	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
		return getRowIndex((InvocationContext) (Object) context, (TransportStatusSearchCriteria) searchCriteria, objectId);
	}

	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (TransportStatusSearchCriteria) searchCriteria);
	}

	/**
	 * Builds its own criteria rather than calling a single-record operation, then runs the
	 * ordinary list request.
	 */
	@Override
	public TransportStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		// The cast requires TransportStatusSearchCriteria to extend CommonSearchCriteria,
		// otherwise this throws ClassCastException before any request is sent.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// With objectId 7, the list request carries count 1 and idList {7}.
		_sc.setCount(1);
		_sc.setIdList(new Long[] { objectId });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Guards both a null list, which getList returns for a null or empty reply, and a list
		// with no objects; only then is element 0 taken.
		if (list != null && !list.isEmpty()) {
			return (TransportStatus) list.getObjList()[0];
		}
		return null;
	}

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		return save((InvocationContext) (Object) context, (TransportStatus) obj);
	}

	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		delete((InvocationContext) (Object) context, objectId);
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		erase((InvocationContext) (Object) context, objectId);
	}
}
