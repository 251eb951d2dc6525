/*
 * Client-side SOAP proxy for a police roster service, giving typed methods for removing, saving,
 * counting, listing and locating records. Each method fills parallel argument name and value
 * arrays. It sends them over one SOAPConnection, naming the operation in the roster xsd namespace
 * and giving the class the reply should be read as. The connection, with its namespace mappings,
 * is made once in the constructor and shared by every call. The underscore-prefixed
 * UniversalListProxy methods cast their generic arguments to the roster types and forward to the
 * typed methods, including a direct remote getCurrentObject.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceRosterSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceRosterWSProxy implements UniversalListProxy {

	/**
	 * One connection for the proxy's lifetime; the constructor registers its namespace mappings
	 * before any operation can use it.
	 */
	protected SOAPConnection con;
	/**
	 * Identifies the roster service on every invoke; operation names live under roster/xsd/
	 * instead.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/roster/", "PoliceRosterWS");

	public PoliceRosterWSProxy() {
		// The default endpoint is a fixed local address on port 9393.
		this("http://localhost:9393/vms-ws/services/");
	}

	public PoliceRosterWSProxy(String endPointURL) {
		// Each registration below links a Java package of transferred objects to an XML namespace;
		// all are done here, once, right after the connection is made.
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
		// The names are matched to the values by position, so a new argument must go into both
		// arrays at the same index.
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		// Passing null as the result class means no return value is read; invoke's result is
		// dropped.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/roster/xsd/", "delete"),
				argsNames, argsVals, null);
	}

	public PoliceRoster save(InvocationContext param0, PoliceRoster param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		// The reply is expected as PoliceRoster; the cast throws ClassCastException if invoke
		// returns any other type.
		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/roster/xsd/", "save"),
				argsNames, argsVals, PoliceRoster.class);
		return (PoliceRoster) resObj;
	}

	/**
	 * Takes the same arguments as delete but calls a separate operation whose effect is set by the
	 * service.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/roster/xsd/", "erase"),
				argsNames, argsVals, null);
	}

	/**
	 * The cast lets a null reply through as null, so unboxing it would throw NullPointerException.
	 */
	public Integer getCount(InvocationContext param0, PoliceRosterSearchCriteria param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/roster/xsd/", "getCount"),
				argsNames, argsVals, Integer.class);
		return (Integer) resObj;
	}

	/**
	 * A single record is fetched by id in one call; the service decides what is returned when the
	 * id is unknown.
	 */
	public PoliceRoster getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/roster/xsd/", "getCurrentObject"),
				argsNames, argsVals, PoliceRoster.class);
		return (PoliceRoster) resObj;
	}

	/**
	 * The reply is cast to SearchResultList, which _universalLoadList then returns as an
	 * ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext param0, PoliceRosterSearchCriteria param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/roster/xsd/", "getList"),
				argsNames, argsVals, SearchResultList.class);
		return (SearchResultList) resObj;
	}

	/**
	 * The id is a third named argument sent with the criteria; the row index is computed by the
	 * service.
	 */
	public Integer getRowIndex(InvocationContext param0, PoliceRosterSearchCriteria param1, Long param2) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1", "param2"};
		Object[] argsVals = new Object[] {param0, param1, param2};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/roster/xsd/", "getRowIndex"),
				argsNames, argsVals, Integer.class);
		return (Integer) resObj;
	}

	// *** UniversalListProxy Interface ***

	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// New criteria object per call, so callers may change it freely.
		return new PoliceRosterSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		// Fails with ClassCastException for another type or NullPointerException for null.
		return ((PoliceRoster)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
		// The generic context and criteria must really be the concrete classes; otherwise the
		// casts fail before any request.
		return getCount((InvocationContext)invocationContext, (PoliceRosterSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)invocationContext, (PoliceRosterSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext)invocationContext, (PoliceRosterSearchCriteria)criteria);
	}

	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Delegates to the remote getCurrentObject, so only one request is made per lookup.
		return getCurrentObject((InvocationContext)invocationContext, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
		// Returns the object read from the service's reply, not the argument.
		return save((InvocationContext)invocationContext, (PoliceRoster)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		delete((InvocationContext)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Only the id is forwarded; the context must be the concrete InvocationContext for the
		// cast to succeed.
		erase((InvocationContext)invocationContext, id);
	}

}
