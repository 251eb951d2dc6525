/*
 * Maps typed create, update, delete and query calls for TrafficObject records onto SOAP operations
 * of one remote service, through a SOAPConnection built and namespace-registered in the
 * constructor. Each typed method sends the context plus its arguments as positional parameters
 * param0, param1 and so on, names the operation with a QName in the service's xsd namespace, and
 * casts the decoded response to the class it requested. The UniversalListProxy methods narrow
 * generic arguments to TrafficObject types and forward to the typed methods, so generic list
 * screens can use this service. Unlike list-only lookups, fetching a single object uses the
 * service's own getCurrentObject operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrafficObjectWSProxy implements UniversalListProxy {
	/**
	 * Set only by the constructor and reused by every call; all operations share this one
	 * connection.
	 */
	protected SOAPConnection con;
	/**
	 * Identifies the service; operation names live in the same path with an xsd/ suffix, and both
	 * must match the server's definitions.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/", "TrafficObjectWS");
	
	/**
	 * A null result class means the response carries no value for the caller.
	 */
	public void delete(InvocationContext context,java.lang.Long id) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "delete"),
			new String[]{"param0","param1"},
			new Object[]{context,id},
			null);
	}
	/**
	 * Hands back the entity decoded from the reply, not the instance passed in, so callers should
	 * continue with the returned object.
	 */
	public TrafficObject save(InvocationContext context,TrafficObject object) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "save"),
			new String[]{"param0","param1"},
			new Object[]{context,object},
			TrafficObject.class);
		return (TrafficObject)result;
	}
	public void erase(InvocationContext context,java.lang.Long id) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "erase"),
			new String[]{"param0","param1"},
			new Object[]{context,id},
			null);
	}
	public java.lang.Integer getCount(InvocationContext context,TrafficObjectSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "getCount"),
			new String[]{"param0","param1"},
			new Object[]{context,sc},
			java.lang.Integer.class);
		return (java.lang.Integer)result;
	}
	/**
	 * Asks the server directly for one record by id, in a single request.
	 */
	public TrafficObject getCurrentObject(InvocationContext context,java.lang.Long id) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "getCurrentObject"),
			new String[]{"param0","param1"},
			new Object[]{context,id},
			TrafficObject.class);
		return (TrafficObject)result;
	}
	/**
	 * Returns the server's result container for the criteria; its contents are whatever the server
	 * decoded into SearchResultList.
	 */
	public SearchResultList getList(InvocationContext context,TrafficObjectSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "getList"),
			new String[]{"param0","param1"},
			new Object[]{context,sc},
			SearchResultList.class);
		return (SearchResultList)result;
	}
	/**
	 * Sends context, criteria and id as param0 to param2 and returns the server's position for
	 * that id within the filtered list.
	 */
	public java.lang.Integer getRowIndex(InvocationContext context,TrafficObjectSearchCriteria sc,java.lang.Long id) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "getRowIndex"),
			new String[]{"param0","param1","param2"},
			new Object[]{context,sc,id},
			java.lang.Integer.class);
		return (java.lang.Integer)result;
	}
	
	/**
	 * Uses a fixed endpoint on the local host; pass a URL to the other constructor to reach any
	 * other server.
	 */
	public TrafficObjectWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	/**
	 * Each registration pairs a Java package of transferred objects with its XML namespace so they
	 * can be encoded and decoded; entities from a package not listed here would have no mapping.
	 */
	public TrafficObjectWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Register namespaces
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	/**
	 * A fresh criteria instance per call lets callers set filters without sharing state.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new TrafficObjectSearchCriteria();
	}

	/**
	 * Any object other than a TrafficObject raises ClassCastException.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((TrafficObject)object).getId();
	}

	/**
	 * The downcasts happen before the request is built, so mismatched context or criteria types
	 * fail locally instead of at the server.
	 */
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) throws SOAPException {
		return getCount((ru.branerix.ws.objects.InvocationContext) context, (TrafficObjectSearchCriteria) sc);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) context, (TrafficObjectSearchCriteria) sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) throws SOAPException {
		return getList((ru.branerix.ws.objects.InvocationContext) context, (TrafficObjectSearchCriteria) sc);
	}

	/**
	 * Forwards to the dedicated server operation rather than filtering a list by id, so the result
	 * depends on what the server returns for an unknown id.
	 */
	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		return getCurrentObject((InvocationContext) context, id);
	}

	/**
	 * Casting to TrafficObject rejects other entity types before anything is sent.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object o) throws SOAPException {
		return save((InvocationContext) context, (TrafficObject) o);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		erase((InvocationContext) context, id);
	}	
}
