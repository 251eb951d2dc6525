/*
 * Client-side proxy that forwards create, read, update and delete requests for
 * PermissionDanger4Transport records to a remote SOAP service through one SOAPConnection built in
 * the constructor. Each typed method names its operation in the service namespace with "xsd/"
 * appended, sends its arguments under positional names param0, param1 and so on, and casts the
 * reply to the expected type. The underscore-prefixed UniversalListProxy methods cast generic
 * arguments to the concrete types and delegate to the typed methods, so generic list code can
 * drive this service without knowing its types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PermissionDanger4TransportWSProxy implements UniversalListProxy {

	/**
	 * Built in the String constructor and reused by every operation; no method here replaces it.
	 */
	protected SOAPConnection con;

	/**
	 * Identifies the target service in every invoke call; each operation name lives in this
	 * namespace with "xsd/" appended.
	 */
	protected QName serviceQName = new QName(
			"http://ws.branerix.ru/business/vms/permissiondanger4transport/",
			"PermissionDanger4TransportWS");	

	/**
	 * Delegates to the String constructor with a local endpoint on port 9393, so namespace
	 * registration is written in one place.
	 */
	public PermissionDanger4TransportWSProxy() {
		this("http://localhost:9393/vms-ws/services/"); // Default
	}

	/**
	 * Registers a namespace URI for each of the five Java packages whose objects travel in these
	 * calls: the shared objects package, core and vms, and the entities subpackage of each.
	 */
	public PermissionDanger4TransportWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}	

	/**
	 * Passes the context as param0 and the record id as param1 to the delete operation; null is
	 * given as the result type and whatever invoke returns is dropped.
	 */
	public void delete(ru.branerix.ws.objects.InvocationContext arg0,
			java.lang.Long arg1) 
					throws ru.branerix.client.soap.SOAPException {
		
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/",
						"delete"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						null);
	}	

	/**
	 * Returns the reply cast to PermissionDanger4Transport, so callers get the entity as the
	 * service sent it back rather than arg1.
	 */
	public ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport save(
			ru.branerix.ws.objects.InvocationContext arg0,
			ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport arg1) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/",
						"save"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport.class);

		return (ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport) obj;
	}	

	/**
	 * Same call shape as delete but targets the erase operation; how the two differ is decided by
	 * the service.
	 */
	public void erase(ru.branerix.ws.objects.InvocationContext arg0,
			java.lang.Long arg1) 
					throws ru.branerix.client.soap.SOAPException {
		
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/",
						"erase"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						null);
	}	

	/**
	 * Asks the getCount operation how many records match the criteria and casts the reply to
	 * Integer.
	 */
	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext arg0,
			ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria arg1) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/",
						"getCount"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						java.lang.Integer.class);

		return (java.lang.Integer) obj;
	}	

	/**
	 * Fetches one record by id through the service's own getCurrentObject operation rather than
	 * through a filtered list.
	 */
	public ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport getCurrentObject(ru.branerix.ws.objects.InvocationContext arg0,
			java.lang.Long arg1) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/",
						"getCurrentObject"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport.class);

		return (ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport) obj;
	}	

	/**
	 * Returns the service's SearchResultList, which _universalLoadList hands on unchanged as an
	 * ISearchResultList.
	 */
	public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext arg0,
			ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria arg1) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/",
						"getList"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						ru.branerix.ws.objects.SearchResultList.class);

		return (ru.branerix.ws.objects.SearchResultList) obj;
	}	

	/**
	 * Sends three positional parameters: the context, the criteria and, as param2, the id whose
	 * row position among the matches is wanted.
	 */
	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext arg0,
			ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria arg1,
			java.lang.Long arg2) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/permissiondanger4transport/xsd/",
						"getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						arg0, arg1, arg2 },
						java.lang.Integer.class);

		return (java.lang.Integer) obj;
	}

	/**
	 * Returns a fresh criteria object on each call, so a caller can fill it without affecting
	 * later templates.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PermissionDanger4TransportSearchCriteria();
	}

	/**
	 * Assumes a PermissionDanger4Transport; any other type throws ClassCastException and null
	 * throws NullPointerException.
	 */
	public Long _universalGetId(Object object) {
		return ((PermissionDanger4Transport)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1) 
					throws SOAPException
	{
		// The cast through Object lets the interface-typed context convert to the concrete
		// ws.objects InvocationContext; at run time it must really be that class, and the criteria
		// a PermissionDanger4TransportSearchCriteria, or ClassCastException is thrown.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) arg0, (ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria) arg1);
	}	

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1, 
			Long arg2) 
					throws SOAPException
	{
		// Converts the context and criteria as _universalGetCount does; the id passes through
		// unchanged.
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) arg0, (ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria) arg1, arg2);
	}	

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1)
					throws SOAPException
	{
		// Converts the generic arguments, then returns getList's result directly.
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) arg0, (ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria) arg1);
	}	

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, 
			Long id) 
					throws SOAPException {

		// Goes straight to the getCurrentObject operation, so the result is whatever that single
		// call returns for the id.
		return getCurrentObject((ru.branerix.ws.objects.InvocationContext) (Object) arg0, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			Object arg1)
					throws SOAPException
	{

		// arg1 must be a PermissionDanger4Transport; the entity the service returns is handed back
		// typed as Object.
		return save((ru.branerix.ws.objects.InvocationContext) (Object) arg0, (ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport) arg1);
	}	

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			Long arg1)
					throws SOAPException
	{

		// Converts the context and forwards the id to delete.
		delete((ru.branerix.ws.objects.InvocationContext) (Object) arg0, arg1);
	}	

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			Long arg1)
					throws SOAPException
	{

		// Converts the context and forwards the id to erase.
		erase((ru.branerix.ws.objects.InvocationContext) (Object) arg0, arg1);
	}	
}
