/*
 * Client proxy for the services provision form directory SOAP service. Each typed method sends the
 * context and its arguments to a named operation on the shared connection. Data calls cast the
 * first result element back to the expected type, returning null for a null or empty array. Search
 * uses DirectoriesSearchCriteria. No remote single-object operation exists, so
 * _universalGetCurrentObject derives one from the list query limited to one id. The _universal
 * methods cast generic arguments and delegate.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ServicesProvisionForm;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("deprecation")
public class ServicesProvisionFormWSProxy implements UniversalListProxy
{
    /**
     * The operations below use this namespace with xsd/ appended, so any namespace change has to
     * reach every QName in the class.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/servicesprovisionform/", "ServicesProvisionFormWS");
        
    /**
     * Used by every call; the constructor does not reject null, so a null connection only fails on
     * the first remote call.
     */
    protected ServicesConnection con;

    public ServicesProvisionFormWSProxy(ServicesConnection con)
    {
        this.con = con;
    }
    
    //	Вспомогательные классы для передачи результатов по веб-сервису 
    @SuppressWarnings("serial")
    public static final class SearchResultListServicesProvisionForm extends ru.branerix.ws.objects.SearchResultList<ServicesProvisionForm> {}

    public void delete(InvocationContext context, Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/cartography/directories/servicesprovisionform/xsd/", "delete"), 
                new Object[] {context,id}, 
                null
        );
    }

    public ServicesProvisionForm save(InvocationContext context, ServicesProvisionForm servicesProvisionForm)
    {
        Object[] result = con.invoke(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/directories/servicesprovisionform/xsd/", "save"), 
                new Object[] {context, servicesProvisionForm}, 
                ServicesProvisionForm.class);
        
        if(result == null || result.length == 0) return null;
        else return (ServicesProvisionForm)result[0];
    }

    /**
     * Matches delete except for the operation name; null goes as the final argument and no value
     * is returned.
     */
    public void erase(InvocationContext context, Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/directories/servicesprovisionform/xsd/", "erase"), 
                new Object[] {context,id}, 
                null
        );
    }

    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
    {
        Object[] result = con.invoke(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/directories/servicesprovisionform/xsd/", "getCount"), 
                new Object[] {context, searchCriteria}, 
                Integer.class);
        
        // A null or empty result array becomes null in every data method here, so callers must not
        // unbox a count without checking it.
        if(result == null || result.length == 0) return null;
        else return (Integer)result[0];
    }

    /**
     * The concrete SearchResultListServicesProvisionForm is needed because a generic
     * SearchResultList<ServicesProvisionForm> has no class literal to hand to invoke.
     */
    public SearchResultListServicesProvisionForm getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
    {
        Object[] result = con.invoke(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/directories/servicesprovisionform/xsd/", "getList"), 
                new Object[] {context, searchCriteria}, 
                SearchResultListServicesProvisionForm.class);
        
        if(result == null || result.length == 0) return null;
        else return (SearchResultListServicesProvisionForm)result[0];
    }

    /**
     * Returns the position of the id within the list selected by the criteria, or null under the
     * empty-result rule.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id)
    {
        Object[] result = con.invoke(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/directories/servicesprovisionform/xsd/", "getRowIndex"), 
            new Object[] {context, searchCriteria, id}, 
            Integer.class);
        
        if(result == null || result.length == 0) return null;
        else return (Integer)result[0];
    }

    private DirectoriesSearchCriteria searchCriteria;
    /**
     * Creates a fresh DirectoriesSearchCriteria on every call and stores it in place of the
     * previous one, so templates are never shared between callers.
     */
    public ISearchCriteria _getSearchCriteriaTemplate()
    {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object obj)
    {
        return ((ServicesProvisionForm) obj).getId();
    }

    /**
     * The generic arguments are cast to the concrete ws.objects types; any other implementation of
     * the interfaces throws ClassCastException.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id)
    {
        return this.getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
    {
        return getList((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria);
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
    {
        return getCount((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
    {
        return this.save((InvocationContext)context, (ServicesProvisionForm)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        this.delete((InvocationContext)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        this.erase((InvocationContext)context, id);
    }

    /**
     * Builds the lookup from the list query. A fresh template is limited to one row and restricted
     * to the given id, then loaded through _universalLoadList. For id 7 the request holds count 1
     * and idList [7], and element 0 of the returned objects is the answer.
     */
    @Override
    public ServicesProvisionForm _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        // This cast only holds while DirectoriesSearchCriteria is a CommonSearchCriteria;
        // otherwise it throws before any remote call.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        // The unchecked cast is sound because getList returns
        // SearchResultListServicesProvisionForm. A null page or one reporting isEmpty returns null
        // instead of indexing an empty array.
        SearchResultList<ServicesProvisionForm> arr = (SearchResultList<ServicesProvisionForm>)_universalLoadList(context, _sc);
        if(arr != null && !arr.isEmpty()){          
            return arr.getObjList()[0];
        } else return null;
    }
}
