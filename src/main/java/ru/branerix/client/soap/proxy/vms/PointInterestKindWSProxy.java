/*
 * Gives client code typed access to the PointInterestKindWS service for PointInterestKind records,
 * routing every call through a shared ServicesConnection. Searches use the general
 * DirectoriesSearchCriteria type rather than a criteria class of their own. Each method addresses
 * one operation in the service's xsd namespace, sends the context followed by its own arguments,
 * and returns element 0 of the reply, or null if there is none. The UniversalListProxy methods
 * cast generic arguments to these types and delegate, letting shared list code count, load, save
 * and remove records.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PointInterestKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PointInterestKindWSProxy implements UniversalListProxy {

	/**
	 * The operation QNames append "xsd/" to this same path and must track any change to it.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/directories/pointinterestkind/",
			"PointInterestKindWS");
	protected ServicesConnection con;
	/**
	 * Holds the last DirectoriesSearchCriteria handed out and is reassigned on every template
	 * request.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public PointInterestKindWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Needed so invoke receives a concrete class literal; SearchResultList<PointInterestKind> has
	 * none in Java.
	 */
	public static final class SearchResultListPointInterestKind extends SearchResultList<PointInterestKind> {
	}

	public void delete(final InvocationContext invocationContext, final Long pointInterestKindId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/directories/pointinterestkind/xsd/", "delete"),
				new Object[] { invocationContext, pointInterestKindId }, null);
	}

	public PointInterestKind save(final InvocationContext invocationContext, final PointInterestKind entity) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/directories/pointinterestkind/xsd/", "save"),
				new Object[] { invocationContext, entity }, PointInterestKind.class);
		if (result == null || result.length == 0)
			return null;
		return (PointInterestKind) result[0];
	}

	/**
	 * Like delete, reads no reply and passes null in place of a result class.
	 */
	public void erase(final InvocationContext invocationContext, final Long pointInterestKindId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/directories/pointinterestkind/xsd/", "erase"),
				new Object[] { invocationContext, pointInterestKindId }, null);
	}

	public Integer getCount(final InvocationContext invocationContext,
			final DirectoriesSearchCriteria searchCriteria) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/directories/pointinterestkind/xsd/", "getCount"),
				new Object[] { invocationContext, searchCriteria }, Integer.class);
		// Null here means no reply element, which is distinct from a count of 0 returned by the
		// service.
		if (result == null || result.length == 0)
			return null;
		return (Integer) result[0];
	}

	public SearchResultListPointInterestKind getList(final InvocationContext invocationContext,
			final DirectoriesSearchCriteria searchCriteria) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/directories/pointinterestkind/xsd/", "getList"),
				new Object[] { invocationContext, searchCriteria }, SearchResultListPointInterestKind.class);
		if (result == null || result.length == 0)
			return null;
		return (SearchResultListPointInterestKind) result[0];
	}

	public Integer getRowIndex(final InvocationContext invocationContext,
			final DirectoriesSearchCriteria searchCriteria, final Long currentId) {
		// The array order is context, criteria, then currentId; an empty or null reply yields null
		// instead of an index.
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/directories/pointinterestkind/xsd/", "getRowIndex"),
				new Object[] { invocationContext, searchCriteria, currentId }, Integer.class);
		if (result == null || result.length == 0)
			return null;
		return (Integer) result[0];
	}

	@Override
	public ru.branerix.ws.proxy.interfaces.ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh DirectoriesSearchCriteria per call keeps one caller's settings out of another's
		// request.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(final Object object) {
		// Unchecked cast: a wrong type throws ClassCastException, and null throws
		// NullPointerException.
		return ((PointInterestKind) object).getId();
	}

	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {
		// Casting through Object compiles regardless of how the context types relate. The runtime
		// context must be a ru.branerix.ws.objects.InvocationContext and the criteria a
		// DirectoriesSearchCriteria, or a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, final Long currentId) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) searchCriteria, currentId);
	}

	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) searchCriteria);
	}

	@Override
	public PointInterestKind _universalGetCurrentObject(
			final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long currentId) {
		// Needs DirectoriesSearchCriteria to be a CommonSearchCriteria, since count and id list
		// are set through that type; otherwise a ClassCastException is thrown.
		final CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { currentId });
		@SuppressWarnings("rawtypes")
		final SearchResultList list = (SearchResultList) _universalLoadList(
				invocationContext, _sc);
		// For currentId 3 the list request has count 1 and ids {3}. A null or empty list yields
		// null; otherwise element 0 of getObjList is returned as PointInterestKind.
		return (list == null || list.isEmpty() ? null : (PointInterestKind) list.getObjList()[0]);
	}

	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final Object entity) {
		// Casting the untyped entity fails with ClassCastException before the remote save when it
		// is not a PointInterestKind.
		return save((InvocationContext) (Object) invocationContext,
				(PointInterestKind) entity);
	}

	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long id) {
		delete((InvocationContext) (Object) invocationContext, id);
	}

	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long id) {
		erase((InvocationContext) (Object) invocationContext, id);
	}

}
