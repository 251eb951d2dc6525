/*
 * Client-side proxy for a remote calibration SOAP service. Each typed method packs an invocation
 * context and one or two arguments into a named-parameter call on one shared SOAPConnection, then
 * casts the reply to the expected type. The constructor must create that connection and register
 * the package-to-namespace pairs before any call is made, because every method goes through the
 * con field. The underscore-prefixed methods adapt the generic UniversalListProxy signatures. They
 * downcast their arguments and forward to the typed methods, so a generic caller can drive this
 * service without knowing its concrete types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceParameterCalibrationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceParameterCalibrationWSProxy implements UniversalListProxy{

	/**
	 * Created once per proxy in the constructor and reused by every remote call; the namespace
	 * registrations are made on this same object.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service. Each operation QName below uses this namespace with "xsd/"
	 * appended, so a namespace change has to be applied to both.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/transport/calibration/", "DeviceParameterCalibrationWS");

	/**
	 * Default constructor. Uses default server location http://localhost:9393/vms-ws/services/ 
	 */
	public DeviceParameterCalibrationWSProxy(){
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Constructor. Registers namespace mappings for the connection.
	 * @param endPointURL url for service access
	 */
	public DeviceParameterCalibrationWSProxy(String endPointURL){
		con = new SOAPConnection(endPointURL);
	
		// Each call pairs a Java package name with an XML namespace URI. The base and vms packages
		// hold the context, result list, criteria and entity types that this proxy sends and
		// receives.
		con.registerNamespace("ru.branerix.ws.objects",           "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",      "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",       "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");

	}

	
	public void delete(InvocationContext invocationContext,java.lang.Long deviceParameterCalibrationId) throws SOAPException{
		// Parameter names and values are matched by position, so param0 is always the context and
		// param1 the id. Reordering one array without the other would send the arguments under the
		// wrong names. The null result class marks a call whose reply is not used.
		con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/transport/calibration/xsd/","delete"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,deviceParameterCalibrationId},
				   null);
	}
	
	public DeviceParameterCalibration save(InvocationContext invocationContext,DeviceParameterCalibration deviceParameterCalibration) throws SOAPException{
		// The cast relies on invoke producing an instance of the class given as its last argument;
		// if it does not, a ClassCastException is thrown here.
		return (DeviceParameterCalibration)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/transport/calibration/xsd/","save"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,deviceParameterCalibration},
				   DeviceParameterCalibration.class);
	}
	
	public void erase(InvocationContext invocationContext,java.lang.Long deviceParameterCalibrationId) throws SOAPException{
		// Sends exactly the same arguments as delete and differs only in the operation name, so
		// what separates the two is decided by the service.
		con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/transport/calibration/xsd/","erase"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,deviceParameterCalibrationId},
				   null);
	}
	
	public java.lang.Integer getCount(InvocationContext invocationContext,DeviceParameterCalibrationSearchCriteria searchCriteria) throws SOAPException{
		return (java.lang.Integer)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/transport/calibration/xsd/","getCount"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,searchCriteria},
				   java.lang.Integer.class);
	}
	
	public DeviceParameterCalibration getCurrentObject(InvocationContext invocationContext,java.lang.Long object_id) throws SOAPException{
		return (DeviceParameterCalibration)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/transport/calibration/xsd/","getCurrentObject"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,object_id},
				   DeviceParameterCalibration.class);
	}
	
	public SearchResultList getList(InvocationContext invocationContext,DeviceParameterCalibrationSearchCriteria searchCriteria) throws SOAPException{
		return (SearchResultList)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/transport/calibration/xsd/","getList"),
				   new String[]{"param0","param1",},
				   new Object[]{invocationContext,searchCriteria},
				   SearchResultList.class);
	}

	public java.lang.Integer getRowIndex(InvocationContext invocationContext,DeviceParameterCalibrationSearchCriteria searchCriteria,java.lang.Long object_id) throws SOAPException{
		// The only operation with three parameters: the object id travels as param2 after the
		// criteria, and the name and value arrays grow together.
		return (java.lang.Integer)con.invoke(this.serviceQName,
				   new QName("http://ws.branerix.ru/business/vms/transport/calibration/xsd/","getRowIndex"),
				   new String[]{"param0","param1","param2",},
				   new Object[]{invocationContext,searchCriteria,object_id},
				   java.lang.Integer.class);
	}
	
 

/**
 * Convenience call.
 */
public CommonSearchCriteria _getSearchCriteriaTemplate() {
	// Returns a new instance on each call, so callers can fill it without affecting one another.
	// Its concrete type is the one that _universalGetCount, _universalGetRowIndex and
	// _universalLoadList cast to.
	return new DeviceParameterCalibrationSearchCriteria();
}

/**
 * Convenience call.
 */
public java.lang.Long _universalGetId(Object o) {
	// Throws ClassCastException for anything other than a DeviceParameterCalibration, and
	// NullPointerException for null.
	return ((DeviceParameterCalibration)o).getId();
}

/**
 * Convenience call.
 */
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc) throws SOAPException {
	// The generic context and criteria are downcast to the concrete types. A criteria object of
	// another type, or a context that is not the objects-package InvocationContext, fails here
	// with ClassCastException before any remote call is made.
	return getCount((InvocationContext)ic,(DeviceParameterCalibrationSearchCriteria)sc);
}

/**
 * Convenience call.
 */
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc,java.lang.Long objectId) throws SOAPException {
	return getRowIndex((InvocationContext)ic,(DeviceParameterCalibrationSearchCriteria)sc,objectId);
}

/**
 * Convenience call.
 */
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic,ISearchCriteria sc) throws SOAPException {
	// The SearchResultList reply is returned as it is, typed as the generic ISearchResultList.
	return getList((InvocationContext)ic,(DeviceParameterCalibrationSearchCriteria) sc);
}

/**
 * Convenience call.
 */
public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic,java.lang.Long objectId) throws SOAPException {
	// This proxy forwards to a dedicated getCurrentObject operation, unlike the condition and
	// names proxies, which look the object up through getList.
	return getCurrentObject((InvocationContext)ic,objectId);
}

/**
 * Convenience call.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic,Object instance) throws SOAPException {
	return save((InvocationContext)ic,(DeviceParameterCalibration) instance);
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
