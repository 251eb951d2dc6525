/*
 * Read-only client proxy for the remote warrant UI SOAP service. getCount, getList and getRowIndex
 * each send the InvocationContext and WarrantSearchCriteria through the shared ServicesConnection,
 * then unwrap the first reply element, or return null when there is none. The UniversalListProxy
 * methods cast the generic arguments and delegate to these three, and the single-record lookup
 * reuses getList with a one-id criteria. Every universal save, delete and erase throws
 * UniversalProxyException, so generic screens must not offer those actions for this list.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WarrantUIWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/warrant-ui/", "WarrantUIWS");
	
	/**
	 * Class token used to deserialize getList replies into WarrantUI items.
	 */
	public static final class SearchResultListWarrantUI extends SearchResultList<WarrantUI> {
	}
	
	protected ServicesConnection con;
	
	public WarrantUIWSProxy(ServicesConnection con_) {
		super();
		con = con_;
	}
	
	public Integer getCount(InvocationContext ic, WarrantSearchCriteria sc) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant-ui/xsd/","getCount"),
			new Object[] {ic, sc},
			Integer.class
		);
		return (result==null || result.length==0)?null:(Integer)(result[0]);
	}
	
	public SearchResultListWarrantUI getList(InvocationContext ic, WarrantSearchCriteria sc) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant-ui/xsd/","getList"),
			new Object[] {ic, sc},
			SearchResultListWarrantUI.class
		);
		return (result==null || result.length==0)?null:(SearchResultListWarrantUI)(result[0]);
	}
	
	public Integer getRowIndex(InvocationContext ic, WarrantSearchCriteria sc, Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant-ui/xsd/","getRowIndex"),
			new Object[] {ic, sc, id},
			Integer.class
		);
		return (result==null || result.length==0)?null:(Integer)(result[0]);
	}
	
	private WarrantSearchCriteria searchCriteria;
	
	/**
	 * Returns a new WarrantSearchCriteria on each call, which is the type the casts in the
	 * universal methods below expect.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new WarrantSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((WarrantUI)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getCount((InvocationContext)ic, (WarrantSearchCriteria)sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)ic, (WarrantSearchCriteria)sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getList((InvocationContext)ic, (WarrantSearchCriteria)sc);
	}

	/**
	 * Limits the criteria to one row and a single-element id list, then returns the first loaded
	 * WarrantUI, or null if the reply is null or empty.
	 */
	public WarrantUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(ic, _sc);
		if (list != null && !list.isEmpty())
			return (WarrantUI) list.getObjList()[0];
		else
			return null;
	}
	
	/**
	 * Throws on every call without contacting the service; the message names the service interface
	 * and the missing save annotation.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.warrant.WarrantUIWSI");
	}
	
	/**
	 * Delete and erase behave the same way, each throwing before any request is made.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.warrant.WarrantUIWSI");
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.warrant.WarrantUIWSI");
	}
}
