/*
 * Read-only client-side SOAP proxy for the JournalDispatcherUIWS service, offering only count,
 * list and row-index operations. Each typed method sends its arguments through the shared
 * ServicesConnection and returns element 0 of the result, or null when nothing comes back. The
 * UniversalListProxy methods cast generic arguments and delegate to those calls. The save, delete
 * and erase entries throw instead, so generic callers must treat these rows as read-only.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.JournalDispatcherSearchCriteria;
import ru.branerix.ws.objects.events.JournalDispatcherUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class JournalDispatcherUIWSProxy implements UniversalListProxy {

	/**
	 * Same namespace as JournalDispatcherWSProxy but a different local part, so the two proxies
	 * differ only in the service name they pass.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/journaldispatcher/", "JournalDispatcherUIWS");

	protected ServicesConnection con;
	/**
	 * Last template built by _getSearchCriteriaTemplate; replaced on each call.
	 */
	private JournalDispatcherSearchCriteria searchCriteria;

	public JournalDispatcherUIWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete subclass gives invoke a Class value with the element type fixed, which a generic
	 * class literal cannot express.
	 */
	public static final class SearchResultListJournalDispatcherUI extends SearchResultList<JournalDispatcherUI> {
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
		
		// An absent or empty result yields null instead of a count, so callers must handle null.
		if (result == null || result.length == 0) return null;
		
		return (Integer)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (JournalDispatcherSearchCriteria)
	 * 
	 * @return (SearchResultListJournalDispatcherUI)
	 * 
	 */
	public SearchResultListJournalDispatcherUI getList(InvocationContext context, 
			JournalDispatcherSearchCriteria searchCriteria) {
		// The page comes back as a single SearchResultListJournalDispatcherUI in element 0.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getList"),
				new Object[] {context, searchCriteria},
				SearchResultListJournalDispatcherUI.class);
		
		if (result == null || result.length == 0) return null;
		
		return (SearchResultListJournalDispatcherUI)result[0];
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
		// Arguments are sent in the order context, criteria, id.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getRowIndex"),
				new Object[] {context, searchCriteria, id},
				Integer.class);
		
		if (result == null || result.length == 0) return null;
		
		return (Integer)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Uses the same criteria class as JournalDispatcherWSProxy, so a template from either
		// proxy passes the casts in the other's generic methods.
		searchCriteria = new JournalDispatcherSearchCriteria();
		return searchCriteria;
		
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((JournalDispatcherUI)object).getId();	
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) {
		// The double cast through Object makes the compiler accept the conversion between the two
		// InvocationContext types. A context of any other runtime class throws ClassCastException.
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
	public JournalDispatcherUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		// Loads one row by id through getList. The new template is limited to count 1 and the id
		// list {id}, for example {7} for id 7. The cast needs the criteria class to extend
		// CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});

		SearchResultList list = (SearchResultList)_universalLoadList(
			context,
			_sc
		);

		// A null or empty page gives null; otherwise element 0 of getObjList() is returned.
		if (list == null || list.isEmpty()) return null; 

		return (JournalDispatcherUI)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		// This proxy has no save operation, so the generic entry throws UniversalProxyException
		// rather than doing nothing.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.events.journaldispatcher.JournalDispatcherUIWSI"); 
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Deletion is not offered here either, and generic callers get an exception.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.events.journaldispatcher.JournalDispatcherUIWSI");
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Erase likewise always throws for this proxy.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.events.journaldispatcher.JournalDispatcherUIWSI");
	}

}
