/*
 * Maps each method onto one operation of the remote PoliceTransportGroupLink service, sending a
 * positional argument array through the shared ServicesConnection and returning the reply's first
 * element, or null when the reply is empty. Besides the usual save, delete, erase, count, list and
 * row-index calls, it can add or remove a batch of ids relative to a single id in one call each.
 * The UniversalListProxy adapters cast generic arguments to PoliceTransportGroupLinkSearchCriteria
 * and PoliceTransportGroupLink. The by-id adapter finds an object by running a list query
 * restricted to that id and taking the first element.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceTransportGroupLinkSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroupLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PoliceTransportGroupLinkWS service.
 */
public class PoliceTransportGroupLinkWSProxy implements UniversalListProxy {
    /**
     * Service QName sent with every call. The operation namespace, this one plus xsd/, is written
     * out separately in each call, so it does not follow edits made here.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/police/group/", "PoliceTransportGroupLinkWS");
    /**
     * Connection shared by all calls. It is not null-checked when stored.
     */
    protected ServicesConnection con;

    public PoliceTransportGroupLinkWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Fixes PoliceTransportGroupLink as the element type of the reply class passed to invoke in
     * getList.
     */
    final public static class SearchResultListPoliceTransportGroupLink extends SearchResultList<PoliceTransportGroupLink> {
        public SearchResultListPoliceTransportGroupLink() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/group/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public PoliceTransportGroupLink save(InvocationContext context, PoliceTransportGroupLink entity) {
        // Element 0 of the reply is the saved object. A null or empty reply gives null.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/group/xsd/", "save"), new Object[] {context, entity}, PoliceTransportGroupLink.class);
        if (retval != null && retval.length != 0) return (PoliceTransportGroupLink) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/group/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, PoliceTransportGroupLinkSearchCriteria criteria) {
        // Null here means no value came back, which is not the same as zero.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/group/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPoliceTransportGroupLink getList(InvocationContext context, PoliceTransportGroupLinkSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/group/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListPoliceTransportGroupLink.class);
        if (retval != null && retval.length != 0) return (SearchResultListPoliceTransportGroupLink) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, PoliceTransportGroupLinkSearchCriteria criteria, Long param2) {
        // The array is positional: context, criteria, then param2.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/group/xsd/", "getRowIndex"), new Object[] {context, criteria, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * The whole param2 array is one element of the argument array, so it reaches invokeVoid as a
     * single parameter rather than being spread into separate arguments. A null or empty array is
     * passed through unchanged.
     */
    public void addLinks(InvocationContext context, Long param1, Long[] param2) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/group/xsd/", "addLinks"), new Object[] {context, param1, param2}, null);
    }

    /**
     * Takes the same argument shape as addLinks and sends it to the deleteLinks operation. Nothing
     * is returned.
     */
    public void deleteLinks(InvocationContext context, Long param1, Long[] param2) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/group/xsd/", "deleteLinks"), new Object[] {context, param1, param2}, null);
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object per call, so the by-id lookup can set fields without affecting
        // other callers.
        return new PoliceTransportGroupLinkSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // ClassCastException for any object of another type.
        return ((PoliceTransportGroupLink) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Context and criteria of other implementing types fail at these casts before the call.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTransportGroupLinkSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTransportGroupLinkSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTransportGroupLinkSearchCriteria) criteria);
    }

    @Override
    public PoliceTransportGroupLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast requires the template to be a CommonSearchCriteria, which is where setCount and
        // setIdList come from.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For id 15 this sends count 1 with id list {15}. A null id is sent as {null}.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Returns null for a null list, an empty list, a null object array or a zero-length array.
        // Otherwise the first object is returned, and any further objects are ignored.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (PoliceTransportGroupLink) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The caller gets the instance returned by the service, not its own argument.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTransportGroupLink) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Routed to delete, while _universalErase goes to the separate erase operation.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
