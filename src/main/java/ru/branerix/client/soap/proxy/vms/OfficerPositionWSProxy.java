package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.OfficerPosition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * The class that provides object-oriented access to the "OfficerPositionWS" web service.
 * @generated
 */
public class OfficerPositionWSProxy implements UniversalListProxy {

    /** @generated */
    public static final QName SERVICE_QNAME  =
        new QName("http://ws.branerix.ru/business/police/directories/officer-position/", "OfficerPositionWS");

    /** @generated */
    protected ServicesConnection con;

    /** @generated */
    public OfficerPositionWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    public static final class SearchResultListOfficerPosition extends SearchResultList<OfficerPosition> {
        
    }
    
    /**
     * Operation delete.
     * 
     * @generated
     */
    public void delete(final InvocationContext context, final Long objId) {
        
        con.invokeVoid(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/directories/officer-position/xsd/", "delete"), 
                       new Object[] { context, objId }, null);
    }
    
    /**
     * Operation save.
     * 
     * @generated
     */
    public OfficerPosition save(final InvocationContext context, final OfficerPosition obj) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/directories/officer-position/xsd/", "save"), 
                       new Object[] { context, obj }, OfficerPosition.class);
        if (result != null && result.length != 0) {
            return (OfficerPosition) result[0];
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
                       new QName("http://ws.branerix.ru/business/police/directories/officer-position/xsd/", "erase"), 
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
                       new QName("http://ws.branerix.ru/business/police/directories/officer-position/xsd/", "getCount"), 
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
    public SearchResultListOfficerPosition getList(final InvocationContext context, final DirectoriesSearchCriteria searchCriteria) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/directories/officer-position/xsd/", "getList"), 
                       new Object[] { context, searchCriteria }, SearchResultListOfficerPosition.class);
        if (result != null && result.length != 0) {
            return (SearchResultListOfficerPosition) result[0];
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
                       new QName("http://ws.branerix.ru/business/police/directories/officer-position/xsd/", "getRowIndex"), 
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
        return ((OfficerPosition)obj).getId();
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
    public OfficerPosition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList result = (SearchResultList) _universalLoadList(context, _sc);
        if (result != null && !result.isEmpty()) {
            return (OfficerPosition) result.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        return save((InvocationContext) context, (OfficerPosition)obj);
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
