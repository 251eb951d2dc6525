/*
 * Wraps the remote wind-direction service so callers can save, delete, erase, count, list and
 * position WindDirection entries. Unlike the entity-specific proxies, it filters with the shared
 * DirectoriesSearchCriteria type. Every typed method builds an operation QName, packs its
 * arguments in order and calls the shared ServicesConnection with the expected result class. It
 * then returns the first element of the reply, or null when the reply is null or empty. The
 * _universal methods fulfil UniversalListProxy by casting the generic arguments to these types and
 * delegating.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WindDirection;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WindDirectionWSProxy implements UniversalListProxy {
    /**
     * Service identity given on every call; each operation QName is built per method in a separate
     * namespace.
     */
    public static final QName SERVICE_QNAME = new QName(
            "http://ws.branerix.ru/business/vms/directories/winddirection/",
            "WindDirectionWS");
    /**
     * Used by all calls and never null-checked, so a null connection fails only when the first
     * call runs.
     */
    protected ServicesConnection con;

    /**
     * Declared as the shared DirectoriesSearchCriteria type and replaced on each template request.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public WindDirectionWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Returns nothing; invokeVoid receives null in place of a result class.
     */
    public void delete(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName(
                                    "http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "delete"),
                            new Object[]{invocationContext, id},
                            null);
    }

    public WindDirection save(InvocationContext invocationContext,
                                   WindDirection obj) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "save"),
                                  new Object[]{invocationContext, obj},
                                  WindDirection.class);
        // A null or empty reply is turned into null, not an exception.
        if (res == null || res.length == 0)
            return null;
        return ((WindDirection) res[0]);
    }

    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName(
                                    "http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "erase"),
                            new Object[]{invocationContext, id},
                            null);
    }

    /**
     * Result is a nullable Integer; unboxing without a null check throws NullPointerException.
     */
    public Integer getCount(InvocationContext invocationContext,
                                     DirectoriesSearchCriteria search) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "getCount"),
                                  new Object[]{invocationContext, search},
                                  Integer.class);
        if (res == null || res.length == 0)
            return null;
        return ((Integer) res[0]);
    }

    /**
     * Criteria go through unchanged; the typed subclass passed as result class makes the reply
     * come back as wind-direction entries.
     */
    public SearchResultListWindDirection getList(
            InvocationContext invocationContext,
            DirectoriesSearchCriteria search) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "getList"),
                                  new Object[]{invocationContext, search},
                                  SearchResultListWindDirection.class);
        if (res == null || res.length == 0)
            return null;
        return ((SearchResultListWindDirection) res[0]);
    }

    /**
     * Sending the same criteria as getList keeps the index consistent with that list's filter and
     * order.
     */
    public Integer getRowIndex(InvocationContext invocationContext,
                                        DirectoriesSearchCriteria search, Long id) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/directories/winddirection/xsd/",
                                          "getRowIndex"), new Object[]{invocationContext, search, id},
                                  Integer.class);
        if (res == null || res.length == 0)
            return null;
        return ((Integer) res[0]);
    }

    /**
     * Gives the connection a concrete Class tied to WindDirection, which
     * SearchResultList<WindDirection>.class cannot express.
     */
    public static final class SearchResultListWindDirection extends SearchResultList<WindDirection> {
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh criteria object per call keeps separate callers from sharing filter state.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((WindDirection) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria search) {
        // The cast through Object bridges two unrelated InvocationContext types and throws
        // ClassCastException if the run-time object is the wrong one.
        return getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) search);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                             ISearchCriteria search, Long id) {
        return getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) search, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                                    ISearchCriteria search) {
        return getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) search);
    }

    @Override
    public WindDirection _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Loads a single entry by id through getList. For id 5 the criteria get count 1 and id
        // list [5], and the first result is taken. The cast needs DirectoriesSearchCriteria to be
        // a CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // An empty or null list, meaning no such id, returns null instead of throwing an index
        // error.
        if (list != null && !list.isEmpty())
            return (WindDirection) list.getObjList()[0];

        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // A non-WindDirection argument throws ClassCastException before any remote call.
        return save((InvocationContext) (Object) invocationContext, (WindDirection) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((InvocationContext) (Object) invocationContext, id);
    }
}
