/*
 * Wraps a remote directory service behind typed Java methods. Every method forwards to the
 * ServicesConnection held in con, with SERVICE_QNAME, an operation QName under the xsd/ namespace
 * and an Object array of the context plus arguments. Methods with results return the first reply
 * element, or null for a null or empty reply. The adapter methods at the end map the generic
 * UniversalListProxy calls onto these, so a caller holding only that interface can list, count and
 * edit these records.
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

public class StatusSubjectOfFederationWSProxy implements UniversalListProxy {	

	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/", "StatusSubjectOfFederationWS");		
	/**
	 * Assigned in the constructor and used by every remote call in this class.
	 */
	protected ServicesConnection con;
	
	public StatusSubjectOfFederationWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete list type passed as the reply class so getList can be typed; a generic class
	 * literal cannot carry the entity type.
	 */
	public static final class SearchResultListStatusSubjectOfFederation extends SearchResultList<ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation> {}
	
	public void delete(InvocationContext context, Long statusSubjectOfFederationId) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "delete"), new Object[] {context, statusSubjectOfFederationId}, null);
	} 

	public ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation save(InvocationContext context, ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation StatusSubjectOfFederation) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "save"), new Object[] {context, StatusSubjectOfFederation}, ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation.class);
		// The reply array is checked before indexing, so an empty reply gives null instead of
		// ArrayIndexOutOfBoundsException.
		if (result == null || result.length == 0) return null;
		return (ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation) result[0];
	}
	
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "erase"), new Object[] {context, id}, null);
	}
	
	public Integer getCount(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "getCount"), new Object[] {context, searchCriteria}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListStatusSubjectOfFederation getList(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria) {
		// _universalGetCurrentObject reaches this call with criteria set to count 1 and a
		// one-element idList.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "getList"), new Object[] {context, searchCriteria}, SearchResultListStatusSubjectOfFederation.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListStatusSubjectOfFederation) result[0];
	}

	public Integer getRowIndex(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "getRowIndex"), new Object[] {context, searchCriteria, id}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}	

	//=== UNIVERSAL PROXY BLOCK =========================================================================
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria instance per call, also kept in the searchCriteria field.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object entity) {
		// A non-entity argument throws ClassCastException, and null throws NullPointerException
		// because getId is called on the cast result.
		return ((ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation)entity).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The context is recast through Object to the objects-package InvocationContext and the
		// criteria to DirectoriesSearchCriteria; a mismatched runtime type throws
		// ClassCastException before any call is made.
		return getCount((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria));
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria), id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The typed list is returned as its ISearchResultList supertype, and a null reply passes
		// through as null.
		return getList((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria));
	}

	/**
	 * Single-record fetch: id 15 becomes a template with count 1 and idList [15], sent through the
	 * list call. The result is element 0 of the reply, or null if the reply is null or empty.
	 */
	@Override
	public ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentObjectId) {
		// Requires the template to be a CommonSearchCriteria, the type through which setCount and
		// setIdList are called.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate(); 
		_sc.setCount(1);
		_sc.setIdList(new Long[] {currentObjectId});
		SearchResultList currentList = (SearchResultList) _universalLoadList(context, _sc);
		return (currentList!=null && !currentList.isEmpty()) ?(ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation) (currentList).getObjList()[0]:null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		return save((InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delegates to erase after the context cast.
		erase((InvocationContext)(Object)context, id);
	}

	private DirectoriesSearchCriteria searchCriteria;
}
