/*
 * Wraps the remote object-positioning service in typed methods and adapts it to
 * UniversalListProxy; this service's namespace sits under hpp rather than vms. Each typed method
 * fills parallel arrays of positional names and values and passes them to the one SOAPConnection
 * made in the constructor, with the service QName, an operation QName and a result class. Besides
 * the count, list and row-index operations, it offers a nearest-address query and a direct fetch
 * by id. The adapter uses that direct fetch instead of filtering a list. The _universal methods
 * narrow the generic context and criteria types and forward to these calls.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.hpp.ObjectsPositioningSearchCriteria;
import ru.branerix.ws.objects.hpp.entities.ObjectsPositioning;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectsPositioningWSProxy implements UniversalListProxy {

	/**
	 * Created once by the constructor and shared by all operations, including the ones outside the
	 * adapter interface.
	 */
	protected SOAPConnection con;
	/**
	 * Both the service and its operations use the hpp namespace, even though the default endpoint
	 * matches the vms proxies.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/hpp/objectspositioning/", "ObjectsPositioningWS");

	public ObjectsPositioningWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Besides the core and vms packages, this also registers hpp and cartography. Those are the
	 * packages of the entity, its criteria and the near-point parameter type, so they need
	 * namespace mappings before any call.
	 */
	public ObjectsPositioningWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.hpp", "http://ws.branerix.ru/objects/hpp/");
		con.registerNamespace("ru.branerix.ws.objects.hpp.entities", "http://ws.branerix.ru/objects/hpp/entities/");
		con.registerNamespace("ru.branerix.ws.objects.cartography", "http://ws.branerix.ru/objects/cartography/");
	}

	/**
	 * Context and id go out as param0 and param1; no result class is requested.
	 */
	public void delete(	InvocationContext brand , java.lang.Long objectId ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , objectId };
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "delete"), sa, oa, null);
	}

	/**
	 * Returns the entity decoded from the reply, cast to ObjectsPositioning; a null reply stays
	 * null.
	 */
	public ObjectsPositioning save( InvocationContext brand , ObjectsPositioning entity ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , entity };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "save"), sa, oa, ObjectsPositioning.class);
		return (ObjectsPositioning)ret;
	}

	/**
	 * Same as delete on this side except for the operation name.
	 */
	public void erase(	InvocationContext brand , java.lang.Long objectId ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , objectId };
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "erase"), sa, oa, null);
	}

	public java.lang.Integer getCount( InvocationContext brand , ObjectsPositioningSearchCriteria criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getCount"), sa, oa, java.lang.Integer.class);
		return (java.lang.Integer)ret;
	}

	/**
	 * Sends an AdressNearPointParam as param1 and expects a NearestAddress array back; none of the
	 * adapter methods call it.
	 */
	public ru.branerix.ws.objects.vms.NearestAddress[] getListNearPoint( InvocationContext brand , AdressNearPointParam criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getListNearPoint"), sa, oa, ru.branerix.ws.objects.vms.NearestAddress[].class);
		return (ru.branerix.ws.objects.vms.NearestAddress[])ret;
	}

	/**
	 * Fetches one entity through its own server operation rather than through a filtered list; the
	 * reply is cast to ObjectsPositioning.
	 */
	public ObjectsPositioning getCurrentObject( InvocationContext brand , Long id ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , id };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getCurrentObject"), sa, oa, ObjectsPositioning.class);
		return (ObjectsPositioning)ret;
	}

	public ru.branerix.ws.objects.SearchResultList getList( InvocationContext brand , ObjectsPositioningSearchCriteria criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getList"), sa, oa, ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)ret;
	}

	/**
	 * Three positional parameters: context, criteria and object id, bound to param0, param1 and
	 * param2 in that order.
	 */
	public java.lang.Integer getRowIndex( InvocationContext brand , ObjectsPositioningSearchCriteria criteria , java.lang.Long objectId ) throws SOAPException {
		String[] sa = { "param0" , "param1" , "param2" };
		Object[] oa = { brand , criteria , objectId };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getRowIndex"), sa, oa, java.lang.Integer.class);
		return (java.lang.Integer)ret;
	}

	//
	// ==== Implementation of UniversalListProxy interface ====
	//

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object on every call, so callers can fill it in without changing any
		// other search.
		return new ObjectsPositioningSearchCriteria();
	}

	@Override
	public java.lang.Long _universalGetId(java.lang.Object object) {
		return ((ObjectsPositioning)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria) throws SOAPException {
		// The double cast succeeds at run time only when the context is the service's own
		// InvocationContext and the criteria an ObjectsPositioningSearchCriteria; otherwise
		// ClassCastException is thrown before any request goes out.
		return getCount((InvocationContext)(Object)brand, (ObjectsPositioningSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)brand, (ObjectsPositioningSearchCriteria)criteria, objectId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext)(Object)brand , (ObjectsPositioningSearchCriteria)criteria);
	}

	/**
	 * Forwards straight to getCurrentObject, so one remote call returns the entity, or null if the
	 * reply is null, without building an id-list criteria.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Long id) throws SOAPException {
		return getCurrentObject((InvocationContext)(Object)brand, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Object object) throws SOAPException {
		// The cast to ObjectsPositioning happens before the call, so an object of another type
		// fails here and is never sent.
		return save((InvocationContext)(Object)brand, (ObjectsPositioning)object);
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
