/*
 * Wraps the remote traffic route service in typed methods and in the generic UniversalListProxy
 * contract. Every typed method issues a single named SOAP operation through the connection built
 * in the constructor, naming its arguments param0, param1 and param2 by position and casting the
 * reply to the requested class. The _universal methods turn generic context and criteria arguments
 * into the concrete InvocationContext and TrafficRouteSearchCriteria types and call the typed
 * methods. _universalGetCurrentObject combines the criteria template and the list query to fetch a
 * single route by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficRouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficRoute;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrafficRouteWSProxy implements UniversalListProxy {
    /**
     * Identifies the service in each invoke call; the operation names use their own namespace
     * ending in xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/traffic/", "TrafficRouteWS");
    protected SOAPConnection con;

    /**
     * Without an argument the proxy targets a fixed local endpoint.
     */
    public TrafficRouteWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public TrafficRouteWSProxy(String endPointURL) {
        // Namespace mappings are registered once here, before any operation can run, linking each
        // Java package of the transferred objects to an XML namespace URI.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0 ,Long param1 ) throws SOAPException {
        // With null as the result class no reply value is expected and the value from invoke is
        // ignored.
        con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "delete"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                null);
    }
    
    public TrafficRoute save(InvocationContext param0 ,TrafficRoute param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "save"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                TrafficRoute.class);
        
        // A reply that is not a TrafficRoute fails this cast with ClassCastException.
        return (TrafficRoute)obj;
    }
    
    public void erase(InvocationContext param0 ,Long param1 ) throws SOAPException {
        con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "erase"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                null);
    }
    
    public Integer getCount(InvocationContext param0 ,TrafficRouteSearchCriteria param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "getCount"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                Integer.class);
        
        return (Integer)obj;
    }
    
    public SearchResultList getList(InvocationContext param0 ,TrafficRouteSearchCriteria param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "getList"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                SearchResultList.class);
        
        return (SearchResultList)obj;
    }
    
    /**
     * Unlike getCount and getList, this operation takes three parameters: the context, the
     * criteria and the id as param2.
     */
    public Integer getRowIndex(InvocationContext param0 ,TrafficRouteSearchCriteria param1 ,Long param2 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/route/traffic/xsd/", "getRowIndex"),
                new String[]{"param0" ,"param1" ,"param2" },
                new Object[]{param0 ,param1 ,param2 },
                Integer.class);
        
        return (Integer)obj;
    }
    
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // The criteria class returned here is the one the _universal methods cast to, so a
        // template filled by a caller passes those casts.
        return new TrafficRouteSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Only TrafficRoute instances are accepted; other objects raise ClassCastException and
        // null raises NullPointerException.
        return ((TrafficRoute)object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The interface context is cast through Object to the concrete InvocationContext, and
        // criteria that are not TrafficRouteSearchCriteria raise ClassCastException before any
        // request is made.
        return getCount((InvocationContext) (Object) context, (TrafficRouteSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (TrafficRouteSearchCriteria)criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) context, (TrafficRouteSearchCriteria)criteria);
    }

    @Override
    public TrafficRoute _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Restricting the template to one id turns the list query into a lookup: for id 7, idList
        // becomes [7], and the first row of the reply is returned, or null if no row matched.
        CommonSearchCriteria sc =_getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList  list = _universalLoadList(context, sc);
        return (TrafficRoute)  (list.isEmpty()? null : list.getObjList()[0]);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Object entity) throws SOAPException {
        // Returns the server's reply to save, already cast to TrafficRoute.
        return save((InvocationContext) (Object) objTemplate,(TrafficRoute)entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Long id) throws SOAPException {
        // delete and erase send different operations for the same id; both discard any reply.
        delete((InvocationContext) (Object) objTemplate, id);
    }
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Long id) throws SOAPException {
        erase((InvocationContext) (Object) objTemplate, id);
    }
}
