/*
 * Client-side proxy for the remote SOAP service that handles device repair history records. Each
 * typed method packs an invocation context and its arguments into one con.invoke call, which names
 * the service and a single operation, and casts the reply to the expected type. The constructor
 * registers the package-to-namespace pairs once on the connection that every method shares. The
 * underscore methods implement UniversalListProxy: they cast generic arguments to this service's
 * concrete types and delegate to the typed methods, so generic list code can count, page, fetch,
 * save and remove records without knowing the entity class.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceRepairingHistorySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingHistory;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceRepairingHistoryWSProxy implements UniversalListProxy {
	protected SOAPConnection con;

	/**
	 * Every operation uses this service name, paired with an operation QName in the service's xsd
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/repairing/",
			"DeviceRepairingHistoryWS");

	/**
	 * Delegates to the URL constructor with a fixed local default endpoint, so namespace
	 * registration runs on both construction paths.
	 */
	public DeviceRepairingHistoryWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public DeviceRepairingHistoryWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs each Java package of transferred objects with its XML namespace URI on this
		// connection; the five pairs cover the common, core and vms packages that appear in the
		// method signatures.
		con.registerNamespace(
				"ru.branerix.ws.objects",
				"http://ws.branerix.ru/objects/");
		con.registerNamespace(
				"ru.branerix.ws.objects.core",
				"http://ws.branerix.ru/objects/core/");
		con.registerNamespace(
				"ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace(
				"ru.branerix.ws.objects.vms",
				"http://ws.branerix.ru/objects/vms/");
		con.registerNamespace(
				"ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
	}
	
	/**
	 * Passes null as the return class because the operation yields no value; _universalDelete
	 * supplies the record id as param1.
	 */
	public void delete(
		InvocationContext param0,
		Long param1) throws SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "delete"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			null);
	}
	
	/**
	 * Returns the reply decoded as DeviceRepairingHistory, a separate reference from the param1
	 * argument.
	 */
	public DeviceRepairingHistory save(
		InvocationContext param0,
		DeviceRepairingHistory param1) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "save"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			DeviceRepairingHistory.class);
		return (DeviceRepairingHistory)retVal;
	}
	
	public void erase(
		InvocationContext param0,
		Long param1) throws SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "erase"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			null);
	}
	
	public Integer getCount(
		InvocationContext param0,
		DeviceRepairingHistorySearchCriteria param1) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "getCount"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			Integer.class);
		return (Integer)retVal;
	}
	
	public SearchResultList getList(
		InvocationContext param0,
		DeviceRepairingHistorySearchCriteria param1) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "getList"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			SearchResultList.class);
		return (SearchResultList)retVal;
	}
	
	/**
	 * Sends the criteria plus a record id in param2 and returns the Integer the server replies
	 * with.
	 */
	public Integer getRowIndex(
		InvocationContext param0,
		DeviceRepairingHistorySearchCriteria param1,
		Long param2) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/repairing/xsd/", "getRowIndex"),
			new String[] { "param0", "param1", "param2"},
			new Object[] { param0, param1, param2},
			Integer.class);
		return (Integer)retVal;
	}
	
	
	
	public CommonSearchCriteria _getSearchCriteriaTemplate(){
		return new DeviceRepairingHistorySearchCriteria();
	}

	/**
	 * Throws ClassCastException if the object is not a DeviceRepairingHistory.
	 */
	public Long _universalGetId(Object object) {
		return ((DeviceRepairingHistory)object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		// Casting through Object lets the compiler accept the conversion between the two
		// InvocationContext types; at runtime it succeeds only if the caller passed a
		// ru.branerix.ws.objects.InvocationContext, and criteria not of the history type also fail
		// here.
		return getCount((InvocationContext)(Object)context, (DeviceRepairingHistorySearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (DeviceRepairingHistorySearchCriteria)searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)context, (DeviceRepairingHistorySearchCriteria)searchCriteria);
	}

	public DeviceRepairingHistory _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long cid)
			throws SOAPException {
		// Uses the template so the criteria have the type that _universalLoadList casts to.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// Narrows the query to one id: for cid 42 the list becomes {42}.
		sc.setIdList(new Long[] {cid});
		ISearchResultList resList = _universalLoadList(context, sc);
		// An empty result yields null instead of an index error; if several rows come back, only
		// the first is returned.
		return (DeviceRepairingHistory)(resList.isEmpty() ? null : resList.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object obj) throws SOAPException {
		return save((InvocationContext)(Object)context, (DeviceRepairingHistory)obj);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext)(Object)context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext)(Object)context, id);
	}
}
