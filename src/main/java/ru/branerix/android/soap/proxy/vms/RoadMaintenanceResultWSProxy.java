/*
 * Client proxy for the road maintenance result SOAP service. It covers saving, deleting, erasing,
 * counting, listing and row-index lookup. Each typed method sends one operation through the shared
 * SOAPConnection with positional parameters and casts the reply. The _universal methods expose the
 * same operations through the generic UniversalListProxy interface by downcasting the context,
 * criteria and entities to this service's concrete types. Single-object lookup goes through the
 * list query, filtered by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadMaintenanceResultWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and shared by every operation, so it holds the endpoint and
	 * the registered namespace pairs.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every call; the operation names use a separate namespace with an xsd
	 * suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/road/maintanence/",
			"RoadMaintenanceResultWS");

	/**
	 * Delegates to the one-argument constructor, so the namespaces are registered on both
	 * construction paths.
	 */
	public RoadMaintenanceResultWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public RoadMaintenanceResultWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs each of the five Java packages whose classes travel in requests or replies with
		// its XML namespace before the first call.
		con.registerNamespace("ru.branerix.ws.objects",
				"http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",
				"http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",
				"http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Sends delete with the context as param0 and the id as param1. The result type is null and
	 * the return value is discarded, so a failure surfaces only as a thrown exception.
	 */
	public void delete(InvocationContext context, Long id) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"delete"), new String[] { "param0", "param1" },
				new Object[] { context, id }, null);
	}

	/**
	 * Returns the RoadMaintenanceResult built from the server's reply, not the entity argument.
	 */
	public RoadMaintenanceResult save(InvocationContext context,
			RoadMaintenanceResult entity) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"save"), new String[] { "param0", "param1" },
				new Object[] { context, entity }, RoadMaintenanceResult.class);
		return (RoadMaintenanceResult) result;
	}

	/**
	 * Calls erase, a separate server operation from delete, with the same parameter layout and no
	 * result read.
	 */
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"erase"), new String[] { "param0", "param1" },
				new Object[] { context, id }, null);
	}

	/**
	 * The Integer reply is the server's count for sc, cast without conversion.
	 */
	public Integer getCount(InvocationContext context,
			RoadMaintenanceResultSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"getCount"), new String[] { "param0", "param1" },
				new Object[] { context, sc }, Integer.class);
		return (Integer) result;
	}

	public SearchResultList getList(InvocationContext context,
			RoadMaintenanceResultSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"getList"), new String[] { "param0", "param1" },
				new Object[] { context, sc }, SearchResultList.class);
		return (SearchResultList) result;
	}

	/**
	 * Names and values are paired by position, so param2 carries id only while both arrays keep
	 * the same order.
	 */
	public Integer getRowIndex(InvocationContext context,
			RoadMaintenanceResultSearchCriteria sc, Long id) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						context, sc, id }, Integer.class);
		return (Integer) result;
	}

	/**
	 * Provides the criteria subclass that getList and getRowIndex expect, so criteria made from it
	 * pass the casts in the _universal methods.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new RoadMaintenanceResultSearchCriteria();
	}

	/**
	 * Throws ClassCastException for any object that is not a RoadMaintenanceResult.
	 */
	public Long _universalGetId(Object object) {
		return ((RoadMaintenanceResult) object).getId();
	}

	/**
	 * Fails with ClassCastException unless the generic context and criteria are the concrete
	 * InvocationContext and RoadMaintenanceResultSearchCriteria.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getCount((InvocationContext) context, (RoadMaintenanceResultSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext) context, (RoadMaintenanceResultSearchCriteria) sc, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) context, (RoadMaintenanceResultSearchCriteria) sc);
	}

	/**
	 * Looks up one result by id through the list call. For id 15, the criteria carries idList
	 * [15], the list query runs, and the first element is returned, or null when nothing matched.
	 */
	@Override
	public RoadMaintenanceResult _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { objectId });
		ISearchResultList list = _universalLoadList(context, sc);
		return (RoadMaintenanceResult)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * Forwards to save and returns its reply as Object; the argument must be a
	 * RoadMaintenanceResult.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		return save((InvocationContext) context, (RoadMaintenanceResult) object);
	}

	/**
	 * Forwards to the typed delete, so the same server operation runs for generic callers.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		delete((InvocationContext) context, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		erase((InvocationContext) context, objectId);
	}
}
