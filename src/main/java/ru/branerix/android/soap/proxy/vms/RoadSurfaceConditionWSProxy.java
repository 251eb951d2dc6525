/*
 * Client proxy for road surface condition records that relays save, delete, erase, count, list and
 * row-index requests to a SOAP service through one SOAPConnection. The typed methods each send the
 * operation's QName, a paired array of positional parameter names and values, and the expected
 * result class, then cast what comes back. The _universal methods adapt the generic proxy
 * interface types to these typed calls. Lookup of a single record by id is built on the list
 * operation, using a criteria template whose type must match the casts in the adapters.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadSurfaceCondition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadSurfaceConditionWSProxy implements UniversalListProxy {
    /**
     * The one connection shared by all operations, set up once in the constructor.
     */
    protected SOAPConnection con;
    /**
     * The service identity sent with each call; the operation names live in the same URI with xsd/
     * appended.
     */
    protected QName serviceQName = new QName("http://ws.roadsvc.example/business/vms/directories/roadsurfacecondition/","RoadSurfaceConditionWS");

    public RoadSurfaceConditionWSProxy(){
        // Uses a fixed local endpoint and reuses the URL constructor for namespace setup.
        this("http://localhost:9393/vms-ws/services/");
    }

     public RoadSurfaceConditionWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        // Namespaces are registered for five packages before any request can be sent, so every
        // entity and criteria package used in calls has a mapping.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.roadsvc.example/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.roadsvc.example/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.roadsvc.example/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.roadsvc.example/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.roadsvc.example/objects/vms/entities/");

     }
     public void delete( InvocationContext param0, Long param1) throws SOAPException {
        // The void operations pass a null result class and ignore whatever invoke returns.
        con.invoke(serviceQName,
            new QName("http://ws.roadsvc.example/business/vms/directories/roadsurfacecondition/xsd/","delete"),
            new String[]{"param0","param1",},
            new Object[]{param0, param1, },
            null
        );
    }
    public RoadSurfaceCondition save( InvocationContext param0, RoadSurfaceCondition param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/directories/roadsurfacecondition/xsd/","save"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    RoadSurfaceCondition.class
    );
     // Throws ClassCastException if the reply is not a RoadSurfaceCondition; a null reply passes
     // through.
     return (RoadSurfaceCondition)retObj;
    }
    public void erase( InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.roadsvc.example/business/vms/directories/roadsurfacecondition/xsd/","erase"),
            new String[]{"param0","param1",},
            new Object[]{param0, param1, },
            null
        );
    }
    public Integer getCount( InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/directories/roadsurfacecondition/xsd/","getCount"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    Integer.class
    );
     return (Integer)retObj;
    }
    public SearchResultList getList( InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/directories/roadsurfacecondition/xsd/","getList"),
    new String[]{"param0","param1",},
    new Object[]{param0, param1, },
    SearchResultList.class
    );
     return (SearchResultList)retObj;
    }
    public Integer getRowIndex( InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
    // Same shape as getCount, with the record id added as "param2" in the third position of both
    // arrays.
    Object retObj = con.invoke(serviceQName,
    new QName("http://ws.roadsvc.example/business/vms/directories/roadsurfacecondition/xsd/","getRowIndex"),
    new String[]{"param0","param1","param2",},
    new Object[]{param0, param1, param2, },
    Integer.class
    );
     return (Integer)retObj;
    }


    public CommonSearchCriteria _getSearchCriteriaTemplate(){
        // The adapters cast criteria to DirectoriesSearchCriteria, so this template must produce
        // that type or lookups by id will fail.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object){
        // A null argument throws NullPointerException, and any other entity type throws
        // ClassCastException.
        return ((RoadSurfaceCondition)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // Casting through Object lets the compiler accept the conversion between the two
        // InvocationContext types; a context of the wrong class fails only at run time.
        return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
    }

    public RoadSurfaceCondition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,Long id) throws SOAPException {
        CommonSearchCriteria sc=_getSearchCriteriaTemplate();
        // Restricts the search to one id. For id 7, the criteria list is {7}.
        sc.setIdList(new Long[]{id});
        ISearchResultList list=_universalLoadList(context, sc);
        // Returns null when nothing matches; otherwise the first element of the result array, cast
        // to the entity type.
        return (RoadSurfaceCondition)(list.isEmpty()?null:list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        return save(( InvocationContext)(Object)context, (RoadSurfaceCondition)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
       delete(( InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase(( InvocationContext)(Object)context, id);
    }

}
