/*
 * Client-side wrapper that calls the UIModuleWS SOAP service through a shared ServicesConnection,
 * building each operation QName in the module xsd namespace. Typed methods pass their arguments by
 * position and return the first element of the reply, or null when the reply is null or empty. The
 * UniversalListProxy methods cast the interface-typed context and criteria to the concrete classes
 * and delegate. List loading goes to getModules rather than getList, and looking up a single
 * object reuses that list path with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UseModulesSearchCriteria;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class UIModuleWSProxy implements UniversalListProxy {
	
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/ui/", "UIModuleWS");

	protected ServicesConnection con;
	
	public UIModuleWSProxy (ServicesConnection con){
		this.con = con;
	}

	/**
	 * Reply class for both getModules and getList; the plain subclass gives invoke a concrete
	 * class literal for the generic list.
	 */
	public static final class SearchResultListUIModule extends SearchResultList<UIModule> {}

	/**
	 * Removes by id through invokeVoid with a null reply type; erase sends the same arguments to a
	 * different operation.
	 */
	public void delete(InvocationContext invocationContext ,java.lang.Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module/xsd/", "delete"),
			new Object[] { invocationContext, id }, null);
	}

	public UIModule save(InvocationContext invocationContext ,UIModule entity) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module/xsd/", "save"),
			new Object[] { invocationContext, entity }, UIModule.class);
		if (res != null && res.length != 0) {
			return (UIModule) res[0];
		}
		return null;
	}

	public void erase(InvocationContext invocationContext ,java.lang.Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module/xsd/", "erase"),
			new Object[] { invocationContext, id }, null);
	}

	/**
	 * Count of matches for the criteria; an empty reply gives null, not 0.
	 */
	public Integer getCount(InvocationContext invocationContext ,UseModulesSearchCriteria criteria) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module/xsd/", "getCount"),
			new Object[] { invocationContext, criteria }, Integer.class);
		if (res != null && res.length != 0) {
			return (Integer) res[0];
		}
		return null;
	}

	/**
	 * getModules and getList take the same criteria and reply type but invoke different remote
	 * operations; only getModules backs the generic list path.
	 */
	public SearchResultListUIModule getModules(InvocationContext invocationContext ,UseModulesSearchCriteria criteria) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module/xsd/", "getModules"),
			new Object[] { invocationContext, criteria }, SearchResultListUIModule.class);
		if (res != null && res.length != 0) {
			return (SearchResultListUIModule) res[0];
		}
		return null;
	}

	public SearchResultListUIModule getList(InvocationContext invocationContext ,UseModulesSearchCriteria criteria) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module/xsd/", "getList"),
			new Object[] { invocationContext, criteria }, SearchResultListUIModule.class);
		if (res != null && res.length != 0) {
			return (SearchResultListUIModule) res[0];
		}
		return null;
	}

	/**
	 * Index of the record with this id in the list the criteria define, computed remotely; returns
	 * null for an empty reply.
	 */
	public Integer getRowIndex(InvocationContext invocationContext ,UseModulesSearchCriteria criteria ,java.lang.Long id) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module/xsd/", "getRowIndex"),
			new Object[] { invocationContext, criteria, id }, Integer.class);
		if (res != null && res.length != 0) {
			return (Integer) res[0];
		}
		return null;
	}


	/**
	 * Most recent template; each template call replaces it, and all callers of this instance share
	 * it.
	 */
	private UseModulesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new UseModulesSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object) {
		return ((UIModule)object).getId();
	}
	
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		return getCount((InvocationContext) invocationContext, (UseModulesSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) invocationContext, (UseModulesSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// Delegates to getModules, not getList, so generic list screens receive whatever the
		// getModules operation returns.
		return getModules((InvocationContext)invocationContext, (UseModulesSearchCriteria)criteria);
	}
	
	@Override
	public UIModule _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// One-row query by id, with count 1 and a single-element id list; the cast relies on
		// UseModulesSearchCriteria being a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(invocationContext,_sc);
		// Returns the first object of the result, or null when the reply was empty or held no
		// match.
		if(list!=null && !list.isEmpty()){
			return (UIModule) list.getObjList()[0];
		}
		return null;
	}
	
	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		erase((InvocationContext)invocationContext, id);
	}
	
	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object entity) {
		// Throws ClassCastException if the entity is not a UIModule; a null from save for an empty
		// reply passes straight through.
		return save((InvocationContext)invocationContext, (UIModule)entity);
	}
	
	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		delete((InvocationContext) invocationContext, id);
	}

	
}
