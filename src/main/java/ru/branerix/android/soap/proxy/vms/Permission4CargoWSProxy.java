/*
 * Wraps one remote service for cargo permissions as a typed client and adapts it to the generic
 * UniversalListProxy contract. Typed methods each send one SOAP operation of the same name over a
 * shared connection, with argument names paired by position to their values and the expected reply
 * class given. The _universal methods accept interface-typed contexts and criteria, cast them to
 * the concrete types and forward to the typed methods, letting generic list code work with this
 * service without knowing its entity type. The connection is created and its namespaces registered
 * in the constructor, ahead of any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.Permission4CargoSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Permission4Cargo;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Permission4CargoWSProxy implements UniversalListProxy
{
	/**
	 * Service name used by every call; the operation names below sit in a separate operation
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/", "Permission4CargoWS");
	/**
	 * Connection shared by all methods and set once in the constructor.
	 */
	protected SOAPConnection con;


	/**
	 * Uses a fixed endpoint on the local machine; the other constructor takes any URL.
	 */
	public Permission4CargoWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	/**
	 * Registers a Java-package-to-XML-namespace mapping for each package whose objects are sent or
	 * received, before any invoke runs.
	 */
	public Permission4CargoWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
	}

	
	public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException 
	{
		// The null result class reflects that the operation returns nothing.
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "delete"),
			new String[] {"param0","param1"}, new Object[] {param0, param1}, null);
	}

	public ru.branerix.ws.objects.vms.entities.Permission4Cargo save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.Permission4Cargo param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "save"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.Permission4Cargo.class);
		// Throws ClassCastException if the reply is not a Permission4Cargo.
		return (ru.branerix.ws.objects.vms.entities.Permission4Cargo)result;
	}

	public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException 
	{
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "erase"),
			new String[] {"param0","param1"}, new Object[] {param0, param1}, null);
	}

	/**
	 * Count of entries matching the criteria, computed by the server.
	 */
	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Permission4CargoSearchCriteria param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "getCount"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
		return (java.lang.Integer)result;
	}

	public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Permission4CargoSearchCriteria param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "getList"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)result;
	}

	/**
	 * Position of the object with id param2 within the list the criteria select, as computed by
	 * the server.
	 */
	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Permission4CargoSearchCriteria param1, java.lang.Long param2) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "getRowIndex"),
				new String[] {"param0","param1","param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
		return (java.lang.Integer)result;
	}

	/**
	 * The criteria type created here is the one the _universal methods cast to, so a
	 * template-based criteria passes those casts.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		return new ru.branerix.ws.objects.vms.Permission4CargoSearchCriteria();
	}

	/**
	 * Throws ClassCastException for anything but a Permission4Cargo.
	 */
	public Long _universalGetId(Object object) 
	{
		return ((ru.branerix.ws.objects.vms.entities.Permission4Cargo)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) throws SOAPException 
	{
		// The cast through Object bridges two unrelated context types; it throws at run time
		// unless the object is in fact a ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext)(Object)invocationContext, (Permission4CargoSearchCriteria)criteria); 
	}

	/**
	 * Uses the same context cast as _universalGetCount; the criteria must be a
	 * Permission4CargoSearchCriteria.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long objId) throws SOAPException 
	{
		return getRowIndex((InvocationContext)(Object)invocationContext, (Permission4CargoSearchCriteria)criteria, objId);
	}

	/**
	 * The SearchResultList from getList is handed back as the generic ISearchResultList.
	 */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) throws SOAPException 
	{
		return getList((InvocationContext)(Object)invocationContext, (Permission4CargoSearchCriteria)criteria);
	}

	@Override
	public Permission4Cargo _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
			throws SOAPException 
	{
		// Example: objId 12 yields fresh criteria with id list {12}; the method returns the first
		// loaded element, or null when the list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {objId});
		ISearchResultList	list = _universalLoadList(invocationContext, sc);
		return (Permission4Cargo)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * The object must be a Permission4Cargo; the server's saved copy comes back as Object.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) throws SOAPException 
	{
		return save((InvocationContext)(Object)invocationContext, (Permission4Cargo)obj);
	}

	/**
	 * Delete and erase take the same arguments but reach separate server operations.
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
