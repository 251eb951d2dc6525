/*
 * Client-side stub for the equipment-certificate SOAP service, built on the shared
 * ServicesConnection. Each typed operation sends the invocation context and its arguments as a
 * positional array, with the service QName and an operation QName in the xsd namespace. It returns
 * the first reply element, or null when the reply is null or empty. The underscore methods adapt
 * UniversalListProxy by downcasting to the concrete types and delegating. Single objects are
 * loaded without a dedicated call: _universalGetCurrentObject builds a fresh
 * CertificateEquipmentSearchCriteria, restricts it to one id and takes the first item of the list
 * result.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.ws.objects.vms.CertificateEquipmentSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CertificateEquipment;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * CertificateEquipmentWS Proxy Сертификаты оборудования
 **/
public class CertificateEquipmentWSProxy
        implements UniversalListProxy {
    /**
     * Qualified qualified service name for CertificateEquipmentWS
     **/
    public static final QName SERVICE_QNAME =
            new QName("http://ws.branerix.ru/business/vms/certificate/"
                    , "CertificateEquipmentWS");

    /**
     * Connection to a host provider
     **/
    protected ru.branerix.client.ServicesConnection con;

    /**
     * Search criteria template
     **/
    private CertificateEquipmentSearchCriteria searchCriteria;

    /**
     * Constructor
     **/
    public CertificateEquipmentWSProxy(ru.branerix.client.ServicesConnection con) {
        // Stored as given; a null connection surfaces as a NullPointerException only when the
        // first operation runs.
        this.con = con;
    }

    /**
     * Result list type for CertificateEquipment
     **/
    public final static class SearchResultListCertificateEquipment
            extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.CertificateEquipment> {

        /**
         * Fixes the list element type to CertificateEquipment; getList passes this class as the
         * expected reply type.
         */
        public SearchResultListCertificateEquipment() {
            super();
        }
    }


    /**
     * CertificateEquipmentWS.delete method proxy;
     */
    public void delete(ru.branerix.ws.objects.InvocationContext invocationContext
            , java.lang.Long id) {
        // Arguments are positional, context then id; null is passed as the return class since no
        // reply is read.
        con.invokeVoid(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/certificate/xsd/", "delete"),
                new Object[] {
                        invocationContext
                        , id
                }, null);
    }

    /**
     * CertificateEquipmentWS.save method proxy;
     */
    public ru.branerix.ws.objects.vms.entities.CertificateEquipment save(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.entities.CertificateEquipment certificateEquipment) {
        // Returns the CertificateEquipment read from the reply, not the argument passed in.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/certificate/xsd/", "save"),
                new Object[] {
                        invocationContext
                        , certificateEquipment
                }, ru.branerix.ws.objects.vms.entities.CertificateEquipment.class);
        // A null or empty reply returns null before the index is touched, so callers must handle a
        // null save result.
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (ru.branerix.ws.objects.vms.entities.CertificateEquipment) retval[0];
        }
    }

    /**
     * CertificateEquipmentWS.erase method proxy;
     */
    public void erase(ru.branerix.ws.objects.InvocationContext invocationContext
            , java.lang.Long id) {
        // Same request as delete, sent to the erase operation.
        con.invokeVoid(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/certificate/xsd/", "erase"),
                new Object[] {
                        invocationContext
                        , id
                }, null);
    }

    /**
     * CertificateEquipmentWS.getCount method proxy;
     */
    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.CertificateEquipmentSearchCriteria certificateEquipmentSearchCriteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/certificate/xsd/", "getCount"),
                new Object[] {
                        invocationContext
                        , certificateEquipmentSearchCriteria
                }, java.lang.Integer.class);
        // A missing reply gives null rather than zero; unboxing it into an int would throw
        // NullPointerException.
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (java.lang.Integer) retval[0];
        }
    }

    /**
     * CertificateEquipmentWS.getList method proxy;
     */
    public SearchResultListCertificateEquipment getList(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.CertificateEquipmentSearchCriteria certificateEquipmentSearchCriteria) {
        // Reads the reply as SearchResultListCertificateEquipment, which the universal methods use
        // both as an ISearchResultList and as a SearchResultList.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/certificate/xsd/", "getList"),
                new Object[] {
                        invocationContext
                        , certificateEquipmentSearchCriteria
                }, SearchResultListCertificateEquipment.class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (SearchResultListCertificateEquipment) retval[0];
        }
    }

    /**
     * CertificateEquipmentWS.getRowIndex method proxy;
     */
    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.CertificateEquipmentSearchCriteria certificateEquipmentSearchCriteria
            , java.lang.Long id) {
        // Sends the criteria and then the id of the certificate whose row index under those
        // criteria is requested.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/certificate/xsd/", "getRowIndex"),
                new Object[] {
                        invocationContext
                        , certificateEquipmentSearchCriteria
                        , id
                }, java.lang.Integer.class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (java.lang.Integer) retval[0];
        }
    }

    /**
     * @see UniversalListProxy#_getSearchCriteriaTemplate()
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Every call creates and stores a new, empty CertificateEquipmentSearchCriteria, so the id
        // filter that _universalGetCurrentObject applies stays on its own copy.
        searchCriteria = new CertificateEquipmentSearchCriteria();
        return searchCriteria;
    }

    /**
     * @see UniversalListProxy#_universalGetId(Object)
     */
    public Long _universalGetId(Object object) {
        // The cast is unchecked: a non-CertificateEquipment argument throws ClassCastException and
        // a null one throws NullPointerException.
        return ((ru.branerix.ws.objects.vms.entities.CertificateEquipment) object).getId();
    }

    /**
     * @see UniversalListProxy#_universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria)
     */
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria SearchCriteria) {
        // Downcasts the generic context and criteria to the concrete SOAP types; other
        // implementations throw ClassCastException before a call is made.
        return getCount(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.CertificateEquipmentSearchCriteria) SearchCriteria);
    }

    /**
     * @see UniversalListProxy#_universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria, Long)
     */
    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria,
            Long objectId) {
        // Same casts as _universalGetCount, forwarding objectId as the id.
        return getRowIndex(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.CertificateEquipmentSearchCriteria) searchCriteria
                , objectId);
    }

    /**
     * @see UniversalListProxy#_universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria)
     */
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria SearchCriteria) {
        // Returns the typed list as an ISearchResultList, or null when getList returned null.
        return getList(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.CertificateEquipmentSearchCriteria) SearchCriteria);
    }

    /**
     * Loads the object through the list query, filtered by its id.
     *
     * @see UniversalListProxy#_universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext, Long)
     */
    public CertificateEquipment _universalGetCurrentObject(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
        // Casting the template to CommonSearchCriteria exposes setCount and setIdList; this relies
        // on CertificateEquipmentSearchCriteria being a CommonSearchCriteria.
        ru.branerix.ws.objects.CommonSearchCriteria _sc =
                (ru.branerix.ws.objects.CommonSearchCriteria) this._getSearchCriteriaTemplate();
        // Example: objectId 5 gives criteria with count 1 and id list [5], narrowing the list
        // query to that record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {objectId});
        // Uses _universalLoadList, so its casts apply; the cast to SearchResultList holds because
        // getList returns SearchResultListCertificateEquipment.
        ru.branerix.ws.objects.SearchResultList list = (ru.branerix.ws.objects.SearchResultList) this._universalLoadList(invocationContext, _sc);
        // A null reply or an empty list yields null; otherwise only the first element is returned.
        if (list != null && !list.isEmpty()) {
            // The first element is cast to CertificateEquipment; any other element type throws
            // ClassCastException.
            return (ru.branerix.ws.objects.vms.entities.CertificateEquipment) list.getObjList()[0];
        } else {
            return null;
        }
    }

    /**
     * @see UniversalListProxy#_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext, Object)
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                 Object businessObjectNameEntity) {
        // Casts the entity to CertificateEquipment before calling save; returns the object from
        // the reply, or null.
        return save(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.entities.CertificateEquipment) businessObjectNameEntity);
    }

    /**
     * @see UniversalListProxy#_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext, Long)
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
        // Forwards to delete; _universalErase differs only in calling erase.
        delete(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , objectId);
    }

    /**
     * @see UniversalListProxy#_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext, Long)
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
        // Forwards to erase; apart from the operation name, the proxy sends it exactly as it sends
        // delete.
        erase(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , objectId);
    }

}
