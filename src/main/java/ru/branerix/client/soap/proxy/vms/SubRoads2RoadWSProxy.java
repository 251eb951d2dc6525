/*
 * Typed SOAP client for a record service, built like the directory proxies but searched with
 * SubRoads2RoadSearchCriteria instead of DirectoriesSearchCriteria. Each method sends the context
 * and arguments through the ServicesConnection under SERVICE_QNAME and an operation QName in its
 * xsd/ namespace. It returns the first reply element, or null. The UniversalListProxy methods cast
 * generic arguments to these types and delegate, and the single-record lookup reuses the list
 * call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SubRoads2RoadSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SubRoads2RoadWSProxy implements UniversalListProxy {	

	/**
	 * Service name; its namespace has no directories segment, and every operation QName appends
	 * xsd/ to it.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/subroads2road/", "SubRoads2RoadWS");		
	protected ServicesConnection con;
	
	public SubRoads2RoadWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public static final class SearchResultListSubRoads2Road extends SearchResultList<ru.branerix.ws.objects.vms.entities.SubRoads2Road> {}
	
	public void delete(InvocationContext context, Long subRoads2RoadId) {
		// Calls the delete operation with the context and id; no reply data is read.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/", "delete"), new Object[] {context, subRoads2RoadId}, null);
	} 

	public ru.branerix.ws.objects.vms.entities.SubRoads2Road save(InvocationContext context, ru.branerix.ws.objects.vms.entities.SubRoads2Road SubRoads2Road) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/", "save"), new Object[] {context, SubRoads2Road}, ru.branerix.ws.objects.vms.entities.SubRoads2Road.class);
		// A null or empty reply returns null instead of indexing into the array.
		if (result == null || result.length == 0) return null;
		return (ru.branerix.ws.objects.vms.entities.SubRoads2Road) result[0];
	}
	
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/", "erase"), new Object[] {context, id}, null);
	}
	
	/**
	 * Takes the SubRoads2Road-specific criteria type, so the adapters below must cast to it; the
	 * count is null if the reply is empty.
	 */
	public Integer getCount(InvocationContext context, ru.branerix.ws.objects.vms.SubRoads2RoadSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/", "getCount"), new Object[] {context, searchCriteria}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListSubRoads2Road getList(InvocationContext context, ru.branerix.ws.objects.vms.SubRoads2RoadSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/", "getList"), new Object[] {context, searchCriteria}, SearchResultListSubRoads2Road.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListSubRoads2Road) result[0];
	}

	public Integer getRowIndex(InvocationContext context, ru.branerix.ws.objects.vms.SubRoads2RoadSearchCriteria searchCriteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/", "getRowIndex"), new Object[] {context, searchCriteria, id}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}	

	//=== UNIVERSAL PROXY BLOCK =========================================================================
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Builds a SubRoads2RoadSearchCriteria, the only criteria type the adapters accept; the
		// field keeps the latest one.
		searchCriteria = new SubRoads2RoadSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object entity) {
		return ((ru.branerix.ws.objects.vms.entities.SubRoads2Road)entity).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// Passing DirectoriesSearchCriteria or any other criteria type here throws
		// ClassCastException. The context cast through Object likewise fails at run time unless
		// the object is an objects-package InvocationContext.
		return getCount((InvocationContext)(Object)context, ((SubRoads2RoadSearchCriteria)searchCriteria));
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, ((SubRoads2RoadSearchCriteria)searchCriteria), id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)context, ((SubRoads2RoadSearchCriteria)searchCriteria));
	}

	/**
	 * Looks up one record: the template is narrowed to count 1 and idList [id], for example [3]
	 * for id 3, then loaded through _universalLoadList.
	 */
	@Override
	public ru.branerix.ws.objects.vms.entities.SubRoads2Road _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentObjectId) {
		// SubRoads2RoadSearchCriteria must be a CommonSearchCriteria for this cast to succeed,
		// since setCount and setIdList are called through that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate(); 
		_sc.setCount(1);
		_sc.setIdList(new Long[] {currentObjectId});
		SearchResultList currentList = (SearchResultList) _universalLoadList(context, _sc);
		// Element 0 is read only when the list exists and is non-empty; otherwise the result is
		// null.
		return (currentList!=null && !currentList.isEmpty()) ?(ru.branerix.ws.objects.vms.entities.SubRoads2Road) (currentList).getObjList()[0]:null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be a SubRoads2Road, or ClassCastException is thrown before the save
		// call.
		return save((InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.entities.SubRoads2Road) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}

	/**
	 * Typed as SubRoads2RoadSearchCriteria to match the template this proxy builds.
	 */
	private SubRoads2RoadSearchCriteria searchCriteria;
}
