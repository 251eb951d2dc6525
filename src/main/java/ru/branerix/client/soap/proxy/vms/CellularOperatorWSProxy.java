/*
 * Client-side stub for the cellular-operator directory SOAP service, routed through the shared
 * ServicesConnection. Each typed operation sends the context and its arguments as a positional
 * array, with the service QName and an operation QName in the xsd namespace. It returns the first
 * reply element, or null for a null or empty reply. The underscore methods implement
 * UniversalListProxy by downcasting to the concrete types and delegating. There is no
 * single-object fetch call: _universalGetCurrentObject takes a fresh DirectoriesSearchCriteria,
 * restricts it to one id and reads the first item of the list query.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CellularOperator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * CellularOperatorWS Proxy Сервис мобильных операторов
 **/
public class CellularOperatorWSProxy
        implements UniversalListProxy {
    /**
     * Qualified qualified service name for CellularOperatorWS
     **/
    public static final QName SERVICE_QNAME =
            new QName("http://ws.branerix.ru/business/vms/directories/cellularoperator/"
                    , "CellularOperatorWS");

    /**
     * Connection to a host provider
     **/
    protected ru.branerix.client.ServicesConnection con;

    /**
     * Search criteria template
     **/
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Constructor
     **/
    public CellularOperatorWSProxy(ru.branerix.client.ServicesConnection con) {
        // Stored as given and used by every operation; a null connection throws
        // NullPointerException only on the first call.
        this.con = con;
    }

    /**
     * Result list type for CellularOperator
     **/
    public final static class SearchResultListCellularOperator
            extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.CellularOperator> {

        /**
         * Ties the generic result list to CellularOperator elements; getList passes this class as
         * the expected reply type.
         */
        public SearchResultListCellularOperator() {
            super();
        }
    }


    /**
     * CellularOperatorWS.delete method proxy;
     */
    public void delete(ru.branerix.ws.objects.InvocationContext invocationContext
            , java.lang.Long id) {
        // Positional arguments, context then id; null replaces the return class because the reply
        // is not read.
        con.invokeVoid(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "delete"),
                new Object[] {
                        invocationContext
                        , id
                }, null);
    }

    /**
     * CellularOperatorWS.save method proxy;
     */
    public ru.branerix.ws.objects.vms.entities.CellularOperator save(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.entities.CellularOperator cellularOperator) {
        // The method returns the CellularOperator read from the reply rather than the argument
        // object.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "save"),
                new Object[] {
                        invocationContext
                        , cellularOperator
                }, ru.branerix.ws.objects.vms.entities.CellularOperator.class);
        // Guards the index below: a null or empty reply returns null, so callers must be ready for
        // a null save result.
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (ru.branerix.ws.objects.vms.entities.CellularOperator) retval[0];
        }
    }

    /**
     * CellularOperatorWS.erase method proxy;
     */
    public void erase(ru.branerix.ws.objects.InvocationContext invocationContext
            , java.lang.Long id) {
        // Identical request to delete except for the erase operation name.
        con.invokeVoid(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "erase"),
                new Object[] {
                        invocationContext
                        , id
                }, null);
    }

    /**
     * CellularOperatorWS.getCount method proxy;
     */
    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.core.DirectoriesSearchCriteria directoriesSearchCriteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "getCount"),
                new Object[] {
                        invocationContext
                        , directoriesSearchCriteria
                }, java.lang.Integer.class);
        // The count is a boxed Integer; a missing reply yields null, which would throw
        // NullPointerException if unboxed.
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (java.lang.Integer) retval[0];
        }
    }

    /**
     * CellularOperatorWS.getList method proxy;
     */
    public SearchResultListCellularOperator getList(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.core.DirectoriesSearchCriteria directoriesSearchCriteria) {
        // The reply is read as SearchResultListCellularOperator, which the universal methods then
        // treat as an ISearchResultList and a SearchResultList.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "getList"),
                new Object[] {
                        invocationContext
                        , directoriesSearchCriteria
                }, SearchResultListCellularOperator.class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (SearchResultListCellularOperator) retval[0];
        }
    }

    /**
     * CellularOperatorWS.getRowIndex method proxy;
     */
    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.core.DirectoriesSearchCriteria directoriesSearchCriteria
            , java.lang.Long id) {
        // Sends the criteria and then the id of the record whose row index within that criteria is
        // requested.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "getRowIndex"),
                new Object[] {
                        invocationContext
                        , directoriesSearchCriteria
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
        // Creates a new, empty DirectoriesSearchCriteria on every call and keeps it in the field,
        // so the filter that _universalGetCurrentObject sets does not affect templates given to
        // other callers.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    /**
     * @see UniversalListProxy#_universalGetId(Object)
     */
    public Long _universalGetId(Object object) {
        // The cast is unchecked: a non-CellularOperator throws ClassCastException and null throws
        // NullPointerException.
        return ((ru.branerix.ws.objects.vms.entities.CellularOperator) object).getId();
    }

    /**
     * @see UniversalListProxy#_universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria)
     */
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria SearchCriteria) {
        // A context or criteria of another implementation fails the downcast with
        // ClassCastException before anything is sent.
        return getCount(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) SearchCriteria);
    }

    /**
     * @see UniversalListProxy#_universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria, Long)
     */
    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria,
            Long objectId) {
        // Same casts as _universalGetCount; objectId becomes the id argument.
        return getRowIndex(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) searchCriteria
                , objectId);
    }

    /**
     * @see UniversalListProxy#_universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria)
     */
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria SearchCriteria) {
        // Passes the typed list through as an ISearchResultList, or null when getList returned
        // null.
        return getList(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) SearchCriteria);
    }

    /**
     * Loads the object through the list query, filtered by its id.
     *
     * @see UniversalListProxy#_universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext, Long)
     */
    public CellularOperator _universalGetCurrentObject(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
        // The cast to CommonSearchCriteria gives access to setCount and setIdList and relies on
        // DirectoriesSearchCriteria being a CommonSearchCriteria.
        ru.branerix.ws.objects.CommonSearchCriteria _sc =
                (ru.branerix.ws.objects.CommonSearchCriteria) this._getSearchCriteriaTemplate();
        // Example: objectId 12 gives criteria with count 1 and id list [12], narrowing the list
        // query to that record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {objectId});
        // Runs the list query through _universalLoadList; the cast to SearchResultList holds
        // because getList returns SearchResultListCellularOperator.
        ru.branerix.ws.objects.SearchResultList list = (ru.branerix.ws.objects.SearchResultList) this._universalLoadList(invocationContext, _sc);
        // A null reply or an empty list gives null, so a missing id is reported as null rather
        // than as an error.
        if (list != null && !list.isEmpty()) {
            // Only the first element is returned, cast to CellularOperator.
            return (ru.branerix.ws.objects.vms.entities.CellularOperator) list.getObjList()[0];
        } else {
            return null;
        }
    }

    /**
     * @see UniversalListProxy#_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext, Object)
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                 Object businessObjectNameEntity) {
        // The entity is cast to CellularOperator first; the result is the object from the reply,
        // or null.
        return save(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.entities.CellularOperator) businessObjectNameEntity);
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
        // Forwards to erase with the same arguments delete would get; only the operation name
        // differs.
        erase(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , objectId);
    }

}
