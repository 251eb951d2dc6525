/*
 * Client-side SOAP proxy for a police post service that turns typed Java calls into remote
 * operations. Each typed operation builds matching arrays of argument names and values and passes
 * them to the shared SOAPConnection. It names the operation by a QName in the service's xsd
 * namespace and states the expected result class. The connection and service QName are set once
 * when the proxy is built and reused by every call. The UniversalListProxy methods cast their
 * generic arguments and forward to the typed operations; getting one object by id goes to the
 * service's own getCurrentObject.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PolicePostWSProxy implements UniversalListProxy {

	/**
	 * Shared by all operations; created and set up with namespace mappings only in the
	 * one-argument constructor, which the no-argument constructor also reaches.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service argument to every invoke, while each operation QName uses the
	 * post/xsd/ namespace instead.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/post/", "PolicePostWS");

	public PolicePostWSProxy() {
		// Fixed local endpoint on port 9393; use the other constructor to reach any other host.
		this("http://localhost:9393/vms-ws/services/");
	}

	public PolicePostWSProxy(String endPointURL) {
		// The namespace registrations below must run before any operation, since they are the only
		// place the connection gets its package-to-namespace mappings.
		con = new SOAPConnection(endPointURL);

		// register all supported namespaces
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
	}

	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		// Position matters: argsNames[i] is the wire name for argsVals[i], so the two arrays must
		// stay the same length and order.
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		// A null result class signals that no return value is expected; the value of invoke is
		// discarded.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/xsd/", "delete"),
				argsNames, argsVals, null);
	}

	public PolicePost save(InvocationContext param0, PolicePost param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		// PolicePost.class tells invoke the type to produce; if the reply is of another type the
		// cast below throws ClassCastException.
		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/xsd/", "save"),
				argsNames, argsVals, PolicePost.class);
		return (PolicePost) resObj;
	}

	/**
	 * Same arguments as delete but a separate remote operation; the difference between them lies
	 * with the service.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/xsd/", "erase"),
				argsNames, argsVals, null);
	}

	/**
	 * A null reply passes through the cast as null, so callers unboxing the count must allow for
	 * it.
	 */
	public Integer getCount(InvocationContext param0, PolicePostSearchCriteria param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/xsd/", "getCount"),
				argsNames, argsVals, Integer.class);
		return (Integer) resObj;
	}

	/**
	 * Asks the service directly for one post by id, so _universalGetCurrentObject needs no list
	 * query.
	 */
	public PolicePost getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/xsd/", "getCurrentObject"),
				argsNames, argsVals, PolicePost.class);
		return (PolicePost) resObj;
	}

	/**
	 * The reply is cast to SearchResultList, which _universalLoadList then returns as an
	 * ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext param0, PolicePostSearchCriteria param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/xsd/", "getList"),
				argsNames, argsVals, SearchResultList.class);
		return (SearchResultList) resObj;
	}

	/**
	 * The record id goes as a third named argument beside the context and criteria; the index is
	 * computed remotely.
	 */
	public Integer getRowIndex(InvocationContext param0, PolicePostSearchCriteria param1, Long param2) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1", "param2"};
		Object[] argsVals = new Object[] {param0, param1, param2};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/xsd/", "getRowIndex"),
				argsNames, argsVals, Integer.class);
		return (Integer) resObj;
	}

	// *** UniversalListProxy Interface ***

	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object per call, so a caller may fill it in without affecting later
		// callers.
		return new PolicePostSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		// ClassCastException for any other type, NullPointerException for null.
		return ((PolicePost)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
		// Both casts need the concrete context and criteria classes; any other implementation
		// fails before any request is sent.
		return getCount((InvocationContext)invocationContext, (PolicePostSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)invocationContext, (PolicePostSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext)invocationContext, (PolicePostSearchCriteria)criteria);
	}

	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Unlike the list-based lookup, this makes one direct remote call and returns whatever the
		// service sends back, null included.
		return getCurrentObject((InvocationContext)invocationContext, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
		// The result is the object read from the service's reply, not the obj that was passed in.
		return save((InvocationContext)invocationContext, (PolicePost)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Forwards only the id; the cast requires the concrete InvocationContext.
		delete((InvocationContext)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		erase((InvocationContext)invocationContext, id);
	}

}
