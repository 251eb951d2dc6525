/*
 * Client-side proxy that maps ActionType record operations onto SOAP calls to one service through
 * the shared ServicesConnection, using the generic DirectoriesSearchCriteria for filtering. Each
 * typed method builds an operation QName, sends its arguments in a fixed order, and takes the
 * first element of the returned array, returning null when that array is null or empty. The
 * UniversalListProxy methods cast generic inputs to concrete types and delegate to the typed
 * methods. Generic list screens can then count, locate, load, save and remove ActionType rows.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.energy.entities.ActionType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ActionTypeWSProxy implements UniversalListProxy {

	/**
	 * Service QName used by all calls; operation names share its namespace plus "xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/energy/directories/actiontype/", "ActionTypeWS"); //$NON-NLS-1$ //$NON-NLS-2$
	protected ServicesConnection con;
	/**
	 * Unlike an entity-specific type, the criteria here is DirectoriesSearchCriteria; each
	 * template request replaces this field.
	 */
	private DirectoriesSearchCriteria searchCriteria = null;

	public ActionTypeWSProxy(ServicesConnection con) {
		super();
		this.con = con;			
	}

    /**
     * Concrete subclass whose class literal getList passes to the connection, since
     * SearchResultList<ActionType> has no class literal.
     */
    public static final class SearchResultListActionType extends SearchResultList<ActionType> {}

	/**
	 * Operation: delete
	 */
	public void delete(InvocationContext pInvocationContext, Long pId) {
		// The null last argument tells invokeVoid that no result is expected.
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/actiontype/xsd/", "delete"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pId}, null);
	}

	
	/**
	 * Operation: save
	 */
	public ActionType save(InvocationContext pInvocationContext, ActionType pActionType) {
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/actiontype/xsd/", "save"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pActionType}, ActionType.class);
		// Null or empty reply arrays yield null; otherwise element 0 is the saved ActionType.
		return (result == null || result.length == 0) ? null : (ActionType) result[0];
	}

	
	/**
	 * Operation: erase
	 */
	public void erase(InvocationContext pInvocationContext, Long pId) {
		// Same context-and-id arguments as delete, under the separate "erase" operation.
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/actiontype/xsd/", "erase"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pId}, null);
	}

	
	/**
	 * Operation: getCount
	 */
	public Integer getCount(InvocationContext pInvocationContext, DirectoriesSearchCriteria pDirectoriesSearchCriteria) {
		// Criteria are DirectoriesSearchCriteria, so every filter offered here comes from that
		// shared type.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/actiontype/xsd/", "getCount"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pDirectoriesSearchCriteria}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	
	/**
	 * Operation: getList
	 */
	public SearchResultListActionType getList(InvocationContext pInvocationContext, DirectoriesSearchCriteria pDirectoriesSearchCriteria) {
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/actiontype/xsd/", "getList"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pDirectoriesSearchCriteria}, SearchResultListActionType.class);
		// The reply is cast to the nested result type requested just above.
		return (result == null || result.length == 0) ? null : (SearchResultListActionType) result[0];
	}

	
	/**
	 * Operation: getRowIndex
	 */
	public Integer getRowIndex(InvocationContext pInvocationContext, DirectoriesSearchCriteria pDirectoriesSearchCriteria, Long pId) {
		// Sends context, criteria and id in that order and reads back that row's position, or null
		// if nothing came back.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/actiontype/xsd/", "getRowIndex"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pDirectoriesSearchCriteria, pId}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}


	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call returns a new DirectoriesSearchCriteria, so templates handed out earlier stay
		// independent.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// ClassCastException if the object is not an ActionType.
		return ((ActionType)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Converting the context through Object compiles, but at run time it must be a
		// ru.branerix.ws.objects.InvocationContext, and criteria a DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The result of getList is exposed to generic callers as an ISearchResultList.
		return (ISearchResultList) getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public ActionType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Single-record lookup by id; the DirectoriesSearchCriteria template must be a
		// CommonSearchCriteria for this cast to succeed.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Only the requested id is listed, so id 5 with count 1 asks for at most the row with id
		// 5.
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		// No reply and an empty list both give null.
		if (list == null || list.isEmpty())
			return null;
		// Element 0 of the object array is the ActionType found.
		return (ActionType) list.getObjList()[0]; 
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be an ActionType; save's result, possibly null, is returned as Object.
		return (Object)save((InvocationContext) (Object) context, (ActionType)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
