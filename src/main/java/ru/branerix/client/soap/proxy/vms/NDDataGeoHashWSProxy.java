/*
 * Client-side proxy for the SOAP service holding NDDataGeoHash records, built on the same pattern
 * as MunicipalityWSProxy. Typed methods name an operation in the data/xsd/ namespace, send their
 * arguments through the shared ServicesConnection, and cast the first reply object. Besides the
 * save, delete, erase, count, list and row-index calls, it offers haveBeenInZone, which queries by
 * location hash and date range and returns TransportInZone entries. The _universal methods bridge
 * the generic UniversalListProxy interface to the typed calls by casting. A single-record lookup
 * is a one-row list query filtered by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.NDDataGeoHashSearchCriteria;
import ru.branerix.ws.objects.vms.TransportInZone;
import ru.branerix.ws.objects.vms.entities.NDDataGeoHash;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class NDDataGeoHashWSProxy implements UniversalListProxy {

	/**
	 * Service QName sent with every call; operation names sit under the same namespace plus xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/data/", "NDDataGeoHashWS");
	protected ServicesConnection con;

	/**
	 * Replaced by every call to _getSearchCriteriaTemplate, so it holds only the newest template.
	 */
	private NDDataGeoHashSearchCriteria searchCriteria;

	public NDDataGeoHashWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A non-generic subclass is needed so SearchResultListNDDataGeoHash.class can tell invoke
	 * which list type to produce for getList.
	 */
	public static final class SearchResultListNDDataGeoHash
		extends ru.branerix.ws.objects.SearchResultList<NDDataGeoHash>{};

	public void delete(
		InvocationContext listInfo,
		Long id) {

		// No result type is requested, since the method returns nothing.
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/", "delete"),
			new Object[]{ listInfo, id }, null);

	}

	public NDDataGeoHash save(
		InvocationContext listInfo,
		NDDataGeoHash entityObject) {

		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/", "save"),
			new Object[]{ listInfo, entityObject }, NDDataGeoHash.class);

		// Guards against a null or empty reply by returning null; any extra returned objects are
		// ignored.
		if(_objs == null || _objs.length == 0) return null;
		return (NDDataGeoHash)_objs[0];

	}

	public void erase(
		InvocationContext listInfo,
		Long id) {

		// Uses the separate erase operation name but otherwise matches delete.
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/", "erase"),
			new Object[]{ listInfo, id }, null);

	}

	public Integer getCount(
		InvocationContext listInfo,
		NDDataGeoHashSearchCriteria filter) {

		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getCount"),
			new Object[]{ listInfo, filter }, Integer.class);

		if(_objs == null || _objs.length == 0) return null;
		return (Integer)_objs[0];

	}

	public SearchResultListNDDataGeoHash getList(
		InvocationContext listInfo,
		NDDataGeoHashSearchCriteria filter) {

		// The reply is cast to the concrete list subclass, which also satisfies ISearchResultList
		// for _universalLoadList.
		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getList"),
			new Object[]{ listInfo, filter }, SearchResultListNDDataGeoHash.class);

		if(_objs == null || _objs.length == 0) return null;
		return (SearchResultListNDDataGeoHash)_objs[0];

	}

	public Integer getRowIndex(
		InvocationContext listInfo,
		NDDataGeoHashSearchCriteria filter,
		Long currentObjectId) {

		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getRowIndex"),
			new Object[]{ listInfo, filter, currentObjectId }, Integer.class);

		if(_objs == null || _objs.length == 0) return null;
		return (Integer)_objs[0];

	}

	/**
	 * Unlike the list operations, this sends a location hash string and a DateRange rather than
	 * search criteria. The single returned object is expected to be a whole TransportInZone array,
	 * so the result is null when the reply is null or empty, not an empty array.
	 */
	public TransportInZone[] haveBeenInZone(
		InvocationContext listInfo,
		String locationHash,
		ru.branerix.ws.objects.core.DateRange datePeriod) {

		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/", "haveBeenInZone"),
			new Object[]{ listInfo, locationHash, datePeriod }, TransportInZone[].class);

		if(_objs == null || _objs.length == 0) return null;
		return (TransportInZone[])_objs[0];

	}
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a fresh NDDataGeoHashSearchCriteria, so _universalGetCurrentObject
		// never inherits filters left on an earlier template.
		searchCriteria = new NDDataGeoHashSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object entityObject) {
		// The entity must be an NDDataGeoHash, otherwise a ClassCastException is thrown.
		return ((NDDataGeoHash)entityObject).getId();
	}

	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		ISearchCriteria filter) {
		// Both arguments must be the concrete types named in the casts, or a ClassCastException is
		// thrown before the service is called.
		return getCount((InvocationContext)listInfo, (NDDataGeoHashSearchCriteria)filter);
	}

	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		ISearchCriteria filter,
		Long currentObjectId) {
		return getRowIndex((InvocationContext)listInfo, (NDDataGeoHashSearchCriteria)filter, currentObjectId);
	}

	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		ISearchCriteria filter) {
		return getList((InvocationContext)listInfo, (NDDataGeoHashSearchCriteria)filter);
	}
	@Override
	public NDDataGeoHash _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		Long objectId) {
		// The template must also be a CommonSearchCriteria for count and id list to be settable.
		// For objectId 7, count 1 and idList [7] go to getList. The first entry of the result is
		// returned, or null when the list is null or empty.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{objectId});
		SearchResultList list = (SearchResultList)_universalLoadList(listInfo, _sc);
		if(list == null || list.isEmpty()) return null;
		return (NDDataGeoHash)list.getObjList()[0];
	}

	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		Object entityObject) {
		// The cast to NDDataGeoHash happens before the request, so a wrong entity type fails
		// locally.
		return save((InvocationContext)listInfo, (NDDataGeoHash)entityObject);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		Long objectId) {
		delete((InvocationContext)listInfo, objectId);
	}

	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		Long objectId) {
		erase((InvocationContext)listInfo, objectId);
	}
}
