/*
 * Client proxy for the route type directory SOAP service, following the same call pattern as the
 * other proxies here. Context and arguments go to the shared connection, and the first element of
 * any result array is cast back or null is returned. Search uses the general
 * DirectoriesSearchCriteria. The service has no single-object operation, so
 * _universalGetCurrentObject builds one from a list query restricted to one id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.RouteType;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("deprecation")
public class RouteTypeWSProxy implements UniversalListProxy
{
    /**
     * Operation QNames below reuse this namespace with xsd/ appended, so the two must change
     * together.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/routetype/", "RouteTypeWS");
        
    protected ServicesConnection con;

    public RouteTypeWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    //	Вспомогательные классы для передачи результатов по веб-сервису 
    @SuppressWarnings("serial")
    public static final class SearchResultListRouteType extends ru.branerix.ws.objects.SearchResultList<RouteType> {}

    public void delete(InvocationContext context, Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/cartography/directories/routetype/xsd/", "delete"), 
                new Object[] {context,id}, 
                null
        );
    }

    public RouteType save(InvocationContext context, RouteType routeType)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/directories/routetype/xsd/", "save"), 
        new Object[] {context, routeType}, 
        RouteType.class);
        
        if(result == null || result.length == 0) return null;
        else return (RouteType)result[0];
    }

    /**
     * Same shape as delete, with only the operation name differing; null is passed as the final
     * argument and nothing is returned.
     */
    public void erase(InvocationContext context, Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/directories/routetype/xsd/", "erase"), 
                new Object[] {context,id}, 
                null
        );
    }

    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/directories/routetype/xsd/", "getCount"), 
        new Object[] {context, searchCriteria}, 
        Integer.class);
        
        // Null or empty result arrays give null here and in the other data methods, so callers
        // must handle a null count.
        if(result == null || result.length == 0) return null;
        else return (Integer)result[0];
    }

    /**
     * The nested SearchResultListRouteType is passed as the result class because Java cannot write
     * a class literal for SearchResultList<RouteType>.
     */
    public SearchResultListRouteType getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/directories/routetype/xsd/", "getList"), 
        new Object[] {context, searchCriteria}, 
        SearchResultListRouteType.class);
        
        if(result == null || result.length == 0) return null;
        else return (SearchResultListRouteType)result[0];
    }

    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id)
    {
        Object[] result = con.invoke(
        SERVICE_QNAME, 
        new QName("http://ws.branerix.ru/business/cartography/directories/routetype/xsd/", "getRowIndex"), 
        new Object[] {context, searchCriteria, id}, 
        Integer.class);
        
        if(result == null || result.length == 0) return null;
        else return (Integer)result[0];
    }

    private DirectoriesSearchCriteria searchCriteria;
    /**
     * Each call returns a new DirectoriesSearchCriteria and overwrites the stored one, so a
     * template handed out earlier is never reused or changed by a later call.
     */
    public ISearchCriteria _getSearchCriteriaTemplate()
    {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object obj)
    {
        return ((RouteType) obj).getId();
    }

    /**
     * The casts require a DirectoriesSearchCriteria and the ws.objects InvocationContext; any
     * other implementation throws ClassCastException.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id)
    {
        return this.getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
    {
        return getList((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria);
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
    {
        return getCount((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
    {
        return this.save((InvocationContext)context, (RouteType)obj);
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
     * The lookup runs through the list query. A fresh template is limited to one row and
     * restricted to the requested id, then sent through _universalLoadList. For id 42 the request
     * carries count 1 and idList [42], and the first object of the returned page is the answer.
     */
    @Override
    public RouteType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        // This cast succeeds only while DirectoriesSearchCriteria is a CommonSearchCriteria;
        // otherwise it fails before any remote call is made.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        // The unchecked cast holds because getList returns SearchResultListRouteType, a
        // SearchResultList<RouteType>. A null page or one reporting isEmpty yields null rather
        // than an index error.
        SearchResultList<RouteType> arr = (SearchResultList<RouteType>)_universalLoadList(context, _sc);
        if(arr != null && !arr.isEmpty()){          
            return arr.getObjList()[0];
        } else return null;
    }
}
