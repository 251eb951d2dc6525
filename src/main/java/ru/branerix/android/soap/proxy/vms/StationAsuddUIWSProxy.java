/*
 * Client stub for a SOAP service that lists StationAsuddUI rows. It offers count, list and
 * row-index operations sent through a shared SOAPConnection, and adapts them to the
 * UniversalListProxy contract by casting the generic context and criteria. The save, delete and
 * erase parts of that contract throw UniversalProxyException without contacting the service.
 * Generic code can therefore browse and locate these rows but gets an exception on any attempt to
 * change them.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.StationAsuddSearchCriteria;
import ru.branerix.ws.objects.vms.StationAsuddUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationAsuddUIWSProxy implements UniversalListProxy{
    

    /**
     * Assigned in the constructor and used by the count, list and row-index operations.
     */
    protected SOAPConnection con;
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/ui/","StationAsuddUIWS");   
    
    /**
     * Falls back to a fixed default endpoint via the URL constructor, which also registers the
     * namespaces.
     */
    public StationAsuddUIWSProxy(){        
   		this("http://localhost:9393/vms-ws/services/");
    }
    
    /**
     * Maps the Java packages of the shared object model to XML namespaces on the connection before
     * any request is sent.
     */
    public StationAsuddUIWSProxy(String endPointURL){
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects",             "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",        "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",         "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }


    public Integer getCount(InvocationContext param0, StationAsuddSearchCriteria param1) 
        throws SOAPException {

        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/ui/xsd/" , "getCount"), new String[]{"param0","param1"}, new Object[]{param0,param1}, Integer.class);

        return (Integer)ret;
    }


    public SearchResultList getList(InvocationContext param0, StationAsuddSearchCriteria param1) 
        throws SOAPException {

        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/ui/xsd/" , "getList"), new String[]{"param0","param1"}, new Object[]{param0,param1}, SearchResultList.class);

        return (SearchResultList)ret;
    }


    public Integer getRowIndex(InvocationContext param0, StationAsuddSearchCriteria param1, Long param2) 
        throws SOAPException {

        // The id passed as param2 comes from _universalGetRowIndex when a generic caller uses it.
        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/ui/xsd/" , "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{param0,param1,param2}, Integer.class);

        return (Integer)ret;
    }


    /**
     * Yields a StationAsuddSearchCriteria, the only criteria type the adapter casts below accept.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){ return new StationAsuddSearchCriteria(); }

    /**
     * The argument must be a StationAsuddUI, otherwise the cast throws ClassCastException.
     */
    public Long _universalGetId(Object o) {
        return ((StationAsuddUI)o).getId();
    }

    
    /**
     * Casting the context through Object compiles between the interface and objects context types,
     * but succeeds at run time only for an objects-package InvocationContext.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) 
            throws SOAPException {
        return getCount((InvocationContext)(Object)invocationContext, (StationAsuddSearchCriteria)searchCriteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) 
            throws SOAPException {
        return getRowIndex((InvocationContext)(Object)invocationContext, (StationAsuddSearchCriteria)searchCriteria, id);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, 
    										   ISearchCriteria searchCriteria) throws SOAPException {
    	return getList((InvocationContext)(Object)invocationContext, (StationAsuddSearchCriteria)searchCriteria);
    }
    

    /**
     * Builds criteria restricted to one id, for example an id list of [8] for id 8, and runs the
     * list query. It returns the first row, or null when the result is empty.
     */
    @Override
    public StationAsuddUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
            throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(invocationContext, sc);
        return (StationAsuddUI)(list.isEmpty() ? null : list.getObjList()[0]);
    }
    
    
    /**
     * Declares no checked exception, so UniversalProxyException must be unchecked; a generic
     * caller that tries to save gets it at run time without any remote call.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object entity){
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.roadobject.StationAsuddUIWSI");
    }
        
    /**
     * Delete is rejected the same way, with no request sent.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.roadobject.StationAsuddUIWSI");
    }
    
    /**
     * Erase also throws at once, so only the read operations of this proxy reach the service.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.roadobject.StationAsuddUIWSI");
    }
    
            
}
