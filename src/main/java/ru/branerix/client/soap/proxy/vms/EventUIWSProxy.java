/*
 * Client-side proxy for the EventUIWS SOAP service, which can count events, load a page of them
 * and find the row position of one id, but cannot write them. Each typed method passes four things
 * to ServicesConnection.invoke: the service name, an operation name in a separate namespace ending
 * in xsd, the argument array and the expected return class. It then returns the first element of
 * the reply array, or null. The underscore-prefixed methods adapt the generic UniversalListProxy
 * interface to those typed calls by casting. The write operations of that interface throw
 * UniversalProxyException.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventUIWSProxy implements UniversalListProxy {

	/**
	 * Qualified name that selects the remote service; every call in this class passes it first,
	 * while each operation name uses the namespace ending in xsd.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/", "EventUIWS");

	protected ServicesConnection con;
	/**
	 * Replaced with a fresh instance on every _getSearchCriteriaTemplate call, including the one
	 * made inside _universalGetCurrentObject.
	 */
	private EventSearchCriteria searchCriteria;
	
	public EventUIWSProxy(ServicesConnection _con){
		con = _con;
	}

	/**
	 * Concrete subclass that fixes the element type to EventUI, so getList can pass a real Class
	 * object to invoke as the expected return type; Java cannot express
	 * SearchResultList<EventUI>.class directly.
	 */
	public static final class SearchResultListEventUI extends SearchResultList<EventUI>{}
			
	public Integer getCount(InvocationContext invocationContext, EventSearchCriteria searchCriteria) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "getCount"),
					new Object[] {invocationContext, searchCriteria},
					Integer.class);
		// A null or empty reply array maps to null; otherwise its first element is returned as the
		// count.
		return (result!=null && result.length!=0) ? (Integer) result[0]: null;
	}

	public SearchResultListEventUI getList(InvocationContext invocationContext, EventSearchCriteria searchCriteria) {
		Object[] result = con.invoke(
					SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/events/xsd/",
		                "getList"),
					new Object[] {invocationContext, searchCriteria},
					SearchResultListEventUI.class);
		return (result!=null && result.length!=0) ? (SearchResultListEventUI) result[0]: null;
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

	// UniversalListProxy

	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call makes a new, empty EventSearchCriteria, so filling one template does not
		// change one handed out earlier.
		searchCriteria = new EventSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((EventUI) object).getId();
	}

	/**
	 * The universal methods cast the interface types to the concrete ones and delegate; a criteria
	 * or context of another class fails with ClassCastException before any remote call.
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

	public EventUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// Loads a single event through getList rather than a dedicated operation; the cast
		// requires the template to be a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limits the query to one row and filters it to exactly this id, so at most one match is
		// expected.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
		// A null or empty list gives null; otherwise the first object is cast to EventUI, e.g. a
		// list holding the event with id 42 yields that event.
		return (list==null || list.isEmpty()) ? null : (EventUI) list.getObjList()[0];
	}
    
    /**
     * The three write operations always throw UniversalProxyException, so any caller reaching
     * save, delete or erase through this proxy gets the exception instead of a remote call.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.events.EventUIWSI");}

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.events.EventUIWSI");}

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.events.EventUIWSI");}


}
