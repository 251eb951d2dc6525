/*
 * Client-side proxy for a remote SOAP service that mirrors the payment proxy without an import
 * operation. Each public operation names its arguments, calls invoke on one SOAPConnection with
 * the service and operation names, and casts the reply. The _universal methods serve
 * UniversalListProxy by casting generic context, criteria and entity arguments to the
 * TestingProtocol types. Single-entity lookup is done locally by narrowing the template criteria
 * to one id and loading the list.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TestingProtocolSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TestingProtocol;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TestingProtocolWSProxy	implements
		UniversalListProxy
{
	/**
	 * Set once in the constructor; every remote call on this proxy uses it.
	 */
	protected SOAPConnection con;
	/**
	 * Service name for all calls; operation names sit in this namespace with an xsd/ suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/testingprotocol/", "TestingProtocolWS");

	public TestingProtocolWSProxy()
	{
		// Uses a fixed local endpoint so the connection setup lives only in the other constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public TestingProtocolWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		// Namespace registration happens before the proxy can be used, so the object packages are
		// known to the connection from the first call onward.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}


	public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException
	{
		// Void call: null is passed as the result class and the return of invoke is not used.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/testingprotocol/xsd/", "delete"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, null);
	}

	public TestingProtocol save(InvocationContext param0, TestingProtocol param1) throws SOAPException
	{
		// The class passed to invoke is the same one used in the cast, so the two must be changed
		// together.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/testingprotocol/xsd/", "save"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, TestingProtocol.class);
		return (TestingProtocol) retval;
	}

	public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException
	{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/testingprotocol/xsd/", "erase"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, null);
	}

	public java.lang.Integer getCount(InvocationContext param0, TestingProtocolSearchCriteria param1) throws SOAPException
	{
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/testingprotocol/xsd/", "getCount"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, java.lang.Integer.class);
		return (java.lang.Integer) retval;
	}

	public SearchResultList getList(InvocationContext param0, TestingProtocolSearchCriteria param1) throws SOAPException
	{
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/testingprotocol/xsd/", "getList"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, SearchResultList.class);
		return (SearchResultList) retval;
	}

	public java.lang.Integer getRowIndex(InvocationContext param0, TestingProtocolSearchCriteria param1, java.lang.Long param2) throws SOAPException
	{
		// Three argument names paired by position with three values.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/testingprotocol/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2"}, new Object[] { param0, param1, param2}, java.lang.Integer.class);
		return (java.lang.Integer) retval;
	}


	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Fresh criteria per call; _universal methods cast incoming criteria to this type.
		return new TestingProtocolSearchCriteria();
	}


	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException for other types and NullPointerException for null.
		return ((TestingProtocol) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException
	{
		// The context must really be an ru.branerix.ws.objects.InvocationContext and the criteria
		// a TestingProtocolSearchCriteria, otherwise ClassCastException is thrown before any
		// remote call.
		return this.getCount((InvocationContext)(Object)context, (TestingProtocolSearchCriteria)criteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException
	{
		return this.getRowIndex((InvocationContext)(Object)context, (TestingProtocolSearchCriteria)criteria, id);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException
	{
		return this.getList((InvocationContext)(Object)context, (TestingProtocolSearchCriteria)criteria);
	}

	@Override
	public TestingProtocol _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		// Builds a one-id search from the template, for example idList {7} for id 7, so the cast
		// in _universalLoadList succeeds.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		
		ISearchResultList list = this._universalLoadList(context, sc);
		// An empty result gives null; otherwise the first element is cast to TestingProtocol.
		return (TestingProtocol) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException
	{
		// The entity must be a TestingProtocol; the saved object from the service is returned as
		// Object.
		return this.save((InvocationContext)(Object)context, (TestingProtocol)entity);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		this.delete((InvocationContext)(Object)context, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		this.erase((InvocationContext)(Object)context, id);
	}
}
