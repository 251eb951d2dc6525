/*
 * Wraps the remote service for links between transports and watch areas as typed Java calls, and
 * adapts those calls to the generic UniversalListProxy contract. Each typed method hands
 * con.invoke five things: the service name, an operation name in the service namespace plus
 * "xsd/", positional parameter names, their values, and the expected result class. The _universal
 * methods only cast their generic arguments and forward to the typed methods. The shared state is
 * con and serviceQName, both set once per instance.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2WatchAreaLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2WatchAreaLinkWSProxy implements UniversalListProxy {

	/**
	 * Built in the constructor and reused by every operation, so all remote calls of one proxy go
	 * through this single connection.
	 */
	protected SOAPConnection con;
	/**
	 * Qualified name of the remote service, passed unchanged as the first argument of every invoke
	 * call below.
	 */
	protected QName serviceQName = 
		new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2WatchAreaLinkWS");

	/**
	 * Delegates to the URL constructor with a fixed local endpoint, so an instance made this way
	 * can only reach that host.
	 */
	public Transport2WatchAreaLinkWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public Transport2WatchAreaLinkWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Maps each Java package whose objects travel over the wire to its XML namespace. The
		// imported context, result list, criteria and entity types live in these packages. The
		// constructor runs all five registrations before any operation method can be called.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The context always travels as param0 and the id as param1. The result type is null here, and
	 * any value invoke returns is discarded.
	 */
	public void delete(InvocationContext context, Long param1) throws SOAPException {
		con.invoke(serviceQName,							// service name
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "delete"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			null);
	}

	/**
	 * Returns whatever object the service answers with, cast to Transport2WatchAreaLink. A
	 * response of another class makes the cast throw ClassCastException.
	 */
	public Transport2WatchAreaLink save(InvocationContext context, Transport2WatchAreaLink param1) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "save"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			Transport2WatchAreaLink.class);				// result type
		return (Transport2WatchAreaLink) result;
	}

	/**
	 * Sends the same shape of request as delete and differs only in the operation name. Nothing is
	 * returned to the caller.
	 */
	public void erase(InvocationContext context, Long param1) throws SOAPException {
		con.invoke(serviceQName,							// service name
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "erase"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			null);
	}

	/**
	 * A null from invoke passes through the cast unchanged, so callers unboxing the count must be
	 * ready for null.
	 */
	public Integer getCount(InvocationContext context, Transport2WatchAreaLinkSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"),	// operation
			new String[] { "param0", "param1" },			// parameter names
			new Object[] { context, param1 },				// incoming parameters
			Integer.class);				// result type
		return (Integer) result;
	}

	public SearchResultList getList(InvocationContext context, Transport2WatchAreaLinkSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(serviceQName,            // service name
                new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"),    // operation
                new String[] { "param0", "param1" },        // parameter names
                new Object[] { context, param1 },           // incoming parameters
                SearchResultList.class);            // result type
		return (SearchResultList) result;
	}

	/**
	 * Sends three positional parameters: context as param0, criteria as param1 and the id as
	 * param2.
	 */
	public Integer getRowIndex(InvocationContext context, Transport2WatchAreaLinkSearchCriteria param1, Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,			// service name
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"),	// operation
			new String[] { "param0", "param1", "param2" },			// parameter names
			new Object[] { context, param1, param2 },				// incoming parameters
			Integer.class);				// result type
		return (Integer) result;
	}
	
	/**
	 * Creates a new criteria object on each call. Its class is exactly the one the _universal
	 * methods cast to, so criteria obtained here always pass those casts.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new Transport2WatchAreaLinkSearchCriteria();
	}

	/**
	 * Throws ClassCastException for any object that is not a Transport2WatchAreaLink, and
	 * NullPointerException for null.
	 */
	public Long _universalGetId(Object object) {
		return ((Transport2WatchAreaLink) object).getId();
	}

	/**
	 * Narrows the generic context and criteria by cast and forwards to getCount. Arguments of
	 * other classes fail the cast before any remote call is made.
	 */
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2) throws SOAPException {
		return getCount((InvocationContext) param1, (Transport2WatchAreaLinkSearchCriteria) param2);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2, Long param3) throws SOAPException {
		return getRowIndex((InvocationContext) param1, (Transport2WatchAreaLinkSearchCriteria) param2, param3);
	}

	/**
	 * A SearchResultList is already an ISearchResultList, so getList's result is returned without
	 * conversion.
	 */
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			ISearchCriteria param2) throws SOAPException {
		return getList((InvocationContext) param1, (Transport2WatchAreaLinkSearchCriteria) param2);
	}
	
	@Override
	public Transport2WatchAreaLink _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Looks up a single object through the ordinary list path, using a template criteria
		// restricted to one id. For id 42 the list request carries idList {42}. An empty result
		// yields null; otherwise element 0 is returned and any further elements are ignored.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		
		
		ISearchResultList list = _universalLoadList(context, sc);
		return (Transport2WatchAreaLink) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	
	/**
	 * Casts the generic object for save and hands back the saved entity, typed as Object to fit
	 * the generic contract.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Object obj) throws SOAPException {
		return save((InvocationContext) param1, (Transport2WatchAreaLink)obj); 
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Long id) throws SOAPException {
		delete((InvocationContext) param1, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param1,
			Long id) throws SOAPException {
		erase((InvocationContext) param1, id);
	}
}
