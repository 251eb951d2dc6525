/*
 * Read-only client wrapper for the UserUIWS SOAP service, which it calls through a shared
 * ServicesConnection with operation names in the user xsd namespace. getUsers, getCount and
 * getRowIndex each send the context and criteria by position and return the first reply element,
 * or null. The UniversalListProxy side casts to the concrete types and delegates list, count and
 * row-index calls to those methods. It looks up one user by loading a one-id list. Erase, save and
 * delete throw UniversalProxyException.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class UserUIWSProxy implements UniversalListProxy {
	
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/user/", "UserUIWS");

	protected ServicesConnection con;
	
	public UserUIWSProxy (ServicesConnection con){
		this.con = con;
	}

	/**
	 * Reply class for getUsers; the subclass gives invoke a concrete class for the generic list of
	 * UserUI.
	 */
	public static final class SearchResultListUserUI extends SearchResultList<UserUI> {}

	/**
	 * Returns the users matching the criteria, or null when the reply array is null or empty.
	 */
	public SearchResultListUserUI getUsers(InvocationContext invocationContext ,UserSearchCriteria criteria) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/user/xsd/", "getUsers"),
			new Object[] { invocationContext, criteria }, SearchResultListUserUI.class);
		if (res != null && res.length != 0) {
			return (SearchResultListUserUI) res[0];
		}
		return null;
	}

	/**
	 * Count for the same criteria type as getUsers; an empty reply gives null, not 0.
	 */
	public Integer getCount(InvocationContext invocationContext ,UserSearchCriteria criteria) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/user/xsd/", "getCount"),
			new Object[] { invocationContext, criteria }, Integer.class);
		if (res != null && res.length != 0) {
			return (Integer) res[0];
		}
		return null;
	}

	public Integer getRowIndex(InvocationContext invocationContext ,UserSearchCriteria criteria ,java.lang.Long id) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/user/xsd/", "getRowIndex"),
			new Object[] { invocationContext, criteria, id }, Integer.class);
		if (res != null && res.length != 0) {
			return (Integer) res[0];
		}
		return null;
	}


	/**
	 * Most recent template from _getSearchCriteriaTemplate, replaced on every call and shared by
	 * all callers of this instance.
	 */
	private UserSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new UserSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object) {
		return ((UserUI)object).getId();
	}
	
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		return getCount((InvocationContext) invocationContext, (UserSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) invocationContext, (UserSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// Both casts throw ClassCastException unless the caller passes the concrete
		// InvocationContext and UserSearchCriteria.
		return getUsers((InvocationContext)invocationContext, (UserSearchCriteria)criteria);
	}
	
	@Override
	public UserUI _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// One-row query with count 1 and an id list holding only this id, run through getUsers;
		// returns the first user, or null when none comes back.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(invocationContext,_sc);
		if(list!=null && !list.isEmpty()){
			return (UserUI) list.getObjList()[0];
		}
		return null;
	}
	
	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Throws on every call, as save and delete below do, so generic code can only read users
		// through this proxy.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.core.user.UserUIWSI");
	}
	
	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object entity) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.core.user.UserUIWSI");
	}
	
	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.core.user.UserUIWSI");
	}

	
}
