/*
 * Client stub for a SOAP directory service that works on ReplaceReason entities. The constructor
 * builds one SOAPConnection and pairs Java package names with XML namespaces on it. Each typed
 * method calls con.invoke with the shared service name, an operation name, positional parameter
 * names and values, and the class to read the reply as. The _universal methods implement
 * UniversalListProxy by casting its interface-typed arguments to the concrete InvocationContext,
 * DirectoriesSearchCriteria and ReplaceReason types and forwarding to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ReplaceReason;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ReplaceReasonWSProxy implements UniversalListProxy
{
	/**
	 * The single connection used by every call on this proxy. It is set once in the endpoint
	 * constructor and carries the namespace mappings registered there.
	 */
	protected SOAPConnection con;

	/**
	 * Uses a fixed local endpoint. It delegates to the other constructor so the namespace
	 * registration exists in one place only.
	 */
	public ReplaceReasonWSProxy()
	{
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public ReplaceReasonWSProxy(String endPointURL)
	{
		con=new SOAPConnection(endPointURL);
		// Registering once here means every invoke below runs with the same mappings. The five
		// packages include those of InvocationContext, DirectoriesSearchCriteria and
		// ReplaceReason, which the methods send and receive.
		con.registerNamespace("ru.branerix.ws.objects","http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.vendor.example/objects/vms/entities/");
	}

	/**
	 * This initializer is declared after the constructors but runs before any constructor body, so
	 * it is set before a method can reach invoke. Every operation shares this service name; their
	 * operation names use the separate xsd namespace.
	 */
	protected QName serviceQName=new QName("http://ws.vendor.example/business/vms/directories/replacereason/","ReplaceReasonWS");
	
	public void delete(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// delete yields no value, so null is passed as the result class and invoke's return is
		// ignored. The name and value arrays pair by position and must stay in the same order.
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/directories/replacereason/xsd/","delete"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			null);
		return;
	}
	
	public ru.branerix.ws.objects.vms.entities.ReplaceReason save(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.entities.ReplaceReason param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// The class argument names the type the reply is read as, and the cast on the return
		// relies on invoke producing that type.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/directories/replacereason/xsd/","save"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.vms.entities.ReplaceReason.class);
		return (ru.branerix.ws.objects.vms.entities.ReplaceReason)_response;
	}
	
	public void erase(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/directories/replacereason/xsd/","erase"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			null);
		return;
	}
	
	public java.lang.Integer getCount(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// getCount, getList and getRowIndex take the same context and criteria pair, so one
		// criteria object can be sent to each of them.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/directories/replacereason/xsd/","getCount"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			java.lang.Integer.class);
		return (java.lang.Integer)_response;
	}
	
	public ru.branerix.ws.objects.SearchResultList getList(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/directories/replacereason/xsd/","getList"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)_response;
	}
	
	public java.lang.Integer getRowIndex(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1,
		java.lang.Long param2
	) throws ru.branerix.client.soap.SOAPException
	{
		// With three parameters, the names run to param2. The Long id is sent alongside the
		// criteria, and the server's Integer is returned unchanged.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/directories/replacereason/xsd/","getRowIndex"),
			new String[]{"param0","param1","param2"},
			new Object[]{param0,param1,param2},
			java.lang.Integer.class);
		return (java.lang.Integer)_response;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Returns a new DirectoriesSearchCriteria on each call, which is the criteria type the
		// universal methods below cast to. Filling one template does not affect the next.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		// Any object other than a ReplaceReason throws ClassCastException, and null throws
		// NullPointerException.
		return ((ReplaceReason)object).getId();
	}

	/**
	 * The detour through Object lets the compiler accept a cast between the two InvocationContext
	 * types. At runtime param0 must really be the ru.branerix.ws.objects type, or the cast throws
	 * ClassCastException. The same holds for param1 and DirectoriesSearchCriteria.
	 */
	public java.lang.Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		return getCount((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1);
	}

	public java.lang.Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1,
		java.lang.Long param2
	) throws ru.branerix.client.soap.SOAPException
	{
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1,param2);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// Uses the same casts as _universalGetCount. The criteria must be a
		// DirectoriesSearchCriteria, such as one from _getSearchCriteriaTemplate.
		return getList((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1);
	}

	@Override
	public ReplaceReason _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
		Long objectId
	) throws ru.branerix.client.soap.SOAPException
	{
		// No fetch-by-id operation is called here. Instead, the template is narrowed to one id and
		// the list query runs. For objectId 42 the criteria carries idList [42]; a non-empty
		// result returns its first entry, and an empty result returns null.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {objectId});
		ISearchResultList result = _universalLoadList(invocationContext, sc);
		return (ReplaceReason)(result.isEmpty() ? null : result.getObjList()[0]);
	}

	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		Object obj
	) throws ru.branerix.client.soap.SOAPException
	{
		// obj must be a ReplaceReason or the cast throws. The object returned by save comes back
		// typed as Object.
		return save((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.entities.ReplaceReason)obj);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		java.lang.Long objectId
	) throws ru.branerix.client.soap.SOAPException
	{
		// delete and erase call different service operations with the same arguments, and both go
		// through the same context cast.
		delete((ru.branerix.ws.objects.InvocationContext)(Object)param0,objectId);
	}

	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		java.lang.Long objectId
	) throws ru.branerix.client.soap.SOAPException
	{
		erase((ru.branerix.ws.objects.InvocationContext)(Object)param0,objectId);
	}
}
