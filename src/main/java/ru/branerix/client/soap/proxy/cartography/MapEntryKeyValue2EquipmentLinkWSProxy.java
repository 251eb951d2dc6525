/*
 * Client-side proxy that turns operations on map entry key value to equipment link records into
 * SOAP calls on one remote service, each sent through the shared ServicesConnection with the
 * invocation context as the first argument. The typed methods build an operation QName, pass their
 * arguments positionally, and unwrap the first element of the reply array, giving null when
 * nothing comes back. The _universal methods implement UniversalListProxy by casting generic
 * arguments to this service's concrete types and delegating to the typed methods, so generic list
 * code can page, count, save and remove these records without knowing the entity class.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapEntryKeyValue2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue2EquipmentLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MapEntryKeyValue2EquipmentLinkWSProxy implements UniversalListProxy {
	/**
	 * Operation names below are built from this namespace plus an "xsd/" suffix rather than from
	 * this constant, so a namespace change has to be made in both places.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/mapentrykey/", "MapEntryKeyValue2EquipmentLinkWS");
	
	/**
	 * Concrete non-generic subclass so getList can give invoke a class token for the list of this
	 * entity, which a class literal such as SearchResultList<X>.class cannot express.
	 */
	public static final class SearchResultListMapEntryKeyValue2EquipmentLink extends SearchResultList<MapEntryKeyValue2EquipmentLink> {
	}
	
	protected ServicesConnection con;
	/**
	 * Holds the template most recently handed out by _getSearchCriteriaTemplate; each call
	 * replaces it with a new instance.
	 */
	private MapEntryKeyValue2EquipmentLinkSearchCriteria searchCriteria;

	public MapEntryKeyValue2EquipmentLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}			

	public void delete(InvocationContext invocationContext, Long id) {
		// Null is passed as the result class because this operation reads nothing back.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "delete"),
				new Object[] { invocationContext, id }, null);		
	}

	public MapEntryKeyValue2EquipmentLink save(InvocationContext invocationContext, MapEntryKeyValue2EquipmentLink mapEntryKeyValue2EquipmentLink) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "save"),
				new Object[] { invocationContext, mapEntryKeyValue2EquipmentLink }, MapEntryKeyValue2EquipmentLink.class);

		// A null or empty reply yields null instead of an exception, so callers must check the
		// returned entity before using it.
		if (result == null || result.length == 0) return null;
		return (MapEntryKeyValue2EquipmentLink) result[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "erase"),
				new Object[] { invocationContext, id }, null);		
	}

	public Integer getCount(InvocationContext invocationContext, MapEntryKeyValue2EquipmentLinkSearchCriteria mapEntryKeyValue2EquipmentLinkSearchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "getCount"),
				new Object[] { invocationContext, mapEntryKeyValue2EquipmentLinkSearchCriteria }, Integer.class);

		// An empty reply gives null, not 0, so unboxing the result into an int without a check
		// throws NullPointerException.
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListMapEntryKeyValue2EquipmentLink getList(InvocationContext invocationContext, MapEntryKeyValue2EquipmentLinkSearchCriteria mapEntryKeyValue2EquipmentLinkSearchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "getList"),
				new Object[] { invocationContext, mapEntryKeyValue2EquipmentLinkSearchCriteria }, SearchResultListMapEntryKeyValue2EquipmentLink.class);

		if (result == null || result.length == 0) return null;
		return (SearchResultListMapEntryKeyValue2EquipmentLink) result[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, MapEntryKeyValue2EquipmentLinkSearchCriteria mapEntryKeyValue2EquipmentLinkSearchCriteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "getRowIndex"),
				new Object[] { invocationContext, mapEntryKeyValue2EquipmentLinkSearchCriteria, id }, Integer.class);

		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object per call keeps filters set on an earlier template out of the next
		// search.
		searchCriteria = new MapEntryKeyValue2EquipmentLinkSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((MapEntryKeyValue2EquipmentLink) object).getId();
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
		// The cast through Object lets the interface-typed context be cast to the concrete
		// ws.objects InvocationContext; it succeeds at runtime only if the caller passed an
		// instance of that class, and criteria must likewise be this service's criteria type,
		// otherwise ClassCastException.
		return getRowIndex((InvocationContext) (Object) invocationContext, (MapEntryKeyValue2EquipmentLinkSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) invocationContext, (MapEntryKeyValue2EquipmentLinkSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getCount((InvocationContext) (Object) invocationContext, (MapEntryKeyValue2EquipmentLinkSearchCriteria) criteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
		// Any object other than a MapEntryKeyValue2EquipmentLink fails the cast here before a
		// request is sent.
		return save((InvocationContext) (Object) invocationContext, (MapEntryKeyValue2EquipmentLink) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		delete((InvocationContext) (Object) invocationContext, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		erase((InvocationContext) (Object) invocationContext, id);
	}


	/**
	 * Loads one record by id through the list operation: for id 42 the criteria carry idList [42]
	 * and count 1, and the first element of the returned list is given back, or null when the list
	 * is null or empty.
	 */
	@Override
	public MapEntryKeyValue2EquipmentLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// The cast requires the criteria class to extend CommonSearchCriteria, which supplies
		// setCount and setIdList.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
		// Only the first element is read, matching the single id requested.
		if (list != null && !list.isEmpty())
			return (MapEntryKeyValue2EquipmentLink) list.getObjList()[0];
		return null;
	}

}
