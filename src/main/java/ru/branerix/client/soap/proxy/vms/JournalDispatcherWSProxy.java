/*
 * Client-side SOAP proxy for the JournalDispatcherWS service with editing operations plus
 * getListByEvent, which returns an EventData array. Each typed method wraps its arguments in an
 * Object array and calls the shared ServicesConnection with this service's QName and an operation
 * name in the xsd namespace. It unwraps element 0 of the result, returning null when the result is
 * absent or empty. The UniversalListProxy methods cast generic arguments and forward them to the
 * typed calls. getListByEvent has no generic counterpart and is reached only directly.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventData;
import ru.branerix.ws.objects.events.JournalDispatcherSearchCriteria;
import ru.branerix.ws.objects.events.entities.JournalDispatcher;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class JournalDispatcherWSProxy implements UniversalListProxy {

	/**
	 * Endpoint name sent with every call; operation QNames use this namespace plus an xsd/ suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/journaldispatcher/", "JournalDispatcherWS");

	/**
	 * Shared by all calls and never checked, so a null connection fails only when the first method
	 * runs.
	 */
	protected ServicesConnection con;
	/**
	 * Replaced each time _getSearchCriteriaTemplate runs.
	 */
	private JournalDispatcherSearchCriteria searchCriteria;

	public JournalDispatcherWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete subclass so a Class object naming the element type can be handed to invoke, which
	 * erasure would not allow with the generic type.
	 */
	public static final class SearchResultListJournalDispatcher extends SearchResultList<JournalDispatcher> {
	}

	/**
	 * 
	 * @ru.branerix.ws.proxy.annotation.DeleteMethod()
	 * 
	 * @param - context (InvocationContext)
	 * @param - id (Long)
	 */
	public void delete(InvocationContext context, Long id) {
		// No result is read; null stands where invoke takes the expected result class.
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "delete"),
				new Object[] {context, id},
				null);
	}

	/**
	 * 
	 * @ru.branerix.ws.proxy.annotation.SaveMethod()
	 * 
	 * @param - context (InvocationContext)
	 * @param - entity (JournalDispatcher)
	 * 
	 * @return (JournalDispatcher)
	 * 
	 */
	public JournalDispatcher save(InvocationContext context, 
									JournalDispatcher entity) {
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "save"),
				new Object[] {context, entity},
				JournalDispatcher.class);
		
		// An empty or null result array maps to null; extra elements beyond the first are ignored.
		if (result == null || result.length == 0) return null;
		
		return (JournalDispatcher)result[0];
	}

	/**
	 * 
	 * @ru.branerix.ws.proxy.annotation.EraseMethod()
	 * 
	 * @param - context (InvocationContext)
	 * @param - id (Long)
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "erase"),
				new Object[] {context, id},
				null);
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (JournalDispatcherSearchCriteria)
	 * 
	 * @return (Integer)
	 * 
	 */
	public Integer getCount(InvocationContext context, 
			JournalDispatcherSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getCount"),
				new Object[] {context, searchCriteria},
				Integer.class);
		
		if (result == null || result.length == 0) return null;
		
		// The cast assumes element 0 is an Integer and throws ClassCastException otherwise.
		return (Integer)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (JournalDispatcherSearchCriteria)
	 * 
	 * @return (SearchResultListJournalDispatcher)
	 * 
	 */
	public SearchResultListJournalDispatcher getList(InvocationContext context, 
			JournalDispatcherSearchCriteria searchCriteria) {
		// Same criteria type as getCount, so one criteria object can drive both the count and the
		// page.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getList"),
				new Object[] {context, searchCriteria},
				SearchResultListJournalDispatcher.class);
		
		if (result == null || result.length == 0) return null;
		
		return (SearchResultListJournalDispatcher)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (JournalDispatcherSearchCriteria)
	 * @param - id (Long)
	 * 
	 * @return (Integer)
	 * 
	 */
	public Integer getRowIndex(InvocationContext context, 
			JournalDispatcherSearchCriteria searchCriteria, Long id) {
		// Arguments are sent as context, criteria, id, in that order.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getRowIndex"),
				new Object[] {context, searchCriteria, id},
				Integer.class);
		
		if (result == null || result.length == 0) return null;
		
		return (Integer)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (JournalDispatcherSearchCriteria)
	 * 
	 * @return (EventData[])
	 * 
	 */
	public EventData[] getListByEvent(InvocationContext context, 
											JournalDispatcherSearchCriteria searchCriteria) {
		// The expected result class is an array type, so the whole EventData array is taken from
		// element 0 of the result, not spread across the result array.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getListByEvent"),
				new Object[] {context, searchCriteria},
				EventData[].class);
		
		if (result == null || result.length == 0) return null;
		
		return (EventData[])result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a fresh JournalDispatcherSearchCriteria, so templates already handed
		// out are not shared.
		searchCriteria = new JournalDispatcherSearchCriteria();
		return searchCriteria;
		
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((JournalDispatcher)object).getId();	
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) {
		// Casting through Object lets the compiler accept the move from the interface context type
		// to the ws.objects class. At runtime any other class, or criteria of another type, throws
		// ClassCastException.
		return getCount((InvocationContext)(Object)context, (JournalDispatcherSearchCriteria)sc);	
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (JournalDispatcherSearchCriteria)sc, id);	
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) {
		return getList((InvocationContext)(Object)context, (JournalDispatcherSearchCriteria)sc);
	}

	@Override
	public JournalDispatcher _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		// Single-entity fetch through getList. For id 15 the template gets count 1 and id list
		// {15}. The template class must extend CommonSearchCriteria for the cast to succeed.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});

		SearchResultList list = (SearchResultList)_universalLoadList(
			context,
			_sc
		);

		// Returns null for a null or empty page; otherwise the first element of getObjList().
		if (list == null || list.isEmpty()) return null; 

		return (JournalDispatcher)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		// Throws ClassCastException unless obj is a JournalDispatcher; the saved entity returned
		// by save is passed back unchanged.
		return save((InvocationContext)(Object)context,(JournalDispatcher)obj); 
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delete and erase map to separate remote operations, so generic callers choose which one
		// they invoke.
		delete((InvocationContext)(Object)context,id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context,id);
	}

}
