/*
 * Calls the remote RDSrvOperationState operations through one ServicesConnection and adapts them
 * to the generic UniversalListProxy contract. Each typed method packs its arguments into an Object
 * array with the InvocationContext first. It names the operation by a QName in the service's
 * namespace with "xsd/" appended, then unwraps the first element of the returned array. The
 * underscore-prefixed methods cast the interface-typed context and criteria down to the concrete
 * types and delegate to the typed methods. A generic list component can therefore count, page,
 * load, save and remove entries without knowing the entity type. Fetching a single entry has no
 * remote call of its own here and is built on getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationState;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the RDSrvOperationStateWS service.
 */
public class RDSrvOperationStateWSProxy implements UniversalListProxy {
    /**
     * Service name sent with every call; each operation name below uses this namespace URI with
     * "xsd/" appended.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/rds/directories/operationstate/", "RDSrvOperationStateWS");
    /**
     * Connection used by every remote call of this proxy; it is assigned only in the constructor.
     */
    protected ServicesConnection con;

    public RDSrvOperationStateWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete, non-generic result type for getList. A parameterized type has no class literal, so
     * this subclass is what tells invoke to expect a list of RDSrvOperationState.
     */
    final public static class SearchResultListRDSrvOperationState extends SearchResultList<RDSrvOperationState> {
        public SearchResultListRDSrvOperationState() {
            super();
        }
    }

    /**
     * Sends the context and id to the remote delete operation; no result is read, so null is
     * passed as the result type.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public RDSrvOperationState save(InvocationContext context, RDSrvOperationState entity) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/", "save"), new Object[] {context, entity}, RDSrvOperationState.class);
        // A null or empty result array yields null rather than an exception. Otherwise the first
        // element is returned, and an element of another type throws ClassCastException.
        if (retval != null && retval.length != 0) return (RDSrvOperationState) retval[0];
        return null;
    }

    /**
     * Same call shape as delete but names the remote erase operation; what separates the two is
     * decided by the service.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/", "erase"), new Object[] {context, id}, null);
    }

    /**
     * Returns null, not zero, when nothing comes back, so callers must check before unboxing.
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListRDSrvOperationState getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListRDSrvOperationState.class);
        if (retval != null && retval.length != 0) return (SearchResultListRDSrvOperationState) retval[0];
        return null;
    }

    /**
     * Asks the service for the position of the entry with this id within the rows the criteria
     * select; null when no result comes back.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/rds/directories/operationstate/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object on every call, so filling one never affects another caller;
        // _universalGetCurrentObject also needs it to be a CommonSearchCriteria.
        return new DirectoriesSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for any object that is not an RDSrvOperationState.
        return ((RDSrvOperationState) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // The casts require the concrete context class and a DirectoriesSearchCriteria, such as
        // the one the template returns; anything else throws ClassCastException.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public RDSrvOperationState _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast reaches setCount and setIdList and holds only while the template's class is a
        // CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // Example: id 42 gives criteria limited to one row with idList [42], so getList is asked
        // for just that entry.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Guards against a missing response, an empty list and an absent or empty object array;
        // any of these falls through to null instead of failing.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (RDSrvOperationState) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Returns the entity the service sends back from save, not the argument, so callers should
        // continue with the returned object.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (RDSrvOperationState) object);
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
