/*
 * Sends ImportCatalogs operations to a remote service over a ServicesConnection and adapts them to
 * UniversalListProxy. Alongside the list operations, it offers one call that returns file names
 * for a directory and another that returns import data for a path name. Typed methods wrap their
 * arguments in a positional Object array and take the first part of the reply, or null when the
 * reply is null or empty. Unlike the other proxies, fetching a single object by id loads a list
 * filtered to that id through the universal list path, and that lookup depends on the criteria
 * template being a CommonSearchCriteria.
 */
package ru.branerix.client.soap.proxy.core;

import ru.branerix.client.ServicesConnection;

public class ImportCatalogsWSProxy implements ru.branerix.ws.proxy.UniversalListProxy
{
    /**
     * Every operation below uses this namespace with "xsd/" appended; the service sits under the
     * directories path, not directly under core.
     */
    public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/","ImportCatalogsWS");
    protected ServicesConnection con;

    public ImportCatalogsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Passed to invoke in getList, because a generic SearchResultList class literal cannot name
     * ImportCatalogs as its element type.
     */
    public static final class SearchResultListImportCatalogs extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.core.entities.ImportCatalogs> {}

    public void delete(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id)
    {
        // The null last argument means no result type is read, and any failure is left to the
        // connection.
        con.invokeVoid(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/xsd/", "delete"),
                new Object[]{context, id}
                , null);
    }

    public ru.branerix.ws.objects.core.entities.ImportCatalogs save(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.entities.ImportCatalogs entity)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/xsd/", "save"),
                new Object[]{context, entity}
                , ru.branerix.ws.objects.core.entities.ImportCatalogs.class);
        // For example, a reply of {c} returns c and a reply of {} returns null, so callers must
        // handle null even when the save succeeds remotely.
        return r == null || r.length == 0 ? null : ((ru.branerix.ws.objects.core.entities.ImportCatalogs)r[0]);
    }

    public void erase(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id)
    {
        con.invokeVoid(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/xsd/", "erase"),
                new Object[]{context, id}
                , null);
    }

    /**
     * DirectoriesSearchCriteria is shared by getCount, getList, getRowIndex and the template, so
     * every universal cast targets this one type.
     */
    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria criteria)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/xsd/", "getCount"),
                new Object[]{context, criteria}
                , java.lang.Integer.class);
        return r == null || r.length == 0 ? null : ((java.lang.Integer)r[0]);
    }

    public SearchResultListImportCatalogs getList(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria criteria)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/xsd/", "getList"),
                new Object[]{context, criteria}
                , SearchResultListImportCatalogs.class);
        return r == null || r.length == 0 ? null : ((SearchResultListImportCatalogs)r[0]);
    }

    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria criteria, java.lang.Long id)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/xsd/", "getRowIndex"),
                new Object[]{context, criteria, id}
                , java.lang.Integer.class);
        return r == null || r.length == 0 ? null : ((java.lang.Integer)r[0]);
    }

    /**
     * dir is sent unchanged; when the reply is present, its first part is returned as a String
     * array, and an empty array from the reply passes through as an empty array, not as null.
     */
    public java.lang.String[] getFileList2ImportData(ru.branerix.ws.objects.InvocationContext context, java.lang.String dir)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/xsd/", "getFileList2ImportData"),
                new Object[]{context, dir}
                , java.lang.String[].class);
        return r == null || r.length == 0 ? null : ((java.lang.String[])r[0]);
    }

    /**
     * Returns the reply's single String for pathName, or null when the reply is null or empty.
     */
    public java.lang.String getCatalogImportData(ru.branerix.ws.objects.InvocationContext context, java.lang.String pathName)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/directories/importcatalogs/xsd/", "getCatalogImportData"),
                new Object[]{context, pathName}
                , java.lang.String.class);
        return r == null || r.length == 0 ? null : ((java.lang.String)r[0]);
    }

    //#UniversalProxy
    private ru.branerix.ws.objects.core.DirectoriesSearchCriteria scTemplate;

    @Override
    public ru.branerix.ws.proxy.interfaces.ISearchCriteria _getSearchCriteriaTemplate() {
        // A new instance on every call matters here, because _universalGetCurrentObject changes
        // the template it receives and must not affect one held by another caller.
        scTemplate = new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
        return scTemplate;
    }

    @Override
    public Long _universalGetId(Object o) {
        return ((ru.branerix.ws.objects.core.entities.ImportCatalogs)o).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria)criteria, id);
    }

    @Override
    public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) {
        // Unlike the Hotkey4User proxy, universal list loading works here and returns the typed
        // result subclass.
        return getList((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria)criteria);
    }

    /**
     * The return type is narrowed to ImportCatalogs, which a covariant override allows, so direct
     * callers need no cast.
     */
    @Override
    public ru.branerix.ws.objects.core.entities.ImportCatalogs _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {

        // This cast succeeds only while DirectoriesSearchCriteria extends CommonSearchCriteria;
        // otherwise it throws ClassCastException.
        final ru.branerix.ws.objects.CommonSearchCriteria _sc = (ru.branerix.ws.objects.CommonSearchCriteria)_getSearchCriteriaTemplate();
        // A count of 1 and an id list of {id} narrow the request to that one id; for example, id
        // 42 sends idList {42}.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});

        // Going through _universalLoadList reuses the same cast and getList call, so a null list
        // from getList reaches the check below.
        final ru.branerix.ws.objects.SearchResultList list = (ru.branerix.ws.objects.SearchResultList)_universalLoadList(context, _sc);

        // A null or empty list gives null; otherwise the first element of getObjList is cast, so a
        // lookup for id 42 that finds no row returns null.
        return list == null || list.isEmpty() ? null : ((ru.branerix.ws.objects.core.entities.ImportCatalogs)list.getObjList()[0]);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Like every universal method here, it throws ClassCastException for a context that is not
        // a ru.branerix.ws.objects.InvocationContext.
        erase((ru.branerix.ws.objects.InvocationContext)context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object o) {
        return save((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.entities.ImportCatalogs)o);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext)context, id);
    }
}
