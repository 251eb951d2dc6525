/*
 * Client proxy for the remote TrafficRoute SOAP service. Typed methods send context, criteria, ids
 * or entities as an Object array through ServicesConnection, addressing the operation by a QName
 * under the service namespace plus "xsd/". They return the first element of the response, or null
 * if the response is null or empty. The _universal methods let generic list code drive the service
 * by casting its interface-typed arguments to the concrete TrafficRoute types. Fetching a single
 * record by id reuses the list call with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficRouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficRoute;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Класс-прокси клиент для доступа к сервису <b>TrafficRoute</b>.
 */
public class TrafficRouteWSProxy implements UniversalListProxy {
	
	/**
	 * Identifies the service for every invocation; operations use this namespace with "xsd/"
	 * appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route/traffic/", "TrafficRouteWS");

	/**
	 * All requests go through this connection, stored by the constructor without a null check.
	 */
	protected ServicesConnection con;

	public TrafficRouteWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A non-generic subtype is used so the connection can be told the exact list class to
	 * deserialize into.
	 */
	public static final class SearchResultListTrafficRoute extends SearchResultList<TrafficRoute> { }

	public void delete(InvocationContext context, Long objectId) {
		con.invokeVoid(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "delete")
			, new Object[] { context, objectId }, null);
	}

	/**
	 * Sends the entity together with the context and expects a TrafficRoute back.
	 */
	public TrafficRoute save(InvocationContext context, TrafficRoute saveEntity) {
		Object[] saveResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "save")
			, new Object[] { context, saveEntity }, TrafficRoute.class);
		// Only index 0 of the response is read; a null or zero-length response gives null.
		return (saveResult == null || saveResult.length == 0) ? null : (TrafficRoute) saveResult[0];
	}

	public void erase(InvocationContext context, Long objectId) {
		con.invokeVoid(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "erase")
			, new Object[] { context, objectId }, null);
	}

	public Integer getCount(InvocationContext context, TrafficRouteSearchCriteria searchCriteria) {
		Object[] getCountResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "getCount")
			, new Object[] { context, searchCriteria }, Integer.class);
		return (getCountResult == null || getCountResult.length == 0) ? null : (Integer) getCountResult[0];
	}

	/**
	 * Returns the service's list for the criteria, or null when the response array is null or
	 * empty.
	 */
	public SearchResultListTrafficRoute getList(InvocationContext context, TrafficRouteSearchCriteria searchCriteria) {
		Object[] getListResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "getList")
			, new Object[] { context, searchCriteria }, SearchResultListTrafficRoute.class);
		return (getListResult == null || getListResult.length == 0) ? null : (SearchResultListTrafficRoute) getListResult[0];
	}

	/**
	 * Sends criteria and id together, so the service locates the object within that filtered
	 * result.
	 */
	public Integer getRowIndex(InvocationContext context, TrafficRouteSearchCriteria searchCriteria, Long objectId) {
		Object[] getRowIndexResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "getRowIndex")
			, new Object[] { context, searchCriteria, objectId }, Integer.class);
		return (getRowIndexResult == null || getRowIndexResult.length == 0) ? null : (Integer) getRowIndexResult[0];
	}

	/**
	 * Replaced by each _getSearchCriteriaTemplate call; the shown code only writes it.
	 */
	private TrafficRouteSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new TrafficRouteSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((TrafficRoute) obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// Casting to TrafficRouteSearchCriteria throws ClassCastException when criteria of another
		// proxy's type are passed in.
		return getCount((InvocationContext) (Object) context, (TrafficRouteSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long attachId) {
		return getRowIndex((InvocationContext) (Object) context, (TrafficRouteSearchCriteria) searchCriteria, attachId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (TrafficRouteSearchCriteria) searchCriteria);
	}

	@Override
	public TrafficRoute _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long constrId) {
		// The template must be a CommonSearchCriteria for this cast to succeed. For example,
		// constrId 15 yields count 1 and id list [15], sent through _universalLoadList.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { constrId });
		SearchResultList<TrafficRoute> list = (SearchResultList<TrafficRoute>) _universalLoadList(context, _sc);
		// Gives the first record of the list, or null when no list or an empty list came back.
		return (list == null || list.isEmpty()) ? null : (TrafficRoute) list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		// Returns the saved route, or null if the save response was empty.
		return save((InvocationContext) (Object) context, (TrafficRoute) obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long attachId) {
		delete((InvocationContext) (Object) context, attachId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long attachId) {
		// Same arguments as delete, but sent to the distinct erase operation.
		erase((InvocationContext) (Object) context, attachId);
	}
}
