/*
 * Read-only client proxy for the Binding2BusRoutesUIWS service, offering count, list and row index
 * calls through ServicesConnection in the same way as the other entity proxies. Each call sends
 * the context and criteria as an Object array and unwraps the first reply element or returns null.
 * Through UniversalListProxy, generic code can list, count and look up records by id. The save,
 * delete and erase entries throw UniversalProxyException instead, so generic editors must not
 * offer those actions here.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria;
import ru.branerix.ws.objects.vms.Binding2BusRoutesUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Binding2BusRoutesUIWSProxy implements UniversalListProxy {

	/**
	 * Service name. Operation QNames use the same namespace with an xsd/ suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.provider.example/business/vms/route/binding/ui/", "Binding2BusRoutesUIWS");

	protected ServicesConnection con;
	/**
	 * Replaced on each template request, keeping only the most recent template.
	 */
	private Binding2BusRoutesSearchCriteria searchCriteria;

	public Binding2BusRoutesUIWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete subclass giving ServicesConnection a Class literal that fixes the
	 * Binding2BusRoutesUI element type for the list reply.
	 */
	public final static class SearchResultListBinding2BusRoutesUI extends SearchResultList<Binding2BusRoutesUI> {
	}

	public Integer getCount(InvocationContext context, Binding2BusRoutesSearchCriteria sc) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/route/binding/ui/xsd/", "getCount"), new Object[] { context, sc },
				Integer.class);
		// An empty or null reply gives null, not zero.
		return r == null || r.length == 0 ? null : (Integer) r[0];
	}

	public SearchResultListBinding2BusRoutesUI getList(InvocationContext context, Binding2BusRoutesSearchCriteria sc) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/route/binding/ui/xsd/", "getList"), new Object[] { context, sc },
				SearchResultListBinding2BusRoutesUI.class);
		return r == null || r.length == 0 ? null : (SearchResultListBinding2BusRoutesUI) r[0];
	}

	public Integer getRowIndex(InvocationContext context, Binding2BusRoutesSearchCriteria sc, Long entityId) {
		// Sends the criteria plus the entity id and returns the first reply element as an Integer,
		// or null when there is none.
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/route/binding/ui/xsd/", "getRowIndex"),
				new Object[] { context, sc, entityId }, Integer.class);
		return r == null || r.length == 0 ? null : (Integer) r[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Fresh criteria object per call, so earlier templates are never altered.
		searchCriteria = new Binding2BusRoutesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((Binding2BusRoutesUI) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Throws ClassCastException if the generic context or criteria are not the concrete types
		// this service expects.
		return getCount((InvocationContext) context, (Binding2BusRoutesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context, (Binding2BusRoutesSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) context, (Binding2BusRoutesSearchCriteria) criteria);
	}

	@Override
	public Binding2BusRoutesUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Requires Binding2BusRoutesSearchCriteria to be a CommonSearchCriteria for the count and
		// id filter to be set.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Example: id 3 gives count 1 and idList [3]. A null or empty list returns null, otherwise
		// the first element is returned.
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		return list == null || list.isEmpty() ? null : (Binding2BusRoutesUI) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Generic save always fails here: the message names the missing SaveMethod annotation on
		// the service interface, and no server call is made.
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.SaveMethod() in " + "ru.branerix.ws.business.vms.route.binding.Binding2BusRoutesUIWSI");
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Generic delete always throws without calling the server, naming the missing DeleteMethod
		// annotation.
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in " + "ru.branerix.ws.business.vms.route.binding.Binding2BusRoutesUIWSI");
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Generic erase always throws without calling the server, naming the missing EraseMethod
		// annotation.
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.EraseMethod() in " + "ru.branerix.ws.business.vms.route.binding.Binding2BusRoutesUIWSI");
	}
}
