/*
 * Client-side proxy for a remote SOAP security service that manages permission methods and their
 * links to rights owners. Each typed method wraps its arguments in an Object array and calls the
 * shared ServicesConnection with an operation QName and the expected result class. It then returns
 * the first reply element, or null when the reply is null or empty. The UniversalListProxy methods
 * adapt generic callers to these calls. Lookup by id is built from a filtered list query, and row
 * index, erase and delete are not offered through that interface: they throw
 * UniversalProxyException.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.PermissionMethodAvailability;
import ru.branerix.ws.objects.core.PermissionMethodSearchCriteria;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PermissionMethodWSProxy implements UniversalListProxy {

	/**
	 * Service name sent with every call; operation names live in the separate permissionmethod xsd
	 * namespace.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/core/security/",
			"PermissionMethodWS");

	protected ServicesConnection con;
	/**
	 * Last template made by _getSearchCriteriaTemplate, replaced on each call, including the one
	 * made inside _universalGetCurrentObject.
	 */
	private PermissionMethodSearchCriteria searchCriteria;

	public PermissionMethodWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Returns the entity from the reply, or null when the reply array is null or empty.
	 */
	public PermissionMethod save(InvocationContext __p0, PermissionMethod __p1) {

		Object[] result = con
				.invoke(SERVICE_QNAME, new QName(
						"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
						"save"), new Object[] { __p0, __p1 },
						PermissionMethod.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (PermissionMethod) result[0];
	}

	public Integer getCount(InvocationContext __p0,
			PermissionMethodSearchCriteria __p1) {

		Object[] result = con
				.invoke(SERVICE_QNAME, new QName(
						"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
						"getCount"), new Object[] { __p0, __p1 },
						Integer.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Integer) result[0];
	}

	public SearchResultListPermissionMethod getList(InvocationContext __p0,
			PermissionMethodSearchCriteria __p1) {

		Object[] result = con
				.invoke(SERVICE_QNAME, new QName(
						"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
						"getList"), new Object[] { __p0, __p1 },
						SearchResultListPermissionMethod.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (SearchResultListPermissionMethod) result[0];
	}

	/**
	 * The whole array comes back as the single first reply element, so result[0] is cast to the
	 * array type rather than the reply itself being returned.
	 */
	public PermissionMethodRightsOwnerLink[] getPermissionMethodRightsOwnerLink(
			InvocationContext __p0, Long __p1) {

		Object[] result = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
								"getPermissionMethodRightsOwnerLink"),
						new Object[] { __p0, __p1 },
						PermissionMethodRightsOwnerLink[].class);
		if ((result == null) || (result.length == 0))
			return null;

		return (PermissionMethodRightsOwnerLink[]) result[0];
	}

	/**
	 * Same arguments as getPermissionMethodsAvailab, but this operation returns the availabilities
	 * wrapped in a search result list instead of a plain array.
	 */
	public SearchResultListPermissionMethodAvailability getPermissionMethodsAvailabilities(
			InvocationContext __p0, PermissionMethodSearchCriteria __p1,
			Long __p2) {

		Object[] result = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
								"getPermissionMethodsAvailabilities"),
						new Object[] { __p0, __p1, __p2 },
						SearchResultListPermissionMethodAvailability.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (SearchResultListPermissionMethodAvailability) result[0];
	}

	/**
	 * This operation, not getList, backs _universalLoadList and therefore the id lookup in
	 * _universalGetCurrentObject.
	 */
	public SearchResultListPermissionMethod getPermissionMethods(
			InvocationContext __p0, PermissionMethodSearchCriteria __p1) {

		Object[] result = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
								"getPermissionMethods"),
						new Object[] { __p0, __p1 },
						SearchResultListPermissionMethod.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (SearchResultListPermissionMethod) result[0];
	}

	/**
	 * Plain-array variant of getPermissionMethodsAvailabilities; an empty reply gives null, not an
	 * empty array.
	 */
	public PermissionMethodAvailability[] getPermissionMethodsAvailab(
			InvocationContext __p0, PermissionMethodSearchCriteria __p1,
			Long __p2) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
				"getPermissionMethodsAvailab"), new Object[] { __p0, __p1, __p2 },
				PermissionMethodAvailability[].class);
		if ((result == null) || (result.length == 0))
			return null;

		return (PermissionMethodAvailability[]) result[0];
	}

	public PermissionMethodRightsOwnerLink saveLink(InvocationContext __p0,
			PermissionMethodRightsOwnerLink __p1) {

		Object[] result = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
								"saveLink"), new Object[] { __p0, __p1 },
						PermissionMethodRightsOwnerLink.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (PermissionMethodRightsOwnerLink) result[0];
	}

	/**
	 * Takes two ids and returns the affected permission methods as one array in the first reply
	 * element.
	 */
	public PermissionMethod[] copyAccessRights(InvocationContext __p0, Long __p1,
			Long __p2) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
				"copyAccessRights"), new Object[] { __p0, __p1, __p2 },
				PermissionMethod[].class);
		if ((result == null) || (result.length == 0))
			return null;

		return (PermissionMethod[]) result[0];
	}

	public void removeLink(InvocationContext __p0, Long __p1, Long __p2) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
				"removeLink"), new Object[] { __p0, __p1, __p2 }, null);
	}

	/**
	 * The Long array travels as a single element of the argument array, giving three arguments in
	 * total.
	 */
	public void removeLinkAll(InvocationContext __p0, Long __p1, Long[] __p2) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
				"removeLinkAll"), new Object[] { __p0, __p1, __p2 }, null);
	}

	/**
	 * Sends one link template plus an id array; the Integer in the reply is returned as is, or
	 * null on an empty reply.
	 */
	public Integer saveLinkAll(InvocationContext __p0,
			PermissionMethodRightsOwnerLink __p1, Long[] __p2) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/security/permissionmethod/xsd/",
				"saveLinkAll"), new Object[] { __p0, __p1, __p2 },
				Integer.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Integer) result[0];
	}

	/**
	 * Concrete subclasses give invoke a runtime result class with the element type fixed, which
	 * the generic SearchResultList alone cannot carry.
	 */
	public static final class SearchResultListPermissionMethodAvailability extends
            SearchResultList<PermissionMethodAvailability> {

    }

	public static final class SearchResultListPermissionMethod extends
            SearchResultList<PermissionMethod> {

    }
	
	// UniversalProxy methods
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Creates a new criteria object on each call; _universalGetCurrentObject depends on this
		// to get an unfiltered template it can narrow to one id.
		searchCriteria = new PermissionMethodSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((PermissionMethod) object).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Casts assume the concrete context and the criteria from _getSearchCriteriaTemplate; any
		// other type throws ClassCastException.
		return getCount((InvocationContext) context, (PermissionMethodSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria,
			Long id) {
		// Generic callers asking for a row index always get this exception; the service offers no
		// row-index operation to delegate to.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.core.security.PermissionMethodWSI");
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Lists through getPermissionMethods rather than getList, so the same criteria drive both
		// the generic grid and the id lookup.
		return getPermissionMethods((InvocationContext) context, (PermissionMethodSearchCriteria) criteria);
	}

	// the service has no single-object lookup, so load a one-element list filtered by id
	@Override
	public PermissionMethod _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		// The cast holds only while PermissionMethodSearchCriteria is a CommonSearchCriteria,
		// since the template comes from _getSearchCriteriaTemplate.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limits the reply to a single row, because only the first element is read.
		_sc.setCount(1);
		// Filters by the requested id alone; for id 42 the criteria carry the id list {42}.
		_sc.setIdList(new Long[] {__p2});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null reply or an id that matches nothing gives null, the same as the other proxies'
		// getCurrentObject.
		if (list == null || list.isEmpty())
			return null;
		// Takes the first element of the raw object array and casts it to PermissionMethod.
		return (PermissionMethod) list.getObjList()[0];
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		// Erase is not available through the generic interface and always throws; callers must
		// handle UniversalProxyException.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.core.security.PermissionMethodWSI");
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) {
		return save((InvocationContext) context, (PermissionMethod) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		// Delete always throws as well; link removal stays available only through the typed
		// removeLink and removeLinkAll.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.core.security.PermissionMethodWSI");
	}

}
