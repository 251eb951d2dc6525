/*
 * Client-side wrapper that calls the UIModuleUserLinkWS SOAP service through a shared
 * ServicesConnection, with operation names in the module2user xsd namespace. The typed methods
 * send their arguments as an Object array and return the first element of the reply, or null.
 * Among the UniversalListProxy methods, erase, save and delete delegate to typed methods, while
 * count, row index and list loading throw UniversalProxyException. Looking up a single object
 * depends on list loading, so it also ends in that exception.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UseModulesSearchCriteria;
import ru.branerix.ws.objects.core.entities.UIModuleUserLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class UIModuleUserLinkWSProxy implements UniversalListProxy {
	
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/ui/", "UIModuleUserLinkWS");

	protected ServicesConnection con;
	
	public UIModuleUserLinkWSProxy (ServicesConnection con){
		this.con = con;
	}

	/**
	 * Removes by id without reading a reply; erase takes the same arguments but calls a separate
	 * operation.
	 */
	public void delete(InvocationContext invocationContext ,java.lang.Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2user/xsd/", "delete"),
			new Object[] { invocationContext, id }, null);
	}

	public UIModuleUserLink save(InvocationContext invocationContext ,UIModuleUserLink entity) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2user/xsd/", "save"),
			new Object[] { invocationContext, entity }, UIModuleUserLink.class);
		if (res != null && res.length != 0) {
			return (UIModuleUserLink) res[0];
		}
		return null;
	}

	public void erase(InvocationContext invocationContext ,java.lang.Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2user/xsd/", "erase"),
			new Object[] { invocationContext, id }, null);
	}

	/**
	 * Sends only the context, so which links come back is decided remotely from it; returns null
	 * for an empty reply.
	 */
	public UIModuleUserLink[] getUserModules(InvocationContext invocationContext) {
		final Object[] res = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/core/ui/module2user/xsd/", "getUserModules"),
			new Object[] { invocationContext }, UIModuleUserLink[].class);
		if (res != null && res.length != 0) {
			return (UIModuleUserLink[]) res[0];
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
		return ((UIModuleUserLink)object).getId();
	}
	
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// Throws on every call; the message names the annotation that the service interface lacks,
		// and row index and list loading below do the same.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetCountMethod() in ru.branerix.ws.business.core.ui.UIModuleUserLinkWSI");
	}
	
	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.core.ui.UIModuleUserLinkWSI");
	}
	
	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.core.ui.UIModuleUserLinkWSI");
	}
	
	@Override
	public UIModuleUserLink _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// Builds a one-row criteria for this id, but the list call below throws, so this method
		// never reaches the null check and always propagates UniversalProxyException.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(invocationContext,_sc);
		if(list!=null && !list.isEmpty()){
			return (UIModuleUserLink) list.getObjList()[0];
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
		// The cast throws ClassCastException for entities that are not UIModuleUserLink.
		return save((InvocationContext)invocationContext, (UIModuleUserLink)entity);
	}
	
	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		delete((InvocationContext) invocationContext, id);
	}

	
}
