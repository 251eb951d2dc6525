/*
 * Client-side proxy that turns typed calls about Stationing entities into remote operations of the
 * StationingWS service through a ServicesConnection, and also exposes them through the generic
 * UniversalListProxy methods. Each typed method names its operation in the service's xsd
 * namespace, sends the context and arguments as an Object array together with the expected return
 * class, and returns the first element of the reply, or null when the reply is null or empty. The
 * underscore-prefixed methods cast their generic arguments to the concrete types and delegate to
 * the typed methods, so a generic list screen can search, count, save and delete without knowing
 * the entity class. Fetching one object by id is built on getList rather than on a separate remote
 * operation.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.StationingSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Stationing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationingWSProxy implements UniversalListProxy {
	
	/**
	 * Service name passed first in every call; each operation name uses the same namespace plus an
	 * xsd/ segment, so the two strings must be changed together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/stationing/", "StationingWS");
	
	/**
	 * Set once in the constructor and used by every remote call; the proxy never replaces it, so
	 * the caller owns its lifetime.
	 */
	protected ServicesConnection con;
	
	/**
	 * Non-generic subtype handed to the connection as the return class of getList, because a class
	 * literal cannot carry the Stationing type argument.
	 */
	public static final class SearchResultListStationing extends SearchResultList<Stationing> {
	}

	/**
	 * Holds the criteria most recently made by _getSearchCriteriaTemplate; each call replaces it.
	 */
	private StationingSearchCriteria searchCriteria;

	public StationingWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Sends only the context and id; invokeVoid is given null as return class, so no reply value
	 * is read.
	 */
	public void delete(InvocationContext context, Long obj) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/stationing/xsd/", "delete"), new Object[] {context,obj}, null);
	}


	/**
	 * Returns the Stationing from the first element of the reply, or null when the reply array is
	 * null or empty, so callers must check for null.
	 */
	public Stationing save(InvocationContext context, Stationing obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/stationing/xsd/", "save"), new Object[] {context,obj}, Stationing.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Stationing) result[0];
	}




	public void erase(InvocationContext context, Long obj) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/stationing/xsd/", "erase"), new Object[] {context,obj}, null);
	}


	/**
	 * Sends the context and criteria; the Integer may be null on an empty reply, so unboxing it
	 * without a check can throw a NullPointerException.
	 */
	public Integer getCount(InvocationContext context, StationingSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/stationing/xsd/", "getCount"), new Object[] {context,searchCriteria}, Integer.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Integer) result[0];
	}


	public SearchResultListStationing getList(InvocationContext context, StationingSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/stationing/xsd/", "getList"), new Object[] {context,searchCriteria}, SearchResultListStationing.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (SearchResultListStationing) result[0];
	}


	/**
	 * The id is sent as a third argument after the criteria; the reply is unwrapped like getCount,
	 * so a missing answer comes back as null.
	 */
	public Integer getRowIndex(InvocationContext context, StationingSearchCriteria searchCriteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/stationing/xsd/", "getRowIndex"), new Object[] {context,searchCriteria,id}, Integer.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Integer) result[0];
	}


	/**
	 * Takes a GPSPoint instead of criteria and returns a single Stationing, or null when the reply
	 * carries no element.
	 */
	public Stationing getNearestByPoint(InvocationContext context, GPSPoint point) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/stationing/xsd/", "getNearestByPoint"), new Object[] {context,point}, Stationing.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Stationing) result[0];
	}


	public Stationing getNearestByCriteria(InvocationContext context, StationingSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/stationing/xsd/", "getNearestByCriteria"), new Object[] {context,searchCriteria}, Stationing.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Stationing) result[0];
	}


	/**
	 * Each call builds a new, empty StationingSearchCriteria, so callers can fill it without
	 * affecting criteria handed out earlier.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new StationingSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((Stationing)object).getId();
	}

	/**
	 * The casts require callers to pass an objects-package InvocationContext and a
	 * StationingSearchCriteria; any other type throws ClassCastException before the remote call,
	 * and the same holds for every _universal method below.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context, (StationingSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) context, (StationingSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getCount((InvocationContext) context, (StationingSearchCriteria) criteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) context, (Stationing) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) context, id);
	}

	/**
	 * Fetches one Stationing by id through the list operation. For id 42 the request carries count
	 * 1 and idList [42]; a null or empty list gives null, otherwise the first element is returned.
	 */
	@Override
	public Stationing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Works only while the template object is a CommonSearchCriteria, since setCount and
		// setIdList are called on that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		
		// Going through _universalLoadList keeps the same casts and remote getList path as
		// ordinary list loads.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list == null || list.isEmpty())
			return null;
		// Only the first element is read; count 1 limits the request to a single row.
		return (Stationing)list.getObjList()[0];
	}


  
}
