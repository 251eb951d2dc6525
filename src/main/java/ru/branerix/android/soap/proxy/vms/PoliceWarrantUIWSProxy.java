/*
 * Wraps a remote SOAP service so that PoliceWarrantUI records can be read but not written.
 * getCount, getList and getRowIndex each send the invocation context and search criteria through
 * one shared SOAPConnection. The _universal methods adapt those typed calls to the generic
 * UniversalListProxy interface by casting their arguments. Loading a single record by id reuses
 * getList with criteria narrowed to that id. The generic save, delete and erase make no service
 * call and throw UniversalProxyException.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceWarrantUIWSProxy implements UniversalListProxy {

	/**
	 * Built once in the constructor and used by every operation; all remote calls go through its
	 * invoke method.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service name to every invoke; the operation QNames below use their own
	 * separate xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/warrant/ui/", "PoliceWarrantUIWS");

	public PoliceWarrantUIWSProxy() {
		// Falls back to a built-in default endpoint; use the other constructor to reach a
		// different server.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public PoliceWarrantUIWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Each registration pairs a Java package of transfer objects with an XML namespace. The
		// list covers the packages of the context, criteria, result list and entity types this
		// proxy sends and receives.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
	}

	public java.lang.Integer getCount(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc)throws SOAPException {

		// Arguments go positionally as param0 and param1, so the name array and the value array
		// must stay in the same order. Integer.class tells the connection which type to build from
		// the reply.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/ui/xsd/", "getCount"), new String[] {"param0","param1"}, new Object[] { invocationContext, pc }, java.lang.Integer.class);

		return (java.lang.Integer)result;
	}

	public SearchResultList getList(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc)throws SOAPException {

		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/ui/xsd/", "getList"), new String[] {"param0","param1"}, new Object[] { invocationContext, pc }, SearchResultList.class);

		return (SearchResultList)result;
	}

	public java.lang.Integer getRowIndex(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc,java.lang.Long objectId)throws SOAPException {

		// objectId travels as the third positional argument, param2, after the same context and
		// criteria that getList takes.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/ui/xsd/", "getRowIndex"), new String[] {"param0","param1","param2"}, new Object[] { invocationContext, pc, objectId }, java.lang.Integer.class);

		return (java.lang.Integer)result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh, empty criteria comes back on every call, so callers can fill it in without
		// affecting later calls. Its concrete type matches the cast the _universal methods apply
		// to the criteria they receive.
		return new PoliceWarrantSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not a PoliceWarrantUI.
		return ((PoliceWarrantUI)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		// The cast through Object turns the generic context into the concrete InvocationContext.
		// It throws ClassCastException at run time if the caller passes another implementation,
		// and the criteria must likewise be a PoliceWarrantSearchCriteria.
		return getCount((InvocationContext)(Object)invocationContext, (PoliceWarrantSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)invocationContext, (PoliceWarrantSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)invocationContext, (PoliceWarrantSearchCriteria)searchCriteria);
	}

	@Override
	public PoliceWarrantUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Example: for id 42 a fresh criteria gets the id list {42}. If the list call returns
		// nothing, the result is null; otherwise only the first returned object is used.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(invocationContext, sc);
		return (PoliceWarrantUI) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
		// This service exposes no generic save, so this method always throws; delete and erase
		// below do the same, and writes cannot go through this proxy.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.police.warrant.PoliceWarrantUIWSI");
	}
    
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.police.warrant.PoliceWarrantUIWSI");
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.police.warrant.PoliceWarrantUIWSI");
	}

}
