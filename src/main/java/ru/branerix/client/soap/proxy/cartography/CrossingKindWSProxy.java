/*
 * Client-side stub that forwards typed calls on CrossingKind records to operations of one remote
 * SOAP service through a ServicesConnection. The same operations are also exposed through the
 * generic UniversalListProxy contract. Each typed method names its operation in the service's xsd
 * namespace, packs the context and arguments into an Object array, passes the expected result
 * class, and returns the first response element or null. The _universal methods cast and delegate
 * to the typed ones. Finding one record by id reuses the list query with a one-row, one-id filter.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.CrossingKind;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CrossingKindWSProxy implements UniversalListProxy {

	/**
	 * Qualified name of the service, passed first to every remote call; operation names append
	 * xsd/ to the same path.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/cartography/directories/crossingkind/", "CrossingKindWS");
	
	/**
	 * Set by the constructor and used by every method without a null check.
	 */
	protected ServicesConnection con;
	
	public CrossingKindWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Fixes the element type as a real class so getList can pass a class literal for the response,
	 * which the generic type alone cannot provide.
	 */
	public static final class SearchResultListCrossingKind extends SearchResultList<CrossingKind> {}
	
	/**
	 * Sends the context and id with a null result type; the caller gets nothing back.
	 */
	public void delete(InvocationContext context, Long id) {
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/crossingkind/xsd/", "delete"), new Object[] { context, id }, null);
	}

	/**
	 * Result is response[0] cast to CrossingKind, or null when the connection yields null or an
	 * empty array.
	 */
	public CrossingKind save(InvocationContext context, CrossingKind entity) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/crossingkind/xsd/", "save"), new Object[] { context, entity }, CrossingKind.class);
		if ((response != null) && (response.length != 0)) return (CrossingKind) response[0];
		return null;
	}

	/**
	 * Same request shape as delete, but aimed at the erase operation.
	 */
	public void erase(InvocationContext context, Long id) {
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/crossingkind/xsd/", "erase"), new Object[] { context, id }, null);
	}

	/**
	 * A null return means an empty response, not zero matches.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/crossingkind/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if ((response != null) && (response.length != 0)) return (Integer) response[0];
		return null;
	}

	public SearchResultListCrossingKind getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/crossingkind/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListCrossingKind.class);
		if ((response != null) && (response.length != 0)) return (SearchResultListCrossingKind) response[0];
		return null;
	}

	/**
	 * Packs context, criteria and id in that order, and unwraps the result the same way as
	 * getCount.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/crossingkind/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if ((response != null) && (response.length != 0)) return (Integer) response[0];
		return null;
	}
    
    /**
     * Keeps the template most recently built by _getSearchCriteriaTemplate.
     */
    private DirectoriesSearchCriteria searchCriteria;

	/**
	 * Every call creates and stores a new DirectoriesSearchCriteria, so templates are never shared
	 * between callers.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new DirectoriesSearchCriteria();
    	return searchCriteria;
	}

	/**
	 * Anything but a CrossingKind throws ClassCastException; null throws NullPointerException.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((CrossingKind)object).getId();
	}

	/**
	 * Run-time casts: the context object must also be a ru.branerix.ws.objects.InvocationContext,
	 * and the criteria a DirectoriesSearchCriteria, or ClassCastException is thrown before any
	 * request.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    	return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    	return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    	return save((InvocationContext)(Object)context, (CrossingKind)object);	 
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	delete((InvocationContext)(Object)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	erase((InvocationContext)(Object)context, id);
	}
	
	
	/**
	 * Fetches one record through getList. A fresh template gets count 1 and an id list holding
	 * only the requested id, and the first object of a non-empty result is returned. For id 7 the
	 * query sends count 1 and ids {7}, and a null or empty list yields null. The
	 * CommonSearchCriteria cast requires DirectoriesSearchCriteria to be one at run time.
	 */
	@Override
	public CrossingKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		// getList's result type extends SearchResultList, so this raw cast succeeds, and a null
		// result passes through it.
		SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		// The null test comes first because getList returns null on an empty response.
		if (list != null && !list.isEmpty()) {
			return (CrossingKind)list.getObjList()[0];
		}
		return null;
	}
	
}
