/*
 * Client stub for a remote SOAP directory of SpatialReferenceSystem records. Typed methods send
 * their arguments through the shared ServicesConnection under the service QName and an operation
 * QName, then return the first reply element or null. The UniversalListProxy methods cast the
 * generic context, criteria and entity to the concrete types and delegate to those typed methods.
 * A single record is looked up by building template criteria limited to one id and running the
 * list call, since no dedicated fetch operation is used.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.SpatialReferenceSystemSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.SpatialReferenceSystem;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SpatialReferenceSystemWSProxy implements UniversalListProxy {
    /**
     * Service name; operation QNames below share this namespace with an added xsd/ segment.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/spatialreferencesystem/", "SpatialReferenceSystemWS");
    
    protected ServicesConnection con;
    
    public SpatialReferenceSystemWSProxy(ServicesConnection connection) {
        this.con = connection;
    }
    
    /**
     * Named result class for getList; a concrete subclass is needed because a generic type has no
     * class literal of its own.
     */
    public static final class SearchResultListSpatialReferenceSystem extends SearchResultList<SpatialReferenceSystem> {}
    
    public void delete(InvocationContext ctx, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/spatialreferencesystem/xsd/", "delete"), new Object[] { ctx, id }, null);
    }
    
    public SpatialReferenceSystem save(InvocationContext ctx, SpatialReferenceSystem currentObject) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/spatialreferencesystem/xsd/", "save"), new Object[] { ctx, currentObject }, SpatialReferenceSystem.class);
        // A null or empty reply array becomes null; only element 0 is ever read.
        return (result == null || result.length==0) ? null : (SpatialReferenceSystem) result[0];
    }
    
    public void erase(InvocationContext ctx, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/spatialreferencesystem/xsd/", "erase"), new Object[] { ctx, id }, null);
    }
    
    public Integer getCount(InvocationContext ctx, SpatialReferenceSystemSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/spatialreferencesystem/xsd/", "getCount"), new Object[] { ctx, sc }, Integer.class);
        return (result == null || result.length==0) ? null : (Integer) result[0];
    }
    
    public SearchResultListSpatialReferenceSystem getList(InvocationContext ctx, SpatialReferenceSystemSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/spatialreferencesystem/xsd/", "getList"), new Object[] { ctx, sc }, SearchResultListSpatialReferenceSystem.class);
        return (result == null || result.length==0) ? null : (SearchResultListSpatialReferenceSystem) result[0];
    }
    
    public Integer getRowIndex(InvocationContext ctx, SpatialReferenceSystemSearchCriteria sc, Long currentObjectId) {
        // The server computes the row index from the criteria and the object id; an empty reply
        // gives null.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/spatialreferencesystem/xsd/", "getRowIndex"), new Object[] { ctx, sc, currentObjectId }, Integer.class);
        return (result == null || result.length==0) ? null : (Integer) result[0];
    }
    
    /**
     * Overwritten with a new criteria object on every call to _getSearchCriteriaTemplate.
     */
    private SpatialReferenceSystemSearchCriteria searchCriteria;

    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new SpatialReferenceSystemSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object entity) {
        return ((SpatialReferenceSystem)entity).getId();
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long currentObjectId) {
        // The cast through Object lets the compiler accept a cast between unrelated declared
        // types; a wrong runtime type raises ClassCastException here.
        return getRowIndex((InvocationContext) (Object)context, (SpatialReferenceSystemSearchCriteria) (Object)searchCriteria, currentObjectId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext) (Object)context, (SpatialReferenceSystemSearchCriteria) (Object)searchCriteria);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getCount((InvocationContext) (Object)context, (SpatialReferenceSystemSearchCriteria) (Object)searchCriteria);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // Any entity that is not a SpatialReferenceSystem fails this cast before the remote save
        // is made.
        return save((InvocationContext) (Object)context, (SpatialReferenceSystem) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object)context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object)context, id);
    }
    
    public SpatialReferenceSystem _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // получение текущего объекта данной сущности
        CommonSearchCriteria _sc  = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Asks for at most one row matching the single id, e.g. id 7 gives count 1 and idList [7];
        // this relies on the template being a CommonSearchCriteria.
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        // Runs the criteria through _universalLoadList and so through getList on the server.
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // Both a null reply and an empty list mean no record with this id, reported as null.
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            // Only the first element is taken, which fits the one-row limit set above.
            return (SpatialReferenceSystem) list.getObjList()[0];
        }
    }

}
