/*
 * Client-side proxy for map source to rights owner link records held by the cartography
 * permissions SOAP service. Each typed operation is sent through the shared ServicesConnection
 * with the invocation context first, and its reply array is unwrapped to the first element or to
 * null when empty or absent. The UniversalListProxy methods cast generic context, criteria and
 * entity arguments to this service's concrete types and forward to the typed methods, and
 * _universalGetCurrentObject looks up a single record by id by running a one-id list search.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapSource2RightsOwnerLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapSource2RightsOwnerLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MapSource2RightsOwnerLinkWSProxy implements UniversalListProxy {
	/**
	 * Unlike the map entry key proxies this one uses the permissions namespace, and every
	 * operation QName below repeats it with an "xsd/" suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/permissions/", "MapSource2RightsOwnerLinkWS");
	
	/**
	 * Concrete subclass that lets getList pass a real class token to invoke, which
	 * SearchResultList<MapSource2RightsOwnerLink>.class cannot be written as.
	 */
	public static final class SearchResultListMapSource2RightsOwnerLink extends SearchResultList<MapSource2RightsOwnerLink> {
	}
	
	protected ServicesConnection con;
	/**
	 * Replaced by a new instance on each _getSearchCriteriaTemplate call.
	 */
	private MapSource2RightsOwnerLinkSearchCriteria searchCriteria;

	public MapSource2RightsOwnerLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}			

	public void delete(InvocationContext invocationContext, Long id) {
		// Null result class because nothing is read from the reply.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "delete"),
				new Object[] { invocationContext, id }, null);		
	}

	public MapSource2RightsOwnerLink save(InvocationContext invocationContext, MapSource2RightsOwnerLink mapSource2RightsOwnerLink) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "save"),
				new Object[] { invocationContext, mapSource2RightsOwnerLink }, MapSource2RightsOwnerLink.class);

		// Null or empty reply yields null, so callers must check the returned link before use.
		if (result == null || result.length == 0) return null;
		return (MapSource2RightsOwnerLink) result[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "erase"),
				new Object[] { invocationContext, id }, null);		
	}

	public Integer getCount(InvocationContext invocationContext, MapSource2RightsOwnerLinkSearchCriteria mapSource2RightsOwnerLinkSearchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getCount"),
				new Object[] { invocationContext, mapSource2RightsOwnerLinkSearchCriteria }, Integer.class);

		// May return null instead of 0, so callers must not unbox it blindly.
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListMapSource2RightsOwnerLink getList(InvocationContext invocationContext, MapSource2RightsOwnerLinkSearchCriteria mapSource2RightsOwnerLinkSearchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getList"),
				new Object[] { invocationContext, mapSource2RightsOwnerLinkSearchCriteria }, SearchResultListMapSource2RightsOwnerLink.class);

		// Cast to the nested list subclass, the same class that was passed to invoke as the
		// expected result type.
		if (result == null || result.length == 0) return null;
		return (SearchResultListMapSource2RightsOwnerLink) result[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, MapSource2RightsOwnerLinkSearchCriteria mapSource2RightsOwnerLinkSearchCriteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getRowIndex"),
				new Object[] { invocationContext, mapSource2RightsOwnerLinkSearchCriteria, id }, Integer.class);

		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object per call means filters from a previous search are not carried
		// over.
		searchCriteria = new MapSource2RightsOwnerLinkSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((MapSource2RightsOwnerLink) object).getId();
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
		// Casting through Object converts the interface-typed context to the concrete ws.objects
		// InvocationContext; a caller passing any other implementation gets ClassCastException, as
		// does criteria of another type.
		return getRowIndex((InvocationContext) (Object) invocationContext, (MapSource2RightsOwnerLinkSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) invocationContext, (MapSource2RightsOwnerLinkSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getCount((InvocationContext) (Object) invocationContext, (MapSource2RightsOwnerLinkSearchCriteria) criteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
		// Objects of any other type fail this cast before the request is sent.
		return save((InvocationContext) (Object) invocationContext, (MapSource2RightsOwnerLink) object);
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
	 * Returns one link by id using the list operation: for id 15 the criteria hold idList [15] and
	 * count 1, and the first list element is returned, or null when the list is null or empty.
	 */
	@Override
	public MapSource2RightsOwnerLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// Requires MapSource2RightsOwnerLinkSearchCriteria to extend CommonSearchCriteria, which
		// supplies setCount and setIdList.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
		// Only the first element is taken, as a single id was requested.
		if (list != null && !list.isEmpty())
			return (MapSource2RightsOwnerLink) list.getObjList()[0];
		return null;
	}

}
