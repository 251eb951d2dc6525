/*
 * Client-side proxy for the EmergancyReasonWS directory service that turns each typed method into
 * a SOAP operation through a ServicesConnection. It also implements UniversalListProxy, and the
 * _universal methods cast generic arguments to EmergancyReason and DirectoriesSearchCriteria, then
 * call the typed methods. Every returning call unwraps the first element of the reply array and
 * yields null when the reply is null or empty. Lookup by id reuses the list operation with a
 * one-id criteria built from a fresh template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.EmergancyReason;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Silences all compiler warnings for the class, such as those from raw generic types and unchecked
 * casts.
 */
@SuppressWarnings("all")
public
class EmergancyReasonWSProxy
implements UniversalListProxy {
    /**
     * Service name; each operation QName below uses the same namespace with an added xsd/ suffix.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/", "EmergancyReasonWS");
    /**
     * Shared connection used by every call in the class.
     */
    protected ServicesConnection con;
    private DirectoriesSearchCriteria searchCriteria;

    public EmergancyReasonWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * No reply value is read, so null is given as the result type.
     */
    public void delete(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "delete"), new Object[]{context, id}, null);
    }

    /**
     * The saved reason is taken from the reply, not from the argument; null when the reply is
     * empty.
     */
    public EmergancyReason save(InvocationContext context, EmergancyReason reason) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "save"), new Object[]{context, reason}, EmergancyReason.class);
        if (result != null && result.length != 0) {
            return (EmergancyReason) result[0];
        }
        return null;
    }

    /**
     * Calls the separate erase operation with the same arguments as delete.
     */
    public void erase(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "erase"), new Object[]{context, id}, null);
    }

    /**
     * Uses the general DirectoriesSearchCriteria type rather than a criteria class of its own; a
     * null result must be checked before unboxing.
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * The concrete nested list class is passed so invoke knows which type to build for the reply.
     */
    public SearchResultListEmergancyReason getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListEmergancyReason.class);
        if (result != null && result.length != 0) {
            return (SearchResultListEmergancyReason) result[0];
        }
        return null;
    }

    /**
     * Returns the Integer reply for the given criteria and id, or null.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * Exists because a Class literal cannot name SearchResultList<EmergancyReason>; this
     * non-generic subclass fixes the element type.
     */
    public static final class SearchResultListEmergancyReason extends SearchResultList<EmergancyReason> {
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((EmergancyReason) object).getId();
    }

    /**
     * Casting the context through Object bridges two unrelated InvocationContext types; a wrong
     * runtime type throws ClassCastException.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getCount((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
        return this.getRowIndex((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria, objectId);
    }

    /**
     * The returned SearchResultListEmergancyReason is accepted as ISearchResultList through its
     * SearchResultList superclass.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getList((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    @Override
    public EmergancyReason _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        // Needs DirectoriesSearchCriteria to be a CommonSearchCriteria, otherwise this cast fails.
        CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        // With objectId 7 the criteria ask for count 1 and idList {7}, so at most one reason is
        // requested.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{objectId});
        SearchResultList comrSearchResultList = (SearchResultList) this._universalLoadList(context, _sc);
        // Returns the first element of getObjList, or null when the reply is null or the list is
        // empty.
        if (comrSearchResultList != null && !comrSearchResultList.isEmpty()) {
            return (EmergancyReason) comrSearchResultList.getObjList()[0];
        }
        return null;
    }

    /**
     * A non-EmergancyReason argument fails with ClassCastException here, before any remote call is
     * made.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return this.save((InvocationContext)(Object) context, (EmergancyReason) object);
    }

    /**
     * Both generic delete and erase only cast the context and delegate to the typed operations.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        this.delete((InvocationContext)(Object) context, objectId);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        this.erase((InvocationContext)(Object) context, objectId);
    }
}
