/*
 * Wraps the remote traffic route type directory service in typed methods and in the generic
 * UniversalListProxy contract. Each typed method sends one named SOAP operation over the shared
 * connection, with parameters named param0 to param2 by position, and casts the reply to the class
 * it asked for. The _universal methods cast their generic arguments to the concrete context and
 * DirectoriesSearchCriteria types and then delegate to the typed methods, so generic callers can
 * work with these entities without knowing their class. The connection and its namespace mappings
 * are built once in the constructor and reused by every call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficRouteType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrafficRouteTypeWSProxy implements UniversalListProxy {
    /**
     * Every invoke call receives this service name as its first argument, while the operation
     * QNames below use a separate namespace ending in xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/", "TrafficRouteTypeWS");
    protected SOAPConnection con;

    /**
     * Falls back to a fixed local endpoint; pass a URL to the other constructor to reach any other
     * server.
     */
    public TrafficRouteTypeWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public TrafficRouteTypeWSProxy(String endPointURL) {
        // The registrations below run here, before any operation method can be called, and pair
        // each Java package of the exchanged objects with an XML namespace URI.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0 ,Long param1 ) throws SOAPException {
        // A null result class marks an operation with no reply value, and whatever invoke returns
        // is discarded.
        con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "delete"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                null);
    }
    
    public TrafficRouteType save(InvocationContext param0 ,TrafficRouteType param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "save"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                TrafficRouteType.class);
        
        // The reply is requested as TrafficRouteType.class, and a reply of any other runtime type
        // fails this cast with ClassCastException.
        return (TrafficRouteType)obj;
    }
    
    public void erase(InvocationContext param0 ,Long param1 ) throws SOAPException {
        con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "erase"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                null);
    }
    
    public Integer getCount(InvocationContext param0 ,DirectoriesSearchCriteria param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "getCount"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                Integer.class);
        
        return (Integer)obj;
    }
    
    public SearchResultList getList(InvocationContext param0 ,DirectoriesSearchCriteria param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "getList"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                SearchResultList.class);
        
        return (SearchResultList)obj;
    }
    
    /**
     * The id travels as a third positional parameter, param2, after the context and the criteria.
     */
    public Integer getRowIndex(InvocationContext param0 ,DirectoriesSearchCriteria param1 ,Long param2 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/directories/trafficroutetype/xsd/", "getRowIndex"),
                new String[]{"param0" ,"param1" ,"param2" },
                new Object[]{param0 ,param1 ,param2 },
                Integer.class);
        
        return (Integer)obj;
    }
    
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object is made on each call, so a caller that fills it does not affect
        // other callers; its type matches the casts in the _universal methods, so criteria built
        // from it pass them.
        return new DirectoriesSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for any object that is not a TrafficRouteType, and
        // NullPointerException for null.
        return ((TrafficRouteType)object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The double cast through Object is needed because the interface InvocationContext and
        // ru.branerix.ws.objects.InvocationContext are distinct types; it throws ClassCastException
        // at runtime if the caller passes any other implementation.
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        // Criteria of any type other than DirectoriesSearchCriteria fail the cast with
        // ClassCastException before a request is sent.
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria)criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria)criteria);
    }

    @Override
    public TrafficRouteType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Looks up one entity through a list query rather than a dedicated operation: for id 42
        // the criteria carries idList [42], getList returns the matching rows, and the first row
        // is returned, or null when the list is empty.
        CommonSearchCriteria sc =_getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList  list = _universalLoadList(context, sc);
        return (TrafficRouteType)  (list.isEmpty()? null : list.getObjList()[0]);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Object entity) throws SOAPException {
        // The value returned is the server's reply to save, cast by save to TrafficRouteType.
        return save((InvocationContext) (Object) objTemplate,(TrafficRouteType)entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Long id) throws SOAPException {
        delete((InvocationContext) (Object) objTemplate, id);
    }
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Long id) throws SOAPException {
        erase((InvocationContext) (Object) objTemplate, id);
    }
}
