/*
 * Calls the remote ServicingAttachments operations through one ServicesConnection and adapts them
 * to the generic UniversalListProxy contract. Every typed method sends an Object array headed by
 * the InvocationContext to an operation named in the service namespace plus "xsd/". It returns the
 * first element of the reply, or null when the reply is null or empty. The underscore methods cast
 * interface-typed context and criteria to the concrete types and delegate. A single entry is
 * fetched by id through a one-row getList query built from the criteria template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ServicingAttachmentsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ServicingAttachments;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the ServicingAttachmentsWS service.
 */
public class ServicingAttachmentsWSProxy implements UniversalListProxy {
    /**
     * Service QName sent with every call; the operation QNames share its URI with "xsd/" appended.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/servicing/attachments/", "ServicingAttachmentsWS");
    /**
     * Connection used by all calls of this proxy, assigned only in the constructor.
     */
    protected ServicesConnection con;

    public ServicingAttachmentsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Gives getList a non-generic class literal naming ServicingAttachments as the element type,
     * which SearchResultList<ServicingAttachments> cannot supply.
     */
    final public static class SearchResultListServicingAttachments extends SearchResultList<ServicingAttachments> {
        public SearchResultListServicingAttachments() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // Result type is null since the remote delete returns nothing that is read.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/attachments/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public ServicingAttachments save(InvocationContext context, ServicingAttachments object) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/attachments/xsd/", "save"), new Object[] {context, object}, ServicingAttachments.class);
        // Null or empty reply gives null; a first element of another type throws
        // ClassCastException.
        if (retval != null && retval.length != 0) return (ServicingAttachments) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        // Differs from delete only in the operation name; the service decides what each does.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/attachments/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, ServicingAttachmentsSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/attachments/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        // Null rather than zero on an empty reply; unboxing unchecked throws NullPointerException.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListServicingAttachments getList(InvocationContext context, ServicingAttachmentsSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/attachments/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListServicingAttachments.class);
        if (retval != null && retval.length != 0) return (SearchResultListServicingAttachments) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, ServicingAttachmentsSearchCriteria criteria, Long id) {
        // The index is counted within the rows the criteria select, not across all entries.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/attachments/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Fresh criteria per call; the generic methods accept only this type, and single-entry
        // lookup needs it to be a CommonSearchCriteria.
        return new ServicingAttachmentsSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // ClassCastException for any object that is not a ServicingAttachments.
        return ((ServicingAttachments) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // ClassCastException unless the context is the concrete class and the criteria a
        // ServicingAttachmentsSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingAttachmentsSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingAttachmentsSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingAttachmentsSearchCriteria) criteria);
    }

    @Override
    public ServicingAttachments _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast reaches setCount and setIdList and holds only while the template class extends
        // CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // Example: id 10 gives count 1 and idList [10], limiting the list query to that entry.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // No response, an empty list, or a null or empty object array each give null below instead
        // of an exception.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (ServicingAttachments) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Returns the entity from the service's save reply, not the argument.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingAttachments) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Only the context is narrowed; the id, null included, is passed on as given.
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
