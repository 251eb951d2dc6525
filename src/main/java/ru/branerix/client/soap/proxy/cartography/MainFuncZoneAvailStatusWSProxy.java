/*
 * Client-side proxy for a remote SOAP service on availability statuses of main functional zones.
 * Each method builds an Object array of the context and arguments and calls the shared
 * ServicesConnection with SERVICE_QNAME and an operation QName in the service's xsd namespace. For
 * calls that return a value, the first reply element is cast to the expected type, and a null or
 * empty reply becomes null. The underscore methods cast the generic UniversalListProxy arguments
 * to the concrete types and forward to the typed methods, including a dedicated remote
 * getCurrentObject for single-row lookups.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MainFuncZoneAvailStatusSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MainFuncZoneAvailStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MainFuncZoneAvailStatusWSProxy implements UniversalListProxy {

    /**
     * Service name given as the first argument of every call here; operation QNames use the same
     * path with xsd/ appended.
     */
    public final static QName SERVICE_QNAME = new QName(
            "http://ws.vendor.example/business/cartography/objectpassport/funczonesavailstatus/",
            "MainFuncZoneAvailStatusWS");

    /**
     * Shared connection for every remote call; assigned only in the constructor and never checked
     * for null before use.
     */
    protected ServicesConnection con;
    /**
     * Last criteria object created by _getSearchCriteriaTemplate; overwritten on each call of that
     * method.
     */
    private MainFuncZoneAvailStatusSearchCriteria searchCriteria;

    public MainFuncZoneAvailStatusWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Fixes the generic list to MainFuncZoneAvailStatus so the class literal passed to invoke
     * names the element type as well.
     */
    public static final class SearchResultListMainFuncZoneAvailStatus extends
            SearchResultList< MainFuncZoneAvailStatus> {
    }

    /**
     * Call with no result; null is passed in the position where value calls give the reply class.
     */
    public void delete(InvocationContext arg0, Long arg1) {
        this.con
                .invokeVoid(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczonesavailstatus/xsd/",
                                "delete"), new Object[] { arg0, arg1 }, null);
    }

    /**
     * The returned object is the one the service sends back, cast from the first reply element,
     * not the argument passed in.
     */
    public MainFuncZoneAvailStatus save(InvocationContext arg0, MainFuncZoneAvailStatus arg1) {
        Object[] result = this.con.invoke(
                SERVICE_QNAME,
                new QName(
                        "http://ws.vendor.example/business/cartography/objectpassport/funczonesavailstatus/xsd/",
                        "save"), new Object[] { arg0, arg1 }, MainFuncZoneAvailStatus.class);
        // Guards result[0]: a null or zero-length reply returns null rather than throwing.
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (MainFuncZoneAvailStatus) result[0];
    }

    /**
     * Same call shape as delete; only the operation name differs.
     */
    public void erase(InvocationContext arg0, Long arg1) {
        this.con
                .invokeVoid(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczonesavailstatus/xsd/",
                                "erase"), new Object[] { arg0, arg1 }, null);
    }

    /**
     * Returns the number of matching rows reported by the service, or null for an empty reply.
     */
    public Integer getCount(InvocationContext arg0,
            MainFuncZoneAvailStatusSearchCriteria arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczonesavailstatus/xsd/",
                                "getCount"), new Object[] { arg0, arg1 }, Integer.class);

        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (Integer) result[0];
    }

    /**
     * Casts the first reply element to SearchResultListMainFuncZoneAvailStatus; a reply of another
     * type throws ClassCastException.
     */
    public SearchResultListMainFuncZoneAvailStatus getList(
            InvocationContext arg0, MainFuncZoneAvailStatusSearchCriteria arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczonesavailstatus/xsd/",
                                "getList"), new Object[] { arg0, arg1 },
                        SearchResultListMainFuncZoneAvailStatus.class);

        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (SearchResultListMainFuncZoneAvailStatus) result[0];
    }

    /**
     * Sends criteria plus the row id in arg2 and returns the service's position for that row, or
     * null for an empty reply.
     */
    public Integer getRowIndex(InvocationContext arg0,
            MainFuncZoneAvailStatusSearchCriteria arg1, Long arg2) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczonesavailstatus/xsd/",
                                "getRowIndex"), new Object[] { arg0, arg1, arg2 },
                        Integer.class);
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (Integer) result[0];
    }

    /**
     * Fetches one row by id through its own service operation, unlike proxies that search by id
     * through the list call.
     */
    public MainFuncZoneAvailStatus getCurrentObject(InvocationContext arg0, Long id) {
        Object[] result = this.con.invoke(
                SERVICE_QNAME,
                new QName(
                        "http://ws.vendor.example/business/cartography/objectpassport/funczonesavailstatus/xsd/",
                        "getCurrentObject"), new Object[] { arg0, id }, MainFuncZoneAvailStatus.class);

        // With no reply element there is no object to return, so the caller gets null.
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (MainFuncZoneAvailStatus) result[0];
    }

    /**
     * Returns a new MainFuncZoneAvailStatusSearchCriteria on each call and keeps it in
     * searchCriteria.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new MainFuncZoneAvailStatusSearchCriteria();
        return searchCriteria;
    }

    /**
     * Throws ClassCastException for an object that is not a MainFuncZoneAvailStatus and
     * NullPointerException for null.
     */
    public Long _universalGetId(Object object) {
        return ((MainFuncZoneAvailStatus) object).getId();
    }

    /**
     * The adapters below cast the interface context and criteria to the concrete classes; a
     * different implementation of ISearchCriteria, for example, fails with ClassCastException.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            ISearchCriteria arg1, Long arg2) {
        return getRowIndex((InvocationContext) arg0, (MainFuncZoneAvailStatusSearchCriteria) arg1,
                arg2);
    }

    /**
     * Gives the typed list back as ISearchResultList without conversion.
     */
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) {
        return getList((InvocationContext) arg0, (MainFuncZoneAvailStatusSearchCriteria) arg1);
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            ISearchCriteria arg1) {
        return getCount((InvocationContext) arg0, (MainFuncZoneAvailStatusSearchCriteria) arg1);
    }

    /**
     * The untyped object must be a MainFuncZoneAvailStatus, or the cast throws before any remote
     * call.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) {
        return save((InvocationContext) arg0, (MainFuncZoneAvailStatus) arg1);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) {
        delete((InvocationContext) arg0, arg1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) {
        erase((InvocationContext) arg0, arg1);
    }

    /**
     * Forwards straight to getCurrentObject, so one remote call is made and no search criteria are
     * built.
     */
    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            Long id) {
        return getCurrentObject((InvocationContext) arg0, id);
    }

}
