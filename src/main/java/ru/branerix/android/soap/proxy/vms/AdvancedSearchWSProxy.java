/*
 * Client proxy for the read-only advanced-search SOAP service. getCount and getList send the
 * context and an AdvancedSearchCriteria over one shared connection and cast the untyped result
 * back. The UniversalListProxy bridge forwards counting, list loading and lookup by id to them.
 * Row index, save, delete and erase are not offered by this service: each of those bridge methods
 * throws UniversalProxyException without contacting the server.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdvancedSearchCriteria;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AdvancedSearchWSProxy implements UniversalListProxy {
	protected SOAPConnection con;
	/**
	 * Operation names are qualified with the xsd/ namespace under this same path, not with this
	 * QName's own namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/search/",
			"AdvancedSearchWS");

	public AdvancedSearchWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * The same five package-to-namespace pairs as the admin proxy are registered, because result
	 * lists may carry core and vms objects.
	 */
	public AdvancedSearchWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public Integer getCount(InvocationContext arg0, AdvancedSearchCriteria arg1)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/search/xsd/", "getCount"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				Integer.class);
		return (Integer) result;
	}

	/**
	 * The service answers with a SearchResultList, which the bridge hands back as an
	 * ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext arg0, AdvancedSearchCriteria arg1)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/search/xsd/", "getList"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				SearchResultList.class);
		return (SearchResultList) result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Only an AdvancedSearchCriteria passes the criteria casts in _universalGetCount and
		// _universalLoadList, so the template must stay this type.
		return new AdvancedSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// Lists from this service are expected to hold AdvancedSearchItem objects, not admin
		// entries.
		return ((AdvancedSearchItem)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1)
			throws SOAPException {
		return getCount((InvocationContext)(Object)arg0, (AdvancedSearchCriteria)arg1);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.vms.search.AdvancedSearchWSI");
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1)
			throws SOAPException {
		return getList((InvocationContext)(Object)arg0, (AdvancedSearchCriteria)arg1);
	}

	@Override
	public AdvancedSearchItem _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1)
			throws SOAPException {
		// Unlike the other proxies, this needs no cast, because the template already has the
		// declared CommonSearchCriteria type.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{ arg1 });
		ISearchResultList list = _universalLoadList(arg0, sc);
		// Only the first element is returned, so when several items share the id the rest are
		// ignored.
		return (AdvancedSearchItem)( list.isEmpty() ? null : list.getObjList()[0] );
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.search.AdvancedSearchWSI");
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.search.AdvancedSearchWSI");
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.search.AdvancedSearchWSI");
	}
}
