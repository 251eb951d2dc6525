/*
 * Provides typed client calls to the remote PoliceTransportGroup service, each packing its
 * arguments into a positional array for the shared ServicesConnection. Calls that return a value
 * take the first element of the reply or null. Searching, counting and locating a row all take
 * PoliceTransportGroupSearchCriteria. The UniversalListProxy adapters narrow generic arguments by
 * casting and delegate to these methods. The by-id lookup uses a fresh criteria template limited
 * to one id, runs the list query, and returns its first element, so the template, list adapter and
 * getList must agree on types.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceTransportGroupSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PoliceTransportGroupWS service.
 */
public class PoliceTransportGroupWSProxy implements UniversalListProxy {
    /**
     * Service QName for all calls. The operation QNames each hard-code this namespace with an
     * added xsd/ segment instead of reading it from here.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/transportgroup/", "PoliceTransportGroupWS");
    /**
     * Connection used by every call. It is stored as given, so a null one fails on the first call.
     */
    protected ServicesConnection con;

    public PoliceTransportGroupWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Gives getList a reply class whose element type is fixed to PoliceTransportGroup, which an
     * erased generic class literal could not express.
     */
    final public static class SearchResultListPoliceTransportGroup extends SearchResultList<PoliceTransportGroup> {
        public SearchResultListPoliceTransportGroup() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // The null final argument means the operation returns no value.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/transportgroup/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public PoliceTransportGroup save(InvocationContext context, PoliceTransportGroup object) {
        // Returns element 0 of the reply as the saved group, or null when the reply array is null
        // or empty.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/transportgroup/xsd/", "save"), new Object[] {context, object}, PoliceTransportGroup.class);
        if (retval != null && retval.length != 0) return (PoliceTransportGroup) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/transportgroup/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, PoliceTransportGroupSearchCriteria criteria) {
        // A null result is not a count of zero, so check it before unboxing.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/transportgroup/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPoliceTransportGroup getList(InvocationContext context, PoliceTransportGroupSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/transportgroup/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListPoliceTransportGroup.class);
        if (retval != null && retval.length != 0) return (SearchResultListPoliceTransportGroup) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, PoliceTransportGroupSearchCriteria criteria, Long id) {
        // The id is sent third, after the criteria, matching the operation's parameter order.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/transportgroup/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new instance each time, so mutations stay local to the caller.
        return new PoliceTransportGroupSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for any object that is not a PoliceTransportGroup.
        return ((PoliceTransportGroup) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Mismatched context or criteria types fail at these casts before any remote call.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTransportGroupSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTransportGroupSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTransportGroupSearchCriteria) criteria);
    }

    @Override
    public PoliceTransportGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast requires the template to be a CommonSearchCriteria, which provides the two
        // setters used below.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For id 3 the query becomes count 1 with id list {3}.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null list, empty list, null object array or zero-length array all give null. Otherwise
        // element 0 is returned.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (PoliceTransportGroup) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Returns the object sent back by the service after saving.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTransportGroup) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Calls the delete operation. The erase adapter below targets a separate erase operation
        // with the same arguments.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
