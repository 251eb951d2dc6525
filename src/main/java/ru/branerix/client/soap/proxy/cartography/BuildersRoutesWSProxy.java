/*
 * Client-side stub that turns typed calls on BuildersRoutes records into SOAP operations of one
 * remote service through a shared ServicesConnection. The same operations are also exposed under
 * the generic UniversalListProxy contract. Each typed method names its operation in the service's
 * xsd namespace, packs the context and arguments into an Object array in a fixed order, passes the
 * expected result class, and unwraps the first response element. The _universal methods only cast
 * their generic arguments and delegate to the typed ones, so both entry points reach the same
 * remote operations.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.BuildersRoutes;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BuildersRoutesWSProxy implements UniversalListProxy {

	/**
	 * Qualified name of the remote service, passed first to every invoke and invokeVoid call here;
	 * operation names use the same path with xsd/ appended.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/cartography/directories/buildersroutes/", "BuildersRoutesWS");
	
	/**
	 * Set once by the constructor and dereferenced by every remote call, so a null connection only
	 * shows up as a NullPointerException on the first call.
	 */
	protected ServicesConnection con;
	
	public BuildersRoutesWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Concrete subclass that fixes the element type, so getList can hand the connection a class
	 * literal for the response; Java has no literal for SearchResultList<BuildersRoutes>.
	 */
	public static final class SearchResultListBuildersRoutes extends SearchResultList<BuildersRoutes> {}
	
	/**
	 * Sends only the context and id with a null result type, and returns nothing to the caller.
	 */
	public void delete(InvocationContext context, Long id) {
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/buildersroutes/xsd/", "delete"), new Object[] { context, id }, null);
	}

	/**
	 * Returns response[0] cast to BuildersRoutes, or null when the connection gives back null or
	 * an empty array; a null result alone does not tell the caller which of these happened.
	 */
	public BuildersRoutes save(InvocationContext context, BuildersRoutes entity) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/buildersroutes/xsd/", "save"), new Object[] { context, entity }, BuildersRoutes.class);
		if ((response != null) && (response.length != 0)) return (BuildersRoutes) response[0];
		return null;
	}

	public void erase(InvocationContext context, Long id) {
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/buildersroutes/xsd/", "erase"), new Object[] { context, id }, null);
	}

	/**
	 * Uses the same unwrap rule as save, so a null return means no response element, not a count
	 * of zero.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/buildersroutes/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if ((response != null) && (response.length != 0)) return (Integer) response[0];
		return null;
	}

	public SearchResultListBuildersRoutes getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/buildersroutes/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListBuildersRoutes.class);
		if ((response != null) && (response.length != 0)) return (SearchResultListBuildersRoutes) response[0];
		return null;
	}

	/**
	 * The array is packed as context, criteria, id, and the Integer is unwrapped like getCount's.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/buildersroutes/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if ((response != null) && (response.length != 0)) return (Integer) response[0];
		return null;
	}
    
    /**
     * Holds the criteria last built by _getSearchCriteriaTemplate; each call to it replaces this
     * value.
     */
    private DirectoriesSearchCriteria searchCriteria;

	/**
	 * Builds a new DirectoriesSearchCriteria on every call, so filling one template does not
	 * change templates handed out earlier.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new DirectoriesSearchCriteria();
    	return searchCriteria;
	}

	/**
	 * Requires a BuildersRoutes: any other object throws ClassCastException, and null throws
	 * NullPointerException.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((BuildersRoutes)object).getId();
	}

	/**
	 * Both casts are checked at run time. The context object must also be a
	 * ru.branerix.ws.objects.InvocationContext, and the criteria must be a
	 * DirectoriesSearchCriteria such as one from _getSearchCriteriaTemplate, or a
	 * ClassCastException is thrown before any remote call.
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
    	return save((InvocationContext)(Object)context, (BuildersRoutes)object);	 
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
	 * Looks up one record with a filtered list query, not a single-record operation. A fresh
	 * template is limited to one row and to the given id, loaded through _universalLoadList, and
	 * its first object is returned. For id 42 the request carries count 1 and id list {42}, and a
	 * null or empty result gives null. The cast to CommonSearchCriteria succeeds only if
	 * DirectoriesSearchCriteria is one at run time.
	 */
	@Override
	public BuildersRoutes _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		// This raw cast holds because getList's result type extends SearchResultList, and a null
		// result passes through unchanged.
		SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		// The null test must come first, because getList returns null when the connection yields
		// no response.
		if (list != null && !list.isEmpty()) {
			return (BuildersRoutes)list.getObjList()[0];
		}
		return null;
	}
	
}
