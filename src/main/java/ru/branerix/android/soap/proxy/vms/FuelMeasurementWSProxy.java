/*
 * SOAP client for FuelMeasurement records with save, delete, erase, count, list, row-index and
 * single-object operations, plus a driver-statistics call. It also implements UniversalListProxy
 * so generic list screens can use it. Each typed method makes one positional invoke on the shared
 * connection and casts the reply. The underscore methods narrow the interface-typed context and
 * criteria to concrete classes and forward to the typed methods. Unlike the directory proxies,
 * fetching one object by id uses its own service operation, getCurrentObject.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.FuelMeasurementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelMeasurement;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class FuelMeasurementWSProxy implements UniversalListProxy {

	/**
	 * Built once in the URL constructor and shared by every call.
	 */
	protected SOAPConnection con;

	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/fuel/", "FuelMeasurementWS");

	public FuelMeasurementWSProxy() {
		// Chains to the URL constructor with a fixed local endpoint.
		this("http://localhost:9393/vms-ws/services/");
	}

	public FuelMeasurementWSProxy(String endPointURL) {
		// Registers only the root, core and vms packages; FuelMeasurement and its search criteria
		// come from the vms packages.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext param, java.lang.Long param1)
			throws SOAPException {
		// The null result type means the reply is not decoded; errors surface as SOAPException.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, null);
	}

	public FuelMeasurement save(InvocationContext param, FuelMeasurement param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, FuelMeasurement.class);
		return (FuelMeasurement) ret;
	}

	public void erase(InvocationContext param, java.lang.Long param1)
			throws SOAPException {
		// Uses the same two arguments as delete but calls the separate erase operation on the
		// service.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, null);
	}

	public java.lang.Integer getCount(InvocationContext param, FuelMeasurementSearchCriteria param1)
			throws SOAPException {
		// Takes FuelMeasurementSearchCriteria rather than directory criteria, so a criteria object
		// must come from _getSearchCriteriaTemplate to pass the casts below.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, java.lang.Integer.class);
		return (java.lang.Integer) ret;
	}

	public FuelMeasurement getCurrentObject(InvocationContext param, java.lang.Long param1)
			throws SOAPException {
		// Fetches one record by its Long id in a single round trip, with no list search.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "getCurrentObject"), new String[] { "param0", "param1" }, new Object[] { param, param1 },
				FuelMeasurement.class);
		return (FuelMeasurement) ret;
	}

	public ru.branerix.ws.objects.SearchResultList getList(InvocationContext param, FuelMeasurementSearchCriteria param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, SearchResultList.class);
		return (SearchResultList) ret;
	}

	public java.lang.Integer getRowIndex(InvocationContext param, FuelMeasurementSearchCriteria param1, java.lang.Long param2)
			throws SOAPException {
		// Sends the criteria and a Long id as param2, and returns the service's Integer answer.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param, param1, param2 },
				java.lang.Integer.class);
		return (java.lang.Integer) ret;
	}

	public FuelMeasurement calculateDriverStatistics(InvocationContext param, FuelMeasurement param1)
			throws SOAPException {
		// Sends a FuelMeasurement and gets a FuelMeasurement back; the returned object is the one
		// from the reply, not param1.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "calculateDriverStatistics"), new String[] { "param0", "param1" }, new Object[] { param, param1 },
				FuelMeasurement.class);
		return (FuelMeasurement) ret;
	}

	// supportive methods for UniversalListProxy interface

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a fresh FuelMeasurementSearchCriteria each time, so the cast in the universal
		// methods succeeds.
		return new FuelMeasurementSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// The argument must be a FuelMeasurement; any other object causes ClassCastException.
		return ((FuelMeasurement) object).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1)
			throws SOAPException {
		// The context passes through Object into the objects InvocationContext, and the cast is
		// checked at run time. A criteria object of another type fails with ClassCastException.
		return getCount((InvocationContext) (Object) param, (FuelMeasurementSearchCriteria) param1);
	}

	@Override
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1, java.lang.Long param2)
			throws SOAPException {
		return getRowIndex((InvocationContext) (Object) param, (FuelMeasurementSearchCriteria) param1, param2);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1) throws SOAPException {
		// The SearchResultList reply is returned directly as ISearchResultList.
		return getList((InvocationContext) (Object) param, (FuelMeasurementSearchCriteria) param1);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param, java.lang.Long param1) throws SOAPException {
		// Delegates to the dedicated service operation rather than filtering by idList, so an
		// empty result is whatever the service sends back.
		return getCurrentObject((InvocationContext) (Object) param, param1);
	}

	public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param, java.lang.Object param1)
			throws SOAPException {
		// The incoming Object must be a FuelMeasurement.
		return save((InvocationContext) (Object) param, (FuelMeasurement) param1);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param, Long id) throws SOAPException {
		delete((InvocationContext) (Object) param, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param, Long id) throws SOAPException {
		// Goes to erase, which is a separate service operation from delete.
		erase((InvocationContext) (Object) param, id);
	}
}
