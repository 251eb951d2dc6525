/*
 * Provides typed calls to the remote transport group directory and plugs them into the generic
 * UniversalListProxy contract. Each typed method issues one con.invoke with the shared service
 * name, an operation name in the service namespace plus "xsd/", positional names param0 to param2,
 * the values, and the expected result class. Besides the usual count, list and row-index calls,
 * this service exposes getListWithCount and getListWithUrl. The _universal methods never route
 * through those two: listing goes through getList. Casting adapters bridge the generic context and
 * criteria types to the concrete ones.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportGroupWSProxy implements UniversalListProxy {

	/**
	 * The one connection shared by all operations of this instance, assigned in the URL
	 * constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every call. The operation names reuse its namespace with "xsd/"
	 * appended.
	 */
	protected QName serviceQName = 
		new QName("http://ws.branerix.ru/business/vms/directories/transport-group/", "TransportGroupWS");

	/**
	 * Uses a fixed local endpoint by chaining to the URL constructor.
	 */
	public TransportGroupWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public TransportGroupWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Binds each transferred package to its XML namespace. The constructor performs these five
		// registrations, so they are in place before any operation method can run.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The context goes first as param0 and the group id as param1. A null result class is passed
	 * and the invoke result is dropped.
	 */
	public void delete(InvocationContext context, Long param1) throws SOAPException {
		con.invoke(serviceQName,							// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "delete"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			null);
	}

	/**
	 * Returns the group the service replies with, cast from Object. A reply of another type raises
	 * ClassCastException.
	 */
	public TransportGroup save(InvocationContext context, TransportGroup param1) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "save"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			TransportGroup.class);				// result type
		return (TransportGroup) result;
	}

	/**
	 * Same request layout as delete, with the operation name "erase".
	 */
	public void erase(InvocationContext context, Long param1) throws SOAPException {
		con.invoke(serviceQName,							// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "erase"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			null);
	}

	/**
	 * The count comes back as an Integer, which stays null if invoke returns null.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getCount"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			Integer.class);				// result type
		return (Integer) result;
	}

	/**
	 * Same criteria and result type as getList but a distinct remote operation,
	 * "getListWithCount". No _universal method calls it, so generic list code cannot reach it.
	 */
	public SearchResultList getListWithCount(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getListWithCount"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			SearchResultList.class);			// result type
		return (SearchResultList) result;
	}

	/**
	 * The list operation used by _universalLoadList and, through it, by
	 * _universalGetCurrentObject.
	 */
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(serviceQName,            // service name
                new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getList"),    // operation
                new String[] { "param0", "param1" },        // parameter names
                new Object[] { context, param1 },           // incoming parameters
                SearchResultList.class);            // result type
		return (SearchResultList) result;
	}

	/**
	 * Takes the id as a third argument, sent as param2 after the context and criteria.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getRowIndex"),	// operation
			new String[] { "param0", "param1", "param2" },			// parameter names
			new Object[] { context, param1, param2 },				// incoming parameters
			Integer.class);				// result type
		return (Integer) result;
	}
	
	/**
	 * Another list variant under its own operation name, "getListWithUrl", with the same
	 * parameters and SearchResultList result. It is reachable only by calling it directly.
	 */
	public SearchResultList getListWithUrl(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getListWithUrl"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			SearchResultList.class);				// result type
		return (SearchResultList) result;
	}
	
	/**
	 * Returns a new DirectoriesSearchCriteria, the same class that every criteria-taking
	 * _universal method casts to.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	/**
	 * Expects a TransportGroup. Other objects cause ClassCastException, and null causes
	 * NullPointerException.
	 */
	public Long _universalGetId(Object object) {
		return ((TransportGroup) object).getId();
	}

	/**
	 * Casts the generic context and criteria to their concrete types, then delegates to getCount.
	 * A wrong criteria class fails before the network is touched.
	 */
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2) throws SOAPException {
		return getCount((InvocationContext) param1, (DirectoriesSearchCriteria) param2);
	}

	/**
	 * Adapts the generic row-index request by cast and passes the id straight through as param2.
	 */
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2, Long param3) throws SOAPException {
		return getRowIndex((InvocationContext) param1, (DirectoriesSearchCriteria) param2, param3);
	}

	/**
	 * Always goes through getList, never getListWithCount or getListWithUrl, and returns its
	 * result as the interface type.
	 */
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2) throws SOAPException {
		return getList((InvocationContext) param1, (DirectoriesSearchCriteria) param2);
	}
	
	@Override
	public TransportGroup _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Fetches one group by limiting a template criteria to the single id and running the
		// ordinary list call. For id 3 the request carries idList {3}. An empty result yields
		// null; otherwise element 0 is returned and any extra rows are ignored.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    sc.setIdList(new Long[] {id});
	    
	    ISearchResultList list = _universalLoadList(context, sc);
	    return (TransportGroup) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	
	/**
	 * Casts the object to TransportGroup for save and returns the saved group as an Object.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Object obj) throws SOAPException {
		return save((InvocationContext) param1, (TransportGroup) obj); 
	}

	/**
	 * Bridges the generic context type to delete. The id is forwarded unchanged.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Long id) throws SOAPException {
		delete((InvocationContext) param1, id);
	}

	/**
	 * Same bridging as _universalDelete, but ends in the erase operation.
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Long id) throws SOAPException {
		erase((InvocationContext) param1, id);
	}
}
