/*
 * Wraps the ClassOfDanger SOAP service: typed methods send an operation name, the invocation
 * context and their arguments through one shared SOAPConnection and cast the reply. The _universal
 * methods serve UniversalListProxy callers, who hold only generic interface types, by casting
 * those to the concrete context, criteria and entity types and calling the typed methods. Lookup
 * of a single entity is built on top of the list operation rather than a call of its own.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ClassOfDanger;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ClassOfDangerWSProxy implements UniversalListProxy {

	/**
	 * Built in the constructor and used by every operation; it is never replaced afterwards in
	 * this class.
	 */
	protected SOAPConnection con;

	/**
	 * Service name shared by all invokes; each operation name sits in a namespace ending in xsd/
	 * instead.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/", "ClassOfDangerWS");

	public ClassOfDangerWSProxy() {
		// Delegates to the String constructor with a fixed local endpoint, so both paths register
		// the same namespaces.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ClassOfDangerWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Registered before any operation can run, so the packages of the exchanged context,
		// criteria, result list and entity types are mapped for every call.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, java.lang.Long id) throws SOAPException {
		// No result class is given and nothing is returned; values are matched to param0 and
		// param1 by array position.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);
	}

	public ClassOfDanger save(InvocationContext context, ClassOfDanger entity) throws SOAPException {
		// The reply is cast to ClassOfDanger, the same class handed to invoke as the expected
		// type.
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { context, entity }, ClassOfDanger.class);
		return (ClassOfDanger) result;
	}

	public void erase(InvocationContext context, java.lang.Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		// The service computes the count from the same criteria that getList would use.
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, java.lang.Integer.class);
		return (java.lang.Integer) result;
	}

	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, SearchResultList.class);
		return (SearchResultList) result;
	}

	public java.lang.Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, java.lang.Long id) throws SOAPException {
		// Sends three positional values; the id goes last, as param2.
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context, criteria, id }, java.lang.Integer.class);
		return (java.lang.Integer) result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh DirectoriesSearchCriteria per call; _universalGetCount, _universalGetRowIndex
		// and _universalLoadList depend on receiving this concrete type.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Only a ClassOfDanger passes the cast; a null object gives NullPointerException.
		return ((ClassOfDanger) object).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
		// Both casts are unchecked until run time: the context must really be the
		// ru.branerix.ws.objects type and the criteria a DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The SearchResultList from getList is returned as the generic ISearchResultList.
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public ClassOfDanger _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		// The template supplies the concrete criteria type that _universalLoadList needs; with id
		// 12 the filter is {12}, and a non-empty reply yields only its first element while an
		// empty one yields null.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (ClassOfDanger) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// The object must be a ClassOfDanger; the saved entity from the service is returned.
		return save((InvocationContext) (Object) context, (ClassOfDanger) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		// Casts the context the same way as the other _universal methods, then calls delete;
		// _universalErase does likewise for erase.
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}

}
