/*
 * Client-side stub for a remote SOAP service that manages packing group records. Each public
 * operation puts the invocation context and its arguments into a positional request on one shared
 * connection, then casts the reply to the expected type. The underscore-prefixed methods let
 * generic list code, which works only with interface types, reach the same operations by casting
 * its arguments down to the concrete context, criteria and entity types. A constructor must set up
 * the connection before any call. Criteria handed to the generic methods must be
 * DirectoriesSearchCriteria, as produced by _getSearchCriteriaTemplate, or the casts fail.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PackingGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * /business/vms/directories/packinggroup [PackingGroupWS] Групы упаковок
 */
@SuppressWarnings({"UnusedDeclaration"})
public class PackingGroupWSProxy implements UniversalListProxy {

	// Created once per proxy in the constructor and used by every remote call below, so all
	// operations of one instance go to the same endpoint.
	protected SOAPConnection con;

	// Names the remote service as a whole; each operation below is addressed by this name plus its
	// own operation QName, whose namespace adds an xsd/ segment to this one.
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/packinggroup/", "PackingGroupWS");


	// Falls back to a fixed local endpoint; any other deployment has to use the URL constructor.
	public PackingGroupWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}


	public PackingGroupWSProxy(String endPointURL) {
		// Each Java package of the transfer objects is paired with an XML namespace before any
		// request goes out, covering the packages of the context, criteria and entity types used
		// below.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Удаляет элемент
	 *
	 * @param context InvocationContext
	 * @param id id запрос сущности
	 */
	public void delete(InvocationContext context, Long id)
			throws SOAPException {
		// Arguments go by position as param0, param1, so the names and values arrays must keep the
		// same length and order; null is given as the result type because this operation returns
		// nothing.
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/packinggroup/xsd/", "delete"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, id },  /* входные параметры */
				null /* выходные параметры */
				);
	}

	/**
	 * @param context InvocationContext
	 * @param entity PackingGroup
	 * @return PackingGroup
	 */
	public PackingGroup save(InvocationContext context, PackingGroup entity)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/packinggroup/xsd/", "save"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, entity },  /* входные параметры */
				PackingGroup.class /* выходные параметры */
				);
		// A null reply passes through this cast unchanged; a reply of any other type throws
		// ClassCastException here.
		return (PackingGroup)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param id Long id
	 */
	public void erase(InvocationContext context, Long id)
			throws SOAPException {
		// Same request shape as delete; only the operation name differs, so what separates the two
		// is decided by the service.
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/packinggroup/xsd/", "erase"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, id },  /* входные параметры */
				null /* выходные параметры */
				);
	}

	/**
	 * @param context InvocationContext
	 * @param criteria DirectoriesSearchCriteria
	 * @return int
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/packinggroup/xsd/", "getCount"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, criteria },  /* входные параметры */
				Integer.class /* выходные параметры */
				);
		// Boxed Integer, so an empty reply comes back as null rather than zero.
		return (Integer)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param criteria DirectoriesSearchCriteria
	 * @return SearchResultList
	 */
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/packinggroup/xsd/", "getList"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, criteria },  /* входные параметры */
				SearchResultList.class /* выходные параметры */
				);
		return (SearchResultList)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param criteria DirectoriesSearchCriteria
	 * @param id Long
	 * @return int
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id)
			throws SOAPException {
		// The id travels as param2 after the criteria, in the same order as the values array.
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/packinggroup/xsd/", "getRowIndex"),
				new String[]{ "param0", "param1", "param2" },
				new Object[]{ context, criteria, id },  /* входные параметры */
				Integer.class /* выходные параметры */
				);
		return (Integer)retVal;
	}

	// Supplies the criteria subtype the generic methods cast to; _universalGetCurrentObject uses
	// it so its own call to _universalLoadList passes that cast.
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	// Anything that is not a PackingGroup throws ClassCastException, and null throws
	// NullPointerException on getId.
	public Long _universalGetId(Object object) {
		return ((PackingGroup)object).getId();
	}

	// The interface context is passed on as the web service context type.
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The criteria must be a DirectoriesSearchCriteria; another ISearchCriteria implementation
		// fails the cast before any request is sent.
		return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The concrete SearchResultList is returned through its ISearchResultList interface
		// without conversion.
		return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	// Looks one record up through the list operation: for objectId 42 the template criteria get
	// the id list [42], getList runs with them, and the first object of the result is returned, or
	// null when nothing matched.
	@Override
	public PackingGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { objectId });
		ISearchResultList list = _universalLoadList(context, sc);
		// Only element 0 is read; any further matches in the result are ignored.
		return (PackingGroup)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// Returns the entity from the service reply, not the object passed in.
		return save((InvocationContext)(Object)context, (PackingGroup)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		delete((InvocationContext)(Object)context, objectId);
	}

	// Forwards to erase, keeping the same distinction from _universalDelete as between erase and
	// delete.
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		erase((InvocationContext)(Object)context, objectId);
	}

}
