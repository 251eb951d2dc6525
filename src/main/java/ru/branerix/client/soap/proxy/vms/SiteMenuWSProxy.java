/*
 * Client-side proxy that maps typed calls on SiteMenu records onto SOAP operations sent through a
 * ServicesConnection. Each method packs the context and arguments into an Object array, sends them
 * under an operation QName in the xsd namespace, and returns the first element of the reply, or
 * null when the reply is null or empty. Besides list, count, save, delete and erase, it exposes
 * tree operations that take a node id. The underscore-prefixed UniversalListProxy methods cast
 * generic arguments to DirectoriesTreeSearchCriteria and the objects-package InvocationContext and
 * delegate to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesTreeSearchCriteria;
import ru.branerix.ws.objects.core.TreeObject;
import ru.branerix.ws.objects.vms.entities.SiteMenu;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SiteMenuWSProxy implements UniversalListProxy {

	/**
	 * Service name used by every call; each operation QName below uses this namespace with an
	 * extra xsd/ segment.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.company.example/business/vms/directories/sitemenu/", "SiteMenuWS");

	protected ServicesConnection con;

	public SiteMenuWSProxy(ServicesConnection con) {
		super();
		this.con = con;
	}


	/**
	 * Concrete subclass that fixes the element type to SiteMenu, so its class literal can be
	 * passed to invoke for both getList and getListWithUrl.
	 */
	public final static class SearchResultListSiteMenu extends SearchResultList<SiteMenu> {
	}

	public void delete(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "delete"),
				new Object[] {context , id } , null);

	}

	public SiteMenu save(InvocationContext context, SiteMenu entity) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "save"),
				new Object[] { context, entity } ,SiteMenu.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SiteMenu)result[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "erase"),
				new Object[] {context , id } , null);

	}

	/**
	 * A null or empty reply gives null rather than zero, so callers must handle a missing count.
	 */
	public Integer getCount(InvocationContext context, DirectoriesTreeSearchCriteria sc) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "getCount"),
				new Object[] { context, sc } ,Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	public SearchResultListSiteMenu getList(InvocationContext context, DirectoriesTreeSearchCriteria sc) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "getList"),
				new Object[] { context, sc } ,SearchResultListSiteMenu.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListSiteMenu)result[0];
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesTreeSearchCriteria sc, Long objectId) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "getRowIndex"),
				new Object[] { context, sc, objectId } ,Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	/**
	 * Sends only the context and a node id, with no criteria, and returns the SiteMenu array from
	 * the reply's first slot; a null or empty reply gives null, not an empty array.
	 */
	public SiteMenu[] getTreeLevel(InvocationContext context, Long id) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "getTreeLevel"),
				new Object[] { context, id } ,SiteMenu[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SiteMenu[])result[0];
	}

	/**
	 * Takes the same criteria and returns the same list type as getList but calls the separate
	 * getListWithUrl operation; the universal list methods always go through getList, so generic
	 * list code never reaches this one.
	 */
	public SearchResultListSiteMenu getListWithUrl(InvocationContext context, DirectoriesTreeSearchCriteria sc) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "getListWithUrl"),
				new Object[] { context, sc } ,SearchResultListSiteMenu.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListSiteMenu)result[0];
	}

	/**
	 * Argument order is context, id, then criteria, and the reply is cast to TreeObject[] rather
	 * than SiteMenu[], so elements need not be SiteMenu instances.
	 */
	public TreeObject[] subTree(InvocationContext context, Long id, DirectoriesTreeSearchCriteria sc) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/sitemenu/xsd/", "subTree"),
				new Object[] { context, id, sc } ,TreeObject[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (TreeObject[])result[0];
	}

	/**
	 * Replaced by a new instance on every template call, so each caller of the template gets its
	 * own criteria object.
	 */
	private DirectoriesTreeSearchCriteria searchCriteria;
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesTreeSearchCriteria();
		return searchCriteria;
	}
	public Long _universalGetId(final Object object) {
		final SiteMenu entity = (SiteMenu) object;
		return entity.getId();
	}
	/**
	 * The double cast through Object bridges two unrelated InvocationContext types; a context that
	 * is not the objects-package class, or criteria that are not DirectoriesTreeSearchCriteria,
	 * throws ClassCastException.
	 */
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) context, (DirectoriesTreeSearchCriteria) sc);
	}
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc,
			final Long objectId) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesTreeSearchCriteria) sc, objectId);
	}
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) {
		return getList((InvocationContext) (Object) context, (DirectoriesTreeSearchCriteria) sc);
	}
	/**
	 * Loads one menu entry by id: a fresh criteria with count 1 and idList [id] goes through
	 * getList, and the first object is returned, or null if the list is null or empty. For id 7
	 * the request carries idList [7] and count 1. The cast to CommonSearchCriteria fails unless
	 * the template object is one.
	 */
	public SiteMenu _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		final CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		final SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		if (list != null && !list.isEmpty()) {
			return (SiteMenu) list.getObjList()[0];
		}
		return null;
	}
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
		return save((InvocationContext) (Object) context, (SiteMenu) entity);
	}
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
