/*
 * Client-side proxy for a remote SOAP service that stores police tasks. Each typed method maps to
 * one remote operation sent through the shared SOAPConnection, with the context always first, and
 * casts the reply to the declared return type. Construction has to come first, because it builds
 * the connection and registers the package-to-namespace pairs. The UniversalListProxy methods
 * narrow the interface-typed context and criteria to concrete classes and forward to the typed
 * methods. Fetching a single task is done through the list operation, filtered by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceTaskSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceTaskWSProxy implements UniversalListProxy {

	/**
	 * Single connection reused by all operations; within this class only the endpoint constructor
	 * assigns it.
	 */
	protected SOAPConnection con;
	
	/**
	 * Service QName given to every invoke; operation QNames are built per call under the service's
	 * xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/police/task/", "PoliceTaskWS");

	
	/**
	 * Uses a built-in default endpoint on the local host by chaining to the endpoint constructor,
	 * so namespace registration is not duplicated.
	 */
	public PoliceTaskWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	/**
	 * Opens the connection for the given endpoint and registers seven package/namespace pairs
	 * covering the generic, core, vms and police object packages and their entities sub-packages.
	 */
	public PoliceTaskWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects",  "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",  "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",  "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",  "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",  "http://ws.vendor.example/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police",  "http://ws.vendor.example/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities",  "http://ws.vendor.example/objects/police/entities/");
	}

	
	/**
	 * param0 carries the context and param1 the id; passing null as the result class means no
	 * reply value is used.
	 */
	public void delete(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/task/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	/**
	 * The reply is cast to PoliceTask and returned.
	 */
	public PoliceTask save(InvocationContext context, PoliceTask entity) throws SOAPException {
		return (PoliceTask) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/task/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, PoliceTask.class);
	}
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/task/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	/**
	 * Uses PoliceTaskSearchCriteria, the same criteria class that getList and getRowIndex take, so
	 * one criteria object can drive a count and a page request.
	 */
	public Integer getCount(InvocationContext context, PoliceTaskSearchCriteria criteria) throws SOAPException {
		return (Integer) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/task/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
	}
	public SearchResultList getList(InvocationContext context, PoliceTaskSearchCriteria criteria) throws SOAPException {
		return (SearchResultList) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/task/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
	}
	/**
	 * The extra Long is forwarded unchanged as positional parameter param2 after the criteria.
	 */
	public Integer getRowIndex(InvocationContext context, PoliceTaskSearchCriteria criteria, Long param2) throws SOAPException {
		return (Integer) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/task/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, param2}, Integer.class);
	}
	/**
	 * Sends the context and a task id and casts the reply to String.
	 */
	public String getTransportRegNum(InvocationContext context, Long id) throws SOAPException {
		return (String) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/task/xsd/", "getTransportRegNum"), new String[]{"param0", "param1"}, new Object[]{context, id}, String.class);
	}

	/**
	 * Returns a new PoliceTaskSearchCriteria each time, because _universalGetCurrentObject writes
	 * an id list into the instance it receives.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PoliceTaskSearchCriteria();
	}
	/**
	 * Any object other than a PoliceTask causes a ClassCastException here.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((PoliceTask)object).getId();
	}

	/**
	 * If the criteria is not a PoliceTaskSearchCriteria, the cast throws ClassCastException and no
	 * request reaches the service.
	 */
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		return getCount((InvocationContext)context, (PoliceTaskSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria,
			Long param2) throws SOAPException {
		return getRowIndex((InvocationContext)context, (PoliceTaskSearchCriteria)criteria, param2);
	}

	/**
	 * getList's SearchResultList is handed back through the ISearchResultList interface without
	 * copying.
	 */
	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		return getList((InvocationContext)context, (PoliceTaskSearchCriteria) criteria);
	}

	/**
	 * Reuses the list operation as a lookup by id. For id 15, the criteria gets idList {15} and is
	 * passed to _universalLoadList; no rows yields null, otherwise the first row is cast to
	 * PoliceTask and any additional rows are dropped.
	 */
	@Override
	public PoliceTask _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (PoliceTask) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * Narrows the untyped entity to PoliceTask and returns what save returns.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object entity) throws SOAPException {
		return save((InvocationContext)context,(PoliceTask)entity);
	}

	/**
	 * Forwards to the remote delete operation, which is distinct from erase.
	 */
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		delete((InvocationContext)context,(Long)id);
		
	}

	/**
	 * Forwards to the remote erase operation using the same context-then-id arguments.
	 */
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		erase((InvocationContext)context,(Long)id);
	}


}
