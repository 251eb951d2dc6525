/*
 * Turns typed calls about AdministrativeUnits into SOAP invocations on one ServicesConnection.
 * Each call names an operation in the service's xsd namespace and passes an argument array headed
 * by the InvocationContext. Value-returning methods read element 0 of the reply and return null
 * when the reply is null or empty. The UniversalListProxy methods cast their generic context,
 * criteria and entity arguments and delegate to the typed methods. _universalGetCurrentObject
 * reuses that path with a one-id criteria object from _getSearchCriteriaTemplate.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdministrativeUnitsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnits;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AdministrativeUnitsWSProxy implements UniversalListProxy {

	public final static QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/administrativeunits/",
			"AdministrativeUnitsWS");

	/**
	 * A named, concrete list type whose class literal getList passes to invoke; the generic
	 * SearchResultList<AdministrativeUnits> cannot appear in a class literal.
	 */
	@SuppressWarnings("serial")
	public static final class SearchResultListAdministrativeUnits extends
			SearchResultList<AdministrativeUnits> {
	}

	/**
	 * The connection is held for the proxy's lifetime and used by each remote call; it is
	 * protected, so subclasses may reach it.
	 */
	protected ServicesConnection con;

	public AdministrativeUnitsWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public void delete(InvocationContext inv, java.lang.Long id) {
		con
				.invokeVoid(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/administrativeunits/xsd/",
								"delete"), new Object[] { inv, id }, null);
	}

	public AdministrativeUnits save(InvocationContext inv,
			AdministrativeUnits entity) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/administrativeunits/xsd/",
								"save"), new Object[] { inv, entity },
						AdministrativeUnits.class);
		if (res == null || res.length == 0)
			return null;
		return (AdministrativeUnits) res[0];
	}

	public void erase(InvocationContext inv, java.lang.Long id) {
		con
				.invokeVoid(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/administrativeunits/xsd/",
								"erase"), new Object[] { inv, id }, null);
	}

	public Integer getCount(InvocationContext inv,
			AdministrativeUnitsSearchCriteria sc) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/administrativeunits/xsd/",
								"getCount"), new Object[] { inv, sc },
						Integer.class);
		if (res == null || res.length == 0)
			return null;
		return (Integer) res[0];
	}

	public SearchResultListAdministrativeUnits getList(InvocationContext inv,
			AdministrativeUnitsSearchCriteria sc) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/administrativeunits/xsd/",
								"getList"), new Object[] { inv, sc },
						SearchResultListAdministrativeUnits.class);
		// A null or empty reply makes getList return null, which _universalGetCurrentObject checks
		// before reading the list.
		if (res == null || res.length == 0)
			return null;
		return (SearchResultListAdministrativeUnits) res[0];
	}

	public Integer getRowIndex(InvocationContext inv,
			AdministrativeUnitsSearchCriteria sc, java.lang.Long id) {
		// Sends the context, criteria and id in that order, and reads an Integer from element 0,
		// or returns null when there is nothing to read.
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/administrativeunits/xsd/",
								"getRowIndex"), new Object[] { inv, sc, id },
						Integer.class);
		if (res == null || res.length == 0)
			return null;
		return (Integer) res[0];
	}

	/* ISearchCriteria */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call hands out a new criteria object and overwrites the field with it, so no filter
		// settings carry over between calls.
		searchCriteria = new AdministrativeUnitsSearchCriteria();
		return searchCriteria;
	}

	private AdministrativeUnitsSearchCriteria searchCriteria;

	/* UniversalListProxy */
	public java.lang.Long _universalGetId(Object entity) {
		return ((AdministrativeUnits) entity).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) inv,
				(AdministrativeUnitsSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc, Long id) {
		// Casting sc to AdministrativeUnitsSearchCriteria throws ClassCastException for any other
		// ISearchCriteria, so criteria should come from _getSearchCriteriaTemplate.
		return getRowIndex((InvocationContext) (Object) inv,
				(AdministrativeUnitsSearchCriteria) sc, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc) {
		return getList((InvocationContext) (Object) inv,
				(AdministrativeUnitsSearchCriteria) sc);
	}

	@Override
	public AdministrativeUnits _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id) {
		// The cast requires AdministrativeUnitsSearchCriteria to extend CommonSearchCriteria.
		// Setting count 1 and a single-element id list, such as [3] for id 3, narrows the load to
		// that one record.
		CommonSearchCriteria _sc = ((CommonSearchCriteria) _getSearchCriteriaTemplate());
		{
			_sc.setCount(1);
			_sc.setIdList(new Long[] { id });
		}
		SearchResultList list = (SearchResultList) _universalLoadList(
				inv, _sc);
		if (list != null && !list.isEmpty()) {
			return (AdministrativeUnits) list.getObjList()[0];
		}
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv, Object object) {
		// object must be an AdministrativeUnits; whatever save returns, the saved entity or null
		// for an empty reply, is passed back as an Object.
		return save((InvocationContext) (Object) inv, (AdministrativeUnits) object);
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
