/*
 * Client-side proxy that sends CRUD, count, list and row-index requests for ReactionRezult records
 * to a remote web service through a ServicesConnection. Each typed method builds an operation
 * QName in the service's xsd namespace, packs the invocation context and arguments into an Object
 * array, and unwraps the first element of the reply, giving null when the connection returns
 * nothing. The _universal methods implement UniversalListProxy: they cast the generic interface
 * types to the concrete ones and delegate to the typed methods, so generic list code can drive
 * this service. _universalGetCurrentObject chains the criteria template and the list call to fetch
 * one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.ReactionRezult;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ReactionRezultWSProxy implements UniversalListProxy {

	/**
	 * Identifies the remote service. Every call passes it together with a per-operation QName
	 * whose namespace is this one with an xsd/ suffix.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/", "ReactionRezultWS");

	protected ServicesConnection con;
	/**
	 * Holds the last template handed out by _getSearchCriteriaTemplate. Each call replaces it, and
	 * nothing else in this class reads it.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public ReactionRezultWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete non-generic subclass, so that getList can pass the connection a Class object
	 * carrying the ReactionRezult element type, which a parameterized type literal cannot express.
	 */
	public static final class SearchResultListReactionRezult extends SearchResultList<ReactionRezult> {}

	public void delete( InvocationContext invcont, java.lang.Long id) {
		// Uses invokeVoid with a null result type because the operation returns no value.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/", "delete"), new Object[] {invcont, id}, null);
	}

	public ReactionRezult save( InvocationContext invcont, ReactionRezult obj) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/", "save"), new Object[] {invcont, obj}, ReactionRezult.class);
		// A null or zero-length reply becomes null rather than an exception, so callers must check
		// the result.
		return (ret == null || ret.length == 0) ? null : (ReactionRezult) ret[0];
	}

	public void erase( InvocationContext invcont, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/", "erase"), new Object[] {invcont, id}, null);
	}

	public java.lang.Integer getCount( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/", "getCount"), new Object[] {invcont, searchCriteria}, Integer.class);
		return (ret == null || ret.length == 0) ? null : (java.lang.Integer) ret[0];
	}

	public SearchResultListReactionRezult getList( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/", "getList"), new Object[] {invcont, searchCriteria}, SearchResultListReactionRezult.class);
		return (ret == null || ret.length == 0) ? null : (SearchResultListReactionRezult) ret[0];
	}

	public java.lang.Integer getRowIndex( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria, java.lang.Long id) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/", "getRowIndex"), new Object[] {invcont, searchCriteria, id}, Integer.class);
		return (ret == null || ret.length == 0) ? null : (java.lang.Integer) ret[0];
	}

	public ISearchCriteria	_getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((ReactionRezult)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria) {
		// The cast through Object lets the interface-typed context be converted to the concrete
		// InvocationContext. It throws ClassCastException at run time if another implementation is
		// passed, and the criteria cast likewise requires a DirectoriesSearchCriteria.
		return getCount((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria);
	}

	@Override
	public ReactionRezult _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		// Takes a fresh template instead of a caller's criteria, so earlier filters cannot narrow
		// the lookup. The cast requires the template class to extend CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// Limits the result to one row and filters on the single id. For example, id 42 asks
		// getList for at most the record with id 42.
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList)_universalLoadList(invcont, _sc);

		// Both a missing reply and an empty list mean no record with that id, and both give null.
		if(list == null || list.isEmpty()) return null;

		return (ReactionRezult) list.getObjList()[0];
	}


	@Override
	public Object	_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Object obj) {
		// Returns the object the service sends back from save, which is null when the reply is
		// empty.
		return save((InvocationContext) (Object) invcont, (ReactionRezult) obj);
	}

	@Override
	public void	_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		// Delete and erase are separate remote operations with the same id-only signature. This
		// class forwards each one unchanged.
		delete((InvocationContext) (Object) invcont, id);
	}

	@Override
	public void	_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		erase((InvocationContext) (Object) invcont, id);
	}
}
