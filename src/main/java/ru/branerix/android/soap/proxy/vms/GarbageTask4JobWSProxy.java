/*
 * Client-side proxy for the SOAP service that manages GarbageTask4Job entities; it exposes typed
 * calls and the generic UniversalListProxy methods. One SOAPConnection is built and given
 * namespace pairs in the constructor. Every typed method calls con.invoke with the shared service
 * QName, an xsd-qualified operation name, positional parameter names with matching values, and the
 * reply class. The _universal methods downcast interface-typed arguments to InvocationContext,
 * GarbageTask4JobSearchCriteria or GarbageTask4Job and forward to the typed methods, so other
 * types cause a ClassCastException.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.GarbageTask4JobSearchCriteria;
import ru.branerix.ws.objects.vms.entities.GarbageTask4Job;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GarbageTask4JobWSProxy implements UniversalListProxy {

	/**
	 * Single connection reused by every operation of this proxy.
	 */
	protected SOAPConnection con;
	/**
	 * Qualifies the service for each invoke; operations use the same namespace with xsd/ added.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/garbagetask4job/", "GarbageTask4JobWS");

	/**
	 * Chains to the URL constructor with a fixed local endpoint.
	 */
	public GarbageTask4JobWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registers the object-model packages with their namespace URIs before any call; the
	 * vms.entities pair covers the package holding GarbageTask4Job.
	 */
	public GarbageTask4JobWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Sends context and id as param0 and param1; the null reply class fits the void return.
	 */
	public void delete(InvocationContext _invocationContext, Long _id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _id}, null);
	}

	/**
	 * A null reply yields null through the cast, while any other reply type throws
	 * ClassCastException.
	 */
	public GarbageTask4Job save(InvocationContext _invocationContext, GarbageTask4Job _garbageTask4Job) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _garbageTask4Job}, GarbageTask4Job.class);
		return (GarbageTask4Job) result;

	}

	/**
	 * Identical to delete apart from the operation name erase.
	 */
	public void erase(InvocationContext _invocationContext, Long _id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _id}, null);
	}

	/**
	 * Uses the same criteria type as getList, so a count and a list can be requested from one
	 * criteria object.
	 */
	public Integer getCount(InvocationContext _invocationContext, GarbageTask4JobSearchCriteria _criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _criteria}, Integer.class);
		return (Integer) result;

	}

	public SearchResultList getList(InvocationContext _invocationContext, GarbageTask4JobSearchCriteria _criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _criteria}, SearchResultList.class);
		return (SearchResultList) result;

	}

	/**
	 * Context, criteria and id go out as param0 to param2; the two arrays must be kept in the same
	 * order.
	 */
	public Integer getRowIndex(InvocationContext _invocationContext, GarbageTask4JobSearchCriteria _criteria, Long _id) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{_invocationContext, _criteria, _id}, Integer.class);
		return (Integer) result;

	}

	/**
	 * Sends a job id and a Date as param1 and param2, and returns the reply read as a String
	 * without further processing. This operation has no _universal counterpart.
	 */
	public String getRoute(InvocationContext _invocationContext, Long _id4Job, Date _forDate) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "getRoute"), new String[]{"param0", "param1", "param2"}, new Object[]{_invocationContext, _id4Job, _forDate}, String.class);
		return (String) result;

	}

	/**
	 * A new GarbageTask4JobSearchCriteria per call, so setting its id list in
	 * _universalGetCurrentObject changes no shared object.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new GarbageTask4JobSearchCriteria();
	}

	/**
	 * Throws NullPointerException on null and ClassCastException on any non-GarbageTask4Job
	 * object.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((GarbageTask4Job) object).getId();
	}

	/**
	 * Downcasts both arguments to the concrete types that getCount takes.
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria) throws SOAPException {
		return getCount( (InvocationContext) _invocationContext, (GarbageTask4JobSearchCriteria) _criteria);
	}

	/**
	 * Downcasts context and criteria, passing the id through unchanged.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria, Long _id) throws SOAPException {
		return getRowIndex((InvocationContext) _invocationContext, (GarbageTask4JobSearchCriteria) _criteria, _id);
	}

	/**
	 * Returns the SearchResultList from getList as the ISearchResultList interface.
	 */
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria) throws SOAPException {
		return getList((InvocationContext) _invocationContext, (GarbageTask4JobSearchCriteria) _criteria);
	}

	/**
	 * Looks up one record by listing with a single-id filter. For id 7 the template carries the id
	 * list [7], getList runs, and the first element comes back, or null when nothing matched.
	 * Later elements are ignored.
	 */
	@Override
	public GarbageTask4Job _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {_id});
		ISearchResultList list = _universalLoadList(_invocationContext, sc);
		return (GarbageTask4Job) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * The saved entity from the reply is returned as Object.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Object _object) throws SOAPException {
		return save((InvocationContext) _invocationContext, (GarbageTask4Job) _object);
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
