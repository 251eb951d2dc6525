/*
 * Wraps the remote SOAP service for Subdivision entities named by SERVICE_QNAME, sending each
 * operation through the ServicesConnection in con. Every operation QName uses the service
 * namespace plus "xsd/", and every request carries the invocation context first. Search calls take
 * the shared DirectoriesSearchCriteria type rather than a Subdivision-specific one. Methods that
 * return a value cast the first reply element, or return null when the reply is null or empty. The
 * _universal methods map the generic UniversalListProxy calls onto these typed methods by casting
 * their arguments.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SubdivisionWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/directories/subdivision/",
			"SubdivisionWS");
	/**
	 * Assigned once in the constructor and shared by all requests this proxy sends.
	 */
	protected ServicesConnection con;

	public SubdivisionWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Lets getList pass a concrete class literal to con.invoke, which a parameterized
	 * SearchResultList<Subdivision> cannot supply because of erasure.
	 */
	public static final class SearchResultListSubdivision extends
			SearchResultList<Subdivision> {
		public SearchResultListSubdivision() {
			super();
		}
	}

	public void delete(InvocationContext invocationContext, Long id) {
		// Fire-and-forget call: null replaces the result class and nothing is returned.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subdivision/xsd/",
						"delete"), new Object[] { invocationContext, id }, null);
	}

	public Subdivision save(InvocationContext invocationContext,
			Subdivision entity) {
		// Subdivision.class names the expected reply type, and the first reply element is cast to
		// it.
		Object[] results = con
				.invoke(SERVICE_QNAME, new QName(
						"http://ws.branerix.ru/business/vms/directories/subdivision/xsd/",
						"save"), new Object[] { invocationContext, entity },
						Subdivision.class);
		// A null or empty reply makes save return null, so callers cannot assume a saved entity
		// comes back.
		if (results != null && results.length != 0)
			return (Subdivision) results[0];
		return null;
	}

	public void erase(InvocationContext invocationContext, Long id) {
		// Same shape as delete but sends the erase operation name.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subdivision/xsd/",
						"erase"), new Object[] { invocationContext, id }, null);
	}

	public Integer getCount(InvocationContext invocationContext,
			DirectoriesSearchCriteria searchCriteria) {

		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subdivision/xsd/",
						"getCount"), new Object[] { invocationContext,
						searchCriteria }, Integer.class);
		// null here means no reply, which callers must not read as zero.
		if (results != null && results.length != 0)
			return (Integer) results[0];
		return null;
	}

	public SearchResultListSubdivision getList(
			InvocationContext invocationContext,
			DirectoriesSearchCriteria searchCriteria) {

		// The reply element is cast to SearchResultListSubdivision, so the service's reply must
		// map to that class.
		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subdivision/xsd/",
						"getList"), new Object[] { invocationContext,
						searchCriteria }, SearchResultListSubdivision.class);
		if (results != null && results.length != 0)
			return (SearchResultListSubdivision) results[0];
		return null;
	}

	public Integer getRowIndex(InvocationContext invocationContext,
			DirectoriesSearchCriteria searchCriteria, Long id) {
		// The id is sent as a third argument after the criteria.
		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subdivision/xsd/",
						"getRowIndex"), new Object[] { invocationContext,
						searchCriteria, id }, Integer.class);
		if (results != null && results.length != 0)
			return (Integer) results[0];
		return null;
	}

	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a new DirectoriesSearchCriteria and stores it in the field,
		// overwriting the previous one.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((Subdivision) object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) {
		// The context must be the concrete ws.objects InvocationContext and the criteria a
		// DirectoriesSearchCriteria, or the casts throw ClassCastException.
		return getCount((InvocationContext) invocationContext,
				(DirectoriesSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext) invocationContext,
				(DirectoriesSearchCriteria) searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) {
		return getList((InvocationContext) invocationContext,
				(DirectoriesSearchCriteria) searchCriteria);
	}

	@Override
	public Subdivision _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// The cast to CommonSearchCriteria requires DirectoriesSearchCriteria to extend it; the
		// criteria then asks for one row whose id is in the given list.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		// Passing through _universalLoadList casts the criteria back to DirectoriesSearchCriteria,
		// which holds because the template made it.
		SearchResultListSubdivision res = (SearchResultListSubdivision) _universalLoadList(
				invocationContext, _sc);

		// Takes element 0 only after checking that the list is non-null and non-empty; otherwise
		// it returns null.
		if (res != null && !res.isEmpty())
			return res.getObjList()[0];
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object object) {
		// The object must be a Subdivision or the cast fails before any request is sent.
		return save((InvocationContext) invocationContext, (Subdivision) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		delete((InvocationContext) invocationContext, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Casts the context and forwards the id to erase.
		erase((InvocationContext) invocationContext, id);
	}
}
