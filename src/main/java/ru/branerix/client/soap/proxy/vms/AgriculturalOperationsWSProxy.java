/*
 * Client-side proxy that maps typed create, remove, count, list and row-index calls for
 * agricultural operations onto remote SOAP operations of one service. Every call goes through the
 * shared ServicesConnection with the invocation context first and the entity, id or criteria after
 * it; replies are unwrapped from the first array element, or null when there is none. The
 * _universal methods adapt the generic UniversalListProxy contract by casting to
 * AgriculturalOperations and AgriculturalOperationsSearchCriteria and calling the typed methods.
 * Fetching a single record by id is built from a fresh criteria template and a list call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AgriculturalOperationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AgriculturalOperations;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class AgriculturalOperationsWSProxy implements UniversalListProxy {

    /**
     * Service name for all calls; operation names live in this namespace with "xsd/" appended.
     */
    public static final javax.xml.namespace.QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/agriculturaloperations/", "AgriculturalOperationsWS");
    protected ServicesConnection con;

    public AgriculturalOperationsWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass passed to invoke as the reply type, since a class literal cannot name
     * SearchResultList<AgriculturalOperations>.
     */
    public static final class SearchResultListAgriculturalOperations extends SearchResultList<AgriculturalOperations> {
    }

    /**
     * Sends the context and id to the remote delete operation; no reply value is read.
     */
    public void delete(final InvocationContext context, final Long id) {
        con.invokeVoid(
            SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "delete"),
            new Object[]{context, id}, null
        );
    }

    public AgriculturalOperations save(final InvocationContext context, final AgriculturalOperations entry) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "save"),
            new Object[]{context, entry}, AgriculturalOperations.class
        );
        // A null or empty reply array becomes null; any other first element must be an
        // AgriculturalOperations or the cast throws ClassCastException.
        return (result != null && result.length != 0) ? (AgriculturalOperations) result[0] : null;
    }

    /**
     * Goes to a separate remote operation from delete, with the same context and id arguments.
     */
    public void erase(final InvocationContext context, final Long id) {
        con.invokeVoid(
            SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "erase"),
            new Object[]{context, id}, null
        );
    }

    public Integer getCount(final InvocationContext context, final AgriculturalOperationsSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "getCount"),
            new Object[]{context, criteria}, Integer.class
        );
        return (result != null && result.length != 0) ? (Integer) result[0] : null;
    }

    public SearchResultListAgriculturalOperations getList(final InvocationContext context, final AgriculturalOperationsSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "getList"),
            new Object[]{context, criteria}, SearchResultListAgriculturalOperations.class
        );
        return (result != null && result.length != 0) ? (SearchResultListAgriculturalOperations) result[0] : null;
    }

    public Integer getRowIndex(final InvocationContext context, final AgriculturalOperationsSearchCriteria criteria, final Long id) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "getRowIndex"),
            new Object[]{context, criteria, id}, Integer.class
        );
        // Returns the server's position for the id within the list selected by the criteria, or
        // null when the reply is empty.
        return (result != null && result.length != 0) ? (Integer) result[0] : null;
    }

    private AgriculturalOperationsSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call creates a fresh criteria object and also overwrites searchCriteria with it.
        return searchCriteria = new AgriculturalOperationsSearchCriteria();
    }

    public Long _universalGetId(final Object object) {
        // The object must be an AgriculturalOperations, or the cast throws ClassCastException.
        return ((AgriculturalOperations) object).getId();
    }

    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
        // The cast through Object lets the compiler accept converting the interface context to the
        // concrete InvocationContext; it fails at run time unless that concrete class was passed.
        return getCount((InvocationContext) (Object) context, (AgriculturalOperationsSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
        return getRowIndex((InvocationContext) (Object) context, (AgriculturalOperationsSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (AgriculturalOperationsSearchCriteria) criteria);
    }

    @Override
    public AgriculturalOperations _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        // Depends on AgriculturalOperationsSearchCriteria being a CommonSearchCriteria; the same
        // object is later cast back to the specific criteria type in _universalLoadList.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With id 15 the list request carries count 1 and idList {15}, narrowing it to that one
        // record.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // Both a missing reply and an empty list mean no record, so null is returned.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return (AgriculturalOperations) list.getObjList()[0];
    }

    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
        // Returns what the server sends back from save, or null if the reply was empty.
        return save((InvocationContext) (Object) context, (AgriculturalOperations) (Object) object);
    }

    public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        erase((InvocationContext) (Object) context, id);
    }

}
