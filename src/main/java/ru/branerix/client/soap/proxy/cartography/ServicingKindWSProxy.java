/*
 * Client-side stub for a remote SOAP directory service holding ServicingKind records. Each typed
 * method sends its arguments through the shared ServicesConnection, addressed by the service QName
 * and an operation QName, and unwraps the first reply element. The _universal methods implement
 * UniversalListProxy: they recast the generic context, criteria and entity arguments to the
 * concrete types and delegate to the typed methods, so generic list code can count, page, save and
 * delete without knowing the entity. _universalGetCurrentObject has no server operation of its own
 * and is built from the template criteria and the list call.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ServicingKind;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ServicingKindWSProxy implements UniversalListProxy {
    /**
     * Service name; every operation below uses this namespace with an extra xsd/ segment plus the
     * operation's local name.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/servicingkind/", "ServicingKindWS");
    
    protected ServicesConnection con;
    
    public ServicingKindWSProxy(ServicesConnection connection) {
        this.con = connection;
    }
    
    /**
     * Concrete subclass passed to invoke as the expected result class, since erasure leaves no
     * class literal for SearchResultList<ServicingKind> itself; it fixes the element type of the
     * reply.
     */
    public static final class SearchResultListServicingKind extends SearchResultList<ServicingKind> {}
    
    public void delete(InvocationContext ctx, Long id) {
        // No result class is passed and no reply is read, so the method returns nothing to check.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/servicingkind/xsd/", "delete"), new Object[] { ctx, id }, null);
    }
    
    public ServicingKind save(InvocationContext ctx, ServicingKind currentObject) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/servicingkind/xsd/", "save"), new Object[] { ctx, currentObject }, ServicingKind.class);
        // A null or empty reply array yields null instead of an exception; otherwise only element
        // 0 is used and any further elements are ignored.
        return (result == null || result.length==0) ? null : (ServicingKind) result[0];
    }
    
    public void erase(InvocationContext ctx, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/servicingkind/xsd/", "erase"), new Object[] { ctx, id }, null);
    }
    
    public Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/servicingkind/xsd/", "getCount"), new Object[] { ctx, sc }, Integer.class);
        return (result == null || result.length==0) ? null : (Integer) result[0];
    }
    
    public SearchResultListServicingKind getList(InvocationContext ctx, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/servicingkind/xsd/", "getList"), new Object[] { ctx, sc }, SearchResultListServicingKind.class);
        return (result == null || result.length==0) ? null : (SearchResultListServicingKind) result[0];
    }
    
    public Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria sc, Long currentObjectId) {
        // Both the criteria and the object id go to the server, which computes the index; an empty
        // reply gives null.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/servicingkind/xsd/", "getRowIndex"), new Object[] { ctx, sc, currentObjectId }, Integer.class);
        return (result == null || result.length==0) ? null : (Integer) result[0];
    }
    
    /**
     * Holds the most recent template; each call to _getSearchCriteriaTemplate replaces it with a
     * new instance.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object entity) {
        return ((ServicingKind)entity).getId();
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long currentObjectId) {
        // Casting through Object lets the compiler accept a cast between the interface-side and
        // ws.objects InvocationContext types; a runtime object of another type fails here with
        // ClassCastException.
        return getRowIndex((InvocationContext) (Object)context, (DirectoriesSearchCriteria) (Object)searchCriteria, currentObjectId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext) (Object)context, (DirectoriesSearchCriteria) (Object)searchCriteria);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getCount((InvocationContext) (Object)context, (DirectoriesSearchCriteria) (Object)searchCriteria);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext) (Object)context, (ServicingKind) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object)context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object)context, id);
    }
    
    public ServicingKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // получение текущего объекта данной сущности
        CommonSearchCriteria _sc  = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Limits the query to one row filtered by the single id, e.g. id 42 gives count 1 and
        // idList [42]; this relies on the template being a CommonSearchCriteria.
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        // Goes through the universal list path, so the reply is whatever getList returns for these
        // criteria.
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // A null reply and an empty list both mean no record matched the id, reported as null.
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return (ServicingKind) list.getObjList()[0];
        }
    }

}
