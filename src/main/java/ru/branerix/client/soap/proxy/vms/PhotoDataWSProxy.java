/*
 * Client-side proxy for PhotoData records: typed methods call operations of the PhotoDataWS
 * service through a shared ServicesConnection, and the UniversalListProxy methods adapt those
 * calls for generic list handling. Every typed call builds an operation QName in the service's xsd
 * namespace. It sends the context first and then the call's own arguments in an Object array, and
 * returns the first reply element or null. The universal methods cast their interface-typed
 * arguments to the concrete types before delegating.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PhotoDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PhotoDataWSProxy implements UniversalListProxy {

	/**
	 * Operation names below live in this namespace plus "xsd/", so both must change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/data/", "PhotoDataWS");
	protected ServicesConnection con;
	private PhotoDataSearchCriteria searchCriteria;

	public PhotoDataWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Lets getList pass a non-generic class literal as the expected reply type, which
	 * SearchResultList<PhotoData> alone cannot provide.
	 */
	public static final class SearchResultListPhotoData extends SearchResultList<PhotoData> {
	}

	public void delete(final InvocationContext invocationContext, final Long photoDataId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/data/xsd/", "delete"),
				new Object[] { invocationContext, photoDataId }, null);
	}

	public PhotoData save(final InvocationContext invocationContext, final PhotoData entity) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/data/xsd/", "save"),
				new Object[] { invocationContext, entity }, PhotoData.class);
		if (result == null || result.length == 0)
			return null;
		return (PhotoData) result[0];
	}

	/**
	 * Same shape as delete but names the erase operation; neither reads a reply, hence the null
	 * result-class argument.
	 */
	public void erase(final InvocationContext invocationContext, final Long photoDataId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/data/xsd/", "erase"),
				new Object[] { invocationContext, photoDataId }, null);
	}

	public Integer getCount(final InvocationContext invocationContext,
			final PhotoDataSearchCriteria searchCriteria) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getCount"),
				new Object[] { invocationContext, searchCriteria }, Integer.class);
		// Null stands for a missing or empty reply, not for a count of zero, which would come back
		// as 0 in element 0.
		if (result == null || result.length == 0)
			return null;
		return (Integer) result[0];
	}

	public SearchResultListPhotoData getList(final InvocationContext invocationContext,
			final PhotoDataSearchCriteria searchCriteria) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getList"),
				new Object[] { invocationContext, searchCriteria }, SearchResultListPhotoData.class);
		if (result == null || result.length == 0)
			return null;
		return (SearchResultListPhotoData) result[0];
	}

	public Integer getRowIndex(final InvocationContext invocationContext,
			final PhotoDataSearchCriteria searchCriteria, final Long currentId) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getRowIndex"),
				new Object[] { invocationContext, searchCriteria, currentId }, Integer.class);
		if (result == null || result.length == 0)
			return null;
		return (Integer) result[0];
	}

	@Override
	public ru.branerix.ws.proxy.interfaces.ISearchCriteria _getSearchCriteriaTemplate() {
		// Replaces the stored template each time, so callers get a new instance and never one
		// shared with an earlier request.
		searchCriteria = new PhotoDataSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(final Object object) {
		return ((PhotoData) object).getId();
	}

	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {
		// Casting via Object compiles for any context type. The runtime object must be a
		// ru.branerix.ws.objects.InvocationContext or null, and the criteria a
		// PhotoDataSearchCriteria, or a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) invocationContext, (PhotoDataSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, final Long currentId) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (PhotoDataSearchCriteria) searchCriteria, currentId);
	}

	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) invocationContext, (PhotoDataSearchCriteria) searchCriteria);
	}

	@Override
	public PhotoData _universalGetCurrentObject(
			final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long currentId) {
		// Builds the single-id query on a new template, so criteria prepared earlier cannot affect
		// this lookup.
		final CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { currentId });
		@SuppressWarnings("rawtypes")
		final SearchResultList list = (SearchResultList) _universalLoadList(
				invocationContext, _sc);
		// For currentId 7 the list request carries count 1 and ids {7}. A null or empty list gives
		// null; otherwise element 0 of getObjList is cast to PhotoData.
		return (list == null || list.isEmpty() ? null : (PhotoData) list.getObjList()[0]);
	}

	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final Object entity) {
		return save((InvocationContext) (Object) invocationContext,
				(PhotoData) entity);
	}

	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long id) {
		// Only the context is cast; the id passes through unchanged to the remote delete
		// operation.
		delete((InvocationContext) (Object) invocationContext, id);
	}

	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long id) {
		erase((InvocationContext) (Object) invocationContext, id);
	}

}
