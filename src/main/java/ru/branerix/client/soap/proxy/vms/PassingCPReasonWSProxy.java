/*
 * Client-side proxy for checkpoint passing reasons that forwards save, delete, erase, count, list
 * and row-index requests to remote operations through a ServicesConnection. Each typed method
 * sends the context first, then its own arguments, and returns the first element of the reply or
 * null. The _universal methods adapt UniversalListProxy's generic types to these typed calls by
 * casting, so a mismatched context, criteria or entity fails with ClassCastException before
 * anything is sent.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PassingCPReasonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PassingCPReason;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PassingCPReasonWS service.
 */
public class PassingCPReasonWSProxy implements UniversalListProxy {
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/passingreason/", "PassingCPReasonWS");
    /**
     * Only the constructor assigns this, and every call dereferences it, so a proxy built with
     * null fails with NullPointerException on its first call.
     */
    protected ServicesConnection con;

    public PassingCPReasonWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Gives getList a non-generic Class object for the reply, since a class literal cannot name
     * SearchResultList<PassingCPReason> directly.
     */
    final public static class SearchResultListPassingCPReason extends SearchResultList<PassingCPReason> {
        public SearchResultListPassingCPReason() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // The null last argument means no result type is expected; erase below sends the same two
        // arguments and differs only in the operation name.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public PassingCPReason save(InvocationContext context, PassingCPReason entity) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "save"), new Object[] {context, entity}, PassingCPReason.class);
        if (retval != null && retval.length != 0) return (PassingCPReason) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, PassingCPReasonSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        // Returns null, not 0, when the reply is null or empty.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPassingCPReason getList(InvocationContext context, PassingCPReasonSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListPassingCPReason.class);
        // The reply must hold this subclass in slot 0, which _universalLoadList then hands out as
        // an ISearchResultList.
        if (retval != null && retval.length != 0) return (SearchResultListPassingCPReason) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, PassingCPReasonSearchCriteria criteria, Long id) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new PassingCPReasonSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for a different entity type, and NullPointerException for
        // null, because getId is called on the result of the cast.
        return ((PassingCPReason) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PassingCPReasonSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PassingCPReasonSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // The criteria must be a PassingCPReasonSearchCriteria, such as the one
        // _getSearchCriteriaTemplate makes, or the cast fails.
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PassingCPReasonSearchCriteria) criteria);
    }

    @Override
    public PassingCPReason _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Builds a fresh criteria object on each call, so nothing is shared between lookups. For
        // id 7 it sets count 1 and id list [7], loads the list, and returns its first object. Any
        // empty or null result gives null.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (PassingCPReason) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Passes the service's saved entity back as Object; null when the reply is empty.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (PassingCPReason) object);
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
