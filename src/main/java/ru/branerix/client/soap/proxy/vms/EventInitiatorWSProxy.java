/*
 * Proxies CRUD and list queries for EventInitiator records to a remote SOAP service under the
 * directories namespace, using the injected ServicesConnection. It filters with the general
 * DirectoriesSearchCriteria rather than a criteria class of its own. Typed methods send an Object
 * array of arguments under an operation QName and return the first element of the reply, or null
 * when the reply is null or empty. The UniversalListProxy methods cast generic arguments and
 * delegate. _universalGetCurrentObject makes a one-id criteria template and loads it through
 * getList, so each single-record read also replaces the stored template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventInitiator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventInitiatorWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every call; each operation QName uses the matching
	 * .../event-initiator/xsd/ namespace.
	 */
	public static final QName SERVICE_QNAME= new QName("http://ws.branerix.ru/business/events/directories/event-initiator/", "EventInitiatorWS");
	protected ServicesConnection con;
	/**
	 * Typed as the generic directories criteria; it is replaced by every
	 * _getSearchCriteriaTemplate call.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public EventInitiatorWSProxy(ServicesConnection connection) {
		super();
		con = connection;
	}

	/**
	 * A concrete list class that the connection reads getList replies as.
	 */
	public static final class SearchResultListEventInitiator extends SearchResultList<EventInitiator> {
	}
	
	public void delete(final InvocationContext context, final Long id) {
	
		// No reply class is given, so this call returns nothing to the caller.
		con.invokeVoid(
		SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "delete"),
		new Object[] {
			context, id
		},
		null
		);
	}
	
	public EventInitiator save(final InvocationContext context, final EventInitiator object2save) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "save"),
			new Object[] {
				context, object2save
			},
			EventInitiator.class
		);
		
		// A null or empty reply maps to null, so a null entity must be expected after save.
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (EventInitiator) result[0];
	}
	
	public void erase(final InvocationContext context, final Long id) {
	
		con.invokeVoid(
		SERVICE_QNAME,
		new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "erase"),
		new Object[] {
				context, id
		},
		null
		);
	}

	/**
	 * Returns a boxed Integer that is null when nothing came back, so unboxing it unchecked would
	 * throw NullPointerException.
	 */
	public Integer getCount(final InvocationContext context, final DirectoriesSearchCriteria searchCriteria) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "getCount"),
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
	
	public SearchResultListEventInitiator getList(final InvocationContext context, final DirectoriesSearchCriteria searchCriteria) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "getList"),
			new Object[] {
				context, searchCriteria
			},
			SearchResultListEventInitiator.class
		);
		
		if (result == null || result.length == 0) {
			return null;
		}
		
		return (SearchResultListEventInitiator) result[0];
	}

	/**
	 * The criteria and id are sent together so the service can report the id's position within the
	 * filtered result.
	 */
	public Integer getRowIndex(final InvocationContext context, final DirectoriesSearchCriteria searchCriteria, final Long id) {
	
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "getRowIndex"),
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
		// A new DirectoriesSearchCriteria on each call, so templates handed out earlier are never
		// shared.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for any object that is not an EventInitiator.
		return ((EventInitiator)obj).getId();
	}	
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The cast through Object converts the interfaces-package context to the objects-package
		// type and fails at runtime for any other implementation.
		return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId) {
		return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, objId);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
	}
	
	@Override
	public EventInitiator _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) {
		// Needs DirectoriesSearchCriteria to be a CommonSearchCriteria so that setCount and
		// setIdList can be reached.
		CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For objId 7 the criteria asks for at most one row with ids {7}, so getList acts as a
		// lookup by id.
		_sc.setIdList(new Long[]{objId});
		SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
		// A null or empty list, as for an unknown id, yields null; otherwise the first object is
		// returned.
		if( list!=null && !list.isEmpty() ) return (EventInitiator)list.getObjList()[0];
		return null;
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object2save) {
		// Casting before the call means a wrong object type fails locally without a remote
		// request.
		return save((InvocationContext)(Object)context, (EventInitiator)object2save);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Calls the erase operation rather than delete; how the two differ is decided by the
		// service.
		erase((InvocationContext)(Object)context, id);
	}
}
