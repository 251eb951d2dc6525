/*
 * Client proxy for the route rules set SOAP service. Each typed method builds an operation QName,
 * packs the invocation context and its arguments into an Object array, and hands them to the
 * shared ServicesConnection. Data calls pass the expected result class and cast the first element
 * of the returned array back. Delete and erase go through invokeVoid and return nothing. Besides
 * save, lookup, counting and paging, the service offers transport types and route calculation. The
 * _universal methods satisfy UniversalListProxy by casting generic arguments to the concrete types
 * and delegating to the typed methods.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.lanlanix.routing.astar.transport.TransportType;
import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.CalculateRouteParams;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.RouteRulesSetSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("deprecation")
public class RouteRulesSetWSProxy implements UniversalListProxy
{
    /**
     * Service name sent with every call; each operation QName below uses this namespace with xsd/
     * appended, so a namespace change has to be made in both places.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/route/", "RouteRulesSetWS");
        
    /**
     * Connection used by every call of this proxy. The constructor does not check it, so a null
     * connection only surfaces as a NullPointerException on the first remote call.
     */
    protected ServicesConnection con;

    public RouteRulesSetWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    //	Вспомогательные классы для передачи результатов по веб-сервису 
    @SuppressWarnings("serial")
    public static final class SearchResultListRouteRulesSet extends SearchResultList<RouteRulesSet> {}

    /**
     * Sends the context and id with null as the final argument, as erase does; no value comes back
     * to check.
     */
    public void delete(InvocationContext context, Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "delete"), 
                new Object[] {context,id}, 
                null
        );
    }

    public RouteRulesSet save(InvocationContext context, RouteRulesSet routeRulesSet)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "save"), 
        new Object[] {context, routeRulesSet}, 
        RouteRulesSet.class);
        
        // A null or empty result array yields null instead of an exception, and every data method
        // below repeats this guard. The cast throws ClassCastException if element 0 is of another
        // type.
        if(result == null || result.length == 0) return null;
        else return (RouteRulesSet)result[0];
    }

    public void erase(InvocationContext context, Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "erase"), 
                new Object[] {context,id}, 
                null
        );
    }

    /**
     * The Integer can be null under the empty-result rule, so unboxing it to int needs a check
     * first.
     */
    public Integer getCount(InvocationContext context, RouteRulesSetSearchCriteria searchCriteria)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getCount"), 
        new Object[] {context, searchCriteria}, 
        Integer.class);
        
        if(result == null || result.length == 0) return null;
        else return (Integer)result[0];
    }

    /**
     * Java has no class literal for SearchResultList<RouteRulesSet>, so the nested concrete
     * subclass is what lets invoke receive the element type as a Class.
     */
    public SearchResultListRouteRulesSet getList(InvocationContext context, RouteRulesSetSearchCriteria searchCriteria)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getList"), 
        new Object[] {context, searchCriteria}, 
        SearchResultListRouteRulesSet.class);
        
        if(result == null || result.length == 0) return null;
        else return (SearchResultListRouteRulesSet)result[0];
    }

    public Integer getRowIndex(InvocationContext context, RouteRulesSetSearchCriteria searchCriteria, Long id)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getRowIndex"), 
        new Object[] {context, searchCriteria, id}, 
        Integer.class);
        
        if(result == null || result.length == 0) return null;
        else return (Integer)result[0];
    }

    public RouteRulesSet getCurrentObject(InvocationContext context, Long id)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getCurrentObject"), 
        new Object[] {context, id}, 
        RouteRulesSet.class);
        
        if(result == null || result.length == 0) return null;
        else return (RouteRulesSet)result[0];
    }

    /**
     * Only the context is sent; the whole TransportType array arrives as element 0 of the outer
     * result array.
     */
    public TransportType[] getTransportTypes(InvocationContext context)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getTransportTypes"), 
        new Object[] {context}, 
        TransportType[].class);
        
        if(result == null || result.length == 0) return null;
        else return (TransportType[])result[0];
    }

    /**
     * Returns the route as PathElement objects; calcRouteJSON sends the same arguments to a
     * separate operation and casts its answer to one String instead.
     */
    public PathElement[] calcRoute(InvocationContext context, CalculateRouteParams params)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "calcRoute"), 
        new Object[] {context, params}, 
        PathElement[].class);
        
        if(result == null || result.length == 0) return null;
        else return (PathElement[])result[0];
    }

    public String calcRouteJSON(InvocationContext context, CalculateRouteParams params)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "calcRouteJSON"), 
        new Object[] {context, params}, 
        String.class);
        
        if(result == null || result.length == 0) return null;
        else return (String)result[0];
    }

    private RouteRulesSetSearchCriteria searchCriteria;
    /**
     * Each call builds a fresh RouteRulesSetSearchCriteria and replaces the stored one, so two
     * callers never receive the same template object.
     */
    public ISearchCriteria _getSearchCriteriaTemplate()
    {
        searchCriteria = new RouteRulesSetSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object obj)
    {
        return ((RouteRulesSet) obj).getId();
    }

    /**
     * The generic context and criteria are cast to the concrete ws.objects types, so a caller must
     * pass a RouteRulesSetSearchCriteria, such as one from _getSearchCriteriaTemplate, or the cast
     * fails.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id)
    {
        return this.getRowIndex((InvocationContext)context, (RouteRulesSetSearchCriteria)searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
    {
        return getList((InvocationContext)context, (RouteRulesSetSearchCriteria)searchCriteria);
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
    {
        return getCount((InvocationContext)context, (RouteRulesSetSearchCriteria)searchCriteria);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
    {
        return this.save((InvocationContext)context, (RouteRulesSet)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        this.delete((InvocationContext)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        this.erase((InvocationContext)context, id);
    }

    /**
     * Uses the remote getCurrentObject operation directly, unlike the directory proxies that
     * emulate it with a one-row list query.
     */
    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        return this.getCurrentObject((InvocationContext)context, id);
    }

}
