/*
 * Client stub for the image category directory web service. Typed methods wrap the context and
 * arguments in an Object array, invoke the matching operation over the shared ServicesConnection,
 * and return the reply's first element. The underscore-prefixed UniversalListProxy methods cast
 * generic arguments to ImageCategory and DirectoriesSearchCriteria and delegate to those typed
 * methods. _universalGetCurrentObject builds a criteria template limited to one id and loads it
 * through _universalLoadList to return a single category.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ImageCategory;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ImageCategoryWSProxy implements UniversalListProxy {
    
    /**
     * Service name for every call; operation names use this namespace with an xsd/ suffix.
     */
    public final static QName SERVICE_QNAME = 
        new QName("http://ws.branerix.ru/business/cartography/directories/imagecategory/", "ImageCategoryWS");

    /**
     * Connection given to the constructor without checks; a null value fails with a
     * NullPointerException on the first remote call.
     */
    protected ServicesConnection con;
    
    /**
     * Replaced by a new DirectoriesSearchCriteria on each _getSearchCriteriaTemplate call.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public ImageCategoryWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Non-generic subclass so the connection can be given a Class object naming the ImageCategory
     * result list type.
     */
    public final static class SearchResultListImageCategory extends SearchResultList<ImageCategory> {
    }

    /**
     * Fire-and-forget call with a null result type; nothing is returned to the caller.
     */
    public void delete(InvocationContext ic, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/imagecategory/xsd/", "delete"), //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, id}, null);
    }

    public ImageCategory save(InvocationContext ic, ImageCategory object) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/imagecategory/xsd/", "save"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, object}, ImageCategory.class);
        // A null or empty reply gives null instead of an exception, so callers must check the
        // saved category.
        if (res != null && res.length != 0) {
            return (ImageCategory) res[0];
        }
        return null;
    }

    /**
     * Sends the same arguments as delete but to the erase operation.
     */
    public void erase(InvocationContext ic, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/imagecategory/xsd/", "erase"), //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, id}, null);
    }

    public Integer getCount(InvocationContext ic, DirectoriesSearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/imagecategory/xsd/", "getCount"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }

    public SearchResultListImageCategory getList(InvocationContext ic, DirectoriesSearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/imagecategory/xsd/", "getList"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, SearchResultListImageCategory.class);
        if (res != null && res.length != 0) {
            return (SearchResultListImageCategory) res[0];
        }
        return null;
    }

    /**
     * Returns the server-reported position of objId in the list the criteria select, or null on an
     * empty reply.
     */
    public Integer getRowIndex(InvocationContext ic, DirectoriesSearchCriteria sc, Long objId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/imagecategory/xsd/", "getRowIndex"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc, objId}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }
    
    /**
     * Returns a new template each time, so callers may change it freely.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    /**
     * Throws ClassCastException for any object that is not an ImageCategory.
     */
    public Long _universalGetId(Object object) {
        return ((ImageCategory) object).getId();
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long objId) {
        // Passing a context or criteria of another concrete type throws ClassCastException before
        // the remote call.
        return getRowIndex((InvocationContext) ic, (DirectoriesSearchCriteria) sc, objId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
        return getList((InvocationContext)ic, (DirectoriesSearchCriteria)sc);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
        return getCount((InvocationContext) ic, (DirectoriesSearchCriteria) sc);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) {
        return save((InvocationContext) ic, (ImageCategory) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        delete((InvocationContext) ic, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        erase((InvocationContext) ic, id);
    }

    @Override
    public ImageCategory _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        // Relies on DirectoriesSearchCriteria being a CommonSearchCriteria; otherwise this cast
        // throws.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Requests at most one row for exactly this id; for example, id 12 sends idList {12} with
        // count 1.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList searchResultList = (SearchResultList) _universalLoadList(ic, _sc);
        // Null or empty results mean no category came back for the id, and null is returned.
        if(searchResultList!=null && !searchResultList.isEmpty()) {
            return (ImageCategory) searchResultList.getObjList()[0];
        }
        return null;
    }
}
