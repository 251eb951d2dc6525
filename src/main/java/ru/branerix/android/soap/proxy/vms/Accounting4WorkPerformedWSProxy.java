/*
 * Client proxy that sends each CRUD and list call for Accounting4WorkPerformed records as a SOAP
 * request to one remote service. It also exposes the same calls through the generic
 * UniversalListProxy contract. The constructor fixes the service name and builds one
 * SOAPConnection with package-to-namespace mappings, and every later invoke shares them. The typed
 * methods send their arguments under positional names param0, param1, … and cast the reply to the
 * class they request. The _universal methods cast generic arguments to the concrete types and
 * delegate to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Accounting4WorkPerformedSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Accounting4WorkPerformed;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Accounting4WorkPerformedWSProxy implements
		UniversalListProxy {

	
	/**
	 * Set once in the constructor and shared by every operation.
	 */
	protected SOAPConnection con;
	/**
	 * Passed to every invoke; its namespace equals the operation namespace without the trailing
	 * xsd/ segment.
	 */
	protected QName serviceQName;
	public Accounting4WorkPerformedWSProxy()
	{
		// With no argument the proxy targets a fixed localhost endpoint; use the String
		// constructor for any other server.
		this("http://localhost:9393/vms-ws/services/");
	}

	public Accounting4WorkPerformedWSProxy(String endPointURL)
	{
		serviceQName = new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/","Accounting4WorkPerformedWS");
		con = new SOAPConnection(endPointURL);
		// Each call pairs a Java package name with an XML namespace URI; they run before any
		// operation can be called, so every invoke through con has them.
		con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
	}

	
	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		// A null result class marks a call whose reply is not read; names and values line up by
		// array index, so param0 carries the context and param1 the id.
		con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/","delete"),
			new String[]{"param0","param1"},new Object[]{param0,param1},null);
	}

	
	public Accounting4WorkPerformed save(InvocationContext param0, Accounting4WorkPerformed param1)
			throws SOAPException {
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/","save"),
			new String[]{"param0","param1"},new Object[]{param0,param1},Accounting4WorkPerformed.class);
		// A null reply casts to null; a reply of another type throws ClassCastException here.
		return (Accounting4WorkPerformed)result;
	}

	
	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/","erase"),
			new String[]{"param0","param1"},new Object[]{param0,param1},null);
	}

	
	public Integer getCount(InvocationContext param0,
			Accounting4WorkPerformedSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/","getCount"),
			new String[]{"param0","param1"},new Object[]{param0,param1},Integer.class);
		return (Integer)result;
	}

	
	public SearchResultList getList(InvocationContext param0,
			Accounting4WorkPerformedSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/","getList"),
			new String[]{"param0","param1"},new Object[]{param0,param1},SearchResultList.class);
		return (SearchResultList)result;
	}

	
	public Integer getRowIndex(InvocationContext param0,
			Accounting4WorkPerformedSearchCriteria param1, Long param2)
			throws SOAPException {
		// The criteria and the id go out as param1 and param2, in that order, and the server's
		// Integer reply is returned as is.
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/","getRowIndex"),
			new String[]{"param0","param1","param2"},new Object[]{param0,param1,param2},Integer.class);
		return (Integer)result;
	}

	
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){
		// A new instance on every call, and the only criteria type the _universal casts below
		// accept.
		return new Accounting4WorkPerformedSearchCriteria();
	}
    public Long _universalGetId(Object obj) {
    	return ((Accounting4WorkPerformed)obj).getId();
    }

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		// Criteria of any other class throw ClassCastException here, before any request is sent.
		return getCount((InvocationContext)invocationContext, (Accounting4WorkPerformedSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)invocationContext,(Accounting4WorkPerformedSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)invocationContext,(Accounting4WorkPerformedSearchCriteria)searchCriteria);
	}

	@Override
	public Accounting4WorkPerformed _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// Narrows the criteria to one id, e.g. id 42 gives idList {42}; because sc comes from the
		// template, the cast in _universalLoadList succeeds.
		sc.setIdList(new Long[]{id});
		ISearchResultList result = this._universalLoadList(context, sc);
		// An empty result yields null; otherwise only the first element is returned.
		return (Accounting4WorkPerformed) (result.isEmpty()?null:result.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) throws SOAPException {
		return save((InvocationContext)invocationContext, (Accounting4WorkPerformed)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		delete((InvocationContext)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Same path as _universalDelete except that the remote operation is erase.
		erase((InvocationContext)invocationContext, id);
	}
}
