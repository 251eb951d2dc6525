/*
 * Client-side proxy for the remote SOAP service that manages device repair result directory
 * entries, under a directories namespace path. Typed methods forward an invocation context and
 * arguments through the shared SOAPConnection, one operation per call, and cast each reply.
 * Searches take the generic DirectoriesSearchCriteria rather than an entity-specific criteria
 * class. The underscore methods adapt the generic UniversalListProxy contract by casting contexts,
 * criteria and objects, then calling the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingResult;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceRepairingResultWSProxy implements UniversalListProxy {
	protected SOAPConnection con;

	/**
	 * Service QName shared by all calls; the operation QNames use the same path with an xsd
	 * suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/repairing/",
			"DeviceRepairingResultWS");

	/**
	 * Falls back to a fixed local default endpoint through the other constructor.
	 */
	public DeviceRepairingResultWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public DeviceRepairingResultWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Registers the same five package-to-namespace pairs as the other vms proxies; any new
		// object package used in a call would need its own pair here.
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
		// The null return class marks a call with no result.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "delete"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			null);
	}
	
	public DeviceRepairingResult save(
		InvocationContext param0,
		DeviceRepairingResult param1) throws SOAPException
	{
		// The result is the server's decoded reply, not param1 itself.
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "save"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			DeviceRepairingResult.class);
		return (DeviceRepairingResult)retVal;
	}
	
	public void erase(
		InvocationContext param0,
		Long param1) throws SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "erase"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			null);
	}
	
	public Integer getCount(
		InvocationContext param0,
		DirectoriesSearchCriteria param1) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "getCount"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			Integer.class);
		return (Integer)retVal;
	}
	
	public SearchResultList getList(
		InvocationContext param0,
		DirectoriesSearchCriteria param1) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "getList"),
			new String[] { "param0", "param1"},
			new Object[] { param0, param1},
			SearchResultList.class);
		return (SearchResultList)retVal;
	}
	
	/**
	 * param2 is the id whose position under the given criteria the server returns.
	 */
	public Integer getRowIndex(
		InvocationContext param0,
		DirectoriesSearchCriteria param1,
		Long param2) throws SOAPException
	{
		Object retVal = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/repairing/xsd/", "getRowIndex"),
			new String[] { "param0", "param1", "param2"},
			new Object[] { param0, param1, param2},
			Integer.class);
		return (Integer)retVal;
	}
	
	
	
	/**
	 * The returned criteria type must match the DirectoriesSearchCriteria cast used in
	 * _universalLoadList and the other adapters.
	 */
	public CommonSearchCriteria _getSearchCriteriaTemplate(){
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		return ((DeviceRepairingResult)object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		// The double cast through Object compiles for the two unrelated-looking InvocationContext
		// types; a wrong runtime type, or criteria that are not DirectoriesSearchCriteria, raises
		// ClassCastException.
		return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
	}

	public DeviceRepairingResult _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long cid)
			throws SOAPException {
		// Builds criteria from the template, limits them to the single id cid, and loads the list
		// through the same adapter path used by list screens.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {cid});
		ISearchResultList resList = _universalLoadList(context, sc);
		// Returns null when no entry matches, otherwise the first element of the object array.
		return (DeviceRepairingResult)(resList.isEmpty() ? null : resList.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object obj) throws SOAPException {
		// Throws ClassCastException if obj is not a DeviceRepairingResult.
		return save((InvocationContext)(Object)context, (DeviceRepairingResult)obj);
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
