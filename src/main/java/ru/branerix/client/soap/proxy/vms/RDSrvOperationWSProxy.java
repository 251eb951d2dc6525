/*
 * Calls the remote RDSrvOperation operations through one ServicesConnection and exposes them both
 * as typed methods and through the generic UniversalListProxy contract. Every typed method sends
 * an Object array headed by the InvocationContext to an operation named in the service namespace
 * plus "xsd/". It then takes the first element of the reply, or null when the reply is null or
 * empty. The generic methods narrow their arguments by casting and delegate. Unlike list-only
 * proxies, this service has its own getCurrentObject operation, and single-entry lookup uses it
 * directly instead of a one-row list query.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.rds.RDSrvOperationSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the RDSrvOperationWS service.
 */
public class RDSrvOperationWSProxy implements UniversalListProxy {
    /**
     * Service QName passed to every invoke; the operation QNames below share its namespace with
     * "xsd/" added.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/rds/operation/", "RDSrvOperationWS");
    /**
     * The single connection through which all calls of this proxy travel; set once in the
     * constructor.
     */
    protected ServicesConnection con;

    public RDSrvOperationWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Gives getList a class literal naming the element type, which the generic
     * SearchResultList<RDSrvOperation> cannot provide.
     */
    final public static class SearchResultListRDSrvOperation extends SearchResultList<RDSrvOperation> {
        public SearchResultListRDSrvOperation() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // No reply is read, so the result type is null; only the context and id are sent.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/operation/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public RDSrvOperation save(InvocationContext context, RDSrvOperation entity) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/operation/xsd/", "save"), new Object[] {context, entity}, RDSrvOperation.class);
        // Null or empty reply gives null; a first element of any other type throws
        // ClassCastException.
        if (retval != null && retval.length != 0) return (RDSrvOperation) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        // Identical to delete apart from the operation name, so the two differ only in what the
        // service does.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/operation/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, RDSrvOperationSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/operation/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        // Null, not zero, when the service returns nothing; unboxing it without a check throws
        // NullPointerException.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * Loads one entry by id through a dedicated remote operation; null when the reply is empty.
     */
    public RDSrvOperation getCurrentObject(InvocationContext context, Long id) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/operation/xsd/", "getCurrentObject"), new Object[] {context, id}, RDSrvOperation.class);
        if (retval != null && retval.length != 0) return (RDSrvOperation) retval[0];
        return null;
    }

    /**
     * Criteria must be an RDSrvOperationSearchCriteria, which also fixes the type the generic
     * methods cast to.
     */
    public SearchResultListRDSrvOperation getList(InvocationContext context, RDSrvOperationSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/operation/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListRDSrvOperation.class);
        if (retval != null && retval.length != 0) return (SearchResultListRDSrvOperation) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, RDSrvOperationSearchCriteria criteria, Long id) {
        // Sends criteria and id together, so the row index is relative to the rows those criteria
        // select.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/operation/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // New instance per call, so callers can fill it freely; it is also the only criteria type
        // the generic methods accept.
        return new RDSrvOperationSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // ClassCastException for anything other than an RDSrvOperation.
        return ((RDSrvOperation) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Casting fails with ClassCastException unless the context is the concrete class and the
        // criteria an RDSrvOperationSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvOperationSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvOperationSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvOperationSearchCriteria) criteria);
    }

    @Override
    public RDSrvOperation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Delegates to the remote getCurrentObject call instead of building one-row criteria, so a
        // missing id gives whatever that call returns, null on an empty reply.
        return getCurrentObject((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The saved entity comes from the service reply rather than the argument.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvOperation) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Only the context is narrowed; the id is passed unchanged, null included.
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
