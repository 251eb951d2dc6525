/*
 * Client side of the remote servicing service: each typed method turns into one operation call on
 * SERVICE_QNAME through the shared ServicesConnection, with the context always as the first
 * argument. Replies are unwrapped by taking the first returned element, and null stands for an
 * absent or empty reply. Through the UniversalListProxy methods the same operations are reached by
 * code that only knows the interface types; those methods cast to ServicingSearchCriteria and the
 * concrete InvocationContext, then delegate.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ServicingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Servicing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the ServicingWS service.
 */
public class ServicingWSProxy implements UniversalListProxy {
    /**
     * Operation QNames below use this namespace plus xsd/, so the two must be changed together.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/servicing/", "ServicingWS");
    protected ServicesConnection con;

    public ServicingWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A named subclass gives the connection a concrete class to expect from getList, since a
     * parameterized type has no Class object of its own.
     */
    final public static class SearchResultListServicing extends SearchResultList<Servicing> {
        public SearchResultListServicing() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // No result type is passed because nothing is read back; erase differs only in the
        // operation it names.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public Servicing save(InvocationContext context, Servicing object) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "save"), new Object[] {context, object}, Servicing.class);
        // Returns the first reply element as the stored Servicing, or null when the reply is null
        // or empty.
        if (retval != null && retval.length != 0) return (Servicing) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, ServicingSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListServicing getList(InvocationContext context, ServicingSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListServicing.class);
        // A null list means the reply held nothing, not an empty result list.
        if (retval != null && retval.length != 0) return (SearchResultListServicing) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, ServicingSearchCriteria criteria, Long id) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call gives a new ServicingSearchCriteria; the lookup by id below casts it to
        // CommonSearchCriteria.
        return new ServicingSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((Servicing) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Both casts throw ClassCastException for other implementations, before any remote call is
        // made.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingSearchCriteria) criteria);
    }

    @Override
    public Servicing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Reuses getList to find one record: id 5 becomes criteria with count 1 and idList {5},
        // and the first object of the returned list is returned.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Returns null unless the list exists, is not empty and carries at least one object.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (Servicing) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (Servicing) object);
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
