/*
 * Proxies CRUD and list queries for EventData4RadioBeacon records to a remote SOAP service over
 * the injected ServicesConnection. Each typed method sends its arguments as an Object array under
 * an operation QName and unwraps the first element of the reply, or returns null when the reply is
 * null or empty. The UniversalListProxy methods cast generic contexts, criteria and entities to
 * the concrete types and delegate. No single-record remote operation is called:
 * _universalGetCurrentObject builds a fresh criteria template limited to one id and runs it
 * through getList, which also replaces the stored template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventData4RadioBeaconSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventData4RadioBeacon;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventData4RadioBeaconWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every call; operations are named separately under the
	 * .../radiobeacon/xsd/ namespace.
	 */
	public static final QName SERVICE_QNAME= new QName("http://ws.branerix.ru/business/events/radiobeacon/", "EventData4RadioBeaconWS");
	protected ServicesConnection con;
	/**
	 * Holds the template from the latest _getSearchCriteriaTemplate call, including the one built
	 * inside _universalGetCurrentObject.
	 */
	private EventData4RadioBeaconSearchCriteria searchCriteria;

	public EventData4RadioBeaconWSProxy(ServicesConnection connection) {
		super();
		con = connection;
	}

	/**
	 * Gives the connection a concrete class to read list replies as, which getList then casts to.
	 */
	public static final class SearchResultListEventData4RadioBeacon extends SearchResultList<EventData4RadioBeacon> {
	}
	
	public void delete(final InvocationContext context, final Long id) {
	
		// The null result type marks this as a call with no reply value.
		con.invokeVoid(
		SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "delete"),
		new Object[] {
			context, id
		},
		null
		);
	}
	
	public EventData4RadioBeacon save(final InvocationContext context, final EventData4RadioBeacon object2save) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "save"),
			new Object[] {
				context, object2save
			},
			EventData4RadioBeacon.class
		);
		
		// A null or empty reply becomes null rather than an array index exception.
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (EventData4RadioBeacon) result[0];
	}
	
	public void erase(final InvocationContext context, final Long id) {
	
		con.invokeVoid(
		SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "erase"),
		new Object[] {
				context, id
		},
		null
		);
	}
	
	/**
	 * The count comes back boxed and is null when no reply arrives, so callers must check it
	 * before unboxing.
	 */
	public Integer getCount(final InvocationContext context, final EventData4RadioBeaconSearchCriteria searchCriteria) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "getCount"),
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
	
	public SearchResultListEventData4RadioBeacon getList(final InvocationContext context, final EventData4RadioBeaconSearchCriteria searchCriteria) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "getList"),
			new Object[] {
				context, searchCriteria
			},
			SearchResultListEventData4RadioBeacon.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (SearchResultListEventData4RadioBeacon) result[0];
	}

	/**
	 * Sends the criteria and the id, in that order, so the service can find the record's position
	 * within that result set.
	 */
	public Integer getRowIndex(final InvocationContext context, final EventData4RadioBeaconSearchCriteria searchCriteria, final Long id) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "getRowIndex"),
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
		// Returns a new object on each call, so callers can fill it in without affecting earlier
		// templates.
		searchCriteria = new EventData4RadioBeaconSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object obj) {
		return ((EventData4RadioBeacon)obj).getId();
	}	
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The double cast through Object turns the interfaces-package context into the
		// objects-package type; it throws ClassCastException unless the instance is of that type.
		return getCount((InvocationContext)(Object)context, (EventData4RadioBeaconSearchCriteria)searchCriteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId) {
		return getRowIndex((InvocationContext)(Object)context, (EventData4RadioBeaconSearchCriteria)searchCriteria, objId);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)context, (EventData4RadioBeaconSearchCriteria)searchCriteria);
	}
	
	@Override
	public EventData4RadioBeacon _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
		// The cast to CommonSearchCriteria exposes setCount and setIdList and only works if the
		// radio beacon criteria extends that class.
		CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
		// For objId 42 this requests at most one row with id list {42}, turning the list search
		// into a single-record lookup.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{objId});
		SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
		// Returns null when no list came back or it is empty, for example when the id matches
		// nothing; otherwise it returns the first object.
		if( list!=null && !list.isEmpty() ) return (EventData4RadioBeacon)list.getObjList()[0];
		return null;
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object2save) {
		// The object is cast before the call, so an object of the wrong type fails locally instead
		// of reaching the service.
		return save((InvocationContext)(Object)context, (EventData4RadioBeacon)object2save);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Names the erase operation rather than delete; the difference between the two is decided
		// remotely.
		erase((InvocationContext)(Object)context, id);
	}
}
