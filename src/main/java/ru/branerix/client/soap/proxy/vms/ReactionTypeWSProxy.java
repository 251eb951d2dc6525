/*
 * Forwards create, delete, erase, count, list and row-position requests for ReactionType records
 * to their remote web service over a ServicesConnection. The typed methods each send the
 * invocation context plus their arguments under an operation name in the service's xsd namespace,
 * and return the first value of the reply or null. The UniversalListProxy methods let generic list
 * components use the service: they convert interface-typed contexts and criteria to the concrete
 * classes and call the typed methods. Fetching a single record reuses the list operation with a
 * one-id, one-row criteria object.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.ReactionType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ReactionTypeWSProxy implements UniversalListProxy {

	/**
	 * Service name sent with every call. Operation names use the same namespace with xsd/
	 * appended.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/directories/reaction-type/", "ReactionTypeWS");

	protected ServicesConnection con;
	/**
	 * Overwritten by every _getSearchCriteriaTemplate call and otherwise unused here.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public ReactionTypeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Non-generic subclass so that getList can hand the connection a Class literal that fixes the
	 * element type to ReactionType.
	 */
	public static final class SearchResultListReactionType extends SearchResultList<ReactionType> {}

	public void delete( InvocationContext invcont, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "delete"), new Object[] {invcont, id}, null);
	}

	public ReactionType save( InvocationContext invcont, ReactionType obj) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "save"), new Object[] {invcont, obj}, ReactionType.class);
		return (ret == null || ret.length == 0) ? null : (ReactionType) ret[0];
	}

	public void erase( InvocationContext invcont, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "erase"), new Object[] {invcont, id}, null);
	}

	public java.lang.Integer getCount( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "getCount"), new Object[] {invcont, searchCriteria}, Integer.class);
		// Null when the connection gives back no values; otherwise the count computed by the
		// service for the given criteria.
		return (ret == null || ret.length == 0) ? null : (java.lang.Integer) ret[0];
	}

	public SearchResultListReactionType getList( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "getList"), new Object[] {invcont, searchCriteria}, SearchResultListReactionType.class);
		return (ret == null || ret.length == 0) ? null : (SearchResultListReactionType) ret[0];
	}

	public java.lang.Integer getRowIndex( InvocationContext invcont, DirectoriesSearchCriteria searchCriteria, java.lang.Long id) {
		// Sends the same criteria as getList together with the id, so the service can report that
		// record's position within the filtered list. The reply is null when nothing comes back.
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "getRowIndex"), new Object[] {invcont, searchCriteria, id}, Integer.class);
		return (ret == null || ret.length == 0) ? null : (java.lang.Integer) ret[0];
	}

	public ISearchCriteria	_getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		// Each call builds a new DirectoriesSearchCriteria, so callers never share filter state
		// through this method.
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		// Throws ClassCastException if obj is not a ReactionType, and NullPointerException if obj
		// is null.
		return ((ReactionType)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria) {
		// The double cast compiles against the unrelated context types but succeeds at run time
		// only for a concrete InvocationContext instance.
		return getCount((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)invcont, (DirectoriesSearchCriteria)searchCriteria);
	}

	@Override
	public ReactionType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// Requests at most one row restricted to the given id. For example, id 7 yields a criteria
		// object with count 1 and id list [7].
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList)_universalLoadList(invcont, _sc);

		if(list == null || list.isEmpty()) return null;

		// Only the first element is read; the one-row limit set above means at most one is
		// expected.
		return (ReactionType) list.getObjList()[0];
	}


	@Override
	public Object	_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Object obj) {
		// The cast throws ClassCastException when a generic caller passes an object that is not a
		// ReactionType.
		return save((InvocationContext) (Object) invcont, (ReactionType) obj);
	}

	@Override
	public void	_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		delete((InvocationContext) (Object) invcont, id);
	}

	@Override
	public void	_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invcont, Long id) {
		erase((InvocationContext) (Object) invcont, id);
	}
}
