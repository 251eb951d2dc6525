/*
 * Client proxy that forwards road status record operations to a SOAP web service over a single
 * SOAPConnection. Each typed method names an operation in the service's xsd namespace, passes its
 * arguments by position to con.invoke and casts the reply to its declared type. The _universal
 * methods let generic list code reach the same operations through the UniversalListProxy
 * interfaces, converting context and criteria types before delegating. The constructor must finish
 * registering namespaces before any call, since every operation shares that connection.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadStatusWSProxy implements UniversalListProxy {
    /**
     * Created once in the constructor and used by every operation method afterwards.
     */
    protected SOAPConnection con;
    /**
     * Every invoke targets this service; each operation QName uses the same URI with an xsd/
     * suffix.
     */
    protected QName serviceQName = new QName("http://ws.roadsvc.example/business/vms/directories/roadstatus/","RoadStatusWS");

    public RoadStatusWSProxy(){
        // Chains to the URL constructor with a fixed local endpoint, so both constructors register
        // namespaces the same way.
        this("http://localhost:9393/vms-ws/services/");
    }

     public RoadStatusWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        // The five registrations pair the Java packages of request and result objects with XML
        // namespace URIs, and they run before con can be used.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.roadsvc.example/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.roadsvc.example/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.roadsvc.example/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.roadsvc.example/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.roadsvc.example/objects/vms/entities/");

     }
     public void delete( InvocationContext param0, Long param1) throws SOAPException {
        // The name and argument arrays match by index, so "param0" carries the context and
        // "param1" the id. The result class is null, and the value invoke returns is discarded.
        con.invoke(serviceQName,
            new QName("http://ws.roadsvc.example/business/vms/directories/roadstatus/xsd/","delete"),
            new String[]{"param0","param1",},
            new Object[]{param0, param1, },
            null
        );
    }
    public RoadStatus save( InvocationContext param0, RoadStatus param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/directories/roadstatus/xsd/","save"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    RoadStatus.class
    );
     // A reply of any other type throws ClassCastException here, while a null reply is returned as
     // null.
     return (RoadStatus)retObj;
    }
    public void erase( InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.roadsvc.example/business/vms/directories/roadstatus/xsd/","erase"),
            new String[]{"param0","param1",},
            new Object[]{param0, param1, },
            null
        );
    }
    public Integer getCount( InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/directories/roadstatus/xsd/","getCount"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    Integer.class
    );
     return (Integer)retObj;
    }
    public SearchResultList getList( InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/directories/roadstatus/xsd/","getList"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    SearchResultList.class
    );
     return (SearchResultList)retObj;
    }
    public Integer getRowIndex( InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/directories/roadstatus/xsd/","getRowIndex"),
    new String[]{"param0","param1","param2",},
    new Object[]{param0, param1, param2, },
    Integer.class
    );
     return (Integer)retObj;
    }


    public CommonSearchCriteria _getSearchCriteriaTemplate(){
        // Must stay DirectoriesSearchCriteria, because the _universal methods below cast incoming
        // criteria to that type.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object){
        // Throws ClassCastException for a non-RoadStatus object and NullPointerException for null.
        return ((RoadStatus)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The cast goes through Object so it compiles whatever the relation between the two
        // InvocationContext types. It fails at run time if the context is not the ws.objects
        // class.
        return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
    }

    public RoadStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,Long id) throws SOAPException {
        CommonSearchCriteria sc=_getSearchCriteriaTemplate();
        // For id 42 the criteria carry the id list {42}. A null id still gives a one-element array
        // holding null.
        sc.setIdList(new Long[]{id});
        ISearchResultList list=_universalLoadList(context, sc);
        // An empty result gives null instead of an exception. If several rows come back, only the
        // first is returned.
        return (RoadStatus)(list.isEmpty()?null:list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        return save(( InvocationContext)(Object)context, (RoadStatus)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
       delete(( InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase(( InvocationContext)(Object)context, id);
    }

}
