/*
 * Calls the remote RepeaterSettings operations through one ServicesConnection and adapts them to
 * the generic UniversalListProxy contract. Each typed method sends an Object array, with the
 * InvocationContext first, to an operation named in the service namespace plus "xsd/". It then
 * returns the first reply element, or null when the reply is null or empty. The underscore methods
 * narrow interface-typed arguments by casting and delegate to the typed ones. Loading one entry by
 * id is done with a one-row getList query built from the criteria template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RepeaterSettingsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RepeaterSettings;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the RepeaterSettingsWS service.
 */
public class RepeaterSettingsWSProxy implements UniversalListProxy {
    /**
     * Service QName sent on every call; the operation QNames share its URI with "xsd/" appended.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/repeatersettings/", "RepeaterSettingsWS");
    /**
     * Connection used for all calls of this proxy, assigned once in the constructor.
     */
    protected ServicesConnection con;

    public RepeaterSettingsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete result class handed to invoke by getList, since the parameterized
     * SearchResultList<RepeaterSettings> has no class literal.
     */
    final public static class SearchResultListRepeaterSettings extends SearchResultList<RepeaterSettings> {
        public SearchResultListRepeaterSettings() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // Null result type: the remote delete returns nothing that is read.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public RepeaterSettings save(InvocationContext context, RepeaterSettings object) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "save"), new Object[] {context, object}, RepeaterSettings.class);
        // Null or empty reply gives null; a first element of another type throws
        // ClassCastException.
        if (retval != null && retval.length != 0) return (RepeaterSettings) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        // Same as delete apart from the operation name; the difference in effect lies with the
        // service.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, RepeaterSettingsSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        // Null, not zero, when nothing comes back; unboxing without a check throws
        // NullPointerException.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListRepeaterSettings getList(InvocationContext context, RepeaterSettingsSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListRepeaterSettings.class);
        if (retval != null && retval.length != 0) return (SearchResultListRepeaterSettings) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, RepeaterSettingsSearchCriteria criteria, Long id) {
        // The returned index is counted within the rows the criteria select.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Fresh criteria per call; the generic methods accept only this type, and single-entry
        // lookup needs it to be a CommonSearchCriteria.
        return new RepeaterSettingsSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // ClassCastException for anything that is not a RepeaterSettings.
        return ((RepeaterSettings) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // ClassCastException unless the context is the concrete class and the criteria a
        // RepeaterSettingsSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (RepeaterSettingsSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (RepeaterSettingsSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (RepeaterSettingsSearchCriteria) criteria);
    }

    @Override
    public RepeaterSettings _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast to CommonSearchCriteria reaches setCount and setIdList and holds only while the
        // template class extends it.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // Example: id 15 gives count 1 and idList [15], so the list query asks for exactly that
        // entry.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A missing response, an empty list, or a null or empty object array each lead to null
        // below.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (RepeaterSettings) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The returned object is the service's reply to save, not the argument.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (RepeaterSettings) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Only the context is cast; the id goes through unchanged.
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
