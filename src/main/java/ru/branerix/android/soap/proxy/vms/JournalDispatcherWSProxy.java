/*
 * Wraps the JournalDispatcherWS SOAP service, which lets callers save, delete, erase, count, list
 * and locate JournalDispatcher entities and fetch EventData by criteria. The constructor creates
 * one SOAPConnection and registers the namespaces, and each typed method sends positional "paramN"
 * arguments through invoke with the expected result class. The UniversalListProxy methods cast
 * generic arguments to the concrete types and delegate, so unlike the UI proxy this one supports
 * save, erase and delete.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventData;
import ru.branerix.ws.objects.events.JournalDispatcherSearchCriteria;
import ru.branerix.ws.objects.events.entities.JournalDispatcher;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP client proxy for the JournalDispatcherWS service.
 */
public class JournalDispatcherWSProxy implements UniversalListProxy {

	/**
	 * Every typed method calls the service through this one connection.
	 */
	protected SOAPConnection con;

	/**
	 * Uses the same namespace as JournalDispatcherUIWS but the local name JournalDispatcherWS.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/journaldispatcher/", "JournalDispatcherWS");

	public JournalDispatcherWSProxy() {
		// Delegates to the URL constructor with a fixed default endpoint, so the namespaces are
		// registered either way.
		this("http://localhost:9393/vms-ws/services/");
	}

	public JournalDispatcherWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Registers the events packages too, since JournalDispatcher and EventData are in
		// ru.branerix.ws.objects.events.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
		con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
	}

	/**
	 * Passes null as the result type, so nothing is returned to the caller. _universalDelete
	 * routes here.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "delete"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				null
		);
	}

	/**
	 * The record is sent as param1, and the object the service sends back is what the caller
	 * receives.
	 */
	public JournalDispatcher save(InvocationContext param0, JournalDispatcher param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "save"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				JournalDispatcher.class
		);
		return (JournalDispatcher) res;
	}

	/**
	 * Has the same shape as delete but calls the separate "erase" operation, which _universalErase
	 * uses.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "erase"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				null
		);
	}

	/**
	 * The result is cast to Integer, so a null result reaches the caller as null.
	 */
	public Integer getCount(InvocationContext param0, JournalDispatcherSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getCount"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				Integer.class
		);
		return (Integer) res;
	}

	/**
	 * The list operation also backs _universalLoadList and _universalGetCurrentObject.
	 */
	public SearchResultList getList(InvocationContext param0, JournalDispatcherSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getList"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				SearchResultList.class
		);
		return (SearchResultList) res;
	}

	/**
	 * Sends the criteria and the id as param1 and param2, in that order.
	 */
	public Integer getRowIndex(InvocationContext param0, JournalDispatcherSearchCriteria param1, Long param2) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2"},
				new Object[] { param0, param1, param2},
				Integer.class
		);
		return (Integer) res;
	}

	/**
	 * Asks for EventData[].class and returns a plain array rather than a SearchResultList. None of
	 * the universal methods call this operation.
	 */
	public EventData[] getListByEvent(InvocationContext param0, JournalDispatcherSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getListByEvent"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				EventData[].class
		);
		return (EventData[]) res;
	}


//
// Universal DAL object proxy methods

	@Override
	public CommonSearchCriteria  _getSearchCriteriaTemplate(){
	 // Returns a new criteria object on each call, so setting the id list in
	 // _universalGetCurrentObject affects only that lookup.
	 return new JournalDispatcherSearchCriteria ();
	}
	@Override
	public Long _universalGetId(Object object) {
		// Reads the id from the JournalDispatcher entity; objects of another type throw
		// ClassCastException.
		return ((JournalDispatcher) object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getCount ((InvocationContext) (Object) context,(JournalDispatcherSearchCriteria) searchCriteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex ((InvocationContext) (Object) context,(JournalDispatcherSearchCriteria) searchCriteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getList ((InvocationContext) (Object) context,(JournalDispatcherSearchCriteria) searchCriteria);
	}
	@Override
	public JournalDispatcher _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Fetches one entity by id. For example, id 7 gives criteria with id list {7}, which is
		// sent through getList.
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, searchCriteria);
		// Returns null if the list is empty and otherwise only its first object.
		return (JournalDispatcher) (list.isEmpty()? null : list.getObjList()[0]);
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// The object must be a JournalDispatcher or the cast throws before any call is made.
		return save ((InvocationContext) (Object) context,(JournalDispatcher)  object);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Forwards the id unchanged after casting the context through Object.
		erase ((InvocationContext) (Object) context,id);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Routes to the "delete" operation, which is separate from erase.
		delete ((InvocationContext) (Object) context,id);
	}
}
