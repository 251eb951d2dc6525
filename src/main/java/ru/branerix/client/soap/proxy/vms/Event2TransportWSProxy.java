/*
 * Forwards create, update, delete and query calls for Event2Transport records to a remote SOAP
 * service through the injected ServicesConnection, naming each remote operation by its own QName.
 * Every typed method packs its arguments into an Object array in the order the remote operation
 * expects. The value-returning methods read the first element of the reply and return null when
 * the reply is null or empty. The underscore-prefixed methods adapt this typed API to the generic
 * UniversalListProxy contract by casting the generic context, criteria and entity to concrete
 * types before delegating. Apart from the connection, the only state is the last search criteria
 * template handed out.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Event2TransportWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every call; each operation is then named by a second QName in the
	 * service's xsd namespace, with the operation name as its local part.
	 */
	public static final QName SERVICE_QNAME= new QName("http://ws.branerix.ru/business/events/event2transport/", "Event2TransportWS");
	protected ServicesConnection con;
	/**
	 * Replaced on each _getSearchCriteriaTemplate call, so it holds the template most recently
	 * handed out.
	 */
	private Event2TransportSearchCriteria searchCriteria;

	public Event2TransportWSProxy(ServicesConnection connection) {
		super();
		con = connection;
	}

	/**
	 * A non-generic subclass, so the connection can be given a concrete class to read a list reply
	 * as; getList casts the first reply element to this type.
	 */
	public static final class SearchResultListEvent2Transport extends SearchResultList<Event2Transport> {
	}
	
	/**
	 * Passes null where the value-returning methods pass the class to read the reply as, since no
	 * result is expected.
	 */
	public void delete(final InvocationContext context, final Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "delete"),
			new Object[] {
				context, id
			},
			null
		);
	}
	
	/**
	 * Returns the object from the service's reply rather than e2t itself.
	 */
	public Event2Transport save(final InvocationContext context, final Event2Transport e2t) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "save"),
			new Object[] {
				context, e2t
			},
			Event2Transport.class
		);
		
		// A missing or empty reply maps to null instead of an index exception, so callers must
		// handle a null entity.
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (Event2Transport) result[0];
	}
	
	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "erase"),
			new Object[] {
				context, id
			},
			null
		);
	}

	/**
	 * The boxed Integer is null when no reply came back, so unboxing it straight into an int would
	 * throw NullPointerException.
	 */
	public Integer getCount(final InvocationContext context, final Event2TransportSearchCriteria criteria) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "getCount"),
			new Object[] {
				context, criteria
			},
			Integer.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (Integer) result[0];
	}
	
	/**
	 * Reads one record by id through its own remote operation; _universalGetCurrentObject calls
	 * this directly instead of running a one-row list search.
	 */
	public Event2Transport getCurrentObject(final InvocationContext context, final Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "getCurrentObject"),
			new Object[] {
				context, id
			},
			Event2Transport.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (Event2Transport) result[0];
	}
	
	/**
	 * The reply is read as SearchResultListEvent2Transport so that the cast of its first element
	 * succeeds.
	 */
	public SearchResultListEvent2Transport getList(final InvocationContext context, final Event2TransportSearchCriteria criteria) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "getList"),
			new Object[] {
				context, criteria
			},
			SearchResultListEvent2Transport.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (SearchResultListEvent2Transport) result[0];
	}

	/**
	 * Sends the criteria and the id together, in that order after the context, so the service can
	 * place the record within the criteria's result set.
	 */
	public Integer getRowIndex(final InvocationContext context, final Event2TransportSearchCriteria criteria, final Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "getRowIndex"),
			new Object[] {
				context, criteria, id
			},
			Integer.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (Integer) result[0];
	}
	
	/**
	 * Same argument and reply handling as save, but it names the separate saveWithoutSocket
	 * operation.
	 */
	public Event2Transport saveWithoutSocket(InvocationContext context, Event2Transport e2t) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "saveWithoutSocket"),
			new Object[] {
				context, e2t
			},
			Event2Transport.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (Event2Transport) result[0];
	}
	
	/**
	 * Arguments go after the context in the order date, event type id, transport id; no value
	 * comes back, so the outcome can only be seen through a later query.
	 */
	public void closeAllLinksWithParks(InvocationContext context, Date eventDate, Long eventTypeId, Long transportId) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "closeAllLinksWithParks"), 
			new Object[] {
				context, eventDate, eventTypeId, transportId
			},
			null
		);
	}
	
	//UniversalListProxy implementation
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Builds a new criteria object on every call, so changing one returned template never
		// alters a template handed out earlier.
		searchCriteria = new Event2TransportSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for any object that is not an Event2Transport.
		return ((Event2Transport)obj).getId();
	}	
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The double cast through Object lets the interfaces-package context be passed as the
		// objects-package type; it fails at runtime unless the instance really is
		// ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext)(Object)context, (Event2TransportSearchCriteria)searchCriteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId) {
		// Uses the same casts as _universalGetCount; objId is passed through unchanged.
		return getRowIndex((InvocationContext)(Object)context, (Event2TransportSearchCriteria)searchCriteria, objId);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The concrete list subclass is returned as ISearchResultList, so SearchResultList must
		// implement that interface for this to compile.
		return getList((InvocationContext)(Object)context, (Event2TransportSearchCriteria)searchCriteria);
	}
	
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
		// Goes straight to the remote getCurrentObject operation and leaves the searchCriteria
		// field unchanged.
		return getCurrentObject((InvocationContext)(Object)context, objId);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object2save) {
		// The entity is cast before any remote call, so an object of the wrong type fails locally
		// without sending a request.
		return save((InvocationContext)(Object)context, (Event2Transport)object2save);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Names the erase operation rather than delete; any difference between the two is decided
		// by the service.
		erase((InvocationContext)(Object)context, id);
	}
}
