/*
 * Client-side proxy for a remote SOAP service of device parameter names. Typed methods send the
 * invocation context and arguments as positional parameters through one shared SOAPConnection,
 * which the constructor creates and configures before any call. Searches use the shared
 * DirectoriesSearchCriteria type from the core package rather than a dedicated criteria class. The
 * underscore-prefixed methods adapt UniversalListProxy's generic signatures by downcasting and
 * forwarding. Fetching one object is emulated by filtering getList on a single id and taking the
 * first row.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceParameterNamesWSProxy implements UniversalListProxy{

	/**
	 * Created once per proxy and reused by every call below.
	 */
	protected SOAPConnection con;
	/**
	 * Each operation QName uses this namespace with "xsd/" appended, so a namespace change must be
	 * made in both places.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/deviceparameternames/", "DeviceParameterNamesWS");

	/**
	 * Default constructor. Uses default server location http://localhost:9393/vms-ws/services/ 
	 */
	public DeviceParameterNamesWSProxy(){
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Constructor. Registers namespace mappings for the connection.
	 * @param endPointURL url for service access
	 */
	public DeviceParameterNamesWSProxy(String endPointURL){
		// The core package mapping is needed here because the criteria class lives in
		// ru.branerix.ws.objects.core.
		con = new SOAPConnection(endPointURL);
	
		// The vms entities mapping covers the DeviceParameterNames type sent and returned by save,
		// alongside the core mapping explained above.
		con.registerNamespace("ru.branerix.ws.objects",           "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",      "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",       "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");

	}

	
	public void delete(InvocationContext invocationContext,java.lang.Long id) throws SOAPException{
		// Names and values are paired by position: param0 is the context and param1 the id. The
		// null result class means the reply is not used.
		con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/directories/deviceparameternames/xsd/","delete"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,id},
				   null);
	}
	
	public DeviceParameterNames save(InvocationContext invocationContext,DeviceParameterNames object) throws SOAPException{
		return (DeviceParameterNames)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/directories/deviceparameternames/xsd/","save"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,object},
				   DeviceParameterNames.class);
	}
	
	public void erase(InvocationContext invocationContext,java.lang.Long id) throws SOAPException{
		// Same arguments as delete; only the operation name differs, so the difference lies with
		// the service.
		con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/directories/deviceparameternames/xsd/","erase"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,id},
				   null);
	}
	
	/**
	 * Any DirectoriesSearchCriteria is accepted here, since the type is shared rather than
	 * specific to this entity.
	 */
	public java.lang.Integer getCount(InvocationContext invocationContext,DirectoriesSearchCriteria searchCriteria) throws SOAPException{
		return (java.lang.Integer)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/directories/deviceparameternames/xsd/","getCount"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,searchCriteria},
				   java.lang.Integer.class);
	}
	
	public SearchResultList getList(InvocationContext invocationContext,DirectoriesSearchCriteria searchCriteria) throws SOAPException{
		return (SearchResultList)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/directories/deviceparameternames/xsd/","getList"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,searchCriteria},
				   SearchResultList.class);
	}
	
	public java.lang.Integer getRowIndex(InvocationContext invocationContext,DirectoriesSearchCriteria searchCriteria,java.lang.Long object_id) throws SOAPException{
		// The object id is sent as param2 after the criteria; keep the names and values in
		// matching order.
		return (java.lang.Integer)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/directories/deviceparameternames/xsd/","getRowIndex"),
				   new String[]{"param0","param1","param2",},
				   new Object[]{invocationContext,searchCriteria,object_id},
				   java.lang.Integer.class);
	}
	
 

/**
 * Convenience call.
 */
public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
	// A new generic DirectoriesSearchCriteria is built on each call; its type matches the
	// downcasts in _universalGetCount, _universalGetRowIndex and _universalLoadList.
	return new DirectoriesSearchCriteria();
}

/**
 * Convenience call.
 */
public java.lang.Long _universalGetId(Object o) {
	// Throws ClassCastException for other types and NullPointerException for null.
	return ((DeviceParameterNames)o).getId();
}

/**
 * Convenience call.
 */
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc) throws SOAPException {
	// The downcasts fail with ClassCastException, before any remote call, for a criteria that is
	// not a DirectoriesSearchCriteria.
	return getCount((InvocationContext)ic,(DirectoriesSearchCriteria)sc);
}

/**
 * Convenience call.
 */
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc,java.lang.Long objectId) throws SOAPException {
	return getRowIndex((InvocationContext)ic,(DirectoriesSearchCriteria)sc,objectId);
}

/**
 * Convenience call.
 */
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc) throws SOAPException {
	return getList((InvocationContext)ic,(DirectoriesSearchCriteria) sc);
}

/**
 * Convenience call.
 */
public DeviceParameterNames _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic,java.lang.Long objectId) throws SOAPException {
	// Built from the template so the cast inside _universalLoadList succeeds.
	CommonSearchCriteria sc=_getSearchCriteriaTemplate();
	// Only the id filter is set; for example, objectId 7 gives an idList of [7].
	sc.setIdList(new Long[]{objectId});
	ISearchResultList srl = _universalLoadList(ic, sc);
	// Returns null for an empty result; otherwise it returns the first element and ignores any
	// others.
	return (DeviceParameterNames)(srl.isEmpty() ? null : srl.getObjList()[0]);
}

/**
 * Convenience call.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic,Object instance) throws SOAPException {
	return save((InvocationContext)ic,(DeviceParameterNames) instance);
}

/**
 * Convenience call.
 */
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic,java.lang.Long id) throws SOAPException {
	delete((InvocationContext)ic,id);
}

/**
 * Convenience call.
 */
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic,java.lang.Long id) throws SOAPException {
	erase((InvocationContext)ic,id);
}	
	
}
