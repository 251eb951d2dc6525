/*
 * Client-side proxy for a remote SOAP service on main functional zones. Each method passes the
 * context and arguments as an Object array to the shared ServicesConnection, naming SERVICE_QNAME
 * and an operation QName in the xsd namespace. Replies are unwrapped by casting their first
 * element, and a null or empty reply returns null. The underscore methods serve the generic
 * UniversalListProxy interface by casting and delegating, and _universalGetCurrentObject finds one
 * row through the list call with a one-id DirectoriesSearchCriteria.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.MainFuncZone;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MainFuncZoneWSProxy implements UniversalListProxy {

    /**
     * Service name supplied first in every call; operation names use the same path plus xsd/.
     */
    public final static QName SERVICE_QNAME = new QName(
            "http://ws.vendor.example/business/cartography/directories/mainfunczone/",
            "MainFuncZoneWS");

    /**
     * Connection for all remote calls; set in the constructor and used without null checks.
     */
    protected ServicesConnection con;
    /**
     * Criteria object from the latest _getSearchCriteriaTemplate call, replaced each time.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public MainFuncZoneWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Fixes the element type so the class literal passed to invoke describes a list of
     * MainFuncZone.
     */
    public static final class SearchResultListMainFuncZone extends
            SearchResultList< MainFuncZone> {
    }

    /**
     * Call with no result; the final null takes the place of a reply class.
     */
    public void delete(InvocationContext arg0, Long arg1) {
        this.con.invokeVoid(
                SERVICE_QNAME,
                new QName(
                        "http://ws.vendor.example/business/cartography/directories/mainfunczone/xsd/",
                        "delete"), new Object[] { arg0, arg1 }, null);
    }

    /**
     * Returns the object the service sends back as the first reply element, not the argument.
     */
    public MainFuncZone save(InvocationContext arg0, MainFuncZone arg1) {
        Object[] result = this.con.invoke(
                SERVICE_QNAME,
                new QName(
                        "http://ws.vendor.example/business/cartography/directories/mainfunczone/xsd/",
                        "save"), new Object[] { arg0, arg1 }, MainFuncZone.class);
        // Prevents an index error on result[0] by returning null for a null or empty reply.
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (MainFuncZone) result[0];
    }

    /**
     * Same as delete except for the operation name.
     */
    public void erase(InvocationContext arg0, Long arg1) {
        this.con.invokeVoid(
                SERVICE_QNAME,
                new QName(
                        "http://ws.vendor.example/business/cartography/directories/mainfunczone/xsd/",
                        "erase"), new Object[] { arg0, arg1 }, null);
    }

    /**
     * Number of rows matching the criteria; null if the service replies with nothing.
     */
    public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/directories/mainfunczone/xsd/",
                                "getCount"), new Object[] { arg0, arg1 }, Integer.class);

        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (Integer) result[0];
    }

    /**
     * A first reply element of another type fails the cast with ClassCastException.
     */
    public SearchResultListMainFuncZone getList(InvocationContext arg0,
            DirectoriesSearchCriteria arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/directories/mainfunczone/xsd/",
                                "getList"), new Object[] { arg0, arg1 },
                        SearchResultListMainFuncZone.class);

        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (SearchResultListMainFuncZone) result[0];
    }

    /**
     * Returns the service's position for row id arg2 under the criteria, or null on an empty
     * reply.
     */
    public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) {
        Object[] result = this.con.invoke(
                SERVICE_QNAME,
                new QName(
                        "http://ws.vendor.example/business/cartography/directories/mainfunczone/xsd/",
                        "getRowIndex"), new Object[] { arg0, arg1, arg2 }, Integer.class);
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (Integer) result[0];
    }

    /**
     * Each call makes a fresh DirectoriesSearchCriteria, so callers do not share one instance.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    /**
     * Requires a MainFuncZone; other types throw ClassCastException and null throws
     * NullPointerException.
     */
    public Long _universalGetId(Object object) {
        return ((MainFuncZone) object).getId();
    }

    /**
     * These adapters cast interface arguments to the concrete context and
     * DirectoriesSearchCriteria, throwing ClassCastException for other implementations.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            ISearchCriteria arg1, Long arg2) {
        return getRowIndex((InvocationContext) arg0, (DirectoriesSearchCriteria) arg1, arg2);
    }

    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) {
        return getList((InvocationContext) arg0, (DirectoriesSearchCriteria) arg1);
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            ISearchCriteria arg1) {
        return getCount((InvocationContext) arg0, (DirectoriesSearchCriteria) arg1);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) {
        return save((InvocationContext) arg0, (MainFuncZone) arg1);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) {
        delete((InvocationContext) arg0, arg1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) {
        erase((InvocationContext) arg0, arg1);
    }

    /**
     * Looks up one row by reusing the list operation with a single-id criteria.
     */
    @Override
    public MainFuncZone _universalGetCurrentObject(
            ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id) {
        // Relies on DirectoriesSearchCriteria being a CommonSearchCriteria for the count and
        // id-list setters.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With id 42 the criteria become count 1 and id list {42}.
        _sc.setIdList(new Long[] { id });
        SearchResultList list = (SearchResultList) _universalLoadList(arg0, _sc);
        // Null or empty results return null; otherwise the first element of the object array is
        // cast to MainFuncZone.
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return (MainFuncZone) list.getObjList()[0];
        }
    }

}
