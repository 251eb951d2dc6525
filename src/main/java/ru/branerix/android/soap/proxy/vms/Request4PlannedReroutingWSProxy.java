/*
 * Client stub for a SOAP service that works on Request4PlannedRerouting records. Besides the
 * common delete, save, erase, count, list and row-index calls, it offers batch operations over
 * arrays of ids and a server-side getCurrentObject. Every typed method builds a con.invoke call
 * from the shared service name, an operation name, matching name and value arrays, and the class
 * to read the reply as. The UniversalListProxy adapters cast generic arguments to the concrete
 * context, criteria and entity types. Unlike the list-based lookup in similar proxies, the
 * current-object adapter forwards straight to getCurrentObject.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.proxy.UniversalListProxy;

public class Request4PlannedReroutingWSProxy implements UniversalListProxy
{
	/**
	 * Assigned once in the endpoint constructor and used by every operation.
	 */
	protected SOAPConnection con;

	/**
	 * Delegates with a fixed local endpoint so that namespace setup happens in one constructor
	 * only.
	 */
	public Request4PlannedReroutingWSProxy()
	{
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public Request4PlannedReroutingWSProxy(String endPointURL)
	{
		// Registers the package-to-namespace pairs once, before any invoke. The list includes the
		// packages of InvocationContext, Request4PlannedReroutingSearchCriteria and
		// Request4PlannedRerouting.
		con=new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects","http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.vendor.example/objects/vms/entities/");
	}

	/**
	 * This initializer runs before the constructor body, so it is set by the time any method calls
	 * invoke. Operation names pair it with the xsd namespace of the same path.
	 */
	protected QName serviceQName=new QName("http://ws.vendor.example/business/vms/request/","Request4PlannedReroutingWS");
	
	public void delete(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// No reply value is needed, so null is passed as the result class and invoke's return is
		// dropped. Names and values pair by position.
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","delete"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			null);
		return;
	}
	
	public ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting save(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// The reply is requested as Request4PlannedRerouting, and the cast on the return depends
		// on invoke honouring that class.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","save"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting.class);
		return (ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting)_response;
	}
	
	public void erase(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","erase"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			null);
		return;
	}
	
	public ru.branerix.ws.objects.events.EventUI[] lastMessagesOnRoute(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long[] param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// param1 is an array of ids sent as one parameter. The reply is requested as an EventUI[]
		// and cast to that array type.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","lastMessagesOnRoute"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.events.EventUI[].class);
		return (ru.branerix.ws.objects.events.EventUI[])_response;
	}
	
	public void updateCancelProposal(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long[] param1,
		java.lang.Boolean param2
	) throws ru.branerix.client.soap.SOAPException
	{
		// A batch update: one Long[] of ids and one Boolean are sent together in a single call. It
		// returns nothing, hence the null result class.
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","updateCancelProposal"),
			new String[]{"param0","param1","param2"},
			new Object[]{param0,param1,param2},
			null);
		return;
	}
	
	public java.lang.String[] checkMultipleTS2Period(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// Takes search criteria rather than ids and reads the reply as a String[].
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","checkMultipleTS2Period"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			java.lang.String[].class);
		return (java.lang.String[])_response;
	}
	
	public ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting saveWithListTSAsText(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// A second save operation under a different name with the same parameter and return types
		// as save. Only save is reached through _universalSave.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","saveWithListTSAsText"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting.class);
		return (ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting)_response;
	}
	
	public java.lang.Integer getCount(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","getCount"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			java.lang.Integer.class);
		return (java.lang.Integer)_response;
	}
	
	public java.lang.Long[] lastBeingOnRoute(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long[] param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// Sends a Long[] and expects a Long[] back, cast directly from invoke's result.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","lastBeingOnRoute"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			java.lang.Long[].class);
		return (java.lang.Long[])_response;
	}
	
	public void updateTakenNote(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long[] param1,
		java.lang.Boolean param2
	) throws ru.branerix.client.soap.SOAPException
	{
		// Has the same shape as updateCancelProposal (ids array plus Boolean, no reply) but
		// targets a different operation.
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","updateTakenNote"),
			new String[]{"param0","param1","param2"},
			new Object[]{param0,param1,param2},
			null);
		return;
	}
	
	public ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting getCurrentObject(
		ru.branerix.ws.objects.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// A dedicated remote fetch by id. _universalGetCurrentObject relies on this call instead
		// of filtering the list.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","getCurrentObject"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting.class);
		return (ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting)_response;
	}
	
	public ru.branerix.ws.objects.SearchResultList getList(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","getList"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)_response;
	}
	
	public java.lang.Integer getRowIndex(
		ru.branerix.ws.objects.InvocationContext param0,
		ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria param1,
		java.lang.Long param2
	) throws ru.branerix.client.soap.SOAPException
	{
		// The only three-parameter lookup here. The names run to param2 to carry the Long id next
		// to the criteria.
		Object _response=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/request/xsd/","getRowIndex"),
			new String[]{"param0","param1","param2"},
			new Object[]{param0,param1,param2},
			java.lang.Integer.class);
		return (java.lang.Integer)_response;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Returns a new Request4PlannedReroutingSearchCriteria on each call. This is the only
		// criteria class the universal adapters below can cast to.
		return new Request4PlannedReroutingSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException for other types and NullPointerException for null.
		return ((Request4PlannedRerouting)object).getId();
	}

	public java.lang.Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// The (Object) step lets the compiler accept casting one InvocationContext type to the
		// other. A runtime object of the wrong type, or criteria of another class, throws
		// ClassCastException.
		return getCount((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria)param1);
	}

	public java.lang.Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1,
		java.lang.Long param2
	) throws ru.branerix.client.soap.SOAPException
	{
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria)param1,param2);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		ru.branerix.ws.proxy.interfaces.ISearchCriteria param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// Forwards to getList after the same casts, returning the SearchResultList as
		// ISearchResultList.
		return getList((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria)param1);
	}

	@Override
	public Object _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		java.lang.Long param1
	) throws ru.branerix.client.soap.SOAPException
	{
		// This adapter makes a single getCurrentObject round trip rather than building criteria
		// with an id list and taking the first list entry. What comes back for an unknown id
		// depends on the service's reply.
		return getCurrentObject((ru.branerix.ws.objects.InvocationContext)(Object)param0,param1);
	}

	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		Object obj
	) throws ru.branerix.client.soap.SOAPException
	{
		// obj must be a Request4PlannedRerouting. The adapter routes to save, not to
		// saveWithListTSAsText.
		return save((ru.branerix.ws.objects.InvocationContext)(Object)param0,(ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting)obj);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext param0,
		java.lang.Long objectId
	) throws ru.branerix.client.soap.SOAPException
	{
		// delete and erase share one shape but call separate service operations. Each applies the
		// same context cast before forwarding.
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
