/*
 * Client-side proxy for a remote viewed-report service: delete, save, erase, count, list and
 * row-index operations each send their arguments through the shared ServicesConnection to an
 * operation named in the report xsd namespace. Value replies yield element 0 of the reply array
 * cast to the requested type, or null when the reply is null or empty. The underscore methods
 * adapt these calls to UniversalListProxy, with loading mapped to getList, saving to save, and
 * deletion and erasure to their like-named operations.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ViewedReportSearchCriteria;
import ru.branerix.ws.objects.core.entities.ViewedReport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class ViewedReportWSProxy implements UniversalListProxy {

   /**
    * Connection used by every call of this proxy; set in the constructor.
    */
   protected ServicesConnection con;

    /**
     * Holds the criteria last created by _getSearchCriteriaTemplate; each call replaces it.
     */
    private ViewedReportSearchCriteria searchCriteria;

    /**
     * The namespace and name of the service
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/report/", "ViewedReportWS");

     /**
     * Constructor.
     */
    public ViewedReportWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Typed search result list of viewed reports.
     */
    @SuppressWarnings("serial")
    static public final class SearchResultListViewedReport extends SearchResultList<ViewedReport> {}

    public void delete(InvocationContext invocationContext,java.lang.Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/report/xsd/", "delete"),
                new Object[]{invocationContext, id},
                null);
    }

    /**
     * Returns the ViewedReport read from the reply, or null on a null or empty reply;
     * _universalSave delegates here.
     */
    public ViewedReport save(InvocationContext invocationContext, ViewedReport viewedReport)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/report/xsd/", "save"),
                new Object[]{invocationContext, viewedReport},
                ViewedReport.class);
        return  (r==null || r.length==0) ? null : (ViewedReport)r[0];
    }

    public void erase(InvocationContext invocationContext, java.lang.Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/report/xsd/", "erase"),
                new Object[]{invocationContext, id},
                null);
    }

    public Integer getCount(InvocationContext invocationContext, ViewedReportSearchCriteria criteria)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/report/xsd/", "getCount"),
                new Object[]{invocationContext, criteria},
                Integer.class);
        return  (r==null || r.length==0) ? null : (Integer)r[0];
    }

    /**
     * The reply is read as SearchResultListViewedReport, which _universalLoadList returns
     * unchanged as an ISearchResultList.
     */
    public SearchResultListViewedReport getList(InvocationContext invocationContext, ViewedReportSearchCriteria criteria)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/report/xsd/", "getList"),
                new Object[]{invocationContext, criteria},
                SearchResultListViewedReport.class);
        return  (r==null || r.length==0) ? null : (SearchResultListViewedReport)r[0];
    }

    /**
     * Sends the criteria and then the id, and returns the server's position for that id, or null
     * on an empty reply.
     */
    public Integer getRowIndex(InvocationContext invocationContext, ViewedReportSearchCriteria criteria, java.lang.Long id)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/report/xsd/", "getRowIndex"),
                new Object[]{invocationContext, criteria, id},
                Integer.class);
        return  (r==null || r.length==0) ? null : (Integer)r[0];
    }

    /*
     * UNIVERSAL LIST
     */

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Creates a new criteria object on each call and stores it in searchCriteria.
        searchCriteria = new ViewedReportSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object _o) {
        return ((ViewedReport)_o).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc) {
        return getCount((InvocationContext)_ic, (ViewedReportSearchCriteria)_sc);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc, Long _id) {
        return getRowIndex((InvocationContext)_ic, (ViewedReportSearchCriteria)_sc, _id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc) {
        return getList((InvocationContext)_ic, (ViewedReportSearchCriteria)_sc);
    }

    @Override
    public ViewedReport _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        // Fetches one report by id: with _id 5 the criteria carry count 1 and id list [5], getList
        // runs them, and element 0 of the result is returned once the list is known to be neither
        // null nor empty.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {_id});
        SearchResultList list = (SearchResultList) _universalLoadList(_ic, _sc);
        if ((list == null) || list.isEmpty()) {
            return null;
        }
        return (ViewedReport)list.getObjList()[0];
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        erase((InvocationContext)_ic, _id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Object _o) {
        // The object must be a ViewedReport or the cast fails with ClassCastException.
        return save((InvocationContext)_ic, (ViewedReport)_o);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        delete((InvocationContext)_ic, _id);
    }
}
