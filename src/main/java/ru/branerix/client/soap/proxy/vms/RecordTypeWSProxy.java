/*
 * Client proxy for the RecordType directory web service, carrying every call over a
 * ServicesConnection. Typed methods send the invocation context and arguments under a named
 * operation in the service's xsd namespace and return the first reply value, or null for an empty
 * reply. The UniversalListProxy methods adapt interface-typed contexts and criteria to the
 * concrete classes so that generic list screens can count, page, locate, save, delete and erase
 * RecordType entries. The single-record lookup builds a fresh criteria object, narrows it to one
 * id and one row, and reads the first list entry.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RecordType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RecordTypeWSProxy implements UniversalListProxy {

	/**
	 * Qualified name of the remote service, passed on every call. Operations live in this
	 * namespace plus xsd/.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/record-type/", "RecordTypeWS");

	protected ServicesConnection con;
	/**
	 * Last template created by _getSearchCriteriaTemplate. It is replaced on each call and not
	 * read elsewhere in the class.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public RecordTypeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives the connection a concrete Class for deserializing list replies, since a generic
	 * SearchResultList type cannot be named as a class literal.
	 */
	public static final class SearchResultListRecordType extends SearchResultList<RecordType> {}

	public void delete( InvocationContext invcont, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "delete"), new Object[] {invcont, id}, null);
	}

	public RecordType save( InvocationContext invcont, RecordType obj) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "save"), new Object[] {invcont, obj}, RecordType.class);
		// Returns the record as sent back by the service after saving, or null when the reply is
		// empty.
		return (ret == null || ret.length == 0) ? null : (RecordType) ret[0];
	}

	public void erase( InvocationContext invcont, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "erase"), new Object[] {invcont, id}, null);
	}

	public java.lang.Integer getCount( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "getCount"), new Object[] {invcont, searchCriteria}, Integer.class);
		// The guard covers both a null array and a zero-length one, so a missing count is returned
		// as null, not as zero.
		return (ret == null || ret.length == 0) ? null : (java.lang.Integer) ret[0];
	}

	public SearchResultListRecordType getList( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "getList"), new Object[] {invcont, searchCriteria}, SearchResultListRecordType.class);
		return (ret == null || ret.length == 0) ? null : (SearchResultListRecordType) ret[0];
	}

	public java.lang.Integer getRowIndex( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria, java.lang.Long id) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/record-type/xsd/", "getRowIndex"), new Object[] {invcont, searchCriteria, id}, Integer.class);
		// Null means the service returned nothing for this id and criteria pair.
		return (ret == null || ret.length == 0) ? null : (java.lang.Integer) ret[0];
	}

	public ISearchCriteria	_getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((RecordType)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria) {
		// Both casts can throw ClassCastException at run time: the context must be a concrete
		// InvocationContext and the criteria a DirectoriesSearchCriteria.
		return getCount((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria) {
		// The SearchResultListRecordType returned by getList satisfies ISearchResultList, so no
		// conversion is needed here.
		return getList((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria);
	}

	@Override
	public RecordType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		// A fresh template keeps earlier filters out of the lookup. The cast relies on
		// DirectoriesSearchCriteria being a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		// With id 15, the request asks for count 1 and id list [15], so the reply holds at most
		// that record.
		_sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList)_universalLoadList(invcont, _sc);

		// Both no reply and an empty list mean no match, and both give null.
		if(list == null || list.isEmpty()) return null;

		return (RecordType) list.getObjList()[0];
	}


	@Override
	public Object	_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Object obj) {
		return save((InvocationContext) (Object) invcont, (RecordType) obj);
	}

	@Override
	public void	_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		// Forwards only the id. What the service removes, and how delete differs from erase, is
		// decided remotely.
		delete((InvocationContext) (Object) invcont, id);
	}

	@Override
	public void	_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		erase((InvocationContext) (Object) invcont, id);
	}
}
