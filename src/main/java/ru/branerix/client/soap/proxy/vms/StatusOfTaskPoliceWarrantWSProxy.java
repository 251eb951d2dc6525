/*
 * Client-side SOAP proxy for one directory service. Each typed method packs the invocation context
 * and its arguments into an Object array and passes them to the shared ServicesConnection. It
 * names the service with SERVICE_QNAME and the operation with a QName in the same namespace plus
 * an xsd/ segment. Calls that return data unwrap the first element of the reply, or give null when
 * nothing came back. The underscore-prefixed methods adapt the generic UniversalListProxy contract
 * to these typed calls by casting the context, criteria and entity they receive.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StatusOfTaskPoliceWarrantWSProxy implements UniversalListProxy {	

	/**
	 * Names the remote service; each operation QName below uses this namespace with xsd/ appended.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/", "StatusOfTaskPoliceWarrantWS");		
	protected ServicesConnection con;
	
	public StatusOfTaskPoliceWarrantWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete subclass gives getList a class literal that carries the element type, which
	 * SearchResultList<...>.class cannot express because of type erasure.
	 */
	public static final class SearchResultListStatusOfTaskPoliceWarrant extends SearchResultList<ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant> {}
	
	public void delete(InvocationContext context, Long statusOfTaskPoliceWarrantId) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "delete"), new Object[] {context, statusOfTaskPoliceWarrantId}, null);
	} 

	public ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant save(InvocationContext context, ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant StatusOfTaskPoliceWarrant) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "save"), new Object[] {context, StatusOfTaskPoliceWarrant}, ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant.class);
		// A null or empty reply array yields null, so the caller gets no entity rather than an
		// exception.
		if (result == null || result.length == 0) return null;
		return (ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant) result[0];
	}
	
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "erase"), new Object[] {context, id}, null);
	}
	
	/**
	 * A null or empty reply gives null rather than zero, so unboxing the result without a check
	 * throws NullPointerException.
	 */
	public Integer getCount(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "getCount"), new Object[] {context, searchCriteria}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListStatusOfTaskPoliceWarrant getList(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "getList"), new Object[] {context, searchCriteria}, SearchResultListStatusOfTaskPoliceWarrant.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListStatusOfTaskPoliceWarrant) result[0];
	}

	public Integer getRowIndex(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "getRowIndex"), new Object[] {context, searchCriteria, id}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}	

	//=== UNIVERSAL PROXY BLOCK =========================================================================
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Creates a new criteria object on each call and records it in the searchCriteria field,
		// replacing the previous one, so each caller gets its own instance to fill in.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object entity) {
		return ((ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant)entity).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// Casting through Object lets the interface-side context go where the objects-side
		// InvocationContext is expected. At run time it throws ClassCastException unless the
		// object is of that class, and the criteria must likewise be a DirectoriesSearchCriteria.
		return getCount((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria));
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria), id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria));
	}

	/**
	 * Fetches a single record by id: a fresh template is narrowed to count 1 and an id list
	 * holding only that id, then loaded through _universalLoadList. For id 42 the request carries
	 * count 1 and idList [42]; an absent or empty reply returns null instead of throwing.
	 */
	@Override
	public ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentObjectId) {
		// The template must be a CommonSearchCriteria for this cast to succeed, since setCount and
		// setIdList are called on that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate(); 
		_sc.setCount(1);
		_sc.setIdList(new Long[] {currentObjectId});
		SearchResultList currentList = (SearchResultList) _universalLoadList(context, _sc);
		return (currentList!=null && !currentList.isEmpty()) ?(ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant) (currentList).getObjList()[0]:null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// An entity of another type throws ClassCastException before any remote call is made.
		return save((InvocationContext) (Object) context, (ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}

	/**
	 * Holds the instance most recently returned by _getSearchCriteriaTemplate.
	 */
	private DirectoriesSearchCriteria searchCriteria;
}
