/*
 * Gives typed access to the remote PoliceWarrant2TaskLink service by sending each call as a
 * positional argument array through the shared ServicesConnection and unwrapping the first element
 * of any reply. Besides the standard list, count, row-index, save, delete and erase calls, it has
 * one operation that closes a warrant-to-task pairing identified by two ids, at a given date. The
 * UniversalListProxy adapters cast generic arguments to the concrete criteria and entity types.
 * The by-id adapter looks an object up through a list query limited to that id, taking the first
 * result.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceWarrant2TaskLinkSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceWarrant2TaskLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PoliceWarrant2TaskLinkWS service.
 */
public class PoliceWarrant2TaskLinkWSProxy implements UniversalListProxy {
    /**
     * Service QName for all calls. The xsd/ operation namespace used below is repeated as a
     * literal in each call, so it does not follow changes made here.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/warrant2tasklink/", "PoliceWarrant2TaskLinkWS");
    /**
     * Connection for every call, stored without a null check.
     */
    protected ServicesConnection con;

    public PoliceWarrant2TaskLinkWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete reply class for getList that fixes PoliceWarrant2TaskLink as the element type.
     */
    final public static class SearchResultListPoliceWarrant2TaskLink extends SearchResultList<PoliceWarrant2TaskLink> {
        public SearchResultListPoliceWarrant2TaskLink() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // No reply class is passed because delete returns nothing.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant2tasklink/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public PoliceWarrant2TaskLink save(InvocationContext context, PoliceWarrant2TaskLink object) {
        // A null or empty reply array gives null. Otherwise element 0 is cast to the entity type.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant2tasklink/xsd/", "save"), new Object[] {context, object}, PoliceWarrant2TaskLink.class);
        if (retval != null && retval.length != 0) return (PoliceWarrant2TaskLink) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant2tasklink/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, PoliceWarrant2TaskLinkSearchCriteria criteria) {
        // Null signals that no value came back, which is different from zero matches.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant2tasklink/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPoliceWarrant2TaskLink getList(InvocationContext context, PoliceWarrant2TaskLinkSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant2tasklink/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListPoliceWarrant2TaskLink.class);
        if (retval != null && retval.length != 0) return (SearchResultListPoliceWarrant2TaskLink) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, PoliceWarrant2TaskLinkSearchCriteria criteria, Long id) {
        // The order context, criteria, id must match the operation's parameters, since the array
        // is positional.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant2tasklink/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * Sends warrantId, taskId and closeDate in that order, with no client-side checks. A null date
     * or id is passed on unchanged, and the Date object is sent as is, without conversion.
     */
    public void closeWarrant2Task(InvocationContext context, Long warrantId, Long taskId, Date closeDate) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant2tasklink/xsd/", "closeWarrant2Task"), new Object[] {context, warrantId, taskId, closeDate}, null);
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh criteria object per call, so the by-id lookup can set fields safely for other
        // callers.
        return new PoliceWarrant2TaskLinkSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Any object of another type fails with ClassCastException.
        return ((PoliceWarrant2TaskLink) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // The casts fail with ClassCastException for other context or criteria implementations,
        // before any request is sent.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceWarrant2TaskLinkSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceWarrant2TaskLinkSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceWarrant2TaskLinkSearchCriteria) criteria);
    }

    @Override
    public PoliceWarrant2TaskLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast requires the template to be a CommonSearchCriteria so that setCount and
        // setIdList are available.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For id 11 this builds a query with count 1 and id list {11}. A null id becomes {null}.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Each check guards the next: a null list, empty list, null object array or zero-length
        // array leads to null. Otherwise only element 0 is returned.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (PoliceWarrant2TaskLink) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Returns the service's version of the saved link, not the argument.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceWarrant2TaskLink) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Goes to the delete operation. _universalErase uses the separate erase operation with
        // identical arguments.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
