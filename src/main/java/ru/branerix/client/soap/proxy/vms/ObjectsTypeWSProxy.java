package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.hpp.entities.ObjectsType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * The class that provides object-oriented access to the "ObjectsTypeWS" web service.
 * @generated
 */
public class ObjectsTypeWSProxy implements UniversalListProxy {

    /** @generated */
    public static final QName SERVICE_QNAME  =
        new QName("http://ws.branerix.ru/business/hpp/directories/objectstype/", "ObjectsTypeWS");

    /** @generated */
    protected ServicesConnection con;

    /** @generated */
    public ObjectsTypeWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    public static final class SearchResultListObjectsType extends SearchResultList<ObjectsType> {
        
    }
    
    /**
     * Operation delete.
     * 
     * @generated
     */
    public void delete(final InvocationContext context, final Long objId) {
        
        con.invokeVoid(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/", "delete"), 
                       new Object[] { context, objId }, null);
    }
    
    /**
     * Operation save.
     * 
     * @generated
     */
    public ObjectsType save(final InvocationContext context, final ObjectsType obj) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/", "save"), 
                       new Object[] { context, obj }, ObjectsType.class);
        if (result != null && result.length != 0) {
            return (ObjectsType) result[0];
        }
        return null;
    }
    
    /**
     * Operation erase.
     * 
     * @generated
     */
    public void erase(final InvocationContext context, final Long objId) {
        
        con.invokeVoid(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/", "erase"), 
                       new Object[] { context, objId }, null);
    }
    
    /**
     * Operation getCount.
     * 
     * @generated
     */
    public Integer getCount(final InvocationContext context, final DirectoriesSearchCriteria searchCriteria) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/", "getCount"), 
                       new Object[] { context, searchCriteria }, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }
    
    /**
     * Operation getList.
     * 
     * @generated
     */
    public SearchResultListObjectsType getList(final InvocationContext context, final DirectoriesSearchCriteria searchCriteria) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/", "getList"), 
                       new Object[] { context, searchCriteria }, SearchResultListObjectsType.class);
        if (result != null && result.length != 0) {
            return (SearchResultListObjectsType) result[0];
        }
        return null;
    }
    
    /**
     * Operation getRowIndex.
     * 
     * @generated
     */
    public Integer getRowIndex(final InvocationContext context, final DirectoriesSearchCriteria searchCriteria, final Long id) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/", "getRowIndex"), 
                       new Object[] { context, searchCriteria, id }, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }
    
    private DirectoriesSearchCriteria searchCriteria;
    
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object obj) {
        return ((ObjectsType)obj).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria searchCriteria) {
        return getCount((InvocationContext) context, (DirectoriesSearchCriteria)searchCriteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria)searchCriteria, id);
    }
    
    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria searchCriteria) {
        return getList((InvocationContext) context, (DirectoriesSearchCriteria)searchCriteria);
    }

    @Override
    public ObjectsType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList result = (SearchResultList) _universalLoadList(context, _sc);
        if (result != null && !result.isEmpty()) {
            return (ObjectsType) result.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        return save((InvocationContext) context, (ObjectsType)obj);
    }
    
    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) context, id);         
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) context, id);            
    }

}
