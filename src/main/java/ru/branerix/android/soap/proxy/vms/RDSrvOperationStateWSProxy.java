/*
 * Calls a remote directory service over SOAP for RDSrvOperationState records. Each typed method
 * sends one named operation through the shared SOAPConnection, passing the context plus an id,
 * entity or DirectoriesSearchCriteria, and casts the reply to the expected type. The _universal
 * methods satisfy UniversalListProxy by casting generic arguments to these concrete types and
 * delegating to the typed calls.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationState;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RDSrvOperationStateWSProxy implements UniversalListProxy {
    /**
     * Built once in the constructor and reused by every operation through its invoke method.
     */
    protected SOAPConnection con;
    /**
     * Passed as the first argument of every invoke; each operation name below sits in this
     * namespace with an extra xsd/ segment.
     */
    protected QName serviceQName = 
        new QName("http://ws.branerix.ru/business/rds/directories/operationstate/","RDSrvOperationStateWS");
    
    /**
     * Delegates to the URL constructor with a fixed endpoint on the local host, so the namespace
     * setup runs either way.
     */
    public RDSrvOperationStateWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }
        
    public RDSrvOperationStateWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Pairs Java packages with XML namespace URIs before any call is made. The pairs cover the
        // objects, core, vms and rds packages and their entities subpackages, which include the
        // package of RDSrvOperationState.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        con.registerNamespace("ru.branerix.ws.objects.rds", "http://ws.branerix.ru/objects/rds/");
        con.registerNamespace("ru.branerix.ws.objects.rds.entities", "http://ws.branerix.ru/objects/rds/entities/");
    }

    /**
     * Names and values are matched by position, so param0 carries the context and param1 the id.
     * The null result class marks an operation with no reply value.
     */
    public void delete(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/","delete"),
            new String[]{"param0", "param1"},
            new Object[]{context, id},
            null);
    }

    /**
     * Returns the object decoded from the reply rather than the argument. The cast throws
     * ClassCastException if invoke yields another type.
     */
    public RDSrvOperationState save(InvocationContext context, RDSrvOperationState entity) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/","save"),
            new String[]{"param0", "param1"},
            new Object[]{context, entity},
            RDSrvOperationState.class);
        return (RDSrvOperationState) result;
    }

    public void erase(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/","erase"),
            new String[]{"param0", "param1"},
            new Object[]{context, id},
            null);
    }

    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/","getCount"),
            new String[]{"param0", "param1"},
            new Object[]{context, criteria},
            Integer.class);
        return (Integer) result;
    }

    public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/","getList"),
            new String[]{"param0", "param1"},
            new Object[]{context, criteria},
            SearchResultList.class);
        return (SearchResultList) result;
    }

    /**
     * Sends three positional parameters, with the id as param2.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/","getRowIndex"),
            new String[]{"param0", "param1", "param2"},
            new Object[]{context, criteria, id},
            Integer.class);
        return (Integer) result;
    }

    /**
     * Returns an empty DirectoriesSearchCriteria under its base type. The universal methods cast
     * criteria back to DirectoriesSearchCriteria, so both places must name the same class.
     */
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((RDSrvOperationState)object).getId();
    }

    /**
     * Going through Object lets the compiler accept the cast between the two InvocationContext
     * types whatever their relation. At run time the object must be a
     * ru.branerix.ws.objects.InvocationContext, or ClassCastException is thrown, and the same
     * holds for the criteria cast.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria) throws SOAPException {
        return getCount((InvocationContext) (Object) context,
                        (DirectoriesSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria,
        Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context,
                           (DirectoriesSearchCriteria) criteria,
                           id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) context,
                       (DirectoriesSearchCriteria) criteria);
    }

    /**
     * Finds one record through the list call. A template with a one-element id list, for example
     * {42}, is loaded and the first object is returned, or null when the list is empty.
     */
    public RDSrvOperationState _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList list = _universalLoadList(context, sc);
        return list.isEmpty() ? null : (RDSrvOperationState)list.getObjList()[0];
    }
    
    /**
     * Casts the entity to RDSrvOperationState before delegating to save, so a wrong type fails
     * before any request.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException { 
        return save((InvocationContext) (Object) context, (RDSrvOperationState) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException { 
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException { 
        erase((InvocationContext) (Object) context, id);
    }
}
