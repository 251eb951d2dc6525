/*
 * Wraps one remote SOAP service for a single entity type by turning each typed method into a call
 * on the shared ServicesConnection, using a fixed operation name and an argument array whose order
 * must match the operation's parameters. Calls that return a value go through invoke and unwrap
 * the first element of the reply array, giving null when that array is null or empty. Void calls
 * go through invokeVoid with no return class. The underscore-prefixed methods fulfil the generic
 * UniversalListProxy contract by casting interface-typed contexts, criteria and objects to this
 * service's concrete types and delegating to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PermissionDanger4TransportWS service.
 */
public class PermissionDanger4TransportWSProxy implements UniversalListProxy {
    /**
     * Qualified service name sent with every call. Each operation QName below repeats this
     * namespace with an extra xsd/ segment as its own literal instead of deriving it from this
     * constant, so a change here does not carry over to them.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/", "PermissionDanger4TransportWS");
    /**
     * Connection used by every call. The constructor stores it unchecked, so a null connection
     * only surfaces as a NullPointerException on the first remote call.
     */
    protected ServicesConnection con;

    public PermissionDanger4TransportWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Fixes the element type so getList can pass invoke a class literal that carries
     * PermissionDanger4Transport as the type argument, which the erased generic
     * SearchResultList.class could not express.
     */
    final public static class SearchResultListPermissionDanger4Transport extends SearchResultList<PermissionDanger4Transport> {
        public SearchResultListPermissionDanger4Transport() {
            super();
        }
    }

    public void delete(InvocationContext arg0, Long arg1) {
        // The trailing null tells invokeVoid that no result class is expected.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/", "delete"), new Object[] {arg0, arg1}, null);
    }

    public PermissionDanger4Transport save(InvocationContext arg0, PermissionDanger4Transport arg1) {
        // The reply is an array, and only element 0 is used. A reply of length 0 yields null here
        // instead of an ArrayIndexOutOfBoundsException.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/", "save"), new Object[] {arg0, arg1}, PermissionDanger4Transport.class);
        if (retval != null && retval.length != 0) return (PermissionDanger4Transport) retval[0];
        return null;
    }

    public void erase(InvocationContext arg0, Long arg1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/", "erase"), new Object[] {arg0, arg1}, null);
    }

    /**
     * A null result means the service returned nothing, not a count of zero, so callers that unbox
     * it to int must check for null first.
     */
    public Integer getCount(InvocationContext arg0, PermissionDanger4TransportSearchCriteria arg1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/", "getCount"), new Object[] {arg0, arg1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * Looks up a single object by id through the service's own getCurrentObject operation. The
     * universal adapter below relies on this instead of a filtered list query.
     */
    public PermissionDanger4Transport getCurrentObject(InvocationContext arg0, Long arg1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/", "getCurrentObject"), new Object[] {arg0, arg1}, PermissionDanger4Transport.class);
        if (retval != null && retval.length != 0) return (PermissionDanger4Transport) retval[0];
        return null;
    }

    public SearchResultListPermissionDanger4Transport getList(InvocationContext arg0, PermissionDanger4TransportSearchCriteria arg1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/", "getList"), new Object[] {arg0, arg1}, SearchResultListPermissionDanger4Transport.class);
        if (retval != null && retval.length != 0) return (SearchResultListPermissionDanger4Transport) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext arg0, PermissionDanger4TransportSearchCriteria arg1, Long arg2) {
        // The array is positional, so the order context, criteria, id must stay as it is to match
        // the operation's parameters.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/", "getRowIndex"), new Object[] {arg0, arg1, arg2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Builds a new criteria object on every call, so a caller can fill it in without affecting
        // later calls.
        return new PermissionDanger4TransportSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Any object that is not a PermissionDanger4Transport fails here with ClassCastException.
        return ((PermissionDanger4Transport) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // A context or criteria of another implementing type fails at these casts with
        // ClassCastException before any remote call is made.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PermissionDanger4TransportSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PermissionDanger4TransportSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PermissionDanger4TransportSearchCriteria) criteria);
    }

    @Override
    public PermissionDanger4Transport _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Costs one remote call per id, and returns whatever that operation returns, including
        // null.
        return getCurrentObject((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The result is the object returned by the service, not the argument passed in, so callers
        // should keep the returned instance.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (PermissionDanger4Transport) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Delete and erase go to two distinct remote operations with the same arguments. Choosing
        // between them is up to the caller.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
