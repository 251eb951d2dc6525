/*
 * Gives the rest of the client typed access to the ClassByTotalLength SOAP service, with every
 * method calling the one SOAPConnection that the constructor builds. The typed methods (delete,
 * save, erase, getCount, getList, getRowIndex) each name an operation, send the context first and
 * then their own arguments, and cast the reply. The _universal methods implement
 * UniversalListProxy by casting its generic context, criteria and objects to the concrete types
 * and delegating to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ClassByTotalLength;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ClassByTotalLengthWSProxy implements UniversalListProxy {

	/**
	 * Set once by the constructor and shared by every remote call below.
	 */
	protected SOAPConnection con;

	/**
	 * Names the service that every invoke addresses; the operation QNames use a separate
	 * namespace, this one plus an xsd/ segment.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/", "ClassByTotalLengthWS");

	/**
	 * Falls back to a fixed local endpoint; callers that need another server use the String
	 * constructor.
	 */
	public ClassByTotalLengthWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public ClassByTotalLengthWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// These pairings of Java packages to XML namespaces are made once, before any method can
		// call invoke; they cover the packages whose types (context, criteria, result lists,
		// entities) travel in the calls.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, java.lang.Long id) throws SOAPException {
		// The null result type and the ignored return mean delete yields nothing; param0 and
		// param1 pair with the values array by position, so the context must stay first.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);
	}

	public ClassByTotalLength save(InvocationContext context, ClassByTotalLength entity) throws SOAPException {
		// The cast below relies on invoke returning an instance of the class passed as its last
		// argument.
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { context, entity }, ClassByTotalLength.class);
		return (ClassByTotalLength) result;
	}

	public void erase(InvocationContext context, java.lang.Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, java.lang.Integer.class);
		return (java.lang.Integer) result;
	}

	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, SearchResultList.class);
		return (SearchResultList) result;
	}

	public java.lang.Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, java.lang.Long id) throws SOAPException {
		// param2 carries the id whose row index the service reports under the same criteria that
		// getList takes.
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context, criteria, id }, java.lang.Integer.class);
		return (java.lang.Integer) result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new object on each call, so one caller's filters never leak into another's; the
		// _universal methods cast criteria back to DirectoriesSearchCriteria, which holds for
		// anything built here.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Any object other than a ClassByTotalLength fails this cast with ClassCastException.
		return ((ClassByTotalLength) object).getId();
	}

	/**
	 * A criteria object that is not a DirectoriesSearchCriteria, for example one not made by
	 * _getSearchCriteriaTemplate, fails its cast here.
	 */
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
		// The context goes through Object because the two InvocationContext types are unrelated;
		// if the caller passes anything other than the ru.branerix.ws.objects one, this cast fails at
		// run time.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public ClassByTotalLength _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		// Looks an entity up by id alone: for id 7 the idList becomes {7}, getList runs once, an
		// empty result gives null, and otherwise the first object is returned even if the service
		// sends more.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (ClassByTotalLength) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// Typed as Object for the generic interface; the returned value is whatever save returns.
		return save((InvocationContext) (Object) context, (ClassByTotalLength) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		// The same context cast as in _universalGetCount applies to this and to _universalErase.
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}

}
