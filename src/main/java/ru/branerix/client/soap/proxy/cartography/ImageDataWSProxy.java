/*
 * Client stub for the image data web service. Each typed method sends the invocation context and
 * its arguments through the shared ServicesConnection to a named operation and returns the reply's
 * first element, or null when the reply is null or empty. Besides save, delete, erase, count, list
 * and row-index operations, it fetches a list of description strings. The underscore-prefixed
 * UniversalListProxy methods cast generic arguments to ImageData and ImageDataSearchCriteria and
 * delegate to the typed methods. _universalGetCurrentObject combines the template and list load to
 * fetch one record by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.ImageDataSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ImageData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ImageDataWSProxy implements UniversalListProxy {
    
    /**
     * Service name for all calls; operations use this namespace with an xsd/ suffix.
     */
    public final static QName SERVICE_QNAME = 
        new QName("http://ws.branerix.ru/business/cartography/imagedata/", "ImageDataWS");

    /**
     * Connection stored unchecked by the constructor; a null value throws a NullPointerException
     * on the first remote call.
     */
    protected ServicesConnection con;
    
    /**
     * Overwritten with a new ImageDataSearchCriteria each time _getSearchCriteriaTemplate runs.
     */
    private ImageDataSearchCriteria searchCriteria;

    public ImageDataWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Concrete list subclass so a plain Class object for ImageData results can be passed to the
     * connection.
     */
    public final static class SearchResultListImageData extends SearchResultList<ImageData> {
    }

    /**
     * Uses invokeVoid with a null result type, so no reply is returned.
     */
    public void delete(InvocationContext ic, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imagedata/xsd/", "delete"), //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, id}, null);
    }

    public ImageData save(InvocationContext ic, ImageData object) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imagedata/xsd/", "save"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, object}, ImageData.class);
        // Returns null rather than throwing when the reply is null or empty, so callers must check
        // the result.
        if (res != null && res.length != 0) {
            return (ImageData) res[0];
        }
        return null;
    }

    /**
     * Same arguments as delete, sent to the erase operation instead.
     */
    public void erase(InvocationContext ic, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imagedata/xsd/", "erase"), //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, id}, null);
    }

    /**
     * Returns the server's count for the criteria, or null when no value comes back.
     */
    public Integer getCount(InvocationContext ic, ImageDataSearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imagedata/xsd/", "getCount"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }

    public SearchResultListImageData getList(InvocationContext ic, ImageDataSearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imagedata/xsd/", "getList"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, SearchResultListImageData.class);
        if (res != null && res.length != 0) {
            return (SearchResultListImageData) res[0];
        }
        return null;
    }

    public Integer getRowIndex(InvocationContext ic, ImageDataSearchCriteria sc, Long objId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imagedata/xsd/", "getRowIndex"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc, objId}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }

    /**
     * Sends only the context; returns the server's String array as is, or null when the reply is
     * empty.
     */
    public String[] getListUniqueDescription(InvocationContext ic) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imagedata/xsd/", "getListUniqueDescription"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic}, String[].class);
        if (res != null && res.length != 0) {
            return (String[]) res[0];
        }
        return null;
    }
    
    /**
     * Each call builds a new criteria object, so templates handed out earlier are not changed.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new ImageDataSearchCriteria();
        return searchCriteria;
    }

    /**
     * Throws ClassCastException if the object is not ImageData.
     */
    public Long _universalGetId(Object object) {
        return ((ImageData) object).getId();
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long objId) {
        // Casts fail with ClassCastException if the caller passes other concrete context or
        // criteria types.
        return getRowIndex((InvocationContext) ic, (ImageDataSearchCriteria) sc, objId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
        return getList((InvocationContext)ic, (ImageDataSearchCriteria)sc);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
        return getCount((InvocationContext) ic, (ImageDataSearchCriteria) sc);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) {
        // The object must be ImageData; the saved instance the server returns is passed back as
        // Object.
        return save((InvocationContext) ic, (ImageData) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        delete((InvocationContext) ic, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        erase((InvocationContext) ic, id);
    }

    @Override
    public ImageData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        // Depends on ImageDataSearchCriteria extending CommonSearchCriteria; otherwise the cast
        // throws.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Restricts the query to one row for this id; for example, id 3 sends idList {3} with
        // count 1, so the first entry is the wanted record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList searchResultList = (SearchResultList) _universalLoadList(ic, _sc);
        // A missing or empty list means no record came back for the id, and null is returned.
        if(searchResultList!=null && !searchResultList.isEmpty()) {
            return (ImageData) searchResultList.getObjList()[0];
        }
        return null;
    }
}
