/*
 * Client-side SOAP proxy for the JournalDispatcherYOTKWS service. It covers delete, save, erase,
 * count, list and row-index calls. Each typed method puts its arguments in an Object array,
 * invokes the shared ServicesConnection with the service QName and an xsd-namespace operation
 * name, and returns element 0 of the result, or null if there is none. The UniversalListProxy
 * methods cast their generic arguments to this proxy's entity and criteria classes and delegate to
 * the typed calls, which lets generic list code work with these entities.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.JournalDispatcherYOTKSearchCriteria;
import ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class JournalDispatcherYOTKWSProxy implements UniversalListProxy {

	/**
	 * Every operation QName is built in this namespace with an xsd/ suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/", "JournalDispatcherYOTKWS");

	/**
	 * Connection for every remote call; a null value is not rejected here and fails on first use.
	 */
	protected ServicesConnection con;
	/**
	 * Overwritten by each _getSearchCriteriaTemplate call.
	 */
	private JournalDispatcherYOTKSearchCriteria searchCriteria;

	public JournalDispatcherYOTKWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Non-generic subclass so invoke can receive a class literal with the element type bound.
	 */
	public static final class SearchResultListJournalDispatcherYOTK extends SearchResultList<JournalDispatcherYOTK> {
	}

	/**
	 * 
	 * @ru.branerix.ws.proxy.annotation.DeleteMethod()
	 * 
	 * @param - context (InvocationContext)
	 * @param - id (Long)
	 */
	public void delete(InvocationContext context, Long id) {
		// Void call: null is given where a result class would go.
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "delete"),
				new Object[] {context, id},
				null);
	}

	/**
	 * 
	 * @ru.branerix.ws.proxy.annotation.SaveMethod()
	 * 
	 * @param - context (InvocationContext)
	 * @param - entity (JournalDispatcherYOTK)
	 * 
	 * @return (JournalDispatcherYOTK)
	 * 
	 */
	public JournalDispatcherYOTK save(InvocationContext context, 
									JournalDispatcherYOTK entity) {
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "save"),
				new Object[] {context, entity},
				JournalDispatcherYOTK.class);
		
		// A null or empty result gives null instead of a saved entity; only element 0 is read.
		if (result == null || result.length == 0) return null;
		
		return (JournalDispatcherYOTK)result[0];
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
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "erase"),
				new Object[] {context, id},
				null);
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (JournalDispatcherYOTKSearchCriteria)
	 * 
	 * @return (Integer)
	 * 
	 */
	public Integer getCount(InvocationContext context, 
			JournalDispatcherYOTKSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "getCount"),
				new Object[] {context, searchCriteria},
				Integer.class);
		
		// Callers receive null, not zero, when the service returns nothing.
		if (result == null || result.length == 0) return null;
		
		return (Integer)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (JournalDispatcherYOTKSearchCriteria)
	 * 
	 * @return (SearchResultListJournalDispatcherYOTK)
	 * 
	 */
	public SearchResultListJournalDispatcherYOTK getList(InvocationContext context, 
			JournalDispatcherYOTKSearchCriteria searchCriteria) {
		// The whole page arrives as a single SearchResultListJournalDispatcherYOTK in element 0.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "getList"),
				new Object[] {context, searchCriteria},
				SearchResultListJournalDispatcherYOTK.class);
		
		if (result == null || result.length == 0) return null;
		
		return (SearchResultListJournalDispatcherYOTK)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (JournalDispatcherYOTKSearchCriteria)
	 * @param - id (Long)
	 * 
	 * @return (Integer)
	 * 
	 */
	public Integer getRowIndex(InvocationContext context, 
			JournalDispatcherYOTKSearchCriteria searchCriteria, Long id) {
		// Arguments are sent in the order context, criteria, id.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "getRowIndex"),
				new Object[] {context, searchCriteria, id},
				Integer.class);
		
		if (result == null || result.length == 0) return null;
		
		return (Integer)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new template per call, so changes to one returned template do not reach another.
		searchCriteria = new JournalDispatcherYOTKSearchCriteria();
		return searchCriteria;
		
	}

	@Override
	public Long _universalGetId(Object object) {
		// Non-JournalDispatcherYOTK objects cause a ClassCastException.
		return ((JournalDispatcherYOTK)object).getId();	
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) {
		// Casting through Object makes the compiler accept the conversion between the two
		// InvocationContext types. At runtime the context and criteria must be the concrete
		// classes, or a ClassCastException is thrown.
		return getCount((InvocationContext)(Object)context, (JournalDispatcherYOTKSearchCriteria)sc);	
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (JournalDispatcherYOTKSearchCriteria)sc, id);	
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) {
		return getList((InvocationContext)(Object)context, (JournalDispatcherYOTKSearchCriteria)sc);
	}

	@Override
	public JournalDispatcherYOTK _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		// Reads a single entity via the list call. For id 3 the template gets count 1 and id list
		// {3} before getList runs. The cast needs the criteria class to extend
		// CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});

		SearchResultList list = (SearchResultList)_universalLoadList(
			context,
			_sc
		);

		// A null or empty page returns null; otherwise the first element of getObjList() is
		// returned.
		if (list == null || list.isEmpty()) return null; 

		return (JournalDispatcherYOTK)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		// obj must be a JournalDispatcherYOTK, or the cast throws before any remote call is made.
		return save((InvocationContext)(Object)context,(JournalDispatcherYOTK)obj); 
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context,id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context,id);
	}

}
