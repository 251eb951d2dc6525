package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.OfficerSearchCriteria;
import ru.branerix.ws.objects.police.entities.Officer;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * The class that provides object-oriented access to the "OfficerWS" web service.
 * @generated
 */
public class OfficerWSProxy implements UniversalListProxy {

    /** @generated */
    public static final QName SERVICE_QNAME  =
        new QName("http://ws.branerix.ru/business/police/officer/", "OfficerWS");

    /** @generated */
    protected ServicesConnection con;

    /** @generated */
    public OfficerWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    public static final class SearchResultListOfficer extends SearchResultList<Officer> {
        
    }
    
    /**
     * Operation delete.
     * 
     * @generated
     */
    public void delete(final InvocationContext context, final Long objId) {
        
        con.invokeVoid(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/officer/xsd/", "delete"), 
                       new Object[] { context, objId }, null);
    }
    
    /**
     * Operation save.
     * 
     * @generated
     */
    public Officer save(final InvocationContext context, final Officer obj) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/officer/xsd/", "save"), 
                       new Object[] { context, obj }, Officer.class);
        if (result != null && result.length != 0) {
            return (Officer) result[0];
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
                       new QName("http://ws.branerix.ru/business/police/officer/xsd/", "erase"), 
                       new Object[] { context, objId }, null);
    }
    
    /**
     * Operation getCount.
     * 
     * @generated
     */
    public Integer getCount(final InvocationContext context, final OfficerSearchCriteria searchCriteria) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/officer/xsd/", "getCount"), 
                       new Object[] { context, searchCriteria }, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }
    
    /**
     * Operation getCurrentObject.
     * 
     * @generated
     */
    public Officer getCurrentObject(final InvocationContext context, final Long id) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/officer/xsd/", "getCurrentObject"), 
                       new Object[] { context, id }, Officer.class);
        if (result != null && result.length != 0) {
            return (Officer) result[0];
        }
        return null;
    }
    
    /**
     * Operation getList.
     * 
     * @generated
     */
    public SearchResultListOfficer getList(final InvocationContext context, final OfficerSearchCriteria searchCriteria) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/officer/xsd/", "getList"), 
                       new Object[] { context, searchCriteria }, SearchResultListOfficer.class);
        if (result != null && result.length != 0) {
            return (SearchResultListOfficer) result[0];
        }
        return null;
    }
    
    /**
     * Operation getRowIndex.
     * 
     * @generated
     */
    public Integer getRowIndex(final InvocationContext context, final OfficerSearchCriteria searchCriteria, final Long id) {
        final Object[] result = 
            con.invoke(SERVICE_QNAME, 
                       new QName("http://ws.branerix.ru/business/police/officer/xsd/", "getRowIndex"), 
                       new Object[] { context, searchCriteria, id }, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }
    
    private OfficerSearchCriteria searchCriteria;
    
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new OfficerSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object obj) {
        return ((Officer)obj).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria searchCriteria) {
        return getCount((InvocationContext) context, (OfficerSearchCriteria)searchCriteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext) context, (OfficerSearchCriteria)searchCriteria, id);
    }
    
    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria searchCriteria) {
        return getList((InvocationContext) context, (OfficerSearchCriteria)searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        return getCurrentObject((InvocationContext) context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        return save((InvocationContext) context, (Officer)obj);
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
