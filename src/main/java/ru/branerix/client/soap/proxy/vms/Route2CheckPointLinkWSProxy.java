/*
 * Client stub for route-to-checkpoint link records. Each remote method names its operation in the
 * route link xsd namespace and sends the context and arguments through the ServicesConnection
 * given at construction. It then unwraps the first element of the returned array, or returns null.
 * Besides the shared list operations it offers a nearest-link lookup. The underscore methods let
 * generic list code drive the stub through UniversalListProxy by casting generic arguments to the
 * link types.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.Route2CheckPointNearestLinkParams;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Route2CheckPointLinkWSProxy implements UniversalListProxy {

    /**
     * The operation names below use this URI with xsd/ appended; changing one without the other
     * puts the service and its operations in different namespaces.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route/link/", "Route2CheckPointLinkWS");
    
    protected ServicesConnection con;
    
    public Route2CheckPointLinkWSProxy(ServicesConnection con) {
    	this.con = con;
    }
    
    /**
     * Gives getList a concrete class literal to pass as the expected result type, which the
     * generic SearchResultList<Route2CheckPointLink> cannot supply.
     */
    public final static class SearchResultListRoute2CheckPointLink extends SearchResultList<Route2CheckPointLink> {}



    public void delete(InvocationContext context, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/link/xsd/", "delete");

        // delete and erase send identical arguments and differ only in the operation name, so the
        // server decides what each one does; neither returns a value to check.
        con.invokeVoid(SERVICE_QNAME, name, new Object[] { context, id }, null);
    }

    public Route2CheckPointLink save(InvocationContext context, Route2CheckPointLink route2CheckPointLink) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/link/xsd/", "save");
        final Class<?> out = Route2CheckPointLink.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, route2CheckPointLink }, out);

        // A null or empty result array becomes null, so callers must handle null; a non-link
        // element 0 throws ClassCastException.
        return result == null || result.length == 0 ? null : 
            (Route2CheckPointLink)result[0];
    }

    public void erase(InvocationContext context, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/link/xsd/", "erase");

        con.invokeVoid(SERVICE_QNAME, name, new Object[] { context, id }, null);
    }

    public java.lang.Integer getCount(InvocationContext context, Route2CheckPointLinkSearchCriteria sc) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/link/xsd/", "getCount");
        final Class<?> out = java.lang.Integer.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, sc }, out);

        return result == null || result.length == 0 ? null : 
            (java.lang.Integer)result[0];
    }

    public Route2CheckPointLink getCurrentObject(InvocationContext context, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/link/xsd/", "getCurrentObject");
        final Class<?> out = Route2CheckPointLink.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, id }, out);

        return result == null || result.length == 0 ? null : 
            (Route2CheckPointLink)result[0];
    }

    public SearchResultListRoute2CheckPointLink getList(InvocationContext context, Route2CheckPointLinkSearchCriteria criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/link/xsd/", "getList");
        final Class<?> out = SearchResultListRoute2CheckPointLink.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (SearchResultListRoute2CheckPointLink)result[0];
    }

    public java.lang.Integer getRowIndex(InvocationContext context, Route2CheckPointLinkSearchCriteria criteria, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/link/xsd/", "getRowIndex");
        final Class<?> out = java.lang.Integer.class;

        // The id follows the criteria in the argument array, and the array order is the order in
        // which they are sent.
        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria, id }, out);

        return result == null || result.length == 0 ? null : 
            (java.lang.Integer)result[0];
    }

	/**
	 * Takes a nearest-link parameter object instead of the list search criteria, so none of the
	 * universal methods below reach it; it returns one link, or null when the response is empty.
	 */
	public Route2CheckPointLink getNearestLink(InvocationContext context, Route2CheckPointNearestLinkParams criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/link/xsd/", "getNearestLink");
        final Class<?> out = Route2CheckPointLink.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (Route2CheckPointLink)result[0];
	}

	private Route2CheckPointLinkSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Creates a fresh criteria object on each call and also keeps it in the field, which
		// always holds the template issued most recently.
		searchCriteria = new Route2CheckPointLinkSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Unchecked cast; a non-link object throws ClassCastException and null throws
		// NullPointerException.
		return ((Route2CheckPointLink) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria sc) {
		// The cast through Object is checked only at run time, where a ClassCastException is
		// thrown unless invContext is the ws.objects InvocationContext; sc must be a
		// Route2CheckPointLinkSearchCriteria.
		return getCount((InvocationContext) (Object) invContext, (Route2CheckPointLinkSearchCriteria) sc);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria sc, Long objId) {
		return getRowIndex((InvocationContext) (Object) invContext, (Route2CheckPointLinkSearchCriteria) sc, objId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) invContext, (Route2CheckPointLinkSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long object) {
		// Delegates to the per-id getCurrentObject operation, whereas the color-condition proxy in
		// this document loads a one-item list instead.
		return getCurrentObject((InvocationContext) (Object) invocationContext, object);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
		return save((InvocationContext) (Object) invocationContext, (Route2CheckPointLink) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long object) {
		delete((InvocationContext) (Object) invocationContext, object);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long object) {
		erase((InvocationContext) (Object) invocationContext, object);
	}

}
