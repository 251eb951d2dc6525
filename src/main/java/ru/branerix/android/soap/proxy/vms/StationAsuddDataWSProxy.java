/*
 * Client-side stub for a remote SOAP service holding StationAsuddData records. Typed methods name
 * their arguments param0, param1 and so on, send one operation each through a shared
 * SOAPConnection, and cast the reply to the declared result type. The _universal methods let
 * generic list code drive these calls through the UniversalListProxy contract by narrowing the
 * generic context, criteria and entity with casts before delegating. The connection is built and
 * given its namespace mappings in the constructor, and every later call depends on that setup.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.StationAsuddDataESB;
import ru.branerix.ws.objects.vms.StationAsuddDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StationAsuddData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationAsuddDataWSProxy implements UniversalListProxy{
    

    /**
     * Created in the constructor and shared by all operations of this proxy.
     */
    protected SOAPConnection con;
    /**
     * Sent with each call to select the remote service; operation names use the same path plus
     * xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/","StationAsuddDataWS");   
    
    /**
     * Uses a fixed default endpoint and reaches the namespace setup through the URL constructor.
     */
    public StationAsuddDataWSProxy(){        
   		this("http://localhost:9393/vms-ws/services/");
    }
    
    /**
     * Registers package-to-namespace pairs for the core and vms object packages before the proxy
     * can issue any request.
     */
    public StationAsuddDataWSProxy(String endPointURL){
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects",             "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",        "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",         "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }


    public void delete(InvocationContext param0, Long param1) 
        throws SOAPException {

        // No result class is passed, so nothing is returned, and a failed call propagates as
        // SOAPException.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/" , "delete"), new String[]{"param0","param1"}, new Object[]{param0,param1}, null);

    }


    public StationAsuddData save(InvocationContext param0, StationAsuddData param1) 
        throws SOAPException {

        // The reply is cast to StationAsuddData, matching the class passed as the expected result
        // type.
        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/" , "save"), new String[]{"param0","param1"}, new Object[]{param0,param1}, StationAsuddData.class);

        return (StationAsuddData)ret;
    }


    public void erase(InvocationContext param0, Long param1) 
        throws SOAPException {

        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/" , "erase"), new String[]{"param0","param1"}, new Object[]{param0,param1}, null);

    }


    public Integer getCount(InvocationContext param0, StationAsuddDataSearchCriteria param1) 
        throws SOAPException {

        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/" , "getCount"), new String[]{"param0","param1"}, new Object[]{param0,param1}, Integer.class);

        return (Integer)ret;
    }


    public SearchResultList getList(InvocationContext param0, StationAsuddDataSearchCriteria param1) 
        throws SOAPException {

        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/" , "getList"), new String[]{"param0","param1"}, new Object[]{param0,param1}, SearchResultList.class);

        return (SearchResultList)ret;
    }


    public Integer getRowIndex(InvocationContext param0, StationAsuddDataSearchCriteria param1, Long param2) 
        throws SOAPException {

        // The record id travels as param2 next to the criteria; _universalGetRowIndex supplies it
        // from its id argument.
        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/" , "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{param0,param1,param2}, Integer.class);

        return (Integer)ret;
    }


    /**
     * Sends a whole array of StationAsuddDataESB objects in a single request and returns the
     * service reply as a String. This operation has no _universal counterpart, so generic list
     * code cannot reach it.
     */
    public String saveFromESB(InvocationContext param0, StationAsuddDataESB[] param1) 
        throws SOAPException {

        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/" , "saveFromESB"), new String[]{"param0","param1"}, new Object[]{param0,param1}, String.class);

        return (String)ret;
    }


    /**
     * The criteria built here is the only subtype the adapter methods accept; any other
     * ISearchCriteria passed to them throws ClassCastException.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){ return new StationAsuddDataSearchCriteria(); }

    /**
     * Expects a StationAsuddData; another type fails the cast, and null fails on getId.
     */
    public Long _universalGetId(Object o) {
        return ((StationAsuddData)o).getId();
    }

    
    /**
     * The double cast through Object compiles between the two context types, but it holds at run
     * time only when the object passed is really the objects-package InvocationContext.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) 
            throws SOAPException {
        return getCount((InvocationContext)(Object)invocationContext, (StationAsuddDataSearchCriteria)searchCriteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) 
            throws SOAPException {
        return getRowIndex((InvocationContext)(Object)invocationContext, (StationAsuddDataSearchCriteria)searchCriteria, id);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, 
    										   ISearchCriteria searchCriteria) throws SOAPException {
    	return getList((InvocationContext)(Object)invocationContext, (StationAsuddDataSearchCriteria)searchCriteria);
    }
    

    /**
     * Finds one record by id through the list operation. The template criteria gets a one-element
     * id list, for example [5] for id 5. The method returns element 0 of the result, or null if
     * the list is empty.
     */
    @Override
    public StationAsuddData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
            throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(invocationContext, sc);
        return (StationAsuddData)(list.isEmpty() ? null : list.getObjList()[0]);
    }
    
    
    /**
     * The value returned is the service's reply to save, not the entity passed in.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object entity)
            throws SOAPException {
        return save((InvocationContext)(Object)invocationContext, (StationAsuddData)entity);
    }
        
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
            throws SOAPException {
        delete((InvocationContext)(Object)invocationContext, id);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
            throws SOAPException {
        erase((InvocationContext)(Object)invocationContext, id);
    }
    
            
}
