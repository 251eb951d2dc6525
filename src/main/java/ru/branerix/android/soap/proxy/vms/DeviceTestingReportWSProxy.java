/*
 * Client-side proxy for the remote SOAP service that handles device testing reports. Each typed
 * method sends an invocation context and its arguments as one named operation over the shared
 * SOAPConnection and casts the decoded reply. Besides the delete, save, erase, count, list and
 * row-index operations found in the other vms proxies, it offers saveList, which sends one report
 * together with an array of ids. The underscore methods fulfil UniversalListProxy by casting
 * generic inputs to DeviceTestingReport types and delegating, so generic list code reaches every
 * operation except saveList.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceTestingReportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceTestingReportWSProxy implements UniversalListProxy {
	protected SOAPConnection con;

	/**
	 * Combined with an operation QName in the devicetesting xsd namespace on every call.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/devicetesting/",
			"DeviceTestingReportWS");

	/**
	 * Chains to the URL constructor with a fixed local default endpoint.
	 */
	public DeviceTestingReportWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public DeviceTestingReportWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Namespace pairs are registered in the constructor, before any method can use the
		// connection.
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
	
	public void delete(
		InvocationContext param0,
		Long param1) throws SOAPException
	{
		// Nothing is decoded because the return class is null; param1 is the report id.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "delete"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			null);
	}
	
	/**
	 * Returns the server's decoded report rather than the argument object.
	 */
	public DeviceTestingReport save(
		InvocationContext param0,
		DeviceTestingReport param1) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "save"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			DeviceTestingReport.class);
		return (DeviceTestingReport)retVal;
	}

	public void erase(
		InvocationContext param0,
		Long param1) throws SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "erase"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			null);
	}
	
	public Integer getCount(
		InvocationContext param0,
		DeviceTestingReportSearchCriteria param1) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "getCount"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			Integer.class);
		return (Integer)retVal;
	}
	
	/**
	 * Sends one report (param1) together with an id array (param2) as three named parameters and
	 * returns the server's Integer; the generic adapters never call this operation.
	 */
	public Integer saveList(
		InvocationContext param0,
		DeviceTestingReport param1,
		Long[] param2) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "saveList"),
			new String[] { "param0", "param1", "param2"},
			new Object[] { param0, param1, param2},
			Integer.class);
		return (Integer)retVal;
	}
	
	public SearchResultList getList(
		InvocationContext param0,
		DeviceTestingReportSearchCriteria param1) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "getList"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			SearchResultList.class);
		return (SearchResultList)retVal;
	}
	
	/**
	 * Asks the server where the record with id param2 falls under the given criteria.
	 */
	public Integer getRowIndex(
		InvocationContext param0,
		DeviceTestingReportSearchCriteria param1,
		Long param2) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/devicetesting/xsd/", "getRowIndex"),
			new String[] { "param0", "param1", "param2"},
			new Object[] { param0, param1, param2},
			Integer.class);
		return (Integer)retVal;
	}
	
	
	
	/**
	 * Supplies DeviceTestingReportSearchCriteria, the type the adapter casts below expect.
	 */
	public CommonSearchCriteria _getSearchCriteriaTemplate(){
		return new DeviceTestingReportSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		return ((DeviceTestingReport)object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		// Casting through Object bridges the proxy-interface InvocationContext to the objects one;
		// it fails with ClassCastException unless the runtime object is the latter, and likewise
		// for criteria of another type.
		return getCount((InvocationContext)(Object)context, (DeviceTestingReportSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (DeviceTestingReportSearchCriteria)searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)context, (DeviceTestingReportSearchCriteria)searchCriteria);
	}

	public DeviceTestingReport _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long cid)
			throws SOAPException {
		// Looks up one report by id via the list operation: for cid 7 the criteria carry id list
		// {7} and go through _universalLoadList.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {cid});
		ISearchResultList resList = _universalLoadList(context, sc);
		// No match gives null; with several matches, only element 0 of the object array is
		// returned.
		return (DeviceTestingReport)(resList.isEmpty() ? null : resList.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object obj) throws SOAPException {
		// A non-DeviceTestingReport obj fails the cast before any call is sent.
		return save((InvocationContext)(Object)context, (DeviceTestingReport)obj);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext)(Object)context, id);
	}

	/**
	 * Delegates to the erase operation, which is separate from delete on the server.
	 */
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext)(Object)context, id);
	}
}
