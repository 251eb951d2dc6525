/*
 * Client-side stub for a remote SOAP service that manages the directory of reasons recorded for
 * failed passes through a checkpoint. Each public method sends the invocation context and its
 * arguments as numbered positional parameters over the one connection the constructor creates, and
 * casts the reply to its declared type. The underscore-prefixed methods serve generic list code by
 * casting interface-typed context, criteria and entities to the concrete types. The generic calls
 * expect PassingCPReasonSearchCriteria, the type _getSearchCriteriaTemplate returns. Single-record
 * lookup is built on top of the list operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PassingCPReasonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PassingCPReason;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * /business/vms/directories/passingreason [PassingCPReasonWS] Причины сбоев проезда через ИТ
 */
@SuppressWarnings({"UnusedDeclaration"})
public class PassingCPReasonWSProxy implements UniversalListProxy {

	// One connection per proxy instance, set in the constructor and shared by every operation
	// below.
	protected SOAPConnection con;

	// Identifies the service; operation QNames use the same namespace with an xsd/ segment added.
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/passingreason/", "PassingCPReasonWS");


	// Delegates to the URL constructor with a fixed local endpoint, so a remote server needs that
	// constructor instead.
	public PassingCPReasonWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}


	public PassingCPReasonWSProxy(String endPointURL) {
		// Each transfer-object package is paired with its XML namespace up front, before the first
		// invoke can run.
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
		// param0 and param1 line up with context and id by array position; null as the result type
		// means nothing is returned.
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "delete"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, id },  /* входные параметры */
				null /* выходные параметры */
				);
	}

	/**
	 * @param context InvocationContext
	 * @param entity PassingCPReason
	 * @return PassingCPReason
	 */
	public PassingCPReason save(InvocationContext context, PassingCPReason entity)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "save"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, entity },  /* входные параметры */
				PassingCPReason.class /* выходные параметры */
				);
		// Null replies pass through the cast; replies of any other type raise ClassCastException
		// here.
		return (PassingCPReason)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param id Long id
	 */
	public void erase(InvocationContext context, Long id)
			throws SOAPException {
		// Identical request layout to delete apart from the operation name; the service defines
		// how the two differ.
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "erase"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, id },  /* входные параметры */
				null /* выходные параметры */
				);
	}

	/**
	 * @param context InvocationContext
	 * @param criteria PassingCPReasonSearchCriteria
	 * @return int
	 */
	public Integer getCount(InvocationContext context, PassingCPReasonSearchCriteria criteria)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "getCount"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, criteria },  /* входные параметры */
				Integer.class /* выходные параметры */
				);
		// Boxed Integer, so null comes back unchanged when the reply carries no value.
		return (Integer)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param criteria PassingCPReasonSearchCriteria
	 * @return SearchResultList
	 */
	public SearchResultList getList(InvocationContext context, PassingCPReasonSearchCriteria criteria)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "getList"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, criteria },  /* входные параметры */
				SearchResultList.class /* выходные параметры */
				);
		return (SearchResultList)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param criteria PassingCPReasonSearchCriteria
	 * @param id Long
	 * @return int
	 */
	public Integer getRowIndex(InvocationContext context, PassingCPReasonSearchCriteria criteria, Long id)
			throws SOAPException {
		// param2 carries the id, following context and criteria in the same positional order.
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/passingreason/xsd/", "getRowIndex"),
				new String[]{ "param0", "param1", "param2" },
				new Object[]{ context, criteria, id },  /* входные параметры */
				Integer.class /* выходные параметры */
				);
		return (Integer)retVal;
	}

	// Gives the criteria type that the generic methods below require; _universalGetCurrentObject
	// builds its lookup criteria from it.
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PassingCPReasonSearchCriteria();
	}

	// Throws ClassCastException for non-PassingCPReason input and NullPointerException for null.
	public Long _universalGetId(Object object) {
		return ((PassingCPReason)object).getId();
	}

	// The interface context is passed on as the web service context type.
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// A criteria object of any type other than PassingCPReasonSearchCriteria fails this cast
		// before anything is sent.
		return getCount((InvocationContext)(Object)context, (PassingCPReasonSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (PassingCPReasonSearchCriteria)criteria, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Returns the SearchResultList as an ISearchResultList without copying or converting it.
		return getList((InvocationContext)(Object)context, (PassingCPReasonSearchCriteria)criteria);
	}

	// Resolves one reason by id through getList: objectId 3 yields template criteria with id list
	// [3], the list is loaded, and its first object is returned, or null if the list is empty.
	@Override
	public PassingCPReason _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { objectId });
		ISearchResultList list = _universalLoadList(context, sc);
		// Additional matches beyond element 0 are discarded.
		return (PassingCPReason)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// Hands back the entity from the service reply, not the argument object.
		return save((InvocationContext)(Object)context, (PassingCPReason)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		delete((InvocationContext)(Object)context, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		// Routes to erase, as _universalDelete routes to delete.
		erase((InvocationContext)(Object)context, objectId);
	}

}
