/*
 * Client-side proxy for a remote SOAP service on local coordinate systems. Each operation puts the
 * invocation context and its arguments into an Object array and sends it through the shared
 * ServicesConnection, naming the service by SERVICE_QNAME and the operation by a QName in the
 * service's xsd namespace. Value-returning calls cast the first reply element, or return null when
 * the reply is null or empty. The underscore methods meet the generic UniversalListProxy contract
 * by casting arguments to concrete types and delegating, and _universalGetCurrentObject runs a
 * one-id search through the list call.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.LocalCoordinateSystem;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LocalCoordinateSystemWSProxy implements UniversalListProxy {

    /**
     * Service name given as the first argument of every remote call in this class; each operation
     * name sits in a separate namespace ending in xsd/.
     */
    public final static QName SERVICE_QNAME = new QName(
            "http://ws.vendor.example/business/cartography/directories/localcoordinatesystem/",
            "LocalCoordinateSystemWS");

    /**
     * Connection used by every call; no method checks it for null, so a null connection only shows
     * up as a NullPointerException at the first remote call.
     */
    protected ServicesConnection con;

    /**
     * Holds the criteria object most recently handed out by _getSearchCriteriaTemplate; each call
     * to that method replaces it.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public LocalCoordinateSystemWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass that fixes the element type, so its class literal can be given to invoke
     * as the expected reply type, which a class literal of the generic SearchResultList cannot
     * express.
     */
    public static final class SearchResultListLocalCoordinateSystem extends
            SearchResultList< LocalCoordinateSystem> {
    }

    /**
     * Sends the id with the context as a call with no result; the last argument is null where
     * value-returning calls pass the expected reply class.
     */
    public void delete(InvocationContext arg0, Long arg1) {
        this.con
                .invokeVoid(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/directories/localcoordinatesystem/xsd/",
                                "delete"), new Object[] { arg0, arg1 }, null);
    }

    /**
     * Returns whatever the service sends back as the first reply element, cast to
     * LocalCoordinateSystem, not arg1 itself.
     */
    public LocalCoordinateSystem save(InvocationContext arg0, LocalCoordinateSystem arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/directories/localcoordinatesystem/xsd/",
                                "save"),
                        new Object[] { arg0, arg1 },
                        LocalCoordinateSystem.class);
        // A null or zero-length reply gives null instead of an ArrayIndexOutOfBoundsException on
        // result[0].
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (LocalCoordinateSystem) result[0];
    }

    /**
     * Differs from delete only in the operation name sent to the service.
     */
    public void erase(InvocationContext arg0, Long arg1) {
        this.con
                .invokeVoid(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/directories/localcoordinatesystem/xsd/",
                                "erase"), new Object[] { arg0, arg1 }, null);
    }

    /**
     * Asks the service how many rows match the criteria; null when the reply carries nothing.
     */
    public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/directories/localcoordinatesystem/xsd/",
                                "getCount"), new Object[] { arg0, arg1 },
                        Integer.class);

        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (Integer) result[0];
    }

    /**
     * The first reply element is cast to the concrete list class, so a reply of any other type
     * throws ClassCastException here.
     */
    public SearchResultListLocalCoordinateSystem getList(InvocationContext arg0,
            DirectoriesSearchCriteria arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/directories/localcoordinatesystem/xsd/",
                                "getList"), new Object[] { arg0, arg1 },
                        SearchResultListLocalCoordinateSystem.class);

        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (SearchResultListLocalCoordinateSystem) result[0];
    }

    /**
     * Sends the criteria together with the id in arg2 and returns the Integer position the service
     * reports for that row.
     */
    public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/directories/localcoordinatesystem/xsd/",
                                "getRowIndex"), new Object[] { arg0, arg1, arg2 },
                        Integer.class);
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (Integer) result[0];
    }

    /**
     * Builds a new DirectoriesSearchCriteria on each call, so two calls never return the same
     * instance.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    /**
     * Any object that is not a LocalCoordinateSystem throws ClassCastException, and a null object
     * throws NullPointerException.
     */
    public Long _universalGetId(Object object) {
        return ((LocalCoordinateSystem) object).getId();
    }

    /**
     * This and the following adapters cast the interface types to the concrete classes, so callers
     * must pass a ru.branerix.ws.objects.InvocationContext and a DirectoriesSearchCriteria or get
     * ClassCastException.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            ISearchCriteria arg1, Long arg2) {
        return getRowIndex((InvocationContext) arg0, (DirectoriesSearchCriteria) arg1, arg2);
    }

    /**
     * Returns the typed list as ISearchResultList; _universalGetCurrentObject relies on this path
     * for single-row lookups.
     */
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) {
        return getList((InvocationContext) arg0, (DirectoriesSearchCriteria) arg1);
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            ISearchCriteria arg1) {
        return getCount((InvocationContext) arg0, (DirectoriesSearchCriteria) arg1);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) {
        return save((InvocationContext) arg0, (LocalCoordinateSystem) arg1);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) {
        delete((InvocationContext) arg0, arg1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) {
        erase((InvocationContext) arg0, arg1);
    }

    /**
     * Finds one row by id by reusing the list operation rather than a dedicated service call.
     */
    @Override
    public LocalCoordinateSystem _universalGetCurrentObject(
            ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id) {
        // The cast succeeds only because the template class is a CommonSearchCriteria, which
        // provides the count and id-list setters.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For id 42 the criteria carry count 1 and the id list {42}.
        _sc.setIdList(new Long[] { id });
        SearchResultList list = (SearchResultList) _universalLoadList(arg0, _sc);
        // No list or an empty list yields null; otherwise only the first element of the object
        // array is returned.
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return (LocalCoordinateSystem) list.getObjList()[0];
        }
    }

}
