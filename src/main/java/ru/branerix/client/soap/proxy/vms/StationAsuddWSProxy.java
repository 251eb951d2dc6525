/*
 * Client-side proxy for the StationAsudd SOAP service. Each typed method packs its arguments into
 * an Object array in positional order and hands it to the shared ServicesConnection along with the
 * operation QName and the expected result class. It then casts the first element of the response
 * back to that type. The underscore-prefixed methods implement UniversalListProxy by downcasting
 * the generic context and criteria and delegating to those typed methods, so a generic list view
 * can count, locate, load, save, delete and erase StationAsudd rows without knowing the concrete
 * types.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.StationAsuddSearchCriteria;
import ru.branerix.ws.objects.vms.StationAsuddSumm;
import ru.branerix.ws.objects.vms.TrafficOnStation;
import ru.branerix.ws.objects.vms.entities.StationAsudd;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationAsuddWSProxy implements UniversalListProxy {
	/**
	 * Identifies the service on every call; each operation QName below uses this namespace with an
	 * xsd/ suffix, so the two must be changed together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/", "StationAsuddWS");
	
	/**
	 * Performs every remote call; it is stored as given, so a null connection only fails, with
	 * NullPointerException, on the first call.
	 */
	protected ServicesConnection con;
	
	/**
	 * Holds the most recent template built by _getSearchCriteriaTemplate; each call replaces it.
	 */
	private StationAsuddSearchCriteria searchCriteria;

	public StationAsuddWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Concrete subclass so getList can pass a plain Class object as the expected result type,
	 * since a parameterized type such as SearchResultList<StationAsudd> has no class literal of
	 * its own.
	 */
	public static final class SearchResultListStationAsudd extends SearchResultList<StationAsudd> {
	}
	
	public void delete(final InvocationContext context, final Long id) {
		// Null is passed as the result class because the operation returns nothing; the id is
		// forwarded unchanged, null included.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "delete"), new Object[]{context, id}, null);
	}

	public StationAsudd save(final InvocationContext context, final StationAsudd stationAsudd) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "save"), new Object[]{context, stationAsudd}, StationAsudd.class);
		// A null or empty response array yields null rather than an exception; every returning
		// method in this class follows the same rule, so callers must null-check.
		if (res == null || res.length == 0) {
			return null;
		}
		return (StationAsudd)res[0];
	}

	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "erase"), new Object[]{context, id}, null);
	}

	public Integer getCount(final InvocationContext context, final StationAsuddSearchCriteria criteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Integer)res[0];
	}

	public SearchResultListStationAsudd getList(final InvocationContext context, final StationAsuddSearchCriteria criteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListStationAsudd.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (SearchResultListStationAsudd)res[0];
	}

	public Integer getRowIndex(final InvocationContext context, final StationAsuddSearchCriteria criteria, final Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Integer)res[0];
	}

	public TrafficOnStation[] calcTrafficOnStation4Period(final InvocationContext context, final Long stationId, final Date startDate, final Date endDate) {
		// Arguments travel by position, so stationId, startDate and endDate must stay in this
		// order to match the operation's parameters.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "calcTrafficOnStation4Period"), new Object[]{context, stationId, startDate, endDate}, TrafficOnStation[].class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (TrafficOnStation[])res[0];
	}

	public StationAsuddSumm[] calcTrafficOnRoad4Period(final InvocationContext context, final StationAsuddSearchCriteria criteria) {
		// Takes the same criteria type as getList but asks for an array of StationAsuddSumm rather
		// than a paged list.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "calcTrafficOnRoad4Period"), new Object[]{context, criteria}, StationAsuddSumm[].class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (StationAsuddSumm[])res[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object is built on every call, so changes a caller makes to one
		// template never leak into the next.
		searchCriteria = new StationAsuddSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for anything that is not a StationAsudd and
		// NullPointerException for null.
		return ((StationAsudd) object).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// The casts accept only the concrete InvocationContext and StationAsuddSearchCriteria; any
		// other implementation of the interfaces throws ClassCastException here.
		return getCount((InvocationContext) context, (StationAsuddSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long currentId) {
		return getRowIndex((InvocationContext) context, (StationAsuddSearchCriteria) criteria, currentId);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext) context, (StationAsuddSearchCriteria) criteria);
	}

	@Override
	public StationAsudd _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long currentId) {

		// Fetches one row by id by reusing the list call. For id 42, the criteria carries count 1
		// and id list [42], and the first element comes back. The cast assumes the template is a
		// CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { currentId });
		@SuppressWarnings("unchecked")
		SearchResultList<StationAsudd> list = (SearchResultList<StationAsudd>)_universalLoadList(context, _sc);

		// Guards against both a null response from getList and an empty result before indexing
		// element 0.
		if (list!=null && list.isEmpty() == false) {
			return list.getObjList()[0];
		}
		return null;
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object entity) {
		return save((InvocationContext) context, (StationAsudd)entity);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long entityId) {
		delete((InvocationContext) context, entityId);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long entityId) {
		erase((InvocationContext) context, entityId);
	}
	

}
