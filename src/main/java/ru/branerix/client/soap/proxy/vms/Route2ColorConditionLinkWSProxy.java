/*
 * Client stub for links between routes and color conditions, built like the other proxies. Typed
 * methods name an operation in the colorconditionlink xsd namespace, send the context and
 * arguments over the ServicesConnection and unwrap the first returned element, or return null. The
 * universal current-object lookup goes through the list path: it takes a template from
 * _getSearchCriteriaTemplate, filters it to one id and loads it through _universalLoadList and
 * getList, in that order.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Route2ColorConditionLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route2ColorConditionLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Route2ColorConditionLinkWSProxy implements UniversalListProxy {

    /**
     * The operation names below use this URI with xsd/ appended, so the two have to change
     * together.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/", "Route2ColorConditionLinkWS");
	
    protected ServicesConnection con;
    
    public Route2ColorConditionLinkWSProxy(ServicesConnection con) {
    	this.con = con;
    }

    /**
     * Non-generic subclass so getList can pass a class literal as the expected result type despite
     * type erasure.
     */
    public final static class SearchResultListRoute2ColorConditionLink extends SearchResultList<Route2ColorConditionLink> {}


    
    public void delete(InvocationContext context, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/", "delete");

        con.invokeVoid(SERVICE_QNAME, name, new Object[] { context, id }, null);
    }

    public Route2ColorConditionLink save(InvocationContext context, Route2ColorConditionLink colorConditionLink) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/", "save");
        final Class<?> out = Route2ColorConditionLink.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, colorConditionLink }, out);

        // A null or empty result array gives null; a wrong element type throws ClassCastException.
        return result == null || result.length == 0 ? null : 
            (Route2ColorConditionLink)result[0];
    }

    public void erase(InvocationContext context, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/", "erase");

        con.invokeVoid(SERVICE_QNAME, name, new Object[] { context, id }, null);
    }

    public java.lang.Integer getCount(InvocationContext context, Route2ColorConditionLinkSearchCriteria sc) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/", "getCount");
        final Class<?> out = java.lang.Integer.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, sc }, out);

        return result == null || result.length == 0 ? null : 
            (java.lang.Integer)result[0];
    }

    public SearchResultListRoute2ColorConditionLink getList(InvocationContext context, Route2ColorConditionLinkSearchCriteria criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/", "getList");
        final Class<?> out = SearchResultListRoute2ColorConditionLink.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (SearchResultListRoute2ColorConditionLink)result[0];
    }

    public java.lang.Integer getRowIndex(InvocationContext context, Route2ColorConditionLinkSearchCriteria criteria, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/", "getRowIndex");
        final Class<?> out = java.lang.Integer.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria, id }, out);

        return result == null || result.length == 0 ? null : 
            (java.lang.Integer)result[0];
    }

	private Route2ColorConditionLinkSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new Route2ColorConditionLinkSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Unchecked cast; anything other than a Route2ColorConditionLink throws
		// ClassCastException, and null throws NullPointerException.
		return ((Route2ColorConditionLink) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria sc) {
		// Casting through Object leaves the context check to run time, where a ClassCastException
		// is thrown unless invContext is the ws.objects InvocationContext.
		return getCount((InvocationContext) (Object) invContext, (Route2ColorConditionLinkSearchCriteria) sc);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria sc, Long objId) {
		return getRowIndex((InvocationContext) (Object) invContext, (Route2ColorConditionLinkSearchCriteria) sc, objId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) invContext, (Route2ColorConditionLinkSearchCriteria) criteria);
	}

	/**
	 * Looks up one record by id through the list operation: for id 42 it takes a fresh template,
	 * sets count 1 and idList {42}, loads the list, and returns element 0, or null when the list
	 * is null or empty.
	 */
	@Override
	public Route2ColorConditionLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long object) 
    {
    	// генерация запроса к веб-сервису
    	CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();

		// Count 1 and a single-element id list request at most one matching row; the context then
		// passes through _universalLoadList and its run-time cast.
		_sc.setCount(1);
		_sc.setIdList(new Long[] { object });
			
		SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
		
		// Only element 0 is read, so any further rows returned are ignored, and an element of
		// another type throws ClassCastException.
		return list == null || list.isEmpty() ? null :
				(Route2ColorConditionLink)list.getObjList() [0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
		return save((InvocationContext) (Object) invocationContext, (Route2ColorConditionLink) object);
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
