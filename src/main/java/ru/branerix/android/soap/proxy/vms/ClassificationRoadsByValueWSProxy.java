/*
 * Client-side stub for the ClassificationRoadsByValue SOAP service, where each public operation
 * becomes one invoke on a shared SOAPConnection, naming the operation and sending its values in a
 * fixed order. The first group of methods works with concrete types: the ru.branerix.ws.objects
 * context, DirectoriesSearchCriteria and ClassificationRoadsByValue. The _universal group fulfils
 * UniversalListProxy for generic callers, narrowing their arguments by cast and delegating, and
 * builds fetch-by-id on getList with a single-id filter.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ClassificationRoadsByValue;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ClassificationRoadsByValueWSProxy implements UniversalListProxy {

	/**
	 * Holds the endpoint connection and its namespace registrations for the life of the proxy.
	 */
	protected SOAPConnection con;

	/**
	 * Every invoke targets this service; the operation names use a sibling namespace ending in
	 * xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/", "ClassificationRoadsByValueWS");

	public ClassificationRoadsByValueWSProxy() {
		// Uses a fixed local endpoint when none is supplied.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ClassificationRoadsByValueWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// These registrations must precede any invoke because every call sends or receives objects
		// from the packages listed here.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, java.lang.Long id) throws SOAPException {
		// Passing null as result type marks a call with no reply value; the context always goes
		// first as param0.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);
	}

	public ClassificationRoadsByValue save(InvocationContext context, ClassificationRoadsByValue entity) throws SOAPException {
		// The returned object, not the argument, is the entity as the service saved it, cast to
		// ClassificationRoadsByValue.
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { context, entity }, ClassificationRoadsByValue.class);
		return (ClassificationRoadsByValue) result;
	}

	public void erase(InvocationContext context, java.lang.Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		// The Integer reply is taken as-is from the service for these criteria.
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, java.lang.Integer.class);
		return (java.lang.Integer) result;
	}

	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, SearchResultList.class);
		return (SearchResultList) result;
	}

	public java.lang.Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, java.lang.Long id) throws SOAPException {
		// Adds the id as param2 after the same context and criteria that getCount and getList
		// take.
		java.lang.Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context, criteria, id }, java.lang.Integer.class);
		return (java.lang.Integer) result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Each call yields a new criteria object; its concrete type is what lets the _universal
		// methods cast criteria to DirectoriesSearchCriteria.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Fails with ClassCastException for objects of any other entity type.
		return ((ClassificationRoadsByValue) object).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
		// The context is cast through Object, as the interface and object InvocationContext types
		// are unrelated; a criteria object of another type fails the second cast.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Returns the SearchResultList from getList under its ISearchResultList interface.
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public ClassificationRoadsByValue _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		// One id becomes the whole filter: with id 3 the idList is {3}, and the next lines return
		// the first loaded object or null when nothing matches.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (ClassificationRoadsByValue) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// Narrows the object to ClassificationRoadsByValue and returns save's result as a plain
		// Object.
		return save((InvocationContext) (Object) context, (ClassificationRoadsByValue) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		// Delegates after the usual context cast; _universalErase below does the same for erase.
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}

}
