/*
 * Gives typed access to the remote transport category directory and adapts it to the generic
 * UniversalListProxy contract. Every operation builds an invoke call from four parts: the shared
 * service name, an operation name under the service namespace plus "xsd/", the parameter names
 * param0, param1 and so on, and the expected result class. Criteria here are the shared
 * DirectoriesSearchCriteria type rather than an entity-specific one. The _universal methods cast
 * their arguments and delegate to the typed methods, which use the one connection built in the
 * constructor.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportCategory;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportCategoryWSProxy implements UniversalListProxy {

	/**
	 * Single connection created per proxy instance and used by every remote operation.
	 */
	protected SOAPConnection con;
	/**
	 * Service name given as the first argument of each invoke. It must match the service namespace
	 * that the operation names below extend with "xsd/".
	 */
	protected QName serviceQName = 
		new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/", "TransportCategoryWS");

	/**
	 * Chains to the URL constructor with a built-in local endpoint.
	 */
	public TransportCategoryWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public TransportCategoryWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Registers the namespace for each Java package of transferred types, including the core
		// package that holds DirectoriesSearchCriteria. This happens once, before the instance is
		// returned to the caller.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * No result class is given and the return value of invoke is ignored. The caller's context is
	 * sent as param0 and the id as param1.
	 */
	public void delete(InvocationContext context, Long param1) throws SOAPException {
		con.invoke(serviceQName,							// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "delete"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			null);
	}

	/**
	 * The saved category comes back from the service and is cast. A reply of another class throws
	 * ClassCastException.
	 */
	public TransportCategory save(InvocationContext context, TransportCategory param1) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "save"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			TransportCategory.class);				// result type
		return (TransportCategory) result;
	}

	/**
	 * Wire format identical to delete apart from the operation name "erase".
	 */
	public void erase(InvocationContext context, Long param1) throws SOAPException {
		con.invoke(serviceQName,							// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "erase"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			null);
	}

	/**
	 * Returns the Integer the service sends. If invoke yields null, the cast keeps it null.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "getCount"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			Integer.class);				// result type
		return (Integer) result;
	}

	/**
	 * Fetches the matching categories as one SearchResultList. _universalLoadList and
	 * _universalGetCurrentObject both reach the service through this method.
	 */
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(serviceQName,            // service name
                new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "getList"),    // operation
                new String[] { "param0", "param1" },        // parameter names
                new Object[] { context, param1 },           // incoming parameters
                SearchResultList.class);            // result type
		return (SearchResultList) result;
	}

	/**
	 * The id is sent as a third positional parameter, param2, after the context and the criteria.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/directories/transportcategory/xsd/", "getRowIndex"),	// operation
			new String[] { "param0", "param1", "param2" },			// parameter names
			new Object[] { context, param1, param2 },				// incoming parameters
			Integer.class);				// result type
		return (Integer) result;
	}
	
	/**
	 * Fresh DirectoriesSearchCriteria on each call, matching the cast in every _universal method
	 * that takes criteria.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	/**
	 * Works only on TransportCategory instances. Any other object throws ClassCastException, and
	 * null throws NullPointerException.
	 */
	public Long _universalGetId(Object object) {
		return ((TransportCategory) object).getId();
	}

	/**
	 * Casts both generic arguments to the concrete types and forwards to getCount. A mismatched
	 * criteria class fails here, locally.
	 */
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2) throws SOAPException {
		return getCount((InvocationContext) param1, (DirectoriesSearchCriteria) param2);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2, Long param3) throws SOAPException {
		return getRowIndex((InvocationContext) param1, (DirectoriesSearchCriteria) param2, param3);
	}

	/**
	 * Returns getList's SearchResultList unchanged through the ISearchResultList interface.
	 */
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2) throws SOAPException {
		return getList((InvocationContext) param1, (DirectoriesSearchCriteria) param2);
	}
	
	@Override
	public TransportCategory _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Restricts a template criteria to the single requested id and runs it through
		// _universalLoadList. With id 7 the request asks for idList {7}; no rows give null, and
		// otherwise the first row is returned.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    sc.setIdList(new Long[] {id});
	    
	    ISearchResultList list = _universalLoadList(context, sc);
	    return (TransportCategory) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	
	/**
	 * Forwards to save after casting and returns the server's copy as a plain Object.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Object obj) throws SOAPException {
		return save((InvocationContext) param1, (TransportCategory) obj); 
	}

	/**
	 * Only the context is cast; the id is passed through to delete as given.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Long id) throws SOAPException {
		delete((InvocationContext) param1, id);
	}

	/**
	 * Mirrors _universalDelete but calls erase.
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Long id) throws SOAPException {
		erase((InvocationContext) param1, id);
	}
}
