/*
 * Wraps one remote service for driver hazard permissions as a typed client and adapts it to the
 * generic UniversalListProxy contract. Each typed method issues the SOAP operation of the same
 * name over the shared connection, pairing argument names with values by position and naming the
 * class the reply should have. The _universal methods take interface-typed contexts and criteria,
 * cast them to the concrete types and delegate to the typed methods, so generic list code can
 * page, count and edit these records without knowing the entity type. The constructor sets up the
 * connection and its namespace mappings before any call is possible.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PermissionDanger4DriverWSProxy implements UniversalListProxy
{
	/**
	 * Service name passed with every call; operation names below use a separate operation
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/", "PermissionDanger4DriverWS");
	/**
	 * Single connection used by all methods, assigned once in the constructor.
	 */
	protected SOAPConnection con;


	/**
	 * Defaults to a fixed endpoint on the local machine; the one-argument constructor accepts
	 * another URL.
	 */
	public PermissionDanger4DriverWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	/**
	 * Maps each Java package of transmitted objects to its XML namespace on the connection, so all
	 * later invokes see these mappings.
	 */
	public PermissionDanger4DriverWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
	}

	
	public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException 
	{
		// The result class is null because the operation has no return value.
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "delete"),
			new String[] {"param0","param1"}, new Object[] {param0, param1}, null);
	}

	public ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "save"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver.class);
		// A reply that is not a PermissionDanger4Driver throws ClassCastException here.
		return (ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver)result;
	}

	public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException 
	{
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "erase"),
			new String[] {"param0","param1"}, new Object[] {param0, param1}, null);
	}

	/**
	 * The server counts the records matching the criteria.
	 */
	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "getCount"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
		return (java.lang.Integer)result;
	}

	public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "getList"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)result;
	}

	/**
	 * The server returns where the object with id param2 falls in the list the criteria select;
	 * the three names match the three values by position.
	 */
	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria param1, java.lang.Long param2) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "getRowIndex"),
				new String[] {"param0","param1","param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
		return (java.lang.Integer)result;
	}

	/**
	 * This criteria type is exactly what the _universal methods cast to, so criteria made from
	 * this template pass those casts.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		return new ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria();
	}

	/**
	 * Throws ClassCastException unless the object is a PermissionDanger4Driver.
	 */
	public Long _universalGetId(Object object) 
	{
		return ((ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) throws SOAPException 
	{
		// The cast through Object is required because the interface context and
		// ru.branerix.ws.objects.InvocationContext are unrelated types; it throws at run time unless
		// the object is really the latter.
		return getCount((InvocationContext)(Object)invocationContext, (PermissionDanger4DriverSearchCriteria)criteria); 
	}

	/**
	 * Same context cast as in _universalGetCount; the criteria must be a
	 * PermissionDanger4DriverSearchCriteria or the cast throws.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long objId) throws SOAPException 
	{
		return getRowIndex((InvocationContext)(Object)invocationContext, (PermissionDanger4DriverSearchCriteria)criteria, objId);
	}

	/**
	 * The SearchResultList returned by getList is passed back as the generic ISearchResultList.
	 */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) throws SOAPException 
	{
		return getList((InvocationContext)(Object)invocationContext, (PermissionDanger4DriverSearchCriteria)criteria);
	}

	@Override
	public PermissionDanger4Driver _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
			throws SOAPException 
	{
		// Example: objId 3 produces fresh criteria with id list {3}; the result is the first
		// element of the loaded list, or null if the server finds nothing.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {objId});
		ISearchResultList	list = _universalLoadList(invocationContext, sc);
		return (PermissionDanger4Driver)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * The object must be a PermissionDanger4Driver; the saved copy from the server is returned as
	 * Object.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) throws SOAPException 
	{
		return save((InvocationContext)(Object)invocationContext, (PermissionDanger4Driver)obj);
	}

	/**
	 * Delete and erase share one argument shape but call separate server operations.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long objId) throws SOAPException 
	{
		delete((InvocationContext)(Object)invocationContext, objId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long objId) throws SOAPException 
	{
		erase((InvocationContext)(Object)invocationContext, objId);
	}


	
}
