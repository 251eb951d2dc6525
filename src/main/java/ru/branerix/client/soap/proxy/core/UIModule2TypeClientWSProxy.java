/*
 * Client-side wrapper that turns Java calls into SOAP operations on the UIModule2TypeClientWS
 * service through a shared ServicesConnection. Each typed method builds its operation QName in the
 * module2typeclient xsd namespace, passes its arguments in order as an Object array, and unwraps
 * the first element of the reply. The underscore-prefixed UniversalListProxy methods take
 * interface-typed context and criteria, cast them to the concrete classes and delegate to the
 * typed methods. Looking up a single object goes through the list operation, filtered to one id.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UIModule2TypeClientSearchCriteria;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.core.entities.UIModule2TypeClient;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class UIModule2TypeClientWSProxy implements UniversalListProxy {
	
	/**
	 * Service name shared by every call; only the operation QName changes per method, and it uses
	 * the separate xsd namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/ui/", "UIModule2TypeClientWS");

	/**
	 * Connection used for every remote call; it is set once in the constructor and not
	 * null-checked, so a null here fails on the first call.
	 */
	protected ServicesConnection con;
	
	public UIModule2TypeClientWSProxy (ServicesConnection con){
		this.con = con;
	}

	/**
	 * Concrete subclass passed to invoke as the expected reply class, because a class literal
	 * cannot carry the UIModule2TypeClient type argument.
	 */
	public static final class SearchResultListUIModule2TypeClient extends SearchResultList<UIModule2TypeClient> {}

	/**
	 * Removes by id through invokeVoid, reading no reply; erase below takes the same arguments but
	 * calls a separate operation.
	 */
	public void delete(InvocationContext invocationContext ,java.lang.Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "delete"),
			new Object[] { invocationContext, id }, null);
	}

	/**
	 * Returns the object from the reply, or null when the reply array is null or empty.
	 */
	public UIModule2TypeClient save(InvocationContext invocationContext ,UIModule2TypeClient entity) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "save"),
			new Object[] { invocationContext, entity }, UIModule2TypeClient.class);
		// Unwrap step repeated in every returning method: take element 0 and cast it, so a reply
		// of another type fails here with ClassCastException.
		if (res != null && res.length != 0) {
			return (UIModule2TypeClient) res[0];
		}
		return null;
	}

	public void erase(InvocationContext invocationContext ,java.lang.Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "erase"),
			new Object[] { invocationContext, id }, null);
	}

	/**
	 * A reply of {12} gives 12, while an empty or null reply gives null rather than 0.
	 */
	public Integer getCount(InvocationContext invocationContext ,UIModule2TypeClientSearchCriteria criteria) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "getCount"),
			new Object[] { invocationContext, criteria }, Integer.class);
		if (res != null && res.length != 0) {
			return (Integer) res[0];
		}
		return null;
	}

	public SearchResultListUIModule2TypeClient getList(InvocationContext invocationContext ,UIModule2TypeClientSearchCriteria criteria) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "getList"),
			new Object[] { invocationContext, criteria }, SearchResultListUIModule2TypeClient.class);
		if (res != null && res.length != 0) {
			return (SearchResultListUIModule2TypeClient) res[0];
		}
		return null;
	}

	/**
	 * Position of the record with this id within the list the criteria describe, computed
	 * remotely; arguments go in the order context, criteria, id.
	 */
	public Integer getRowIndex(InvocationContext invocationContext ,UIModule2TypeClientSearchCriteria criteria ,java.lang.Long id) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "getRowIndex"),
			new Object[] { invocationContext, criteria, id }, Integer.class);
		if (res != null && res.length != 0) {
			return (Integer) res[0];
		}
		return null;
	}

	public UIModule2TypeClient[] getUIModule4TypeClient(InvocationContext invocationContext ,java.lang.String typeClientCode) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "getUIModule4TypeClient"),
			new Object[] { invocationContext, typeClientCode }, UIModule2TypeClient[].class);
		if (res != null && res.length != 0) {
			return (UIModule2TypeClient[]) res[0];
		}
		return null;
	}

	public UIModule[] getNotFixedModules(InvocationContext invocationContext ,java.lang.String typeClientCode) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "getNotFixedModules"),
			new Object[] { invocationContext, typeClientCode }, UIModule[].class);
		if (res != null && res.length != 0) {
			return (UIModule[]) res[0];
		}
		return null;
	}

	/**
	 * The four strings are sent by position after the context, so swapping moduleName, moduleCode
	 * or moduleTitle at a call site would not be caught by the compiler.
	 */
	public UIModule2TypeClient saveWithNewUIModule(InvocationContext invocationContext ,java.lang.String clientType ,java.lang.String moduleName ,java.lang.String moduleCode ,java.lang.String moduleTitle) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2typeclient/xsd/", "saveWithNewUIModule"),
			new Object[] { invocationContext, clientType, moduleName, moduleCode, moduleTitle }, UIModule2TypeClient.class);
		if (res != null && res.length != 0) {
			return (UIModule2TypeClient) res[0];
		}
		return null;
	}


	/**
	 * Holds the most recently created template; each template call replaces it, and all callers of
	 * this proxy instance share it.
	 */
	private UIModule2TypeClientSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new UIModule2TypeClientSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object) {
		return ((UIModule2TypeClient)object).getId();
	}
	
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// Both casts assume the caller passes the concrete context and criteria classes, and throw
		// ClassCastException otherwise.
		return getCount((InvocationContext) invocationContext, (UIModule2TypeClientSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) invocationContext, (UIModule2TypeClientSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		return getList((InvocationContext)invocationContext, (UIModule2TypeClientSearchCriteria)criteria);
	}
	
	@Override
	public UIModule2TypeClient _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// Builds a one-row query, with count 1 and an id list holding only the given id, then
		// reuses the list path; the cast relies on the template being a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(invocationContext,_sc);
		// Returns the first object, or null when the reply was empty or nothing matched the id.
		if(list!=null && !list.isEmpty()){
			return (UIModule2TypeClient) list.getObjList()[0];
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
		return save((InvocationContext)invocationContext, (UIModule2TypeClient)entity);
	}
	
	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		delete((InvocationContext) invocationContext, id);
	}

	
}
