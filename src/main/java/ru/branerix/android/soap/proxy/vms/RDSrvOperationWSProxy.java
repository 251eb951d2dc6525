/*
 * Calls the remote RDSrvOperation service over SOAP. Each typed method sends one named operation
 * through the shared SOAPConnection, with the invocation context first and an id, entity or
 * RDSrvOperationSearchCriteria after it, and casts the reply to the class it asked for. The
 * UniversalListProxy methods cast their generic context, criteria and entities to these types and
 * forward to the typed calls. Single-record lookups use a dedicated getCurrentObject operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.rds.RDSrvOperationSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RDSrvOperationWSProxy implements UniversalListProxy {
    /**
     * Created in the constructor and shared by all operations.
     */
    protected SOAPConnection con;
    /**
     * Passed as the service name on every invoke; operation QNames use this namespace plus an xsd/
     * segment.
     */
    protected QName serviceQName = 
        new QName("http://ws.branerix.ru/business/rds/operation/","RDSrvOperationWS");
    
    /**
     * Chains to the URL constructor with a fixed local-host endpoint, so the namespace
     * registrations run either way.
     */
    public RDSrvOperationWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }
        
    public RDSrvOperationWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Registers each Java package of the exchanged objects against its XML namespace URI
        // before any operation is invoked. The rds packages hold RDSrvOperation and its search
        // criteria.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        con.registerNamespace("ru.branerix.ws.objects.rds", "http://ws.branerix.ru/objects/rds/");
        con.registerNamespace("ru.branerix.ws.objects.rds.entities", "http://ws.branerix.ru/objects/rds/entities/");
    }

    /**
     * The last argument is null because delete returns nothing. param0 and param1 map by position
     * to the context and the id.
     */
    public void delete(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/operation/xsd/","delete"),
            new String[]{"param0", "param1"},
            new Object[]{context, id},
            null);
    }

    /**
     * The reply is cast to RDSrvOperation, the class passed as the last argument. The returned
     * object comes from the reply, not from the argument.
     */
    public RDSrvOperation save(InvocationContext context, RDSrvOperation entity) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/operation/xsd/","save"),
            new String[]{"param0", "param1"},
            new Object[]{context, entity},
            RDSrvOperation.class);
        return (RDSrvOperation) result;
    }

    public void erase(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/operation/xsd/","erase"),
            new String[]{"param0", "param1"},
            new Object[]{context, id},
            null);
    }

    public Integer getCount(InvocationContext context, RDSrvOperationSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/operation/xsd/","getCount"),
            new String[]{"param0", "param1"},
            new Object[]{context, criteria},
            Integer.class);
        return (Integer) result;
    }

    /**
     * Fetches one record by id in a single round trip. The reply class passed in must agree with
     * the cast that follows.
     */
    public RDSrvOperation getCurrentObject(InvocationContext context, Long id) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/operation/xsd/","getCurrentObject"),
            new String[]{"param0", "param1"},
            new Object[]{context, id},
            RDSrvOperation.class);
        return (RDSrvOperation) result;
    }

    public SearchResultList getList(InvocationContext context, RDSrvOperationSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/operation/xsd/","getList"),
            new String[]{"param0", "param1"},
            new Object[]{context, criteria},
            SearchResultList.class);
        return (SearchResultList) result;
    }

    /**
     * The three names and values line up by index, so the id travels as param2.
     */
    public Integer getRowIndex(InvocationContext context, RDSrvOperationSearchCriteria criteria, Long id) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/rds/operation/xsd/","getRowIndex"),
            new String[]{"param0", "param1", "param2"},
            new Object[]{context, criteria, id},
            Integer.class);
        return (Integer) result;
    }

    /**
     * Supplies an empty RDSrvOperationSearchCriteria. The universal methods cast criteria back to
     * that class, so criteria passed to them must be built from this template or be of the same
     * class.
     */
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new RDSrvOperationSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((RDSrvOperation)object).getId();
    }

    /**
     * The double cast via Object compiles whatever the relation between the two InvocationContext
     * types. At run time, a context of the wrong class or criteria that are not
     * RDSrvOperationSearchCriteria throw ClassCastException before any request is sent.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria) throws SOAPException {
        return getCount((InvocationContext) (Object) context,
                        (RDSrvOperationSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria,
        Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context,
                           (RDSrvOperationSearchCriteria) criteria,
                           id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) context,
                       (RDSrvOperationSearchCriteria) criteria);
    }

    /**
     * Uses the dedicated getCurrentObject operation rather than loading a list filtered by id.
     */
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Long id) throws SOAPException {
        return getCurrentObject((InvocationContext) (Object) context,
                                id);
    }

    /**
     * An entity that is not an RDSrvOperation fails the cast before anything is sent.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException { 
        return save((InvocationContext) (Object) context, (RDSrvOperation) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException { 
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException { 
        erase((InvocationContext) (Object) context, id);
    }
}
