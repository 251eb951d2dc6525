/*
 * Client proxy for transport stop records that maps typed record operations onto SOAP calls
 * through a ServicesConnection. Each method builds an operation QName in the service's xsd
 * namespace, sends the context and arguments as an Object array with the expected result class,
 * and returns element 0 of the reply, or null when the reply array is null or empty. The
 * _universal methods adapt generic UniversalListProxy calls by casting to TransportStop and
 * DirectoriesSearchCriteria. Single-record lookup reuses the criteria template and the list
 * request instead of a dedicated operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportStopWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/", "TransportStopWS");

	protected ServicesConnection con;

	public TransportStopWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete list class passed to invoke so the reply can be bound to a type whose elements are
	 * TransportStop, something a generic class literal cannot name.
	 */
	public static final class SearchResultListTransportStop extends SearchResultList<TransportStop> {}

	public void delete(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "delete"), new Object[] { ic, id }, null);
	}

	public TransportStop save(InvocationContext ic, TransportStop object) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "save"), new Object[] { ic, object }, TransportStop.class);
		if (objects == null || objects.length == 0)
			return null;
		return (TransportStop) objects[0];
	}

	public void erase(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "erase"), new Object[] { ic, id }, null);
	}

	public Integer getCount(InvocationContext ic, DirectoriesSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "getCount"), new Object[] { ic, searchCriteria }, Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	public SearchResultListTransportStop getList(InvocationContext ic, DirectoriesSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "getList"), new Object[] { ic, searchCriteria },
				SearchResultListTransportStop.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListTransportStop) objects[0];
	}

	/**
	 * Sends criteria and id together and returns the service's index for that record, or null when
	 * the reply array is null or empty.
	 */
	public Integer getRowIndex(InvocationContext ic, DirectoriesSearchCriteria searchCriteria, Long id) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "getRowIndex"), new Object[] { ic, searchCriteria, id },
				Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}
	private DirectoriesSearchCriteria searchCriteria;

	/**
	 * Each call creates a new DirectoriesSearchCriteria, stores it in the field and returns it.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	
	public Long _universalGetId(Object obj) {
		return ((TransportStop) obj).getId();
	}

	
	/**
	 * The cast through Object lets the generic context reach getCount as the concrete
	 * InvocationContext. Passing criteria that is not a DirectoriesSearchCriteria throws
	 * ClassCastException.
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
	 * Looks the record up through a list request restricted to one id instead of calling a
	 * single-record operation.
	 */
	@Override
	public TransportStop _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		// Works only while DirectoriesSearchCriteria is a CommonSearchCriteria, because setCount
		// and setIdList are called through that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For objectId 15 the request carries count 1 and idList {15}; any further rows in the
		// reply are ignored.
		_sc.setIdList(new Long[] { objectId });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null list, which comes back when getList gets a null or empty reply, and a list with
		// no objects both lead to null.
		if (list != null && !list.isEmpty()) {
			return (TransportStop) list.getObjList()[0];
		}
		return null;
	}

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		return save((InvocationContext) (Object) context, (TransportStop) obj);
	}

	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		delete((InvocationContext) (Object) context, objectId);
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		erase((InvocationContext) (Object) context, objectId);
	}
}
