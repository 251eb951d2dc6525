/*
 * Client proxy that routes ReferenceFields operations to their remote web service through a
 * ServicesConnection. Unlike directory-type proxies, it filters with
 * ReferenceFieldsSearchCriteria, which both the typed count, list and row-index methods and the
 * generic adapters expect. Each typed call names an operation in the service's xsd namespace,
 * sends the context and arguments as an Object array, and unwraps the first reply element or
 * returns null. The UniversalListProxy methods cast interface types to the concrete ones and
 * delegate, and the single-object lookup reuses getList with a one-id, one-row template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ReferenceFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ReferenceFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ReferenceFieldsWSProxy implements UniversalListProxy {

	/**
	 * Service name used for every call. Each operation name takes this namespace with xsd/
	 * appended.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/info/referencefields/", "ReferenceFieldsWS");

	protected ServicesConnection con;
	/**
	 * Typed as ReferenceFieldsSearchCriteria to match what the service expects. It is reset by
	 * each template request and not read elsewhere here.
	 */
	private ReferenceFieldsSearchCriteria searchCriteria;

	public ReferenceFieldsWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete subclass lets getList pass a Class object that fixes the element type to
	 * ReferenceFields for deserialization.
	 */
	public static final class SearchResultListReferenceFields extends SearchResultList<ReferenceFields> {}

	public void delete( InvocationContext invcont, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "delete"), new Object[] {invcont, id}, null);
	}

	public ReferenceFields save( InvocationContext invcont, ReferenceFields obj) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "save"), new Object[] {invcont, obj}, ReferenceFields.class);
		// An empty or null reply is returned as null, so callers cannot assume the saved object
		// comes back.
		return (ret == null || ret.length == 0) ? null : (ReferenceFields) ret[0];
	}

	public void erase( InvocationContext invcont, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "erase"), new Object[] {invcont, id}, null);
	}

	public java.lang.Integer getCount( InvocationContext invcont, ReferenceFieldsSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "getCount"), new Object[] {invcont, searchCriteria}, Integer.class);
		return (ret == null || ret.length == 0) ? null : (java.lang.Integer) ret[0];
	}

	public SearchResultListReferenceFields getList( InvocationContext invcont, ReferenceFieldsSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "getList"), new Object[] {invcont, searchCriteria}, SearchResultListReferenceFields.class);
		// The list arrives as the concrete SearchResultListReferenceFields, or null when the
		// connection returns no values.
		return (ret == null || ret.length == 0) ? null : (SearchResultListReferenceFields) ret[0];
	}

	public java.lang.Integer getRowIndex( InvocationContext invcont, ReferenceFieldsSearchCriteria searchCriteria, java.lang.Long id) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/info/referencefields/xsd/", "getRowIndex"), new Object[] {invcont, searchCriteria, id}, Integer.class);
		return (ret == null || ret.length == 0) ? null : (java.lang.Integer) ret[0];
	}

	public ISearchCriteria	_getSearchCriteriaTemplate() {
		// A new ReferenceFieldsSearchCriteria on every call, so criteria built for one query do
		// not leak into the next.
		searchCriteria = new ReferenceFieldsSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((ReferenceFields)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria) {
		// The criteria cast fails with ClassCastException if a generic caller supplies criteria of
		// another class, such as a plain DirectoriesSearchCriteria.
		return getCount((InvocationContext)(Object)invcont, (ReferenceFieldsSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)invcont, (ReferenceFieldsSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)invcont, (ReferenceFieldsSearchCriteria)searchCriteria);
	}

	@Override
	public ReferenceFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		// The cast requires ReferenceFieldsSearchCriteria to extend CommonSearchCriteria;
		// otherwise this lookup throws before any remote call.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		// One id and a count of one: id 3 gives id list [3], so at most one ReferenceFields comes
		// back.
		_sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList)_universalLoadList(invcont, _sc);

		if(list == null || list.isEmpty()) return null;

		// Reads only the first element. An empty list has already returned null above.
		return (ReferenceFields) list.getObjList()[0];
	}


	@Override
	public Object	_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Object obj) {
		return save((InvocationContext) (Object) invcont, (ReferenceFields) obj);
	}

	@Override
	public void	_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		delete((InvocationContext) (Object) invcont, id);
	}

	@Override
	public void	_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		// Erase is sent as its own remote operation, separate from delete, with the same
		// context-and-id arguments.
		erase((InvocationContext) (Object) invcont, id);
	}
}
