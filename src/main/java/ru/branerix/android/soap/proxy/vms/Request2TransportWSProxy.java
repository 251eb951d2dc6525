/*
 * Client stub for a SOAP service that handles Request2Transport link records. The constructor
 * wires one SOAPConnection with package-to-namespace mappings. Each typed method turns its
 * arguments into a con.invoke call, naming the operation and the class expected back. The
 * _universal methods satisfy UniversalListProxy by casting the generic context, criteria and
 * object arguments to this service's concrete types and calling the typed methods.
 * _universalGetCurrentObject builds on the template and the list call rather than on a separate
 * operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.Request2TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Request2Transport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Request2TransportWSProxy implements UniversalListProxy
{
	/**
	 * Shared by all calls. It is assigned in the endpoint constructor together with its namespace
	 * registrations.
	 */
	protected SOAPConnection con;

	/**
	 * Chains to the endpoint constructor with a fixed local address, so both constructors end with
	 * an identically configured connection.
	 */
	public Request2TransportWSProxy()
	{
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public Request2TransportWSProxy(String endPointURL)
	{
		// The mappings are added once, before any method can call invoke. They include the
		// packages holding InvocationContext, Request2TransportSearchCriteria and
		// Request2Transport.
		con=new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects","http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.vendor.example/objects/vms/entities/");
	}

	/**
	 * Field initializers run before the constructor body, so this service name is ready even
	 * though it is declared below the constructors. Each operation below pairs it with an
	 * operation name in the xsd namespace.
	 */
	protected QName serviceQName=new QName("http://ws.vendor.example/business/vms/request/link/","Request2TransportWS");
	
	public void delete(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// This is a void operation, so the result class is null and nothing from invoke is kept.
		// Parameter names and values are matched by array position.
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/link/xsd/","delete"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			null);
		return;
	}
	
	public ru.branerix.ws.objects.vms.entities.Request2Transport save(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.entities.Request2Transport param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// The reply is requested as Request2Transport, and the cast trusts invoke to return that
		// type.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/link/xsd/","save"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.vms.entities.Request2Transport.class);
		return (ru.branerix.ws.objects.vms.entities.Request2Transport)_response;
	}
	
	public void erase(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/link/xsd/","erase"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			null);
		return;
	}
	
	public java.lang.Integer getCount(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.Request2TransportSearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// The criteria type here is Request2TransportSearchCriteria, not the generic directory
		// criteria. The universal adapters therefore cast to this type.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/link/xsd/","getCount"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			java.lang.Integer.class);
		return (java.lang.Integer)_response;
	}
	
	public ru.branerix.ws.objects.vms.entities.Transport[] getListTSById(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// Unlike the other lookups, this one takes a bare Long id instead of criteria. It asks for
		// a Transport[] reply and casts the result to that array type.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/link/xsd/","getListTSById"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.vms.entities.Transport[].class);
		return (ru.branerix.ws.objects.vms.entities.Transport[])_response;
	}
	
	public ru.branerix.ws.objects.SearchResultList getList(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.Request2TransportSearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/link/xsd/","getList"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)_response;
	}
	
	public java.lang.Integer getRowIndex(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.Request2TransportSearchCriteria param1,
		java.lang.Long param2
	) throws ru.branerix.client.soap.SOAPException
	{
		// Sends the criteria and a Long id as param1 and param2, and returns the server's Integer
		// as received.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/link/xsd/","getRowIndex"),
			new String[]{"param0","param1","param2"},
			new Object[]{param0,param1,param2},
			java.lang.Integer.class);
		return (java.lang.Integer)_response;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// A new Request2TransportSearchCriteria is made on each call. The universal count,
		// row-index and list adapters require this criteria type, so generic callers should start
		// from this template.
		return new Request2TransportSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException unless given a Request2Transport, and NullPointerException on
		// null.
		return ((Request2Transport)object).getId();
	}

	public java.lang.Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// The (Object) step lets the compiler accept the cast between the two InvocationContext
		// types. If the runtime object is not the ru.branerix.ws.objects type, the cast throws
		// ClassCastException, as it does for criteria of another class.
		return getCount((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.Request2TransportSearchCriteria)param1);
	}

	public java.lang.Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1,
		java.lang.Long param2
	) throws ru.branerix.client.soap.SOAPException
	{
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.Request2TransportSearchCriteria)param1,param2);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// Forwards to getList after the same two casts. The SearchResultList it returns is handed
		// back as ISearchResultList.
		return getList((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.Request2TransportSearchCriteria)param1);
	}

	@Override
	public Request2Transport _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
		Long objectId
	) throws ru.branerix.client.soap.SOAPException
	{
		// Reuses the list query to fetch one object. The template's id list is set to just
		// objectId, the list is loaded through _universalLoadList, and the first entry is
		// returned. For objectId 7 the criteria carries idList [7]; if the result is empty, the
		// method returns null instead of indexing the array.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {objectId});
		ISearchResultList result = _universalLoadList(invocationContext, sc);
		return (Request2Transport)(result.isEmpty() ? null : result.getObjList()[0]);
	}

	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		Object obj
	) throws ru.branerix.client.soap.SOAPException
	{
		// A non-Request2Transport obj fails at the cast before any call is made.
		return save((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.entities.Request2Transport)obj);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		java.lang.Long objectId
	) throws ru.branerix.client.soap.SOAPException
	{
		// delete and erase reach different remote operations through an identical context cast and
		// id pass-through.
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
