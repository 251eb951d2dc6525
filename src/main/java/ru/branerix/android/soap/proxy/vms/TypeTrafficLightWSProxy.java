/*
 * Client-side proxy for one directory service reached over SOAP. Each typed operation puts its
 * arguments into parallel name and value arrays and sends them through one shared SOAPConnection
 * to an operation QName in the service's xsd namespace, then casts the reply to the expected Java
 * type. The _universal* methods adapt these operations to the generic UniversalListProxy contract:
 * they cast the generic context and criteria to the concrete web-service types and delegate to the
 * typed calls. The connection and its namespace mappings are set up in the constructor, before any
 * operation can run.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeTrafficLight;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeTrafficLightWSProxy implements UniversalListProxy
{
	/**
	 * One connection serves every operation in this class; it is assigned only in the URL
	 * constructor.
	 */
	protected SOAPConnection con;
	// create a service qname
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/", "TypeTrafficLightWS");
	
	public TypeTrafficLightWSProxy()
	{
		// The no-argument form passes a fixed local endpoint to the URL constructor, so both
		// constructors share the same namespace setup.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public TypeTrafficLightWSProxy(String endPointURL)
	{
		// create the connection and register the namespace mappings
		con = new SOAPConnection(endPointURL);
        // The five registrations pair Java packages of the transferred objects with XML
        // namespaces, and they happen before any invoke can be issued on this connection.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException
	{				
    	// Names and values are paired by array position, so "param0" must stay with the context
    	// and "param1" with the id. The result class is null here and the return value of invoke
    	// is ignored.
    	con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/","delete"), new String[]{"param0","param1"}, new Object[]{param0,param1}, null);
                
	}
    
	public ru.branerix.ws.objects.vms.entities.TypeTrafficLight save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.TypeTrafficLight param1) throws SOAPException
	{				
    	// The reply is cast to TypeTrafficLight and returned, so callers get the object built from
    	// the service's answer rather than the instance they passed in.
    	Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/","save"), new String[]{"param0","param1"}, new Object[]{param0,param1}, ru.branerix.ws.objects.vms.entities.TypeTrafficLight.class);
        return (ru.branerix.ws.objects.vms.entities.TypeTrafficLight)res;                
	}
    
	public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException
	{				
    	con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/","erase"), new String[]{"param0","param1"}, new Object[]{param0,param1}, null);
                
	}
    
	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException
	{				
    	// The count comes back as an Integer because Integer.class is passed as the expected
    	// result type.
    	Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/","getCount"), new String[]{"param0","param1"}, new Object[]{param0,param1}, Integer.class);
        return (java.lang.Integer)res;                
	}
    
	public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException
	{				
    	Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/","getList"), new String[]{"param0","param1"}, new Object[]{param0,param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList)res;                
	}
    
	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException
	{				
    	// This is the only operation that takes three arguments: the criteria plus a record id
    	// sent as "param2".
    	Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/","getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{param0,param1,param2}, Integer.class);
        return (java.lang.Integer)res;                
	}
    
	public ru.branerix.ws.objects.SearchResultList getListWithUrl(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException
	{				
    	// This has the same arguments and result type as getList, but it calls the separate
    	// getListWithUrl operation.
    	Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/","getListWithUrl"), new String[]{"param0","param1"}, new Object[]{param0,param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList)res;                
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// A new instance is built on each call, so filling it cannot affect other callers. It must
		// be a DirectoriesSearchCriteria because _universalLoadList casts the criteria to that
		// type.
		return new DirectoriesSearchCriteria();
	}
	
	@Override
	public Long _universalGetId(Object object)
	{
		// The object must be a TypeTrafficLight, or a ClassCastException is thrown before getId
		// runs.
		return ((TypeTrafficLight)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext proxyContext, ISearchCriteria searchCriteria)
			throws SOAPException
	{
		// The cast goes through Object, so the context is checked only at run time. The caller
		// must pass an object that really is a ru.branerix.ws.objects.InvocationContext, or a
		// ClassCastException is thrown before any request is sent.
		return getCount((ru.branerix.ws.objects.InvocationContext)(Object)proxyContext, (DirectoriesSearchCriteria)searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext proxyContext, ISearchCriteria searchCriteria, Long recId) throws SOAPException
	{
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)proxyContext, (DirectoriesSearchCriteria)searchCriteria, recId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext proxyContext, ISearchCriteria searchCriteria) throws SOAPException
	{
		return getList((ru.branerix.ws.objects.InvocationContext)(Object)proxyContext, (DirectoriesSearchCriteria)searchCriteria);
	}
	
	@Override
	public TypeTrafficLight _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException
	{
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		// The criteria ask for a single id. For example, id 42 gives the id list [42].
		searchCriteria.setIdList(new Long[] {id});
		ISearchResultList resultList = _universalLoadList(invocationContext, searchCriteria);
		// If the service returns nothing for the id, the result is null. Otherwise only the first
		// element of the object array is returned.
		return (TypeTrafficLight)(resultList.isEmpty() ? null : resultList.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext proxyContext, Object object)
			throws SOAPException
	{
		// The object must be a TypeTrafficLight. The caller receives the saved entity returned by
		// the service as an Object.
		return save((ru.branerix.ws.objects.InvocationContext)(Object)proxyContext, (TypeTrafficLight)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext proxyContext, Long objectId) throws SOAPException
	{
		// This delegates with the same context cast used in the other universal methods.
		delete((ru.branerix.ws.objects.InvocationContext)(Object)proxyContext, objectId);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext proxyContext, Long objectId) throws SOAPException
	{
		// This mirrors _universalDelete but calls the separate erase operation.
		erase((ru.branerix.ws.objects.InvocationContext)(Object)proxyContext, objectId);
	}
}
