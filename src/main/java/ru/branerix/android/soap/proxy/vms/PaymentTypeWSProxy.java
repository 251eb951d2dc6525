/*
 * Wraps one remote directory service for payment types as a typed client and adapts it to the
 * generic UniversalListProxy contract. Each typed method sends the SOAP operation of the same name
 * through the shared connection, pairing the argument names with their values by position and
 * passing the class the reply should have. The _universal methods take interface-typed contexts
 * and criteria, cast them down to the concrete types and delegate to the typed methods, so generic
 * list code can drive this service without knowing its entity type. The constructor builds the
 * connection and registers its namespaces before any call can be made.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PaymentType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PaymentTypeWSProxy implements UniversalListProxy
{
	/**
	 * Service name sent on every call; the operation names below use a separate operation
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/directories/payment-type/", "PaymentTypeWS");
	/**
	 * One connection shared by all calls, assigned once in the constructor.
	 */
	protected SOAPConnection con;


	/**
	 * Falls back to a fixed endpoint on the local machine; pass a URL to reach another server.
	 */
	public PaymentTypeWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	/**
	 * Maps each Java package whose objects cross the wire to its XML namespace, so every later
	 * invoke sees these mappings.
	 */
	public PaymentTypeWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
	}

	
	public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException 
	{
		// The result class is null because the operation returns nothing.
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/payment-type/xsd/", "delete"),
			new String[] {"param0","param1"}, new Object[] {param0, param1}, null);
	}

	public ru.branerix.ws.objects.vms.entities.PaymentType save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.PaymentType param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/payment-type/xsd/", "save"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.PaymentType.class);
		// A reply of another type throws ClassCastException here.
		return (ru.branerix.ws.objects.vms.entities.PaymentType)result;
	}

	public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException 
	{
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/payment-type/xsd/", "erase"),
			new String[] {"param0","param1"}, new Object[] {param0, param1}, null);
	}

	/**
	 * The server counts the entries matching the criteria.
	 */
	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/payment-type/xsd/", "getCount"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
		return (java.lang.Integer)result;
	}

	public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/payment-type/xsd/", "getList"),
				new String[] {"param0","param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)result;
	}

	/**
	 * The server returns the position of the object with id param2 within the list the criteria
	 * select; three names are paired with three values.
	 */
	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException 
	{
		Object	result =
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/payment-type/xsd/", "getRowIndex"),
				new String[] {"param0","param1","param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
		return (java.lang.Integer)result;
	}

	/**
	 * This is the concrete type the _universal methods cast criteria to, so criteria built from
	 * this template pass those casts.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		return new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
	}

	/**
	 * Throws ClassCastException if the object is not a PaymentType.
	 */
	public Long _universalGetId(Object object) 
	{
		return ((ru.branerix.ws.objects.vms.entities.PaymentType)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) throws SOAPException 
	{
		// The double cast through Object is needed because the interface context type and the
		// ws.objects context type are unrelated at compile time; it fails at run time unless the
		// passed object really is a ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria); 
	}

	/**
	 * Same context cast as in _universalGetCount; the criteria must be a DirectoriesSearchCriteria
	 * or the cast throws.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long objId) throws SOAPException 
	{
		return getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria, objId);
	}

	/**
	 * The SearchResultList from getList is returned as the generic ISearchResultList.
	 */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) throws SOAPException 
	{
		return getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public PaymentType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
			throws SOAPException 
	{
		// Example: objId 7 gives fresh criteria whose id list is {7}; the loaded list then yields
		// its first element, or null when the server returns no rows.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {objId});
		ISearchResultList	list = _universalLoadList(invocationContext, sc);
		return (PaymentType)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * The object must be a PaymentType; the server's saved copy is returned as Object.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) throws SOAPException 
	{
		return save((InvocationContext)(Object)invocationContext, (PaymentType)obj);
	}

	/**
	 * Delete and erase take the same arguments but call separate server operations.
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
