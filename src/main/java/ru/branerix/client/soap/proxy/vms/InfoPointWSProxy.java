/*
 * Client-side proxy for the info-point web service. Typed operations put their arguments in an
 * Object array and call the shared ServicesConnection with the service QName and an operation
 * QName. Calls that return a value unwrap element 0 of the response array, falling back to null
 * when the array is null or empty. The UniversalListProxy methods cast generic arguments to
 * InfoPoint and InfoPointSearchCriteria and forward to those calls. The single-record lookup is
 * built on getList with a one-id filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.InfoPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.InfoPoint;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class InfoPointWSProxy implements UniversalListProxy {

	/**
	 * Shared service QName; operations use the same namespace with an xsd path segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/vms/infopoint/", "InfoPointWS");

	protected ServicesConnection con;
	private InfoPointSearchCriteria searchCriteria;

	public InfoPointWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Non-generic subclass handed to invoke as the getList result class, since a Class literal
	 * cannot carry InfoPoint as a type argument.
	 */
	public static final class SearchResultListInfoPoint extends SearchResultList<InfoPoint> {
	}

	public void delete(InvocationContext context, Long id) {
		// null stands in for the result class because delete has no return value.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/infopoint/xsd/", "delete"), new Object[]{context, id}, null);
	}

	public InfoPoint save(InvocationContext context, InfoPoint entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/infopoint/xsd/", "save"), new Object[]{context, entity}, InfoPoint.class);
		// A null or empty response array leads to a null return, so callers must check for it.
		if (result != null && result.length != 0) {
			return (InfoPoint) result[0];
		}
		return null;
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/infopoint/xsd/", "erase"), new Object[]{context, id}, null);
	}

	public Integer getCount(InvocationContext context, InfoPointSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/infopoint/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
		// Yields null instead of 0 on an empty response; unboxing it throws NullPointerException.
		if (result != null && result.length != 0) {
			return (Integer) result[0];
		}
		return null;
	}

	public SearchResultListInfoPoint getList(InvocationContext context, InfoPointSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/infopoint/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListInfoPoint.class);
		if (result != null && result.length != 0) {
			return (SearchResultListInfoPoint) result[0];
		}
		return null;
	}

	public Integer getRowIndex(InvocationContext context, InfoPointSearchCriteria criteria, Long id) {
		// The criteria accompany the id so the index is computed within the list those criteria
		// define.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/infopoint/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
		if (result != null && result.length != 0) {
			return (Integer) result[0];
		}
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new InfoPointSearchCriteria per call keeps each caller's template independent.
		searchCriteria = new InfoPointSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((InfoPoint) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Casting through Object defers the check to run time, throwing ClassCastException unless
		// the context is a ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext) (Object) context, (InfoPointSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (InfoPointSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (InfoPointSearchCriteria) criteria);
	}

	@Override
	public InfoPoint _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Requires InfoPointSearchCriteria to be a CommonSearchCriteria; id 5 yields count 1 and
		// idList [5], so getList returns at most that record.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});

		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Null for a missing or empty list; otherwise element 0 is returned without checking that
		// its id matches.
		if (list != null && !list.isEmpty()) {
			return (InfoPoint) list.getObjList()[0];
		}

		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Throws ClassCastException if object is not an InfoPoint.
		return save((InvocationContext) (Object) context, (InfoPoint) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
