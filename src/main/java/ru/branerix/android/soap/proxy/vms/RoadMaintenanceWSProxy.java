/*
 * Forwards each call of the RoadMaintenanceWS SOAP service through one SOAPConnection, which is
 * built in the constructor and shared by every method, so a proxy talks to a single endpoint for
 * its whole lifetime. Typed methods such as save, getList and getStatistic each send one named
 * operation with positional parameters and cast the returned object to the type they declare. The
 * underscore-prefixed methods implement UniversalListProxy by casting generic contexts, criteria
 * and objects to this service's concrete types and then delegating to the typed methods. This lets
 * generic list code count, page, load, save, delete and erase RoadMaintenance records. The
 * namespace registrations are made in the constructor, so they are in place before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMaintenanceSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceStatistic;
import ru.branerix.ws.objects.vms.RoadMaintenanceStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * This is Android SOAP client proxy of the RoadMaintenanceWS web service.
 */
public class RoadMaintenanceWSProxy implements UniversalListProxy {
	/**
	 * Connection reused by every call; it is assigned once, in the URL constructor, which the
	 * no-argument constructor also reaches.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every operation; each operation QName uses this namespace with an
	 * extra trailing xsd/ segment.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/road/maintanence/", "RoadMaintenanceWS");
	
	/**
	 * Delegates with a fixed local endpoint so that the namespace setup below is written only
	 * once.
	 */
	public RoadMaintenanceWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public RoadMaintenanceWSProxy(String endPointURL) {
		// The endpoint URL is kept only inside the connection; the proxy holds no copy of it.
		con = new SOAPConnection(endPointURL);
		// Each registration pairs a Java package with an XML namespace URI; together they cover
		// the packages of the parameter and result types that this proxy's operations use.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException {
		// The name and value arrays are paired by position, so their order and length must match;
		// passing null as the result class and ignoring the return makes this a call with no
		// result.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
	}
	
	public RoadMaintenance save(InvocationContext param0, RoadMaintenance param1) throws SOAPException {
		// The requested class is the same one the result is cast to below; if invoke returned
		// another type, the cast would throw ClassCastException.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, RoadMaintenance.class);
		return (RoadMaintenance)result;	
	}
	
	public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
	}
	
	public Integer getCount(InvocationContext param0, RoadMaintenanceSearchCriteria param1) throws SOAPException {
		// The result is a boxed Integer, which could be null if invoke returns null, so a caller
		// that unboxes it must allow for that.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
		return (Integer)result;	
	}
	
	public RoadMaintenanceStatistic[] getStatistic(InvocationContext param0, RoadMaintenanceStatisticSearchCriteria param1) throws SOAPException {
		// Requests an array class, so the result is cast straight to RoadMaintenanceStatistic[];
		// this query takes its own statistic criteria type and is not reachable through the
		// universal methods.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getStatistic"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, RoadMaintenanceStatistic[].class);
		return (RoadMaintenanceStatistic[])result;	
	}
	
	public SearchResultList getList(InvocationContext param0, RoadMaintenanceSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
		return (SearchResultList)result;	
	}
	
	/**
	 * The id is sent as a third part, param2, after the same context and criteria that getCount
	 * and getList take.
	 */
	public Integer getRowIndex(InvocationContext param0, RoadMaintenanceSearchCriteria param1, java.lang.Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
		return (Integer)result;	
	}
	
	
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new RoadMaintenanceSearchCriteria();
	}
	
	/**
	 * Throws ClassCastException for anything that is not a RoadMaintenance, and
	 * NullPointerException for null.
	 */
	public Long _universalGetId(Object object) {
		return ((RoadMaintenance)object).getId();
	}
	
	/**
	 * The generic context is cast to the concrete InvocationContext, so callers must pass an
	 * instance of that class; the same holds for every universal method below.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria search) throws SOAPException {
		return getCount((InvocationContext)context, (RoadMaintenanceSearchCriteria)search);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria search, Long id) throws SOAPException{
		return getRowIndex((InvocationContext)context, (RoadMaintenanceSearchCriteria)search, id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria search) throws SOAPException{
		return getList((InvocationContext)context, (RoadMaintenanceSearchCriteria)search);
	}
	
	@Override
	public RoadMaintenance _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId) throws SOAPException{
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {currentId});
		ISearchResultList oldList = _universalLoadList(context, sc);
		// Only the first element is read; any further entries that came back are ignored.
		return (RoadMaintenance)(oldList.isEmpty() ? null : oldList.getObjList()[0]);
	}
	
	/**
	 * Returns the object from the save call, not the argument that was passed in.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		return save((InvocationContext)context, (RoadMaintenance)object);
	}
	
	/**
	 * Delete and erase are separate service operations, and both take only the id.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		delete((InvocationContext)context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		erase((InvocationContext)context, id);
	}

	
}
