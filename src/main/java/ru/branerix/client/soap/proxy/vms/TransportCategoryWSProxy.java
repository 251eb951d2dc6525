/*
 * Client adapter that forwards TransportCategory directory operations to a SOAP service through a
 * shared ServicesConnection. Every typed method tags its request with the service QName and an
 * operation QName under the service namespace plus "xsd/". It then reduces the decoded reply to
 * its first object, or to null. The UniversalListProxy methods narrow generic arguments with casts
 * and delegate to those typed methods, so generic list code can drive this service without knowing
 * its entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportCategory;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP client proxy for the TransportCategoryWS service.
 */
public class TransportCategoryWSProxy implements UniversalListProxy {

	/**
	 * Service identity shared by all requests below; only the local operation name varies.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/", "TransportCategoryWS");

	protected ServicesConnection con;

	public TransportCategoryWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives invoke a concrete Class for a SearchResultList of TransportCategory, which no class
	 * literal of the generic type can express.
	 */
	public final static class SearchResultListTransportCategory extends SearchResultList<TransportCategory> {}

	public void delete(InvocationContext invocationContext, Long id) {
		// Passing null as the reply type discards any response content; failures surface only if
		// the connection throws.
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "delete"),
			new Object[] {invocationContext, id},
			null
		);
	}

	public TransportCategory save(InvocationContext invocationContext, TransportCategory value) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "save"),
			new Object[] {invocationContext, value},
			TransportCategory.class
		);
		// Slot 0 of the decoded array holds the entity the server returned; a null or empty reply
		// maps to null.
		return (objs == null || objs.length == 0) ? null : (TransportCategory)objs[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "erase"),
			new Object[] {invocationContext, id},
			null
		);
	}

	/**
	 * Uses the general DirectoriesSearchCriteria rather than a category-specific criteria class.
	 */
	public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "getCount"),
			new Object[] {invocationContext, criteria},
			Integer.class
		);
		// Null signals a missing reply, not a count of zero.
		return (objs == null || objs.length == 0) ? null : (Integer)objs[0];
	}

	public SearchResultListTransportCategory getList(InvocationContext invocationContext, DirectoriesSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "getList"),
			new Object[] {invocationContext, criteria},
			SearchResultListTransportCategory.class
		);
		return (objs == null || objs.length == 0) ? null : (SearchResultListTransportCategory)objs[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria criteria, Long id) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "getRowIndex"),
			new Object[] {invocationContext, criteria, id},
			Integer.class
		);
		return (objs == null || objs.length == 0) ? null : (Integer)objs[0];
	}

	private DirectoriesSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object is built on every call and replaces the stored one, so each
		// template is independent of earlier ones.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object entityListRecord) {
		return ((TransportCategory)entityListRecord).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		// The cast through Object compiles regardless of how the two InvocationContext types
		// relate. It still throws ClassCastException at run time unless the object is the concrete
		// ws.objects class.
		return getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public TransportCategory _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// DirectoriesSearchCriteria must be a CommonSearchCriteria for this cast to succeed; that
		// base type provides the setters used next.
		final CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// For id 7 the request asks for one row with id list [7], so the list query serves as a
		// fetch by id.
		_sc.setCount(1); _sc.setIdList(new Long[] {id});
		final SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
		// Returns null when the reply is null or the list is empty; otherwise it returns the first
		// element cast to TransportCategory.
		return (list == null || list.isEmpty()) ? null : (TransportCategory)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object value) {
		return save((InvocationContext)(Object)invocationContext, (TransportCategory)value);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		delete((InvocationContext)(Object)invocationContext, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		erase((InvocationContext)(Object)invocationContext, id);
	}

}
