/*
 * Wraps one remote SOAP service, named by SERVICE_QNAME, whose operations act on
 * Subdivision2RouteScheduleLink entities. Typed methods send delete, save, erase, getCount,
 * getList and getRowIndex requests through the ServicesConnection held in con. Each request names
 * its operation with a QName in the service namespace plus "xsd/" and passes the invocation
 * context first, then the operation's arguments. Calls that return a value take the first element
 * of the reply array, or null when there is none. The _universal methods serve the untyped
 * UniversalListProxy calls: they cast context, criteria and entity arguments to the concrete types
 * and delegate to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Subdivision2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision2RouteScheduleLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Subdivision2RouteScheduleLinkWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/subdivision/link/",
			"Subdivision2RouteScheduleLinkWS");
	/**
	 * Set only by the constructor and used by every request; if it is null, the first request
	 * throws NullPointerException.
	 */
	protected ServicesConnection con;

	public Subdivision2RouteScheduleLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete, non-generic subclass, so getList can pass the reply type to con.invoke as a
	 * class literal; Java cannot write SearchResultList<Subdivision2RouteScheduleLink>.class
	 * because of type erasure.
	 */
	public static final class SearchResultListSubdivision2RouteScheduleLink
			extends SearchResultList<Subdivision2RouteScheduleLink> {
		public SearchResultListSubdivision2RouteScheduleLink() {
			super();
		}
	}

	/**
	 * No result is read, and null is passed where the value-returning calls pass a result class.
	 */
	public void delete(InvocationContext invocationContext, Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subdivision/link/xsd/",
						"delete"), new Object[] { invocationContext, id }, null);
	}

	public Subdivision2RouteScheduleLink save(
			InvocationContext invocationContext,
			Subdivision2RouteScheduleLink entity) {
		// The class argument names the type expected back, and results[0] is then cast to it, so a
		// reply of another type throws ClassCastException.
		Object[] results = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subdivision/link/xsd/",
						"save"), new Object[] { invocationContext, entity },
				Subdivision2RouteScheduleLink.class);
		// A null or zero-length reply yields null instead of an exception, so callers must check
		// for null.
		if (results != null && results.length != 0)
			return (Subdivision2RouteScheduleLink) results[0];
		return null;
	}

	/**
	 * Takes the same arguments as delete but names the erase operation; what separates the two is
	 * decided by the service.
	 */
	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subdivision/link/xsd/",
						"erase"), new Object[] { invocationContext, id }, null);
	}

	public Integer getCount(InvocationContext invocationContext,
			Subdivision2RouteScheduleLinkSearchCriteria searchCriteria) {

		// A null return means no reply came back, which is not the same as a count of zero.
		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subdivision/link/xsd/",
						"getCount"), new Object[] { invocationContext,
						searchCriteria }, Integer.class);
		if (results != null && results.length != 0)
			return (Integer) results[0];
		return null;
	}

	public SearchResultListSubdivision2RouteScheduleLink getList(
			InvocationContext invocationContext,
			Subdivision2RouteScheduleLinkSearchCriteria searchCriteria) {

		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subdivision/link/xsd/",
						"getList"), new Object[] { invocationContext,
						searchCriteria },
				SearchResultListSubdivision2RouteScheduleLink.class);
		if (results != null && results.length != 0)
			return (SearchResultListSubdivision2RouteScheduleLink) results[0];
		return null;
	}

	public Integer getRowIndex(InvocationContext invocationContext,
			Subdivision2RouteScheduleLinkSearchCriteria searchCriteria, Long id) {
		// The service receives three arguments in this order: context, criteria, then the id whose
		// position is wanted.
		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subdivision/link/xsd/",
						"getRowIndex"), new Object[] { invocationContext,
						searchCriteria, id }, Integer.class);
		if (results != null && results.length != 0)
			return (Integer) results[0];
		return null;
	}

	/**
	 * Replaced by a new object on each call to _getSearchCriteriaTemplate.
	 */
	private Subdivision2RouteScheduleLinkSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Builds a fresh criteria object on every call, so no template returned earlier is shared
		// with a later caller.
		searchCriteria = new Subdivision2RouteScheduleLinkSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((Subdivision2RouteScheduleLink) object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) {
		// Throws ClassCastException unless the context is the concrete InvocationContext and the
		// criteria is a Subdivision2RouteScheduleLinkSearchCriteria, such as one made by
		// _getSearchCriteriaTemplate.
		return getCount((InvocationContext) invocationContext,
				(Subdivision2RouteScheduleLinkSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext) invocationContext,
				(Subdivision2RouteScheduleLinkSearchCriteria) searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) {
		return getList((InvocationContext) invocationContext,
				(Subdivision2RouteScheduleLinkSearchCriteria) searchCriteria);
	}

	@Override
	public Subdivision2RouteScheduleLink _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Loads one entity by id through the list operation. The template is cast to
		// CommonSearchCriteria, so the criteria class must extend it.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Limits the search to the requested id; for id 42 the id list is {42} and the count is 1.
		_sc.setIdList(new Long[] { id });
		// _universalLoadList casts the criteria back to
		// Subdivision2RouteScheduleLinkSearchCriteria, which works because the template was
		// created as that type.
		SearchResultListSubdivision2RouteScheduleLink res = (SearchResultListSubdivision2RouteScheduleLink) _universalLoadList(
				invocationContext, _sc);

		// If the reply is null or empty, for example for an unknown id, the method returns null.
		if (res != null && !res.isEmpty())
			return res.getObjList()[0];
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object object) {
		// The object must be a Subdivision2RouteScheduleLink; the reply of save is returned as
		// Object.
		return save((InvocationContext) invocationContext,
				(Subdivision2RouteScheduleLink) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Only casts the context; the id goes to delete unchanged.
		delete((InvocationContext) invocationContext, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		erase((InvocationContext) invocationContext, id);
	}
}
