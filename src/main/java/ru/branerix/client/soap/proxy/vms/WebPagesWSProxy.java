/*
 * Wraps the remote web-pages service so callers can save, delete, erase, count, list and position
 * WebPages records. Each typed method builds its operation QName and packs its arguments in order.
 * It calls the shared ServicesConnection with the expected result class and returns the first
 * element of the reply, or null when the reply is null or empty. The _universal methods adapt the
 * generic UniversalListProxy contract by casting arguments to this service's types and delegating
 * to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WebPagesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WebPages;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WebPagesWSProxy implements UniversalListProxy {
    /**
     * Passed as the service identity on every call; operation QNames use their own namespace,
     * built inside each method.
     */
    public static final QName SERVICE_QNAME = new QName(
            "http://ws.branerix.ru/business/vms/web/webpages/", "WebPagesWS");
    /**
     * Stored unchecked and used by every call; a null value fails on first use with
     * NullPointerException.
     */
    protected ServicesConnection con;

    /**
     * Reassigned on each _getSearchCriteriaTemplate call to the newest template.
     */
    private WebPagesSearchCriteria searchCriteria;

    public WebPagesWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * invokeVoid gets null where invoke takes a result class, and nothing is returned.
     */
    public void delete(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/web/webpages/xsd/",
                        "delete"), new Object[] { invocationContext, id }, null);
    }

    public WebPages save(InvocationContext invocationContext, WebPages obj) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/web/webpages/xsd/", "save"),
                new Object[] { invocationContext, obj }, WebPages.class);
        // Null or empty replies map to a null WebPages rather than an exception.
        if (res == null || res.length == 0)
            return null;
        return ((WebPages) res[0]);
    }

    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/web/webpages/xsd/",
                        "erase"), new Object[] { invocationContext, id }, null);
    }

    /**
     * May return null; check before unboxing to int.
     */
    public Integer getCount(InvocationContext invocationContext,
                            WebPagesSearchCriteria search) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/web/webpages/xsd/", "getCount"),
                new Object[] { invocationContext, search }, Integer.class);
        if (res == null || res.length == 0)
            return null;
        return ((Integer) res[0]);
    }

    public SearchResultListWebPages getList(
            InvocationContext invocationContext, WebPagesSearchCriteria search) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/web/webpages/xsd/", "getList"),
                new Object[] { invocationContext, search },
                SearchResultListWebPages.class);
        if (res == null || res.length == 0)
            return null;
        return ((SearchResultListWebPages) res[0]);
    }

    /**
     * The id travels with the criteria so the position matches the filtered, sorted list that
     * getList would return.
     */
    public Integer getRowIndex(InvocationContext invocationContext,
                               WebPagesSearchCriteria search, Long id) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/web/webpages/xsd/", "getRowIndex"),
                new Object[] { invocationContext, search, id }, Integer.class);
        if (res == null || res.length == 0)
            return null;
        return ((Integer) res[0]);
    }

    /**
     * Concrete subclass that lets invoke receive a real Class for the typed result, which a
     * generic class literal cannot provide.
     */
    public static final class SearchResultListWebPages extends SearchResultList<WebPages> {
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new WebPagesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((WebPages) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria search) {
        // Casting through Object allows the conversion between the two InvocationContext types; a
        // wrong run-time type throws ClassCastException.
        return getCount((InvocationContext) (Object) invocationContext, (WebPagesSearchCriteria) search);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                             ISearchCriteria search, Long id) {
        return getRowIndex((InvocationContext) (Object) invocationContext, (WebPagesSearchCriteria) search, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                                    ISearchCriteria search) {
        return getList((InvocationContext) (Object) invocationContext, (WebPagesSearchCriteria) search);
    }

    @Override
    public WebPages _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Fetches one page record by id. For id 3 the criteria get count 1 and id list [3],
        // getList is called, and the first element is returned. The cast requires the template to
        // be a CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Null or empty results return null, so a missing id is reported as null.
        if (list != null && !list.isEmpty())
            return (WebPages) list.getObjList()[0];

        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((InvocationContext) (Object) invocationContext, (WebPages) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((InvocationContext) (Object) invocationContext, id);
    }
}
