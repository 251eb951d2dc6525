/*
 * Client-side proxy that turns operations on RDSrvAction entities into SOAP calls on one service.
 * Each typed method builds an operation QName and hands the argument array and expected reply
 * class to the shared ServicesConnection. It then returns the first element of the reply, or null
 * when the reply is null or empty. The _universal methods implement UniversalListProxy by casting
 * generic arguments to the concrete types and delegating to the typed methods, so generic list
 * code can work with this entity without knowing its type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.rds.RDSrvActionSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvAction;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the RDSrvActionWS service.
 */
public class RDSrvActionWSProxy implements UniversalListProxy {
    /**
     * Service name used by every call; the operation QNames use this namespace with an xsd/
     * segment added, so changing one means changing all of them.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/rds/action/", "RDSrvActionWS");
    /**
     * Set once in the constructor and not checked here, so a null connection only shows up as a
     * NullPointerException on the first call.
     */
    protected ServicesConnection con;

    public RDSrvActionWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Non-generic subclass passed to the connection as getList's reply class, giving it a concrete
     * RDSrvAction element type to bind into.
     */
    final public static class SearchResultListRDSrvAction extends SearchResultList<RDSrvAction> {
        public SearchResultListRDSrvAction() {
            super();
        }
    }

    /**
     * Delete and erase send identical arguments and differ only in the operation name, so what
     * each does to the record is decided by the server.
     */
    public void delete(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    /**
     * Callers should keep the returned object rather than their argument, since it is what the
     * server sent back; null means no reply came.
     */
    public RDSrvAction save(InvocationContext param0, RDSrvAction param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "save"), new Object[] {param0, param1}, RDSrvAction.class);
        if (retval != null && retval.length != 0) return (RDSrvAction) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, RDSrvActionSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public RDSrvAction getCurrentObject(InvocationContext param0, Long param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "getCurrentObject"), new Object[] {param0, param1}, RDSrvAction.class);
        if (retval != null && retval.length != 0) return (RDSrvAction) retval[0];
        return null;
    }

    public SearchResultListRDSrvAction getList(InvocationContext param0, RDSrvActionSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListRDSrvAction.class);
        if (retval != null && retval.length != 0) return (SearchResultListRDSrvAction) retval[0];
        return null;
    }

    /**
     * Arguments are positional: context, then the criteria defining the result set, then the id
     * whose row position is wanted.
     */
    public Integer getRowIndex(InvocationContext param0, RDSrvActionSearchCriteria param1, Long param2) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * Returns a new RDSrvActionSearchCriteria on each call, which is also the type the _universal
     * methods cast criteria back to.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new RDSrvActionSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((RDSrvAction) object).getId();
    }

    /**
     * The casts throw ClassCastException before any remote call if the context is not the
     * ws.objects InvocationContext or the criteria is not an RDSrvActionSearchCriteria.
     */
    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvActionSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvActionSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvActionSearchCriteria) criteria);
    }

    /**
     * Fetches by id in one call through the server's own getCurrentObject operation, instead of
     * filtering the list by id.
     */
    @Override
    public RDSrvAction _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        return getCurrentObject((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvAction) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
