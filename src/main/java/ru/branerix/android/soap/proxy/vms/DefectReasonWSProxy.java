/*
 * Client-side proxy for a remote SOAP service that manages defect reason records. It has one typed
 * method per remote operation, plus a set of `_universal` methods that adapt the generic
 * list-proxy interface onto those typed methods. Each typed method packs its arguments under the
 * fixed names param0, param1 and param2. It hands them to the shared SOAPConnection together with
 * the service name, the operation name and the expected result class, then casts whatever comes
 * back. The universal methods only cast their interface-typed arguments and delegate, so every
 * call ends in the one connection built by the constructor.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DefectReason;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DefectReasonWSProxy implements UniversalListProxy{  
    
    /**
     * Single connection used by every operation. It is created and given its namespace pairs only
     * in the one-argument constructor, which the no-argument constructor chains to.
     */
    protected SOAPConnection con;
    /**
     * Service name sent with every call. The operation names below use the same namespace with an
     * extra xsd/ segment, so the two strings must change together.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/defectreason/", "DefectReasonWS"); 
        
    /**
     * Chains to the URL constructor with a built-in default endpoint, so the namespace setup is
     * identical either way.
     */
    public DefectReasonWSProxy(){
        this("http://localhost:9393/vms-ws/services/");
    }
    
    public DefectReasonWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        // Each call pairs a Java package name with an XML namespace URI. The five pairs cover the
        // packages that the context, criteria, result list and entity classes are imported from.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");    
    }
    
    public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        // Passing null as the result class and discarding the return value treats this operation
        // as having no result. erase below follows the same shape under a different operation
        // name.
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/defectreason/xsd/","delete"), new String[] {"param0","param1"},new Object[] {param0,param1},null);
    }
    
    public DefectReason save(InvocationContext param0, DefectReason param1) throws SOAPException {
        // The DefectReason class tells the connection what type to expect from the reply, and the
        // cast that follows assumes it got that type.
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/defectreason/xsd/","save"), new String[] {"param0","param1"},new Object[] {param0,param1},DefectReason.class);
        return (DefectReason) resultObj;       
    }
    
    public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/defectreason/xsd/","erase"), new String[] {"param0","param1"},new Object[] {param0,param1},null);
    }
    
    public java.lang.Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/defectreason/xsd/","getCount"), new String[] {"param0","param1"},new Object[] {param0,param1},Integer.class);
        return (Integer) resultObj;       
    }
    
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/defectreason/xsd/","getList"), new String[] {"param0","param1"},new Object[] {param0,param1},SearchResultList.class);
        return (SearchResultList) resultObj;       
    }
    
    /**
     * This operation has three parameters, so the names array runs to param2 in step with the
     * values array. The two arrays must keep the same length and order.
     */
    public java.lang.Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/defectreason/xsd/","getRowIndex"), new String[] {"param0","param1","param2"},new Object[] {param0,param1,param2},Integer.class);
        return (Integer) resultObj;       
    }

    /**
     * Starting criteria for the universal methods. Its runtime class must match the
     * DirectoriesSearchCriteria cast in the adapters, because _universalGetCurrentObject passes it
     * straight back through _universalLoadList.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }

    /**
     * Reads the id through a cast, so any object that is not a DefectReason throws
     * ClassCastException.
     */
    public Long _universalGetId(Object object) {
        return ((DefectReason)object).getId();
    }

    /**
     * This adapter and the ones below cast the interface-typed context and criteria to the
     * concrete classes. An argument of another implementation throws ClassCastException before any
     * remote call is made.
     */
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)  throws SOAPException{
        return getCount((InvocationContext)context, (DirectoriesSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)  throws SOAPException{
        return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)  throws SOAPException{
        return getList((InvocationContext)context, (DirectoriesSearchCriteria) criteria);
    }
    
    @Override
    public DefectReason _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // Restricts the criteria to a one-element id list, so only that record is requested.
        sc.setIdList(new Long[]{id});
        ISearchResultList list=_universalLoadList(context,sc);
        // An empty result gives null instead of an exception. For example, id 42 with no match
        // returns null; otherwise the first element of the object array is cast and returned.
        return (DefectReason)(list.isEmpty()? null : list.getObjList()[0]);
    }

    /**
     * Returns save's result typed as Object, so callers of the generic interface must cast it
     * back.
     */
    public Object _universalSave(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)  throws SOAPException{
         return save((InvocationContext) context, (DefectReason) object);         
    }
    
    public void _universalDelete(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)  throws SOAPException{
        delete((InvocationContext) context,id);        
    }
    
    public void _universalErase(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
        erase((InvocationContext) context,id);        
    }

}
