/*
 * Client proxy for the remote TrafficPlan4Road SOAP service. Each typed method packs its arguments
 * into an Object array and sends them through the shared ServicesConnection, naming the service by
 * SERVICE_QNAME and the operation by a QName in the same namespace with "xsd/" appended.
 * Data-returning calls keep only the first element of the response and give null when the response
 * is null or empty. The _universal methods adapt the generic UniversalListProxy contract to these
 * typed calls by casting context, criteria and entity. _universalGetCurrentObject chains
 * _getSearchCriteriaTemplate and _universalLoadList to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficPlan4RoadSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficPlan4Road;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Класс-прокси клиент для доступа к сервису <b>TrafficPlan4Road</b>.
 */
public class TrafficPlan4RoadWSProxy implements UniversalListProxy {
	
	/**
	 * Service name used by every call; each operation QName uses this namespace plus "xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/", "TrafficPlan4RoadWS");

	/**
	 * Carries every request; it is set only in the constructor and is not null-checked, so a null
	 * connection fails on the first call.
	 */
	protected ServicesConnection con;

	public TrafficPlan4RoadWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete subclass is needed because a class literal cannot carry a type argument; passing
	 * this class tells the connection which list type to build from the getList response.
	 */
	public static final class SearchResultListTrafficPlan4Road extends SearchResultList<TrafficPlan4Road> { }

	/**
	 * Sends context and id with a null expected return type; any result or error handling happens
	 * inside invokeVoid.
	 */
	public void delete(InvocationContext context, Long objectId) {
		con.invokeVoid(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "delete")
			, new Object[] { context, objectId }, null);
	}

	public TrafficPlan4Road save(InvocationContext context, TrafficPlan4Road saveEntity) {
		Object[] saveResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "save")
			, new Object[] { context, saveEntity }, TrafficPlan4Road.class);
		// Only the first response element is used; a null or empty response yields null instead of
		// an exception.
		return (saveResult == null || saveResult.length == 0) ? null : (TrafficPlan4Road) saveResult[0];
	}

	public void erase(InvocationContext context, Long objectId) {
		con.invokeVoid(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "erase")
			, new Object[] { context, objectId }, null);
	}

	public Integer getCount(InvocationContext context, TrafficPlan4RoadSearchCriteria searchCriteria) {
		Object[] getCountResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "getCount")
			, new Object[] { context, searchCriteria }, Integer.class);
		return (getCountResult == null || getCountResult.length == 0) ? null : (Integer) getCountResult[0];
	}

	public SearchResultListTrafficPlan4Road getList(InvocationContext context, TrafficPlan4RoadSearchCriteria searchCriteria) {
		Object[] getListResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "getList")
			, new Object[] { context, searchCriteria }, SearchResultListTrafficPlan4Road.class);
		return (getListResult == null || getListResult.length == 0) ? null : (SearchResultListTrafficPlan4Road) getListResult[0];
	}

	/**
	 * Asks the service where the object stands among the rows matched by the criteria; null when
	 * the response is empty.
	 */
	public Integer getRowIndex(InvocationContext context, TrafficPlan4RoadSearchCriteria searchCriteria, Long objectId) {
		Object[] getRowIndexResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "getRowIndex")
			, new Object[] { context, searchCriteria, objectId }, Integer.class);
		return (getRowIndexResult == null || getRowIndexResult.length == 0) ? null : (Integer) getRowIndexResult[0];
	}

	/**
	 * Holds the most recently created template; each _getSearchCriteriaTemplate call replaces it.
	 */
	private TrafficPlan4RoadSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new object is made on each call, so filling in one template does not change another
		// caller's.
		searchCriteria = new TrafficPlan4RoadSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((TrafficPlan4Road) obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The double cast through Object is needed because the interface context type and
		// ru.branerix.ws.objects.InvocationContext are unrelated; it fails at run time if another
		// context type is passed.
		return getCount((InvocationContext) (Object) context, (TrafficPlan4RoadSearchCriteria) searchCriteria);
	}

	/**
	 * The attachment id is passed on as the object whose row index is wanted.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long attachId) {
		return getRowIndex((InvocationContext) (Object) context, (TrafficPlan4RoadSearchCriteria) searchCriteria, attachId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (TrafficPlan4RoadSearchCriteria) searchCriteria);
	}

	@Override
	public TrafficPlan4Road _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long constrId) {
		// The cast only succeeds because the template type extends CommonSearchCriteria. For
		// example, constrId 42 gives criteria with count 1 and id list [42], which are sent to
		// getList.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { constrId });
		SearchResultList<TrafficPlan4Road> list = (SearchResultList<TrafficPlan4Road>) _universalLoadList(context, _sc);
		// Gives the first matched record, or null when the service returned no list or an empty
		// one.
		return (list == null || list.isEmpty()) ? null : list.getObjList()[0];
	}

	/**
	 * Returns the entity the service sent back, or null when the save response is empty.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		return save((InvocationContext) (Object) context, (TrafficPlan4Road) obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long attachId) {
		delete((InvocationContext) (Object) context, attachId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long attachId) {
		erase((InvocationContext) (Object) context, attachId);
	}
}
