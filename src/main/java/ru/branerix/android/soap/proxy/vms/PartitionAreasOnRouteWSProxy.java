/*
 * Client-side stub for a remote SOAP service that handles sorting areas placed on routes. Every
 * public operation sends the invocation context and its arguments as positional parameters over
 * one connection shared by the instance, then casts the reply to the declared type. Besides the
 * usual delete, save, erase, count, list and row-index calls, it has two route-specific
 * operations: one erases by id under a separate operation name, and one builds an array of areas
 * from building parameters. The underscore-prefixed methods adapt the generic list interface to
 * these calls by casting interface-typed context and criteria to the concrete types. That works
 * only when the criteria come from _getSearchCriteriaTemplate or are otherwise
 * PartitionAreasOnRouteSearchCriteria.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PartitionAreasOnRouteBuildingParams;
import ru.branerix.ws.objects.vms.PartitionAreasOnRouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PartitionAreasOnRoute;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * /business/vms/partitionareasonroute [PartitionAreasOnRouteWS] Участки сортировки на маршрутах
 */
@SuppressWarnings({"UnusedDeclaration"})
public class PartitionAreasOnRouteWSProxy implements UniversalListProxy {

	// Set once by the constructor; every operation of this instance goes through it to the same
	// endpoint.
	protected SOAPConnection con;

	// Service-level name; each operation QName below uses the same namespace with an xsd/ segment
	// added, plus the operation name.
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/", "PartitionAreasOnRouteWS");


	// Uses a fixed local endpoint; pass a URL to the other constructor to reach any other server.
	public PartitionAreasOnRouteWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}


	public PartitionAreasOnRouteWSProxy(String endPointURL) {
		// Registers one XML namespace per Java package of the transfer objects before any call,
		// including the vms package that holds the criteria and building-parameter types used
		// here.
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
		// Parameter names and values are matched by position, so the two arrays must stay aligned;
		// the null result type marks an operation with no return value.
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "delete"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, id },  /* входные параметры */
				null /* выходные параметры */
				);
	}

	/**
	 * @param context InvocationContext
	 * @param entity PartitionAreasOnRoute
	 * @return PartitionAreasOnRoute
	 */
	public PartitionAreasOnRoute save(InvocationContext context, PartitionAreasOnRoute entity)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "save"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, entity },  /* входные параметры */
				PartitionAreasOnRoute.class /* выходные параметры */
				);
		// A null reply casts to null without error; a reply of another type throws
		// ClassCastException at this cast.
		return (PartitionAreasOnRoute)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param id Long id
	 */
	public void erase(InvocationContext context, Long id)
			throws SOAPException {
		// Built like delete, with only the operation name changed; the difference in effect lies
		// with the service.
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "erase"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, id },  /* входные параметры */
				null /* выходные параметры */
				);
	}

	/**
	 * @param context InvocationContext
	 * @param criteria PartitionAreasOnRouteSearchCriteria
	 * @return int
	 */
	public Integer getCount(InvocationContext context, PartitionAreasOnRouteSearchCriteria criteria)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "getCount"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, criteria },  /* входные параметры */
				Integer.class /* выходные параметры */
				);
		// Stays boxed, so a missing reply yields null, not zero.
		return (Integer)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param criteria PartitionAreasOnRouteSearchCriteria
	 * @return SearchResultList
	 */
	public SearchResultList getList(InvocationContext context, PartitionAreasOnRouteSearchCriteria criteria)
			throws SOAPException {
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "getList"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, criteria },  /* входные параметры */
				SearchResultList.class /* выходные параметры */
				);
		return (SearchResultList)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param criteria PartitionAreasOnRouteSearchCriteria
	 * @param id Long
	 * @return int
	 */
	public Integer getRowIndex(InvocationContext context, PartitionAreasOnRouteSearchCriteria criteria, Long id)
			throws SOAPException {
		// Three parameters this time: the id is param2, after the criteria.
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "getRowIndex"),
				new String[]{ "param0", "param1", "param2" },
				new Object[]{ context, criteria, id },  /* входные параметры */
				Integer.class /* выходные параметры */
				);
		return (Integer)retVal;
	}

	/**
	 * @param context InvocationContext
	 * @param id Long
	 */
	public void eraseOnRote(InvocationContext context, Long id)
			throws SOAPException {
		// The operation name string is sent exactly as written, so it has to match the service's
		// operation name character for character.
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "eraseOnRote"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, id },  /* входные параметры */
				null /* выходные параметры */
				);
	}

	/**
	 * Генерирует (не сохраняя в БД) участки на маршруте
	 *
	 * @param context InvocationContext
	 * @param buildingParams PartitionAreasOnRouteBuildingParams
	 * @return PartitionAreasOnRoute[]
	 */
	public PartitionAreasOnRoute[] generatePartitionAreasOnRoute(InvocationContext context, PartitionAreasOnRouteBuildingParams buildingParams)
			throws SOAPException {
		// The result type is the array class, so the reply is expected as an array of entities
		// rather than a single one or a SearchResultList.
		Object retVal = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "generatePartitionAreasOnRoute"),
				new String[]{ "param0", "param1" },
				new Object[]{ context, buildingParams },  /* входные параметры */
				PartitionAreasOnRoute[].class /* выходные параметры */
				);
		// Null is returned as is; callers should check for null before reading the array's length.
		return (PartitionAreasOnRoute[])retVal;
	}

	// The criteria subtype that every generic method below casts to; building criteria here keeps
	// those casts valid.
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PartitionAreasOnRouteSearchCriteria();
	}

	// Non-PartitionAreasOnRoute objects throw ClassCastException; null throws NullPointerException
	// when getId is called.
	public Long _universalGetId(Object object) {
		return ((PartitionAreasOnRoute)object).getId();
	}

	// The interface context is passed on as the web service context type.
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Any ISearchCriteria that is not a PartitionAreasOnRouteSearchCriteria fails this cast
		// before the request is built.
		return getCount((InvocationContext)(Object)context, (PartitionAreasOnRouteSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (PartitionAreasOnRouteSearchCriteria)criteria, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// SearchResultList is handed back through its ISearchResultList interface unchanged.
		return getList((InvocationContext)(Object)context, (PartitionAreasOnRouteSearchCriteria)criteria);
	}

	// Fetches one area by id via the list call: objectId 7 becomes an id list of [7] on a fresh
	// template, getList is invoked, and element 0 of the result is returned, or null when the list
	// is empty.
	@Override
	public PartitionAreasOnRoute _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { objectId });
		ISearchResultList list = _universalLoadList(context, sc);
		// Only the first match is returned, even if the list holds several.
		return (PartitionAreasOnRoute)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// The return value is the service's reply, so callers get the saved state from the server
		// rather than their own object back.
		return save((InvocationContext)(Object)context, (PartitionAreasOnRoute)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		delete((InvocationContext)(Object)context, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		// Maps to erase, not eraseOnRote, so the generic interface reaches only the plain erase
		// operation.
		erase((InvocationContext)(Object)context, objectId);
	}

}
