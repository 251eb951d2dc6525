/*
 * Client-side proxy for a remote device-condition SOAP service. Its typed methods send an
 * invocation context and arguments as positionally named parameters over one shared SOAPConnection
 * and cast the reply. The constructor creates that connection and registers package-to-namespace
 * pairs, so it must run before any call. The underscore-prefixed methods adapt
 * UniversalListProxy's generic signatures by downcasting and forwarding. No getCurrentObject
 * operation is called; instead, _universalGetCurrentObject builds an id-filtered criteria from
 * _getSearchCriteriaTemplate and takes the first row returned by getList.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceParameterConditionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCondition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceParameterConditionWSProxy implements UniversalListProxy{

	/**
	 * Created once in the constructor and shared by every remote call of this proxy.
	 */
	protected SOAPConnection con;
	/**
	 * Each operation QName below uses this namespace with "xsd/" appended, so the two must change
	 * together.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/device/", "DeviceParameterConditionWS");

	/**
	 * Default constructor. Uses default server location http://localhost:9393/vms-ws/services/ 
	 */
	public DeviceParameterConditionWSProxy(){
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Constructor. Registers namespace mappings for the connection.
	 * @param endPointURL url for service access
	 */
	public DeviceParameterConditionWSProxy(String endPointURL){
		con = new SOAPConnection(endPointURL);
	
		// These pairs map Java packages to XML namespaces for the types exchanged, among them the
		// vms criteria and entity classes imported above.
		con.registerNamespace("ru.branerix.ws.objects",           "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",      "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",       "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");

	}

	
	public void delete(InvocationContext invocationContext,java.lang.Long deviceParameterConditionId) throws SOAPException{
		// Names and values are paired by position: param0 is the context and param1 the id. A null
		// result class marks a call whose reply is not used.
		con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/device/xsd/","delete"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,deviceParameterConditionId},
				   null);
	}
	
	public DeviceParameterCondition save(InvocationContext invocationContext,DeviceParameterCondition deviceParameterCondition) throws SOAPException{
		return (DeviceParameterCondition)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/device/xsd/","save"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,deviceParameterCondition},
				   DeviceParameterCondition.class);
	}
	
	public void erase(InvocationContext invocationContext,java.lang.Long deviceParameterConditionId) throws SOAPException{
		// Takes the same arguments as delete; only the operation name differs, and the service
		// decides what separates the two.
		con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/device/xsd/","erase"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,deviceParameterConditionId},
				   null);
	}

	public java.lang.Integer getCount(InvocationContext invocationContext,DeviceParameterConditionSearchCriteria searchCriteria) throws SOAPException{
		return (java.lang.Integer)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/device/xsd/","getCount"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,searchCriteria},
				   java.lang.Integer.class);
	}
	
	public SearchResultList getList(InvocationContext invocationContext,DeviceParameterConditionSearchCriteria searchCriteria) throws SOAPException{
		return (SearchResultList)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/device/xsd/","getList"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,searchCriteria},
				   SearchResultList.class);
	}
	
	public java.lang.Integer getRowIndex(InvocationContext invocationContext,DeviceParameterConditionSearchCriteria searchCriteria,java.lang.Long object_id) throws SOAPException{
		// Adds the object id as a third parameter after the criteria; both arrays must stay in the
		// same order.
		return (java.lang.Integer)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/device/xsd/","getRowIndex"),
				   new String[]{"param0","param1","param2",},
				   new Object[]{invocationContext,searchCriteria,object_id},
				   java.lang.Integer.class);
	}
	
 

/**
 * Convenience call.
 */
public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
	// Returns a new DeviceParameterConditionSearchCriteria on each call, matching the cast in
	// _universalLoadList; _universalGetCurrentObject depends on that match.
	return new DeviceParameterConditionSearchCriteria();
}

/**
 * Convenience call.
 */
public java.lang.Long _universalGetId(Object o) {
	// Throws ClassCastException for other types and NullPointerException for null.
	return ((DeviceParameterCondition)o).getId();
}

/**
 * Convenience call.
 */
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc) throws SOAPException {
	// Downcasts fail with ClassCastException before any remote call if the caller passes another
	// criteria or context type.
	return getCount((InvocationContext)ic,(DeviceParameterConditionSearchCriteria)sc);
}

/**
 * Convenience call.
 */
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc,java.lang.Long objectId) throws SOAPException {
	return getRowIndex((InvocationContext)ic,(DeviceParameterConditionSearchCriteria)sc,objectId);
}

/**
 * Convenience call.
 */
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc) throws SOAPException {
	return getList((InvocationContext)ic,(DeviceParameterConditionSearchCriteria) sc);
}

/**
 * Convenience call.
 */
public DeviceParameterCondition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic,java.lang.Long objectId) throws SOAPException {
	// The criteria comes from the template so that its concrete type passes the cast inside
	// _universalLoadList.
	CommonSearchCriteria sc=_getSearchCriteriaTemplate();
	// Only the id list is set on the new template. For example, objectId 42 gives an idList of
	// [42].
	sc.setIdList(new Long[]{objectId});
	ISearchResultList srl = _universalLoadList(ic, sc);
	// An empty result yields null rather than an exception. Otherwise the first element is
	// returned and any further rows are ignored; a list holding one condition with id 42 returns
	// that condition.
	return (DeviceParameterCondition)(srl.isEmpty() ? null : srl.getObjList()[0]);
}

/**
 * Convenience call.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic,Object instance) throws SOAPException {
	return save((InvocationContext)ic,(DeviceParameterCondition) instance);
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
