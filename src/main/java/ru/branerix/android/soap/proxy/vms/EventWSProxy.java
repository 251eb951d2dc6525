/*
 * Client stub for a SOAP service that manages Event records. Each typed method packs its arguments
 * under positional names param0, param1 and so on. It hands them, with the service QName and an
 * operation QName, to one shared SOAPConnection and casts the decoded reply to its declared return
 * type. The constructor builds that connection and registers namespaces once, and all later calls
 * reuse it. The underscore-prefixed methods map the generic UniversalListProxy contract onto the
 * typed methods by casting generic context, criteria and object arguments to their event-specific
 * classes.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Holds only the connection and the service name, and no method here changes either after
 * construction.
 */
public class EventWSProxy implements UniversalListProxy {

	/**
	 * Created in the constructor and not reassigned in this class; every operation below goes
	 * through it.
	 */
	protected SOAPConnection con;

	/**
	 * Service name sent with every call; operation names below are qualified with a separate
	 * namespace that adds an xsd segment to this one.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/", "EventWS");

	/**
	 * Chains to the URL constructor with a fixed local endpoint, so a no-argument instance only
	 * reaches a service on the same host.
	 */
	public EventWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Builds the connection for the given endpoint, then pairs each object package with its XML
	 * namespace before any operation can run.
	 */
	public EventWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		// The events packages hold Event and EventSearchCriteria, the types this service sends and
		// receives, so they are registered alongside the shared core and vms packages.
		con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
		con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
	}

	/**
	 * Void operation: the result class is null and whatever invoke returns is dropped; param1 is
	 * the id, as _universalDelete passes it.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		// The names and values arrays run in parallel, so keep them the same length and order when
		// a signature changes.
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "delete"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				null
		);
	}

	/**
	 * Returns the Event decoded from the reply rather than the argument, and _universalSave relays
	 * it to generic callers.
	 */
	public Event save(InvocationContext param0, Event param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "save"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				Event.class
		);
		// A reply decoded as any other type throws ClassCastException here; a null reply passes
		// through as null.
		return (Event)value;		
	}

	/**
	 * Same shape as delete but names the erase operation; _universalErase routes here.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "erase"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				null
		);
	}

	/**
	 * The count comes back as a boxed Integer, so a null reply reaches the caller without an
	 * unboxing failure.
	 */
	public Integer getCount(InvocationContext param0, EventSearchCriteria param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "getCount"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				Integer.class
		);
		return (Integer)value;		
	}

	/**
	 * Loads one event by id; _universalGetCurrentObject calls this and widens the result to
	 * Object.
	 */
	public Event getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "getCurrentObject"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				Event.class
		);
		return (Event)value;		
	}

	/**
	 * The SearchResultList returned here must also be an ISearchResultList, since
	 * _universalLoadList returns it as one.
	 */
	public SearchResultList getList(InvocationContext param0, EventSearchCriteria param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "getList"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				SearchResultList.class
		);
		return (SearchResultList)value;		
	}

	/**
	 * Sends the criteria plus an object id as param2, in the same argument order
	 * _universalGetRowIndex uses.
	 */
	public Integer getRowIndex(InvocationContext param0, EventSearchCriteria param1, Long param2) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "getRowIndex"), 
				new String[]{"param0", "param1", "param2"}, 
				new Object[]{param0, param1, param2}, 
				Integer.class
		);
		return (Integer)value;		
	}

	/**
	 * Requests Object.class and returns the decoded value uncast, so callers must check its
	 * runtime type themselves.
	 */
	public Object getPluginObject(InvocationContext param0, String param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "getPluginObject"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				Object.class
		);
		return value;		
	}

	/**
	 * Unlike save, this operation expects a String reply rather than an Event.
	 */
	public String save_nodb(InvocationContext param0, Event param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "save_nodb"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				String.class
		);
		return (String)value;		
	}

	/**
	 * Void operation keyed by an id; as with delete, any reply is discarded.
	 */
	public void add2Queue(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "add2Queue"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				null
		);
	}

	/**
	 * Same id-only, no-reply shape as add2Queue, naming a different operation.
	 */
	public void add2Processing(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "add2Processing"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				null
		);
	}

	/**
	 * Takes a String instead of an id, and no reply value is read.
	 */
	public void fireRules(InvocationContext param0, String param1) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "fireRules"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				null
		);
	}

	/**
	 * Same untyped-reply pattern as getPluginObject.
	 */
	public Object getMethodObject(InvocationContext param0, String param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "getMethodObject"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				Object.class
		);
		return value;		
	}

	/**
	 * Carries no InvocationContext: both arrays are empty, so the request has no parameters.
	 */
	public void stopPerformingCheck() throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "stopPerformingCheck"), 
				new String[]{}, 
				new Object[]{}, 
				null
		);
	}

	/**
	 * The only operation here whose single argument is a data object, with no InvocationContext.
	 */
	public void addData2Processing(NDData param0) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/events/xsd/", "addData2Processing"), 
				new String[]{"param0"}, 
				new Object[]{param0}, 
				null
		);
	}

	// Universal proxy implementation
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a fresh EventSearchCriteria, which is the class the generic methods
		// below cast criteria back to.
		return new EventSearchCriteria();
	}

	/**
	 * Throws ClassCastException for any non-Event and NullPointerException for null, since getId
	 * is then called on null.
	 */
	public Long _universalGetId(Object obj) {
		return ((Event)obj).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException {
		// Casting through Object lets the generic context compile as the ws.objects
		// InvocationContext whatever the relation of the two types. At runtime it must really be
		// that class, and the criteria an EventSearchCriteria, or ClassCastException is thrown.
		return this.getCount((InvocationContext) (Object) invocationContext, (EventSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long objectId) throws SOAPException {
		// Same casts as _universalGetCount, forwarding objectId unchanged as param2.
		return this.getRowIndex((InvocationContext) (Object) invocationContext, (EventSearchCriteria) searchCriteria, objectId);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException {
		// The SearchResultList from getList is returned as the generic list type with no
		// conversion.
		return this.getList((InvocationContext) (Object) invocationContext, (EventSearchCriteria) searchCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long objectId) throws SOAPException {
		// Only the context is cast; the Event result is widened to Object.
		return this.getCurrentObject((InvocationContext) (Object) invocationContext, objectId);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) throws SOAPException {
		// obj must be an Event; the Event from the reply is returned as Object.
		return this.save((InvocationContext) (Object) invocationContext, (Event) obj);
	}
	
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long objectId) throws SOAPException {
		// Casts the context and forwards the id to delete.
		this.delete((InvocationContext) (Object) invocationContext, objectId);
	}
	
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long objectId) throws SOAPException {
		// Casts the context and forwards the id to erase, not delete.
		this.erase((InvocationContext) (Object) invocationContext, objectId);
	}

}
