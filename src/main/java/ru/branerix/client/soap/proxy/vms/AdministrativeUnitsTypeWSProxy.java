/*
 * Gives client code typed access to the SOAP service for AdministrativeUnitsType directory
 * entries, sending save, delete, erase, getCount, getList and getRowIndex calls through a shared
 * ServicesConnection. The criteria type throughout is the general DirectoriesSearchCriteria from
 * the core package, used for counting, listing, row lookup and the template. Replies are unwrapped
 * from element 0 of the returned array, with null for a null or empty array. The _universal
 * adapter methods cast generic arguments to these concrete types and delegate.
 * _universalGetCurrentObject builds a one-id query from a fresh template to fetch a single entry.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnitsType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AdministrativeUnitsTypeWSProxy implements UniversalListProxy {

	/**
	 * This service name is used for every call; the operation QNames below sit in the same
	 * namespace with an added xsd/ segment.
	 */
	public final static QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/directories/administrativeunitstype/",
			"AdministrativeUnitsTypeWS");

	/**
	 * A named subclass gives getList a class literal for the reply type, since
	 * SearchResultList<AdministrativeUnitsType> cannot be written with .class.
	 */
	@SuppressWarnings("serial")
	public static final class SearchResultListAdministrativeUnitsType extends
			SearchResultList<AdministrativeUnitsType> {
	}

	protected ServicesConnection con;

	public AdministrativeUnitsTypeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public void delete(InvocationContext inv, java.lang.Long id) {
		con
				.invokeVoid(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/",
								"delete"), new Object[] { inv, id }, null);
	}

	public AdministrativeUnitsType save(InvocationContext inv,
			AdministrativeUnitsType entity) {
		// Only element 0 of the reply is read, and its cast matches the
		// AdministrativeUnitsType.class passed as the expected result type.
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/",
								"save"), new Object[] { inv, entity },
						AdministrativeUnitsType.class);
		if (res == null || res.length == 0)
			return null;
		return (AdministrativeUnitsType) res[0];
	}

	public void erase(InvocationContext inv, java.lang.Long id) {
		con
				.invokeVoid(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/",
								"erase"), new Object[] { inv, id }, null);
	}

	public Integer getCount(InvocationContext inv,
			DirectoriesSearchCriteria sc) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/",
								"getCount"), new Object[] { inv, sc },
						Integer.class);
		// No reply, or an empty one, means a null count rather than zero, so callers unboxing the
		// result to int would hit a NullPointerException.
		if (res == null || res.length == 0)
			return null;
		return (Integer) res[0];
	}

	public SearchResultListAdministrativeUnitsType getList(
			InvocationContext inv, DirectoriesSearchCriteria sc) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/",
								"getList"), new Object[] { inv, sc },
						SearchResultListAdministrativeUnitsType.class);
		if (res == null || res.length == 0)
			return null;
		return (SearchResultListAdministrativeUnitsType) res[0];
	}

	public Integer getRowIndex(InvocationContext inv,
			DirectoriesSearchCriteria sc, java.lang.Long id) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/",
								"getRowIndex"), new Object[] { inv, sc, id },
						Integer.class);
		if (res == null || res.length == 0)
			return null;
		return (Integer) res[0];
	}

	/* ISearchCriteria */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Creates a new DirectoriesSearchCriteria each time and also stores it in the field; the
		// cast in _universalGetCurrentObject needs it to be a CommonSearchCriteria.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	private DirectoriesSearchCriteria searchCriteria;

	/* UniversalListProxy */
	public java.lang.Long _universalGetId(Object entity) {
		return ((AdministrativeUnitsType) entity).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) inv,
				(DirectoriesSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc, Long id) {
		// inv is cast through Object to the ws.objects InvocationContext, which compiles for any
		// reference type but throws ClassCastException at runtime if the object is of another
		// class. sc must likewise be a DirectoriesSearchCriteria.
		return getRowIndex((InvocationContext) (Object) inv,
				(DirectoriesSearchCriteria) sc, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc) {
		return getList((InvocationContext) (Object) inv, (DirectoriesSearchCriteria) sc);
	}

	@Override
	public AdministrativeUnitsType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id) {
		CommonSearchCriteria _sc = ((CommonSearchCriteria) _getSearchCriteriaTemplate());
		{
			// Limits the query to one row and one id. For id 15 the criteria hold count 1 and ids
			// [15], and the matching entry, if any, is element 0 of the returned list.
			_sc.setCount(1);
			_sc.setIdList(new Long[] { id });
		}
		SearchResultList list = (SearchResultList) _universalLoadList(
				inv, _sc);
		if (list != null && !list.isEmpty()) {
			return (AdministrativeUnitsType) list.getObjList()[0];
		}
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv, Object object) {
		return save((InvocationContext) (Object) inv, (AdministrativeUnitsType) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			java.lang.Long entityId) {
		delete((InvocationContext) (Object) inv, entityId);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			java.lang.Long entityId) {
		erase((InvocationContext) (Object) inv, entityId);
	}
}
