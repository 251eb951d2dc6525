/*
 * Client-side proxy for the map entry key SOAP service: each typed method sends one named
 * operation through the shared ServicesConnection and returns the first element of the reply, or
 * null when the reply is null or empty. Besides the usual save, delete, erase, count, list and
 * row-index calls it exposes saveValue and saveDateRange for the key's value and date-range
 * objects. The UniversalListProxy methods cast generic arguments to this service's types and
 * delegate to the typed methods; _universalSave chooses between save and saveValue by the object's
 * runtime type, while saveDateRange is reached only when called directly.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapEntryKeySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyDateRange;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MapEntryKeyWSProxy implements UniversalListProxy {
	/**
	 * Shares its namespace with the key value to equipment link service and differs only in the
	 * local name, so the two proxies address separate services under one namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/mapentrykey/", "MapEntryKeyWS");
	
	/**
	 * Non-generic subclass that gives getList a concrete class token for the reply, since a
	 * generic class literal cannot name the element type.
	 */
	public static final class SearchResultListMapEntryKey extends SearchResultList<MapEntryKey> {
	}
	
	protected ServicesConnection con;
	/**
	 * Overwritten with a fresh instance each time _getSearchCriteriaTemplate runs.
	 */
	private MapEntryKeySearchCriteria searchCriteria;

	public MapEntryKeyWSProxy(ServicesConnection con) {
		this.con = con;
	}			

	public void delete(InvocationContext invocationContext, Long id) {
		// Context and id are sent positionally, and null is passed as the result class since the
		// operation returns nothing.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "delete"),
				new Object[] { invocationContext, id }, null);		
	}

	public MapEntryKey save(InvocationContext invocationContext, MapEntryKey mapEntryKey) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "save"),
				new Object[] { invocationContext, mapEntryKey }, MapEntryKey.class);

		// Null or empty replies become null, so a failed save surfaces to the caller as a null
		// entity rather than an exception.
		if (result == null || result.length == 0) return null;
		return (MapEntryKey) result[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "erase"),
				new Object[] { invocationContext, id }, null);		
	}

	public Integer getCount(InvocationContext invocationContext, MapEntryKeySearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "getCount"),
				new Object[] { invocationContext, searchCriteria }, Integer.class);

		// Returns null rather than 0 for an empty reply; auto-unboxing without a check throws
		// NullPointerException.
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListMapEntryKey getList(InvocationContext invocationContext, MapEntryKeySearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "getList"),
				new Object[] { invocationContext, searchCriteria }, SearchResultListMapEntryKey.class);

		if (result == null || result.length == 0) return null;
		return (SearchResultListMapEntryKey) result[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, MapEntryKeySearchCriteria searchCriteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "getRowIndex"),
				new Object[] { invocationContext, searchCriteria, id }, Integer.class);

		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	/**
	 * Same unwrapping as save, but the reply is cast to MapEntryKeyValue and the operation name
	 * differs.
	 */
	public MapEntryKeyValue saveValue(InvocationContext invocationContext, MapEntryKeyValue mapEntryKeyValue) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "saveValue"),
				new Object[] { invocationContext, mapEntryKeyValue }, MapEntryKeyValue.class);

		if (result == null || result.length == 0) return null;
		return (MapEntryKeyValue) result[0];
	}

	/**
	 * Sent under the same service as key saves; the reply is unwrapped as a MapEntryKeyDateRange.
	 */
	public MapEntryKeyDateRange saveDateRange(InvocationContext invocationContext, MapEntryKeyDateRange mapEntryKeyDateRange) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapentrykey/xsd/", "saveDateRange"),
				new Object[] { invocationContext, mapEntryKeyDateRange }, MapEntryKeyDateRange.class);

		if (result == null || result.length == 0) return null;
		return (MapEntryKeyDateRange) result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returning a new object each time stops criteria set by one caller from affecting another
		// search.
		searchCriteria = new MapEntryKeySearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((MapEntryKey) object).getId();
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
		// The double cast moves the interface-typed context to the concrete ws.objects
		// InvocationContext; it throws ClassCastException at runtime unless the caller passed that
		// class, and criteria must be a MapEntryKeySearchCriteria.
		return getRowIndex((InvocationContext) (Object) invocationContext, (MapEntryKeySearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) invocationContext, (MapEntryKeySearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getCount((InvocationContext) (Object) invocationContext, (MapEntryKeySearchCriteria) criteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
		// The instanceof test must come first: a MapEntryKeyValue goes to saveValue, and any other
		// object must be a MapEntryKey or the cast on the next save call throws
		// ClassCastException.
		if (object instanceof MapEntryKeyValue)
			return saveValue((InvocationContext) (Object) invocationContext, (MapEntryKeyValue) object);
		return save((InvocationContext) (Object) invocationContext, (MapEntryKey) object);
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
	 * Fetches one key by id through getList: for id 7 the template gets idList [7] and count 1,
	 * and the first listed object is returned, or null when the list is null or empty.
	 */
	@Override
	public MapEntryKey _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// Works only while MapEntryKeySearchCriteria extends CommonSearchCriteria, which provides
		// the count and id-list setters.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
		// Only index 0 is read, since exactly one id was requested.
		if (list != null && !list.isEmpty())
			return (MapEntryKey) list.getObjList()[0];
		return null;
	}

}
