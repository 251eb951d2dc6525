/*
 * Wraps the SOAP officer service as a typed Java client. Each public method builds the operation's
 * qualified name, sends the invocation context and its arguments as positional parameters named
 * param0, param1 and, for the row index, param2, through one shared SOAPConnection, and casts the
 * reply to the expected type. The constructor creates the connection and registers namespaces, and
 * every later call reuses that connection. The _universal methods implement UniversalListProxy:
 * they downcast generic arguments to the officer types and delegate to the typed methods, so
 * generic list code can drive this service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.OfficerSearchCriteria;
import ru.branerix.ws.objects.police.entities.Officer;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OfficerWSProxy implements UniversalListProxy {
	/**
	 * Created once in the constructor and shared by every operation; nothing in this class
	 * replaces it.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every invoke, while each operation name lives in the separate xsd
	 * sub-namespace of the same base.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/officer/", "OfficerWS");
	
	public OfficerWSProxy () {
		// Delegates to the URL constructor with a built-in default endpoint, so namespace
		// registration happens in one place.
		this("http://localhost:9393/vms-ws/services/"); //$NON-NLS-1$
	}

	public OfficerWSProxy (String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs each Java package of the transfer objects with an XML namespace, including the two
		// police packages that hold OfficerSearchCriteria and Officer.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
	}
	

	public void delete(InvocationContext context, Long id) throws SOAPException {
		// Void operation: null is passed as the result class and the value returned by invoke is
		// discarded.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/officer/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);
	}

	public Officer save(InvocationContext context, Officer officer) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/officer/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { context, officer }, Officer.class);
		// A reply that is not an Officer throws ClassCastException here, and a null reply is
		// returned as null.
		return (Officer)res;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/officer/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, OfficerSearchCriteria criteria) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/officer/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, Integer.class);
		return (Integer)res;
	}

	public Officer getCurrentObject(InvocationContext context, Long id) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/officer/xsd/", "getCurrentObject"), new String[] { "param0", "param1" }, new Object[] { context, id }, Officer.class);
		return (Officer)res;
	}

	public SearchResultList getList(InvocationContext context, OfficerSearchCriteria criteria) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/officer/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, SearchResultList.class);
		return (SearchResultList)res;
	}

	public Integer getRowIndex(InvocationContext context, OfficerSearchCriteria criteria, Long id) throws SOAPException {
		// Sends three positional parameters, the context, the criteria and the id to locate, in
		// that order.
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/officer/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context, criteria, id }, Integer.class);
		return (Integer)res;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate(){
		// Returns a new criteria object on every call, so a caller can fill it in without
		// affecting other callers.
		return new OfficerSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object){
		// Any object that is not an Officer throws ClassCastException.
		return ((Officer)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException{
		// Casting through Object lets the interface-typed context compile against the concrete
		// class; at run time it must really be that class, and the criteria must be an
		// OfficerSearchCriteria, or a ClassCastException is thrown.
		return getCount((InvocationContext)(Object)context, (OfficerSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException{
		return getRowIndex((InvocationContext)(Object)context, (OfficerSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException{
		// SearchResultList is returned as ISearchResultList without conversion, so it must
		// implement that interface.
		return getList((InvocationContext)(Object)context, (OfficerSearchCriteria)criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		return getCurrentObject((InvocationContext)(Object)context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException{
		// The entity must be an Officer, and the saved object returned by the service is passed
		// back unchanged.
		return save((InvocationContext)(Object)context, (Officer)entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		delete((InvocationContext)(Object)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		erase((InvocationContext)(Object)context, id);
	}
}
