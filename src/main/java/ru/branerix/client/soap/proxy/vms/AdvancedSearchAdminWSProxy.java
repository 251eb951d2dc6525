/*
 * Client-side proxy that turns typed calls on advanced search entries into remote SOAP operations
 * on one service, each sent through the shared ServicesConnection with the invocation context as
 * first argument. The typed methods (save, delete, erase, getCount, getList, getRowIndex) name an
 * operation and unwrap the first element of the reply array. The _universal methods implement
 * UniversalListProxy by casting generic arguments to the concrete types and delegating to those
 * typed methods, so generic list code can drive this service. _universalGetCurrentObject combines
 * the criteria template and the list call into a fetch by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdvancedSearchItemSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class AdvancedSearchAdminWSProxy implements UniversalListProxy {

    /**
     * Service name sent with every call; each operation name uses the same namespace with an
     * "xsd/" suffix.
     */
    public static final javax.xml.namespace.QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/search/", "AdvancedSearchAdminWS");
    /**
     * Supplied by the creator and used for every request; this class never replaces it.
     */
    protected ServicesConnection con;

    public AdvancedSearchAdminWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete, non-generic subclass gives getList a class token for the reply, since Java has
     * no class literal for SearchResultList<AdvancedSearchEntry>.
     */
    public static final class SearchResultListAdvancedSearchEntry extends SearchResultList<AdvancedSearchEntry> {
    }

    public void delete(final InvocationContext context, final Long id) {
        con.invokeVoid(
            SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/search/xsd/", "delete"),
            new Object[]{context, id}, null
        );
    }

    public AdvancedSearchEntry save(final InvocationContext context, final AdvancedSearchEntry entry) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/search/xsd/", "save"),
            new Object[]{context, entry}, AdvancedSearchEntry.class
        );
        // A null or empty reply array yields null rather than an exception; otherwise the first
        // element is cast, which throws ClassCastException if the reply holds another type.
        return (result != null && result.length != 0) ? (AdvancedSearchEntry) result[0] : null;
    }

    public void erase(final InvocationContext context, final Long id) {
        con.invokeVoid(
            SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/search/xsd/", "erase"),
            new Object[]{context, id}, null
        );
    }

    /**
     * Same null-on-empty rule as save, so a missing count comes back as null, not zero.
     */
    public Integer getCount(final InvocationContext context, final AdvancedSearchItemSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/search/xsd/", "getCount"),
            new Object[]{context, criteria}, Integer.class
        );
        return (result != null && result.length != 0) ? (Integer) result[0] : null;
    }

    public SearchResultListAdvancedSearchEntry getList(final InvocationContext context, final AdvancedSearchItemSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/search/xsd/", "getList"),
            new Object[]{context, criteria}, SearchResultListAdvancedSearchEntry.class
        );
        return (result != null && result.length != 0) ? (SearchResultListAdvancedSearchEntry) result[0] : null;
    }

    /**
     * Sends the criteria together with the id so the server can locate that record within the
     * selected list.
     */
    public Integer getRowIndex(final InvocationContext context, final AdvancedSearchItemSearchCriteria criteria, final Long id) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/search/xsd/", "getRowIndex"),
            new Object[]{context, criteria, id}, Integer.class
        );
        return (result != null && result.length != 0) ? (Integer) result[0] : null;
    }

    private AdvancedSearchItemSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Builds a fresh criteria object on each call and also stores it in searchCriteria, so the
        // field holds whichever template was issued last.
        return searchCriteria = new AdvancedSearchItemSearchCriteria();
    }

    public Long _universalGetId(final Object object) {
        return ((AdvancedSearchEntry) object).getId();
    }

    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
        // Casting through Object lets the compiler accept converting the interface-typed context
        // to the concrete InvocationContext; at run time it throws ClassCastException unless the
        // caller passed that concrete class.
        return getCount((InvocationContext) (Object) context, (AdvancedSearchItemSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
        return getRowIndex((InvocationContext) (Object) context, (AdvancedSearchItemSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (AdvancedSearchItemSearchCriteria) criteria);
    }

    @Override
    public AdvancedSearchEntry _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        // Works only because AdvancedSearchItemSearchCriteria is a CommonSearchCriteria;
        // _universalLoadList then casts this same object back to the specific type.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Count 1 and a one-element id list narrow the request to the record sought; for id 42 the
        // list call goes out with idList {42}.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // No reply and no matching row both map to null.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return (AdvancedSearchEntry) list.getObjList()[0];
    }

    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
        return save((InvocationContext) (Object) context, (AdvancedSearchEntry) (Object) object);
    }

    public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        erase((InvocationContext) (Object) context, id);
    }

}
