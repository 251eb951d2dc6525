/*
 * Wraps the remote additional-fields service in typed methods and adapts it to UniversalListProxy.
 * Every typed call builds a parallel pair of name and value arrays and passes them to the single
 * SOAPConnection made in the constructor, together with the fixed service QName, an operation
 * QName and an expected result class. The _universal methods narrow the generic context and
 * criteria types and forward to the typed calls; a lookup by id is done by filtering getList.
 * Searches use the general DirectoriesSearchCriteria rather than a criteria type of their own.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ObjectsAdditionalFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectsAdditionalFieldsWSProxy implements UniversalListProxy {

	/**
	 * One connection per proxy, configured with its namespaces in the constructor and used by
	 * every operation.
	 */
	protected SOAPConnection con;
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/", "ObjectsAdditionalFieldsWS");

	public ObjectsAdditionalFieldsWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * The five registrations cover the core and vms object packages; they must happen before any
	 * invoke, which is why they sit in the constructor.
	 */
	public ObjectsAdditionalFieldsWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * param0 and param1 pair by position with the context and the id; no result class is given and
	 * nothing is returned.
	 */
	public void delete(	InvocationContext brand , java.lang.Long objetId ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , objetId };
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "delete"), sa, oa, null);
	}

	/**
	 * Returns the entity decoded from the reply, cast to ObjectsAdditionalFields, rather than the
	 * argument.
	 */
	public ObjectsAdditionalFields save( InvocationContext brand , ObjectsAdditionalFields object ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , object };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "save"), sa, oa, ObjectsAdditionalFields.class);
		return (ObjectsAdditionalFields)ret;
	}

	/**
	 * Identical to delete on this side apart from the operation name.
	 */
	public void erase(	InvocationContext brand , java.lang.Long objetId ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , objetId };
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "erase"), sa, oa, null);
	}

	/**
	 * Takes the shared DirectoriesSearchCriteria, the same type the template below produces, so
	 * one criteria object serves both count and list calls.
	 */
	public java.lang.Integer getCount( InvocationContext brand , DirectoriesSearchCriteria criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "getCount"), sa, oa, java.lang.Integer.class);
		return (java.lang.Integer)ret;
	}

	public ru.branerix.ws.objects.SearchResultList getList( InvocationContext brand , DirectoriesSearchCriteria criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "getList"), sa, oa, ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)ret;
	}

	/**
	 * Context, criteria and id go out as param0 to param2 in that order; a null reply gives null,
	 * not a number.
	 */
	public java.lang.Integer getRowIndex( InvocationContext brand , DirectoriesSearchCriteria criteria , java.lang.Long objectId ) throws SOAPException {
		String[] sa = { "param0" , "param1" , "param2" };
		Object[] oa = { brand , criteria , objectId };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "getRowIndex"), sa, oa, java.lang.Integer.class);
		return (java.lang.Integer)ret;
	}

	//
	// ==== Implementation of UniversalListProxy interface ====
	//

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new instance per call, because _universalGetCurrentObject writes its id list into the
		// template.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public java.lang.Long _universalGetId(java.lang.Object object) {
		return ((ObjectsAdditionalFields)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria) throws SOAPException {
		// The double cast succeeds at run time only if the context really is a
		// ru.branerix.ws.objects.InvocationContext and the criteria a DirectoriesSearchCriteria;
		// otherwise ClassCastException is thrown before any request is sent.
		return getCount((InvocationContext)(Object)brand, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)brand, (DirectoriesSearchCriteria)criteria, objectId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext)(Object)brand , (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public ObjectsAdditionalFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Long id) throws SOAPException {
		// For example, id 12 becomes a criteria whose idList is [12]; getList is asked for
		// matching rows, and the first is returned, or null when the list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(brand, sc);
		return list.isEmpty() ? null : (ObjectsAdditionalFields)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Object object) throws SOAPException {
		return save((InvocationContext)(Object)brand, (ObjectsAdditionalFields)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Long id) throws SOAPException {
		delete((InvocationContext)(Object)brand, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Long id) throws SOAPException {
		erase((InvocationContext)(Object)brand, id);
	}

}
