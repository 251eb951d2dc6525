/*
 * Client proxy for the BackgroundInfoWithClassLinksWS service, with the same call pattern as the
 * plain background info proxy but its own service namespace and entity type. Typed methods build
 * an argument array of context plus parameters and call ServicesConnection with the service QName,
 * an operation QName under the xsd/ namespace, and the class the reply should be read as.
 * UniversalListProxy methods cast the generic context and criteria to the concrete types and route
 * to those typed methods. Reading one entity by id is done through getList with a one-id filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.BackgroundInfoWithClassLinksSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BackgroundInfoWithClassLinks;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BackgroundInfoWithClassLinksWSProxy implements UniversalListProxy {

	/**
	 * Service name. The operation QNames reuse this namespace with an xsd/ suffix, so both must
	 * change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.provider.example/business/vms/info/backgroundinfoclasslinks/",
			"BackgroundInfoWithClassLinksWS");

	protected ServicesConnection con;
	/**
	 * Overwritten by each _getSearchCriteriaTemplate call and holds only the latest template.
	 */
	private BackgroundInfoWithClassLinksSearchCriteria searchCriteria;

	public BackgroundInfoWithClassLinksWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Non-generic subclass so a Class literal carrying the BackgroundInfoWithClassLinks element
	 * type can be handed to ServicesConnection for reading the reply.
	 */
	public final static class SearchResultListBackgroundInfoWithClassLinks extends SearchResultList<BackgroundInfoWithClassLinks> {
	}

	public void delete(InvocationContext context, Long baseId) {
		// Void operation: the trailing null means no result class is expected.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfoclasslinks/xsd/", "delete"), new Object[] { context, baseId },
				null);
	}

	public BackgroundInfoWithClassLinks save(InvocationContext context, BackgroundInfoWithClassLinks backgroundinfo) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfoclasslinks/xsd/", "save"),
				new Object[] { context, backgroundinfo }, BackgroundInfoWithClassLinks.class);
		// Returns the entity sent back by the server, or null when the reply array is null or
		// empty, so callers must not assume a saved object comes back.
		return r == null || r.length == 0 ? null : (BackgroundInfoWithClassLinks) r[0];
	}

	public void erase(InvocationContext context, Long baseId) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfoclasslinks/xsd/", "erase"), new Object[] { context, baseId },
				null);
	}

	public Integer getCount(InvocationContext context, BackgroundInfoWithClassLinksSearchCriteria sc) {
		// The count is read from the first reply element as an Integer, and null is returned for
		// an empty reply, not zero.
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfoclasslinks/xsd/", "getCount"),
				new Object[] { context, sc }, Integer.class);
		return r == null || r.length == 0 ? null : (Integer) r[0];
	}

	public SearchResultListBackgroundInfoWithClassLinks getList(InvocationContext context, BackgroundInfoWithClassLinksSearchCriteria sc) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfoclasslinks/xsd/", "getList"),
				new Object[] { context, sc }, SearchResultListBackgroundInfoWithClassLinks.class);
		return r == null || r.length == 0 ? null : (SearchResultListBackgroundInfoWithClassLinks) r[0];
	}

	public Integer getRowIndex(InvocationContext context, BackgroundInfoWithClassLinksSearchCriteria sc, Long entityId) {
		// Adds the entity id after the criteria. The server's Integer answer, or null on an empty
		// reply, is passed straight through.
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfoclasslinks/xsd/", "getRowIndex"),
				new Object[] { context, sc, entityId }, Integer.class);
		return r == null || r.length == 0 ? null : (Integer) r[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a new criteria instance, so templates from earlier calls are not
		// shared with later ones.
		searchCriteria = new BackgroundInfoWithClassLinksSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((BackgroundInfoWithClassLinks) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Throws ClassCastException when generic code supplies criteria meant for another entity
		// or a different InvocationContext implementation.
		return getCount((InvocationContext) context, (BackgroundInfoWithClassLinksSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context, (BackgroundInfoWithClassLinksSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) context, (BackgroundInfoWithClassLinksSearchCriteria) criteria);
	}

	@Override
	public BackgroundInfoWithClassLinks _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Depends on BackgroundInfoWithClassLinksSearchCriteria being a CommonSearchCriteria,
		// because the id filter and row count are set through that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Example: id 7 gives count 1 and idList [7]. A list with one element returns that
		// element, and a null or empty list returns null.
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		return list == null || list.isEmpty() ? null : (BackgroundInfoWithClassLinks) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) context, (BackgroundInfoWithClassLinks) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) context, id);
	}
}
