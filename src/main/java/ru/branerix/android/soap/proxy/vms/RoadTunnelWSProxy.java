/*
 * Client proxy that carries road tunnel record operations to a SOAP service under the roadobject
 * path, using one SOAPConnection and RoadTunnelSearchCriteria for all searches. Typed methods send
 * an operation QName plus positional parameter names and values, then cast the reply to the
 * expected class. The _universal methods convert the generic proxy interface types and delegate to
 * those typed methods. Fetching one record by id goes through the list operation with a single-id
 * criteria, so the criteria template and the adapter casts must agree.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadTunnelSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadTunnel;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadTunnelWSProxy implements UniversalListProxy {
    /**
     * Built in the constructor and shared by all calls, and never replaced.
     */
    protected SOAPConnection con;
    /**
     * Names the tunnel service. The operation QNames add xsd/ to this URI.
     */
    protected QName serviceQName = new QName("http://ws.roadsvc.example/business/vms/roadobject/roadtunnel/","RoadTunnelWS");

    public RoadTunnelWSProxy(){
        // The no-argument form points at a fixed local endpoint through the URL constructor.
        this("http://localhost:9393/vms-ws/services/");
    }

     public RoadTunnelWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        // These registrations must run before any invoke so that all five packages of transferred
        // objects have XML namespaces.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.roadsvc.example/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.roadsvc.example/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.roadsvc.example/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.roadsvc.example/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.roadsvc.example/objects/vms/entities/");

     }
     public void delete( InvocationContext param0, Long param1) throws SOAPException {
        // The names and values arrays pair by index. With a null result class, nothing is read
        // from the reply.
        con.invoke(serviceQName,
            new QName("http://ws.roadsvc.example/business/vms/roadobject/roadtunnel/xsd/","delete"),
            new String[]{"param0","param1",},
            new Object[]{param0, param1, },
            null
        );
    }
    public RoadTunnel save( InvocationContext param0, RoadTunnel param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/roadobject/roadtunnel/xsd/","save"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    RoadTunnel.class
    );
     // A reply that is not a RoadTunnel raises ClassCastException, while null is returned
     // unchanged.
     return (RoadTunnel)retObj;
    }
    public void erase( InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.roadsvc.example/business/vms/roadobject/roadtunnel/xsd/","erase"),
            new String[]{"param0","param1",},
            new Object[]{param0, param1, },
            null
        );
    }
    public Integer getCount( InvocationContext param0, RoadTunnelSearchCriteria param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/roadobject/roadtunnel/xsd/","getCount"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    Integer.class
    );
     return (Integer)retObj;
    }
    public SearchResultList getList( InvocationContext param0, RoadTunnelSearchCriteria param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/roadobject/roadtunnel/xsd/","getList"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    SearchResultList.class
    );
     return (SearchResultList)retObj;
    }
    /**
     * The record id is sent third as "param2", after the context and criteria.
     */
    public Integer getRowIndex( InvocationContext param0, RoadTunnelSearchCriteria param1, Long param2) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/roadobject/roadtunnel/xsd/","getRowIndex"),
    new String[]{"param0","param1","param2",},
    new Object[]{param0, param1, param2, },
    Integer.class
    );
     return (Integer)retObj;
    }


    public CommonSearchCriteria _getSearchCriteriaTemplate(){
        // Returns RoadTunnelSearchCriteria, the type the adapters below cast to; a different
        // template would make every adapter call throw ClassCastException.
        return new RoadTunnelSearchCriteria();
    }

    public Long _universalGetId(Object object){
        // Throws NullPointerException on null and ClassCastException on other entity types.
        return ((RoadTunnel)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The double cast compiles whatever the relation between the two InvocationContext types,
        // but a context of another class throws at run time.
        return getCount((InvocationContext)(Object)context, (RoadTunnelSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (RoadTunnelSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)context, (RoadTunnelSearchCriteria)criteria);
    }

    public RoadTunnel _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,Long id) throws SOAPException {
        CommonSearchCriteria sc=_getSearchCriteriaTemplate();
        // Builds a one-element id list. For id 5 that list is {5}, and a null id gives {null}.
        sc.setIdList(new Long[]{id});
        ISearchResultList list=_universalLoadList(context, sc);
        // With no match the result is null. Otherwise only the first returned object is used.
        return (RoadTunnel)(list.isEmpty()?null:list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        return save(( InvocationContext)(Object)context, (RoadTunnel)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
       delete(( InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase(( InvocationContext)(Object)context, id);
    }

}
