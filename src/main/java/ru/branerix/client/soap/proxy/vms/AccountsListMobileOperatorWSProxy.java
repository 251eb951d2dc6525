/*
 * Client-side proxy that turns operations on AccountsListMobileOperator records into SOAP calls to
 * one web service through the shared ServicesConnection. Each typed operation does three things:
 * it builds an operation QName, packs its arguments into an Object array in a fixed order, and
 * unwraps the first element of the returned array. The underscore-prefixed methods implement
 * UniversalListProxy by casting generic contexts, criteria and entities to the concrete types and
 * forwarding to the typed operations. This lets generic list code count, locate, load, save and
 * remove rows without knowing the entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AccountsListMobileOperatorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AccountsListMobileOperator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AccountsListMobileOperatorWSProxy implements UniversalListProxy {

	/**
	 * Service name shared by every call below; each operation QName uses the same namespace with
	 * an added "xsd/" segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/mobileoperator/", "AccountsListMobileOperatorWS"); //$NON-NLS-1$ //$NON-NLS-2$
	protected ServicesConnection con;
	/**
	 * Holds the template most recently produced by _getSearchCriteriaTemplate; each call replaces
	 * it with a fresh instance.
	 */
	private AccountsListMobileOperatorSearchCriteria searchCriteria = null;

	public AccountsListMobileOperatorWSProxy(ServicesConnection con) {
		super();
		this.con = con;			
	}

    /**
     * A concrete, non-generic subclass gives getList a class literal to pass to the connection,
     * because a parameterized SearchResultList type has no class literal of its own.
     */
    public static final class SearchResultListAccountsListMobileOperator extends SearchResultList<AccountsListMobileOperator> {}

	/**
	 * Operation: delete
	 */
	public void delete(InvocationContext pInvocationContext, Long pId) {
		// No value is expected back, so the result type passed to invokeVoid is null.
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "delete"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pId}, null);
	}

	
	/**
	 * Operation: save
	 */
	public AccountsListMobileOperator save(InvocationContext pInvocationContext, AccountsListMobileOperator pAccountsListMobileOperator) {
		// Arguments travel as context, then entity, and the result is requested as
		// AccountsListMobileOperator.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "save"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAccountsListMobileOperator}, AccountsListMobileOperator.class);
		// A null or empty result array yields null instead of an exception, so callers must handle
		// a null saved entity.
		return (result == null || result.length == 0) ? null : (AccountsListMobileOperator) result[0];
	}

	
	/**
	 * Operation: erase
	 */
	public void erase(InvocationContext pInvocationContext, Long pId) {
		// Same arguments as delete, but sent under the separate "erase" operation name.
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "erase"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pId}, null);
	}

	
	/**
	 * Operation: getCount
	 */
	public Integer getCount(InvocationContext pInvocationContext, AccountsListMobileOperatorSearchCriteria pAccountsListMobileOperatorSearchCriteria) {
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getCount"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAccountsListMobileOperatorSearchCriteria}, Integer.class);
		// Null when the call returned nothing; otherwise the first element is taken as the count.
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	
	/**
	 * Operation: getList
	 */
	public SearchResultListAccountsListMobileOperator getList(InvocationContext pInvocationContext, AccountsListMobileOperatorSearchCriteria pAccountsListMobileOperatorSearchCriteria) {
		// The nested result class is passed so the returned element can be cast to it below.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getList"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAccountsListMobileOperatorSearchCriteria}, SearchResultListAccountsListMobileOperator.class);
		return (result == null || result.length == 0) ? null : (SearchResultListAccountsListMobileOperator) result[0];
	}

	
	/**
	 * Operation: getRowIndex
	 */
	public Integer getRowIndex(InvocationContext pInvocationContext, AccountsListMobileOperatorSearchCriteria pAccountsListMobileOperatorSearchCriteria, Long pId) {
		// Argument order is context, criteria, id; the reply is read as the row position for that
		// id under the given criteria.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getRowIndex"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAccountsListMobileOperatorSearchCriteria, pId}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}


	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object is created on every call, so changing one returned template never
		// affects an earlier one.
		searchCriteria = new AccountsListMobileOperatorSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// Throws ClassCastException if the object is not an AccountsListMobileOperator.
		return ((AccountsListMobileOperator)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Casting through Object lets the compiler convert between the two InvocationContext
		// types; at run time the context must really be a
		// ru.branerix.ws.objects.InvocationContext, and criteria must be this proxy's criteria
		// type, or a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) context, (AccountsListMobileOperatorSearchCriteria) criteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (AccountsListMobileOperatorSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The typed result list from getList is handed back as an ISearchResultList.
		return getList((InvocationContext) (Object) context, (AccountsListMobileOperatorSearchCriteria) criteria);
	}

	@Override
	public AccountsListMobileOperator _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Loads a single record by id; the template must be a CommonSearchCriteria for this cast
		// to succeed and to reach setCount and setIdList.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Restricts the search to the one requested id, e.g. id 42 gives the id list {42} with a
		// count of 1.
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		// A null reply and an empty list both mean no record with that id was found.
		if (list == null || list.isEmpty())
			return null;
		return (AccountsListMobileOperator) list.getObjList()[0]; 
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// Entity must be an AccountsListMobileOperator; the result is whatever save returns,
		// including null.
		return save((InvocationContext) (Object) context, (AccountsListMobileOperator)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
