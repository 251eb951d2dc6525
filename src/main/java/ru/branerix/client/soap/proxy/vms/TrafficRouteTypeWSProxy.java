/*
 * Client proxy for the remote TrafficRouteType directory service. It follows the same pattern as
 * the other vms proxies: typed calls send their arguments as an Object array through
 * ServicesConnection and unwrap the first response element, and the _universal methods cast
 * generic arguments onto those typed calls. Unlike the other proxies, the criteria are the general
 * DirectoriesSearchCriteria rather than a dedicated type. Looking up one record by id goes through
 * _getSearchCriteriaTemplate, then _universalLoadList, then getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficRouteType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Класс-прокси клиент для доступа к сервису <b>TrafficRouteType</b>.
 */
public class TrafficRouteTypeWSProxy implements UniversalListProxy {
	
	/**
	 * The service namespace; operation names live under the same path with "xsd/" added.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/", "TrafficRouteTypeWS");

	/**
	 * Connection shared by all calls; supplied once through the constructor.
	 */
	protected ServicesConnection con;

	public TrafficRouteTypeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives getList a concrete class to pass to the connection, since
	 * SearchResultList<TrafficRouteType> has no class literal of its own.
	 */
	public static final class SearchResultListTrafficRouteType extends SearchResultList<TrafficRouteType> { }

	public void delete(InvocationContext context, Long objectId) {
		con.invokeVoid(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "delete")
			, new Object[] { context, objectId }, null);
	}

	public TrafficRouteType save(InvocationContext context, TrafficRouteType saveEntity) {
		Object[] saveResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "save")
			, new Object[] { context, saveEntity }, TrafficRouteType.class);
		// An empty or null response array becomes null, so callers must check the saved entity
		// before use.
		return (saveResult == null || saveResult.length == 0) ? null : (TrafficRouteType) saveResult[0];
	}

	public void erase(InvocationContext context, Long objectId) {
		con.invokeVoid(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "erase")
			, new Object[] { context, objectId }, null);
	}

	/**
	 * Counts the rows the service matches for the given directory criteria; null when nothing
	 * comes back.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
		Object[] getCountResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "getCount")
			, new Object[] { context, searchCriteria }, Integer.class);
		return (getCountResult == null || getCountResult.length == 0) ? null : (Integer) getCountResult[0];
	}

	public SearchResultListTrafficRouteType getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
		Object[] getListResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "getList")
			, new Object[] { context, searchCriteria }, SearchResultListTrafficRouteType.class);
		return (getListResult == null || getListResult.length == 0) ? null : (SearchResultListTrafficRouteType) getListResult[0];
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long objectId) {
		Object[] getRowIndexResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "getRowIndex")
			, new Object[] { context, searchCriteria, objectId }, Integer.class);
		return (getRowIndexResult == null || getRowIndexResult.length == 0) ? null : (Integer) getRowIndexResult[0];
	}

	/**
	 * Last template handed out; overwritten by every _getSearchCriteriaTemplate call.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((TrafficRouteType) obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// Going through Object lets the compiler accept the conversion between the two context
		// types; at run time the object must really be a ru.branerix.ws.objects.InvocationContext,
		// and the criteria must be a DirectoriesSearchCriteria, or ClassCastException is thrown.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long attachId) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria, attachId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
	}

	@Override
	public TrafficRouteType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long constrId) {
		// This works because DirectoriesSearchCriteria is a CommonSearchCriteria. For example,
		// constrId 7 produces count 1 and id list [7].
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { constrId });
		SearchResultList<TrafficRouteType> list = (SearchResultList<TrafficRouteType>) _universalLoadList(context, _sc);
		// Null covers both a missing list and an empty one; otherwise the first element is cast to
		// the entity type.
		return (list == null || list.isEmpty()) ? null : (TrafficRouteType) list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		// The object must be a TrafficRouteType; the result is whatever save unwraps, possibly
		// null.
		return save((InvocationContext) (Object) context, (TrafficRouteType) obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long attachId) {
		delete((InvocationContext) (Object) context, attachId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long attachId) {
		// Sends the same context and id as delete, but to the separate erase operation.
		erase((InvocationContext) (Object) context, attachId);
	}
}
