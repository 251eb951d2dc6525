/*
 * Client-side proxy for Lighting records on a remote SOAP road-safety service, called through a
 * ServicesConnection. The typed methods cover delete, save, erase, getCount, getList and
 * getRowIndex. Each sends one named operation in the service's "xsd/" namespace and returns the
 * first reply element, or null. No remote single-record operation is used. Instead,
 * _universalGetCurrentObject narrows a fresh LightingSearchCriteria to one id and one row and
 * takes the first entry of the resulting list. The other _universal adapters cast generic
 * arguments to Lighting types and delegate.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.LightingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Lighting;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LightingWSProxy implements UniversalListProxy {

	/**
	 * Service name sent with every request; operation names use the same URI plus "xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/roadsafety/lighting/",
			"LightingWS");

	/**
	 * Set by the constructor; all remote calls go through it.
	 */
	protected ServicesConnection con;

	public LightingWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete subclass is required because Java cannot write SearchResultList<Lighting>.class;
	 * getList passes this class as the expected result type.
	 */
	public static final class SearchResultListLighting extends
			SearchResultList<Lighting> {
	}

	public void delete(InvocationContext invocationContext,
			java.lang.Long id) {

		// invokeVoid takes null as the result class because delete returns nothing.
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/roadsafety/lighting/xsd/",
				"delete"), new Object[] { invocationContext, id }, null);

	}

	public Lighting save(InvocationContext invocationContext,
			Lighting obj) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/roadsafety/lighting/xsd/",
				"save"), new Object[] { invocationContext, obj },
				Lighting.class);

		// Only the first reply element is used; a null or empty reply returns null.
		return (ret == null) || (ret.length == 0) ? null
				: (Lighting) ret[0];

	}

	public void erase(InvocationContext invocationContext,
			java.lang.Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/roadsafety/lighting/xsd/",
				"erase"), new Object[] { invocationContext, id }, null);

	}

	public Integer getCount(InvocationContext invocationContext,
			LightingSearchCriteria criteria) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/roadsafety/lighting/xsd/",
				"getCount"), new Object[] { invocationContext, criteria },
				Integer.class);

		// A missing count is null, not zero; check before unboxing.
		return (ret == null) || (ret.length == 0) ? null : (Integer) ret[0];

	}

	public SearchResultListLighting getList(
			InvocationContext invocationContext, LightingSearchCriteria criteria) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/roadsafety/lighting/xsd/",
				"getList"), new Object[] { invocationContext, criteria },
				SearchResultListLighting.class);

		return (ret == null) || (ret.length == 0) ? null
				: (SearchResultListLighting) ret[0];

	}

	public Integer getRowIndex(InvocationContext invocationContext,
			LightingSearchCriteria criteria, java.lang.Long id) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/roadsafety/lighting/xsd/",
				"getRowIndex"),
				new Object[] { invocationContext, criteria, id },
				Integer.class);

		// Row index arrives as the first reply element; null when the reply is null or empty.
		return (ret == null) || (ret.length == 0) ? null : (Integer) ret[0];

	}

	/**
	 * Template most recently created by _getSearchCriteriaTemplate; each call overwrites it.
	 */
	private LightingSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new instance each time keeps the one-record lookup's count and id changes out of
		// templates already given to callers.
		searchCriteria = new LightingSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {

		// Any non-Lighting object throws ClassCastException, and null throws NullPointerException.
		return ((Lighting) obj).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// Context must really be a ru.branerix.ws.objects.InvocationContext and criteria a
		// LightingSearchCriteria, or the casts throw.
		return this.getCount((InvocationContext) (Object) invocationContext,
				(LightingSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long id) {
		return this.getRowIndex((InvocationContext) (Object) invocationContext,
				(LightingSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		return this.getList((InvocationContext) (Object) invocationContext,
				(LightingSearchCriteria) criteria);
	}

	@Override
	public Lighting _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// This cast requires the template to be a CommonSearchCriteria, which is where setCount
		// and setIdList are called from.
		CommonSearchCriteria _criteria = (CommonSearchCriteria) this
				._getSearchCriteriaTemplate();
		// One row and one id make the list query a lookup: for id 7 the request carries count 1
		// and id list [7].
		_criteria.setCount(1);
		_criteria.setIdList(new Long[] { id });
		// Passing through _universalLoadList casts the criteria back to LightingSearchCriteria
		// before getList sends them.
		SearchResultList<?> srl = (SearchResultList<?>) this._universalLoadList(
				invocationContext, _criteria);
		// A null reply or an empty list gives null; otherwise the first object in the list is
		// returned as the Lighting record.
		return (srl == null || srl.isEmpty()) ? null
				: (Lighting) srl.getObjList()[0];
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) {
		return this.save((InvocationContext) (Object) invocationContext,
				(Lighting) obj);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// delete and erase map to separate remote operations with the same context and id.
		this.delete((InvocationContext) (Object) invocationContext, id);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		this.erase((InvocationContext) (Object) invocationContext, id);
	}
}
