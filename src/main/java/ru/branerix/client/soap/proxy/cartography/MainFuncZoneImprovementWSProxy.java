/*
 * Client-side proxy for a remote SOAP service on improvements of main functional zones. Every
 * operation sends the invocation context and its arguments as an Object array through the shared
 * ServicesConnection, addressed by SERVICE_QNAME and an operation QName in the xsd namespace.
 * Calls that return a value cast the first reply element and return null when the reply is null or
 * empty. The underscore methods fulfil the generic UniversalListProxy contract by casting and
 * delegating, and the current-object lookup is built on the list call with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MainFuncZoneImprovementSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MainFuncZoneImprovement;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy-класс для списка благоустройств
 */
public class MainFuncZoneImprovementWSProxy implements UniversalListProxy {

    /**
     * Service name passed first to each connection call; operation QNames are formed from the same
     * path plus xsd/.
     */
    public final static QName SERVICE_QNAME = new QName(
            "http://ws.vendor.example/business/cartography/objectpassport/funczoneimprovement/",
            "MainFuncZoneImprovementWS");

    /**
     * Connection used by all calls; set in the constructor and not null-checked anywhere in this
     * class.
     */
    protected ServicesConnection con;
    /**
     * Most recent criteria created by _getSearchCriteriaTemplate; replaced on each call.
     */
    private MainFuncZoneImprovementSearchCriteria searchCriteria;

    public MainFuncZoneImprovementWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A non-generic subclass, so invoke can receive a class literal that already fixes the element
     * type to MainFuncZoneImprovement.
     */
    public static final class SearchResultListMainFuncZoneImprovement extends
            SearchResultList< MainFuncZoneImprovement> {
    }

    /**
     * Sends the id as a call with no result; null stands in the reply-class position.
     */
    public void delete(InvocationContext arg0, Long arg1) {
        this.con
                .invokeVoid(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczoneimprovement/xsd/",
                                "delete"), new Object[] { arg0, arg1 }, null);
    }

    /**
     * Returns the service's reply object cast to MainFuncZoneImprovement, not arg1 itself.
     */
    public MainFuncZoneImprovement save(InvocationContext arg0, MainFuncZoneImprovement arg1) {
        Object[] result = this.con.invoke(
                SERVICE_QNAME,
                new QName(
                        "http://ws.vendor.example/business/cartography/objectpassport/funczoneimprovement/xsd/",
                        "save"), new Object[] { arg0, arg1 }, MainFuncZoneImprovement.class);
        // An empty or missing reply returns null instead of failing on result[0].
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (MainFuncZoneImprovement) result[0];
    }

    /**
     * Identical to delete apart from the operation name.
     */
    public void erase(InvocationContext arg0, Long arg1) {
        this.con
                .invokeVoid(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczoneimprovement/xsd/",
                                "erase"), new Object[] { arg0, arg1 }, null);
    }

    /**
     * Count of rows matching the criteria as reported by the service; null if the reply is empty.
     */
    public Integer getCount(InvocationContext arg0,
            MainFuncZoneImprovementSearchCriteria arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczoneimprovement/xsd/",
                                "getCount"), new Object[] { arg0, arg1 }, Integer.class);

        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (Integer) result[0];
    }

    /**
     * The reply's first element must be a SearchResultListMainFuncZoneImprovement, or the cast
     * throws ClassCastException.
     */
    public SearchResultListMainFuncZoneImprovement getList(
            InvocationContext arg0, MainFuncZoneImprovementSearchCriteria arg1) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczoneimprovement/xsd/",
                                "getList"), new Object[] { arg0, arg1 },
                        SearchResultListMainFuncZoneImprovement.class);

        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (SearchResultListMainFuncZoneImprovement) result[0];
    }

    /**
     * Position of the row with id arg2 under the given criteria, as an Integer from the service.
     */
    public Integer getRowIndex(InvocationContext arg0,
            MainFuncZoneImprovementSearchCriteria arg1, Long arg2) {
        Object[] result = this.con
                .invoke(
                        SERVICE_QNAME,
                        new QName(
                                "http://ws.vendor.example/business/cartography/objectpassport/funczoneimprovement/xsd/",
                                "getRowIndex"), new Object[] { arg0, arg1, arg2 }, Integer.class);
        if ((result == null) || (result.length == 0)) {
            return null;
        }
        return (Integer) result[0];
    }

    /**
     * Each call makes a new MainFuncZoneImprovementSearchCriteria and records it in
     * searchCriteria.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new MainFuncZoneImprovementSearchCriteria();
        return searchCriteria;
    }

    /**
     * Non-MainFuncZoneImprovement objects throw ClassCastException; null throws
     * NullPointerException.
     */
    public Long _universalGetId(Object object) {
        return ((MainFuncZoneImprovement) object).getId();
    }

    /**
     * The adapters from here cast interface arguments to concrete types, so callers must pass the
     * concrete context and MainFuncZoneImprovementSearchCriteria classes.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            ISearchCriteria arg1, Long arg2) {
        return getRowIndex((InvocationContext) arg0, (MainFuncZoneImprovementSearchCriteria) arg1,
                arg2);
    }

    /**
     * Hands the typed list back as ISearchResultList; also the path used by
     * _universalGetCurrentObject.
     */
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) {
        return getList((InvocationContext) arg0, (MainFuncZoneImprovementSearchCriteria) arg1);
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
            ISearchCriteria arg1) {
        return getCount((InvocationContext) arg0, (MainFuncZoneImprovementSearchCriteria) arg1);
    }

    /**
     * Casts the untyped object before saving, so a wrong type fails before any remote call.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) {
        return save((InvocationContext) arg0, (MainFuncZoneImprovement) arg1);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) {
        delete((InvocationContext) arg0, arg1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) {
        erase((InvocationContext) arg0, arg1);
    }

    /**
     * Single-row lookup by id built on the list operation, not on a dedicated service call.
     */
    @Override
    public MainFuncZoneImprovement
            _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id) {
        // This cast works only if MainFuncZoneImprovementSearchCriteria is a CommonSearchCriteria,
        // which supplies the count and id-list setters.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With id 7, the request asks for at most one row whose id is in {7}.
        _sc.setIdList(new Long[] { id });
        SearchResultList list = (SearchResultList) _universalLoadList(arg0, _sc);
        // Null or empty results give null; otherwise the first entry of the object array is
        // returned.
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return (MainFuncZoneImprovement) list.getObjList()[0];
        }
    }

}
