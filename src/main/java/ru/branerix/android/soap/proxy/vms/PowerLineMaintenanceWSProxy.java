/*
 * Wraps a remote SOAP service for PowerLineMaintenance records. Typed save, delete, erase, count,
 * list and row-index calls each send positional arguments and the invocation context through one
 * shared SOAPConnection. The _universal methods cast generic arguments to the energy types and
 * forward to those calls. Loading a single record reuses getList with criteria narrowed to one id.
 * getListMaintenance4User is reachable only directly, because generic list loading always goes
 * through getList.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.energy.PowerLineMaintenanceSearchCriteria;
import ru.branerix.ws.objects.energy.entities.PowerLineMaintenance;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PowerLineMaintenanceWSProxy implements UniversalListProxy {

	/**
	 * The only connection, created in the constructor and used by every call.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service name in every invoke, separately from the xsd namespace used for
	 * operation names.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/energy/powerLinemaintenance/", "PowerLineMaintenanceWS");

	public PowerLineMaintenanceWSProxy() {
		// Falls back to a built-in default endpoint; the other constructor accepts any URL.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public PowerLineMaintenanceWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Registers only the base, core and energy packages, which are the packages of the types
		// this proxy imports and exchanges.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.energy", "http://ws.branerix.ru/objects/energy/");
		con.registerNamespace("ru.branerix.ws.objects.energy.entities", "http://ws.branerix.ru/objects/energy/entities/");
	}

	public void delete(InvocationContext invocationContext, java.lang.Long id) throws SOAPException {

		// Null result type: the operation returns nothing and any failure arrives as a
		// SOAPException.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "delete"), new String[] {"param0","param1"}, new Object[] { invocationContext, id }, null);

	}
	public PowerLineMaintenance save(InvocationContext invocationContext, PowerLineMaintenance object) throws SOAPException {

		// The context and the maintenance object go as param0 and param1, and the reply is built
		// as a PowerLineMaintenance.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "save"), new String[] {"param0","param1"}, new Object[] { invocationContext, object }, PowerLineMaintenance.class);

		return (PowerLineMaintenance)result;
	}
	public void erase(InvocationContext invocationContext, Long id) throws SOAPException {

		// Has the same arguments as delete, and only the operation name differs.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "erase"), new String[] {"param0","param1"}, new Object[] { invocationContext, id }, null);

	}
	public java.lang.Integer getCount(InvocationContext invocationContext, PowerLineMaintenanceSearchCriteria pc)throws SOAPException {

		// The criteria object is sent as param1 and the count comes back as an Integer.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "getCount"), new String[] {"param0","param1"}, new Object[] { invocationContext, pc }, java.lang.Integer.class);

		return (java.lang.Integer)result;
	}

	public SearchResultList getList(InvocationContext invocationContext, PowerLineMaintenanceSearchCriteria pc)throws SOAPException {

		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "getList"), new String[] {"param0","param1"}, new Object[] { invocationContext, pc }, SearchResultList.class);

		return (SearchResultList)result;
	}

	public java.lang.Integer getRowIndex(InvocationContext invocationContext, PowerLineMaintenanceSearchCriteria pc,java.lang.Long objectId)throws SOAPException {

		// objectId goes third, as param2, after the same context and criteria that getList takes.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "getRowIndex"), new String[] {"param0","param1","param2"}, new Object[] { invocationContext, pc, objectId }, java.lang.Integer.class);

		return (java.lang.Integer)result;
	}

	public SearchResultList getListMaintenance4User(InvocationContext invocationContext, Date endDate)throws SOAPException {

		// Takes no search criteria, only the context and an end Date; the reply is a
		// SearchResultList like the one from getList.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "getListMaintenance4User"), new String[] {"param0","param1"}, new Object[] { invocationContext, endDate }, SearchResultList.class);

		return (SearchResultList)result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh, empty criteria is returned on each call; it must be a
		// PowerLineMaintenanceSearchCriteria to survive the casts in the forwarding methods.
		return new PowerLineMaintenanceSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not a PowerLineMaintenance.
		return ((PowerLineMaintenance)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		// The cast through Object converts the generic context; a different implementation or
		// criteria type throws ClassCastException before the request is sent.
		return getCount((InvocationContext)(Object)invocationContext, (PowerLineMaintenanceSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)invocationContext, (PowerLineMaintenanceSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)invocationContext, (PowerLineMaintenanceSearchCriteria)searchCriteria);
	}

	@Override
	public PowerLineMaintenance _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Example: id 15 gives criteria whose id list is {15}. No match returns null, and with
		// several matches only the first is returned.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(invocationContext, sc);
		return (PowerLineMaintenance) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) throws SOAPException {
		// The object must be a PowerLineMaintenance, and the result of the typed save is returned
		// as it comes back.
		return save((InvocationContext)(Object)invocationContext, (PowerLineMaintenance)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		delete((InvocationContext)(Object)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		erase((InvocationContext)(Object)invocationContext, id);
	}

}
