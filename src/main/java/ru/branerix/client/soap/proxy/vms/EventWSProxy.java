/*
 * Client-side proxy for the EventWS SOAP service, covering save, delete, erase, count, list, row
 * index and single lookup of Event entities. It also covers further operations that take an event
 * id, a rules string, a service name or raw NDData. Value-returning methods call
 * ServicesConnection.invoke with the expected class and return the first element of the reply
 * array, or null when the array is null or empty. Void methods call invokeVoid with a null return
 * type. The UniversalListProxy methods at the end cast the generic arguments and delegate
 * one-to-one to the typed calls, so save, delete and erase reach the server.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventWSProxy implements UniversalListProxy {

	/**
	 * Same namespace as the EventUI proxy but a different local name, so the two proxies address
	 * distinct services.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/", "EventWS");

	protected ServicesConnection con;
	private EventSearchCriteria searchCriteria;
	
	public EventWSProxy(ServicesConnection _con){
		con = _con;
	}

	/**
	 * Fixes the element type to Event so getList can hand invoke a concrete Class object for the
	 * expected return type.
	 */
	public static final class SearchResultListEvent extends SearchResultList<Event>{}
	
	public void delete(InvocationContext invocationContext, Long id) {
		// Void operations go through invokeVoid; the trailing null is the return type, since no
		// reply value is unpacked.
		con.invokeVoid(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "delete"),
					new Object[] {invocationContext, id},
					null);
	}

	public Event save(InvocationContext invocationContext, Event entity) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "save"),
					new Object[] {invocationContext, entity},
					Event.class);
		// Returns the Event from the reply rather than the entity argument, or null if the reply
		// array is null or empty.
		return (result!=null && result.length!=0) ? (Event) result[0]: null;
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "erase"),
					new Object[] {invocationContext, id},
					null);
	}

	public Integer getCount(InvocationContext invocationContext, EventSearchCriteria searchCriteria) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "getCount"),
					new Object[] {invocationContext, searchCriteria},
					Integer.class);
		return (result!=null && result.length!=0) ? (Integer) result[0]: null;
	}

	public Event getCurrentObject(InvocationContext invocationContext, Long id) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "getCurrentObject"),
					new Object[] {invocationContext, id},
					Event.class);
		return (result!=null && result.length!=0) ? (Event) result[0]: null;
	}

	public SearchResultListEvent getList(InvocationContext invocationContext, EventSearchCriteria searchCriteria) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "getList"),
					new Object[] {invocationContext, searchCriteria},
					SearchResultListEvent.class);
		return (result!=null && result.length!=0) ? (SearchResultListEvent) result[0]: null;
	}

	public Integer getRowIndex(InvocationContext invocationContext, EventSearchCriteria searchCriteria, Long id) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "getRowIndex"),
					new Object[] {invocationContext, searchCriteria, id},
					Integer.class);
		return (result!=null && result.length!=0) ? (Integer) result[0]: null;
	}

	public Object getPluginObject(InvocationContext invocationContext, String serviceURI) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "getPluginObject"),
					new Object[] {invocationContext, serviceURI},
					Object.class);
		// The expected class is Object, so the reply is returned uncast and the caller must know
		// its real type; an empty reply gives null.
		return (result!=null && result.length!=0) ? result[0]: null;
	}

	public String save_nodb(InvocationContext invocationContext, Event e) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "save_nodb"),
					new Object[] {invocationContext, e},
					String.class);
		// The String reply is returned as is, with the same null rule as the other calls.
		return (result!=null && result.length!=0) ? (String) result[0]: null;
	}

	/**
	 * add2Queue and add2Processing send the same context and event id and differ only in the
	 * operation name.
	 */
	public void add2Queue(InvocationContext invocationContext, Long eventID) {
		con.invokeVoid(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "add2Queue"),
					new Object[] {invocationContext, eventID},
					null);
	}

	public void add2Processing(InvocationContext invocationContext, Long eventID) {
		con.invokeVoid(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "add2Processing"),
					new Object[] {invocationContext, eventID},
					null);
	}

	public void fireRules(InvocationContext invocationContext, String rules) {
		con.invokeVoid(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "fireRules"),
					new Object[] {invocationContext, rules},
					null);
	}

	public Object getMethodObject(InvocationContext invocationContext, String serviceAndMethod) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "getMethodObject"),
					new Object[] {invocationContext, serviceAndMethod},
					Object.class);
		// Same uncast pattern as getPluginObject; the string argument is sent exactly as given.
		return (result!=null && result.length!=0) ? result[0]: null;
	}

	/**
	 * Sends an empty argument array, so unlike most calls here no InvocationContext reaches the
	 * server.
	 */
	public void stopPerformingCheck() {
		con.invokeVoid(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "stopPerformingCheck"),
					new Object[] {},
					null);
	}

	/**
	 * Sends the NDData alone, also without an InvocationContext.
	 */
	public void addData2Processing(NDData data) {
		con.invokeVoid(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "addData2Processing"),
					new Object[] {data},
					null);
	}

	// UniversalListProxy

	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the stored criteria with a new, empty instance and returns it.
		searchCriteria = new EventSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((Event) object).getId();
	}

	/**
	 * A criteria object of another class fails with ClassCastException at this cast, before any
	 * remote call.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
		return getCount((InvocationContext)invocationContext, (EventSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)invocationContext, (EventSearchCriteria) searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)invocationContext, (EventSearchCriteria) searchCriteria);
	}

	/**
	 * Fetches the single object through the dedicated getCurrentObject operation, not through a
	 * one-row list query.
	 */
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		return getCurrentObject((InvocationContext)invocationContext, id);
	}
    
    /**
     * Casts the object to Event and returns the reply of save, so a non-Event argument throws
     * ClassCastException.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){
		return save((InvocationContext)invocationContext, (Event) object);
	}

    /**
     * delete and erase map to separate remote operations, and neither returns a value the caller
     * could check.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		delete((InvocationContext)invocationContext, id);
	}

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		erase((InvocationContext)invocationContext, id);
	}


}
