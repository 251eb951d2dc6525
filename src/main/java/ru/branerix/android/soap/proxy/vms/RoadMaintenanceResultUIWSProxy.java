/*
 * Read-only client proxy for the road maintenance result UI SOAP service. It offers count, list
 * and row-index queries over a shared SOAPConnection and adapts them to the generic
 * UniversalListProxy interface by downcasting the context and criteria. Lookups by id go through
 * the list query. The save, delete and erase methods of the interface always throw
 * UniversalProxyException without contacting the server.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadMaintenanceResultUIWSProxy implements UniversalListProxy {

	/**
	 * Built in the constructor and reused by all three queries.
	 */
	protected SOAPConnection con;
	/**
	 * Service name for every call; the operation names use the same path with an xsd suffix.
	 */
	protected QName serviceQName = new QName(
			"http://ws.branerix.ru/business/vms/road/maintanence/ui/",
			"RoadMaintenanceResultUIWS");

	/**
	 * Delegates to the one-argument constructor, so namespace registration also runs when no
	 * endpoint is given.
	 */
	public RoadMaintenanceResultUIWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public RoadMaintenanceResultUIWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs the five Java packages whose classes cross the wire with their XML namespaces
		// before any query is sent.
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
	 * Sends the context as param0 and the criteria as param1, then casts the reply to Integer.
	 */
	public Integer getCount(
			InvocationContext context,
			RoadMaintenanceResultSearchCriteria sc)
			throws SOAPException {
		Object result = con
				.invoke(serviceQName,
						new QName(
								"http://ws.branerix.ru/business/vms/road/maintanence/ui/xsd/",
								"getCount"), new String[] { "param0", "param1" },
						new Object[] { context, sc }, Integer.class);
		return (Integer) result;
	}

	public SearchResultList getList(
			InvocationContext context,
			RoadMaintenanceResultSearchCriteria sc)
			throws SOAPException {
		Object result = con
				.invoke(serviceQName,
						new QName(
								"http://ws.branerix.ru/business/vms/road/maintanence/ui/xsd/",
								"getList"), new String[] { "param0", "param1" },
						new Object[] { context, sc }, SearchResultList.class);
		return (SearchResultList) result;
	}

	/**
	 * The three names and three values are matched only by position, so reordering one array
	 * without the other sends id under the wrong name.
	 */
	public Integer getRowIndex(
			InvocationContext context,
			RoadMaintenanceResultSearchCriteria sc,
			Long id) throws SOAPException {
		Object result = con
				.invoke(serviceQName,
						new QName(
								"http://ws.branerix.ru/business/vms/road/maintanence/ui/xsd/",
								"getRowIndex"),
						new String[] { "param0", "param1", "param2" },
						new Object[] { context, sc, id }, Integer.class);
		return (Integer) result;
	}

	/**
	 * Supplies the criteria subclass that getList expects, so criteria built here survive the cast
	 * in _universalLoadList.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new RoadMaintenanceResultSearchCriteria();
	}

	/**
	 * Rows must be RoadMaintenanceResultUI, or the cast throws ClassCastException.
	 */
	public Long _universalGetId(Object object) {
		return ((RoadMaintenanceResultUI) object).getId();
	}

	/**
	 * Both casts require the concrete InvocationContext and RoadMaintenanceResultSearchCriteria.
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
	 * Fetches a single row by id. For id 7, the template gets idList [7], the list query runs, and
	 * the first element comes back, or null if the list is empty.
	 */
	@Override
	public RoadMaintenanceResultUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { objectId });
		ISearchResultList list = _universalLoadList(context, sc);
		return (RoadMaintenanceResultUI)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * Always throws an unchecked UniversalProxyException and declares no SOAPException, because
	 * this service offers no save operation here.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.road.maintanence.RoadMaintenanceResultUIWSI");
	}

	/**
	 * Always throws without a server call; this proxy has no delete operation to forward to.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.road.maintanence.RoadMaintenanceResultUIWSI");
	}

	/**
	 * Always throws without a server call; this proxy has no erase operation to forward to.
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.road.maintanence.RoadMaintenanceResultUIWSI");
	}
}
