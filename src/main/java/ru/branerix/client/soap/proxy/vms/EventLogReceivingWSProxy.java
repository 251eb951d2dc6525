/*
 * Proxies CRUD and list queries for EventLogReceiving records to a remote SOAP service through the
 * injected ServicesConnection. Typed methods pass the context and their other arguments as an
 * Object array under a per-operation QName and unwrap the first reply element, or return null when
 * the reply is null or empty. The UniversalListProxy methods adapt the generic interface by
 * casting the context, criteria and entity to the concrete types. _universalGetCurrentObject does
 * not call a single-record operation: it narrows a new criteria template to one id and reads the
 * first entry returned by getList, replacing the stored template as it goes.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventLogReceivingSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventLogReceiving;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventLogReceivingWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every call; operation names are qualified by the
	 * .../eventlogreceiving/xsd/ namespace.
	 */
	public static final QName SERVICE_QNAME= new QName("http://ws.branerix.ru/business/events/eventlogreceiving/", "EventLogReceivingWS");
	protected ServicesConnection con;
	/**
	 * Points to the template most recently built by _getSearchCriteriaTemplate, including the one
	 * built for lookups by id.
	 */
	private EventLogReceivingSearchCriteria searchCriteria;

	public EventLogReceivingWSProxy(ServicesConnection connection) {
		super();
		con = connection;
	}

	/**
	 * Non-generic list class, so the connection has a concrete type to read getList replies as.
	 */
	public static final class SearchResultListEventLogReceiving extends SearchResultList<EventLogReceiving> {
	}
	
	public void delete(final InvocationContext context, final Long id) {
	
		// Passes null as the reply class because the delete operation returns nothing.
		con.invokeVoid(
		SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "delete"),
		new Object[] {
			context, id
		},
		null
		);
	}
	
	public EventLogReceiving save(final InvocationContext context, final EventLogReceiving object2save) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "save"),
			new Object[] {
				context, object2save
			},
			EventLogReceiving.class
		);
		
		// A null or empty reply maps to null instead of an index exception.
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (EventLogReceiving) result[0];
	}
	
	public void erase(final InvocationContext context, final Long id) {
	
		con.invokeVoid(
		SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "erase"),
		new Object[] {
				context, id
		},
		null
		);
	}

	/**
	 * The result is null when no reply arrives, so callers must check it before treating it as a
	 * number.
	 */
	public Integer getCount(final InvocationContext context, final EventLogReceivingSearchCriteria searchCriteria) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "getCount"),
			new Object[] {
				context, searchCriteria
			},
			Integer.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (Integer) result[0];
	}
	
	public SearchResultListEventLogReceiving getList(final InvocationContext context, final EventLogReceivingSearchCriteria searchCriteria) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "getList"),
			new Object[] {
				context, searchCriteria
			},
			SearchResultListEventLogReceiving.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (SearchResultListEventLogReceiving) result[0];
	}

	/**
	 * The id is sent after the criteria so the service can locate it within the criteria's result
	 * set.
	 */
	public Integer getRowIndex(final InvocationContext context, final EventLogReceivingSearchCriteria searchCriteria, final Long id) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "getRowIndex"),
			new Object[] {
				context, searchCriteria, id
			},
			Integer.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (Integer) result[0];
	}
	
	//UniversalListProxy implementation
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object on each call, so earlier templates are never changed by later use.
		searchCriteria = new EventLogReceivingSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for any object that is not an EventLogReceiving.
		return ((EventLogReceiving)obj).getId();
	}	
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The cast through Object converts the interfaces-package context to the objects-package
		// type; it throws at runtime if the instance is of another class.
		return getCount((InvocationContext)(Object)context, (EventLogReceivingSearchCriteria)searchCriteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId) {
		return getRowIndex((InvocationContext)(Object)context, (EventLogReceivingSearchCriteria)searchCriteria, objId);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)context, (EventLogReceivingSearchCriteria)searchCriteria);
	}
	
	@Override
	public EventLogReceiving _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
		// Depends on EventLogReceivingSearchCriteria extending CommonSearchCriteria so that
		// setCount and setIdList are available.
		CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For objId 15 the list call asks for at most one row with ids {15}, giving a lookup by
		// id.
		_sc.setIdList(new Long[]{objId});
		SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
		// Returns null when no list or an empty list comes back, for example when no record has
		// that id; otherwise it returns the first object.
		if( list!=null && !list.isEmpty() ) return (EventLogReceiving)list.getObjList()[0];
		return null;
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object2save) {
		// The entity is cast before the remote call, so a wrong type fails locally.
		return save((InvocationContext)(Object)context, (EventLogReceiving)object2save);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Calls the erase operation rather than delete; the difference between the two is decided
		// by the service.
		erase((InvocationContext)(Object)context, id);
	}
}
