/*
 * Client-side proxy for the SOAP service that manages GarbageTask entities; it offers typed calls
 * and the generic UniversalListProxy methods built on them. The constructor creates one
 * SOAPConnection and registers namespace pairs. Each typed method calls con.invoke with the shared
 * service QName, an xsd-qualified operation name, positional parameter names and values, and the
 * reply class. The _universal methods downcast to InvocationContext, GarbageTaskSearchCriteria or
 * GarbageTask before forwarding, and single-record lookup uses the service's own getCurrentObject
 * operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.GarbageTaskSearchCriteria;
import ru.branerix.ws.objects.vms.entities.GarbageTask;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GarbageTaskWSProxy implements UniversalListProxy {

	/**
	 * Shared by every call; set once in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service QName sent with each invoke; operation names use this namespace plus xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/garbagetask/", "GarbageTaskWS");

	/**
	 * Delegates to the URL constructor with a fixed local endpoint.
	 */
	public GarbageTaskWSProxy() {
		this("http://localhost:9393/vms-ws/services/");		
	}

	/**
	 * Registers package-to-namespace pairs before any call; the vms.entities pair covers the
	 * package of GarbageTask.
	 */
	public GarbageTaskWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Context and id go out as param0 and param1; the null reply class matches the void return.
	 */
	public void delete(InvocationContext _invocationContext, Long _id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _id}, null);
	}

	/**
	 * Casts the reply to GarbageTask; a null reply stays null, and another type throws
	 * ClassCastException.
	 */
	public GarbageTask save(InvocationContext _invocationContext, GarbageTask _garbageTask) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _garbageTask}, GarbageTask.class);
		return (GarbageTask) result;

	}

	/**
	 * Same as delete except for the operation name erase.
	 */
	public void erase(InvocationContext _invocationContext, Long _id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _id}, null);
	}

	public Integer getCount(InvocationContext _invocationContext, GarbageTaskSearchCriteria _criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _criteria}, Integer.class);
		return (Integer) result;

	}

	/**
	 * Fetches one entity by id through a dedicated service operation; a null reply is returned as
	 * null.
	 */
	public GarbageTask getCurrentObject(InvocationContext _invocationContext, Long _id) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "getCurrentObject"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _id}, GarbageTask.class);
		return (GarbageTask) result;

	}

	public SearchResultList getList(InvocationContext _invocationContext, GarbageTaskSearchCriteria _criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _criteria}, SearchResultList.class);
		return (SearchResultList) result;

	}

	/**
	 * Sends three positional values, param0 to param2; keep the name and value arrays aligned.
	 */
	public Integer getRowIndex(InvocationContext _invocationContext, GarbageTaskSearchCriteria _criteria, Long _id) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{_invocationContext, _criteria, _id}, Integer.class);
		return (Integer) result;

	}

	/**
	 * A new GarbageTaskSearchCriteria on every call, so callers may change it freely.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new GarbageTaskSearchCriteria();
	}

	/**
	 * Null input throws NullPointerException, and a non-GarbageTask object throws
	 * ClassCastException.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((GarbageTask) object).getId();
	}

	/**
	 * Downcasts context and criteria to the concrete types that getCount takes.
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria) throws SOAPException {
		return getCount( (InvocationContext) _invocationContext, (GarbageTaskSearchCriteria) _criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria, Long _id) throws SOAPException {
		return getRowIndex((InvocationContext) _invocationContext, (GarbageTaskSearchCriteria) _criteria, _id);
	}

	/**
	 * Returns getList's SearchResultList as the ISearchResultList interface.
	 */
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria) throws SOAPException {
		return getList((InvocationContext) _invocationContext, (GarbageTaskSearchCriteria) _criteria);
	}

	/**
	 * Goes straight to getCurrentObject instead of filtering a list by id, so the result is
	 * whatever that operation returns.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _id) throws SOAPException {
		return getCurrentObject((InvocationContext) _invocationContext, _id);
	}

	/**
	 * Returns the saved entity from the reply, typed as Object.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Object _object) throws SOAPException {
		return save((InvocationContext) _invocationContext, (GarbageTask) _object);
	}

	/**
	 * Downcasts the context and forwards to delete.
	 */
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _id) throws SOAPException {
		delete((InvocationContext) _invocationContext, _id);
	}

	/**
	 * Downcasts the context and forwards to erase.
	 */
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _id) throws SOAPException {
		erase((InvocationContext) _invocationContext, _id);
	}

}
