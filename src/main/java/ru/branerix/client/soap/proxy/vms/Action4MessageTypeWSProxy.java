/*
 * Client-side proxy that sends create, remove, count, list and row-position requests for
 * Action4MessageType records to one SOAP service over the shared ServicesConnection. Each typed
 * method names its operation with a QName, passes its arguments as an ordered Object array, and
 * returns the first element of the reply array, or null when the reply is null or empty. The
 * UniversalListProxy methods cast generic arguments down to the concrete context, criteria and
 * entity types and delegate to the typed methods. Generic list code can therefore work with this
 * entity without depending on its classes.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Action4MessageTypeSearchCriteria;
import ru.branerix.ws.objects.events.entities.Action4MessageType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Action4MessageTypeWSProxy implements UniversalListProxy {

	/**
	 * Every operation targets this service; operation names live in the same namespace with an
	 * "xsd/" suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/", "Action4MessageTypeWS"); //$NON-NLS-1$ //$NON-NLS-2$
	protected ServicesConnection con;
	/**
	 * Overwritten by each _getSearchCriteriaTemplate call with the newly created template.
	 */
	private Action4MessageTypeSearchCriteria searchCriteria = null;

	public Action4MessageTypeWSProxy(ServicesConnection con) {
		super();
		this.con = con;			
	}

    /**
     * Exists so getList can supply a plain class literal for the typed result list, which a
     * generic type argument alone cannot provide.
     */
    public static final class SearchResultListAction4MessageType extends SearchResultList<Action4MessageType> {}

	/**
	 * Operation: delete
	 */
	public void delete(InvocationContext pInvocationContext, Long pId) {
		// A void call: the null final argument means no result type is requested.
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/", "delete"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pId}, null);
	}

	
	/**
	 * Operation: save
	 */
	public Action4MessageType save(InvocationContext pInvocationContext, Action4MessageType pAction4MessageType) {
		// The reply is requested as Action4MessageType, and its first element is treated as the
		// stored entity.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/", "save"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAction4MessageType}, Action4MessageType.class);
		// An empty or missing reply becomes null, not an exception.
		return (result == null || result.length == 0) ? null : (Action4MessageType) result[0];
	}

	
	/**
	 * Operation: erase
	 */
	public void erase(InvocationContext pInvocationContext, Long pId) {
		// Takes the same context and id as delete, but invokes the distinct "erase" operation.
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/", "erase"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pId}, null);
	}

	
	/**
	 * Operation: getCount
	 */
	public Integer getCount(InvocationContext pInvocationContext, Action4MessageTypeSearchCriteria pAction4MessageTypeSearchCriteria) {
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/", "getCount"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAction4MessageTypeSearchCriteria}, Integer.class);
		// First reply element is the count; null if nothing came back.
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	
	/**
	 * Operation: getList
	 */
	public SearchResultListAction4MessageType getList(InvocationContext pInvocationContext, Action4MessageTypeSearchCriteria pAction4MessageTypeSearchCriteria) {
		// Passing the nested result class lets the reply be cast to the typed list below.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/", "getList"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAction4MessageTypeSearchCriteria}, SearchResultListAction4MessageType.class);
		return (result == null || result.length == 0) ? null : (SearchResultListAction4MessageType) result[0];
	}

	
	/**
	 * Operation: getRowIndex
	 */
	public Integer getRowIndex(InvocationContext pInvocationContext, Action4MessageTypeSearchCriteria pAction4MessageTypeSearchCriteria, Long pId) {
		// The id is sent after the criteria; the Integer reply is the position of that row within
		// the criteria's result.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/", "getRowIndex"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAction4MessageTypeSearchCriteria, pId}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}


	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria instance per call keeps callers from sharing and mutating one template.
		searchCriteria = new Action4MessageTypeSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// Any object that is not an Action4MessageType causes a ClassCastException here.
		return ((Action4MessageType)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The double cast through Object compiles between the two InvocationContext types, but the
		// runtime object must be a ru.branerix.ws.objects.InvocationContext, and criteria an
		// Action4MessageTypeSearchCriteria.
		return getCount((InvocationContext) (Object) context, (Action4MessageTypeSearchCriteria) criteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (Action4MessageTypeSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The typed list is returned through the ISearchResultList interface expected by generic
		// callers.
		return getList((InvocationContext) (Object) context, (Action4MessageTypeSearchCriteria) criteria);
	}

	@Override
	public Action4MessageType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Fetches one record by id. This relies on the template being a CommonSearchCriteria,
		// which exposes the count and id-list setters.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// The id list holds only the requested id, so with count 1, id 7 asks for at most the
		// single row with id 7.
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		// Treats a null reply the same as an empty list: no matching record.
		if (list == null || list.isEmpty())
			return null;
		// With a non-empty list, the first stored object is the match.
		return (Action4MessageType) list.getObjList()[0]; 
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be an Action4MessageType; the saved copy or null from save is passed
		// straight back.
		return save((InvocationContext) (Object) context, (Action4MessageType)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
