/*
 * Forwards each call of the RoadMarkingWS SOAP service through a single SOAPConnection, created in
 * the constructor and shared by every method. The typed methods save, delete, erase, getCount,
 * getList and getRowIndex each send one named operation with positional parameters param0, param1
 * and so on, then cast the reply to their declared type. The underscore-prefixed
 * UniversalListProxy methods cast generic contexts, criteria and objects to this service's
 * concrete types and delegate to those typed methods. This lets shared list code page through and
 * edit RoadMarking records. The namespace registrations are done in the constructor, so they are
 * in place before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMarkingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMarking;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * This is Android SOAP client proxy of the RoadMarkingWS web service.
 */
public class RoadMarkingWSProxy implements UniversalListProxy {
	/**
	 * One connection per proxy; it is set only in the URL constructor and reused by every
	 * operation.
	 */
	protected SOAPConnection con;
	/**
	 * Identifies the service; the operation QNames use this namespace plus a trailing xsd/
	 * segment.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/", "RoadMarkingWS");
	
	/**
	 * Chains to the URL constructor with a fixed local endpoint, so the namespace setup lives in
	 * one place.
	 */
	public RoadMarkingWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public RoadMarkingWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs Java packages with XML namespace URIs, covering the packages of the context,
		// criteria, result list and RoadMarking types that these operations send and receive.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException {
		// The value and name arrays are matched by position; a null result class, with the return
		// ignored, makes this a call with no result.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
	}
	
	public RoadMarking save(InvocationContext param0, RoadMarking param1) throws SOAPException {
		// Asks for RoadMarking and casts to it; a reply of any other type would throw
		// ClassCastException here.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, RoadMarking.class);
		return (RoadMarking)result;	
	}
	
	public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
	}
	
	public Integer getCount(InvocationContext param0, RoadMarkingSearchCriteria param1) throws SOAPException {
		// Returns a boxed Integer that could be null if invoke returns null, so callers that unbox
		// it should check it first.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
		return (Integer)result;	
	}
	
	public SearchResultList getList(InvocationContext param0, RoadMarkingSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
		return (SearchResultList)result;	
	}
	
	public Integer getRowIndex(InvocationContext param0, RoadMarkingSearchCriteria param1, java.lang.Long param2) throws SOAPException {
		// The record id is sent as param2, after the same context and criteria that getCount and
		// getList take.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
		return (Integer)result;	
	}
	
	
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new RoadMarkingSearchCriteria();
	}
	
	/**
	 * Throws ClassCastException for input that is not a RoadMarking, and NullPointerException for
	 * null.
	 */
	public Long _universalGetId(Object object) {
		return ((RoadMarking)object).getId();
	}
	
	/**
	 * Casting the generic context to the concrete InvocationContext means callers must pass that
	 * class; every universal method here relies on the same cast.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria search) throws SOAPException {
		return getCount((InvocationContext)context, (RoadMarkingSearchCriteria)search);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria search, Long id) throws SOAPException{
		return getRowIndex((InvocationContext)context, (RoadMarkingSearchCriteria)search, id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria search) throws SOAPException{
		return getList((InvocationContext)context, (RoadMarkingSearchCriteria)search);
	}
	
	@Override
	public RoadMarking _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId) throws SOAPException{
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {currentId});
		ISearchResultList oldList = _universalLoadList(context, sc);
		return (RoadMarking)(oldList.isEmpty() ? null : oldList.getObjList()[0]);
	}
	
	/**
	 * Hands back the object returned by save rather than the argument.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		return save((InvocationContext)context, (RoadMarking)object);
	}
	
	/**
	 * Delete and erase go to two distinct service operations, each sending only the id.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		delete((InvocationContext)context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		erase((InvocationContext)context, id);
	}

	
}
