/*
 * Maps typed create, update, delete and query calls for TrafficPlan4Road records onto SOAP
 * operations of one remote service. One SOAPConnection is created in the constructor with the
 * object namespaces registered, and every operation uses it. Each typed method passes the context
 * and its arguments positionally as param0, param1 and so on, names the operation by QName in the
 * service's xsd namespace, and casts the response to the class it asked for. The
 * UniversalListProxy methods narrow generic arguments to TrafficPlan4Road types and delegate to
 * the typed methods, and single-object lookup is built on the list query.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficPlan4RoadSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficPlan4Road;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrafficPlan4RoadWSProxy implements UniversalListProxy {
	/**
	 * Assigned once in the constructor and shared by all operations.
	 */
	protected SOAPConnection con;
	/**
	 * Service identity used in every request; each operation's QName adds an xsd/ suffix to this
	 * same path, and both must match the server.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/", "TrafficPlan4RoadWS");
	
	/**
	 * A null expected class means no result is returned to the caller.
	 */
	public void delete(InvocationContext context,java.lang.Long id) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "delete"),
			new String[]{"param0","param1"},
			new Object[]{context,id},
			null);
	}
	/**
	 * Returns the object decoded from the server's reply, which callers should use in place of the
	 * one they sent.
	 */
	public TrafficPlan4Road save(InvocationContext context,TrafficPlan4Road object) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "save"),
			new String[]{"param0","param1"},
			new Object[]{context,object},
			TrafficPlan4Road.class);
		return (TrafficPlan4Road)result;
	}
	public void erase(InvocationContext context,java.lang.Long id) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "erase"),
			new String[]{"param0","param1"},
			new Object[]{context,id},
			null);
	}
	/**
	 * Counts the records matching the criteria on the server side.
	 */
	public java.lang.Integer getCount(InvocationContext context,TrafficPlan4RoadSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "getCount"),
			new String[]{"param0","param1"},
			new Object[]{context,sc},
			java.lang.Integer.class);
		return (java.lang.Integer)result;
	}
	public SearchResultList getList(InvocationContext context,TrafficPlan4RoadSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "getList"),
			new String[]{"param0","param1"},
			new Object[]{context,sc},
			SearchResultList.class);
		return (SearchResultList)result;
	}
	/**
	 * Three positional parameters; the server returns where this id sits in the list the criteria
	 * select.
	 */
	public java.lang.Integer getRowIndex(InvocationContext context,TrafficPlan4RoadSearchCriteria sc,java.lang.Long id) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/road/actualtraffic/xsd/", "getRowIndex"),
			new String[]{"param0","param1","param2"},
			new Object[]{context,sc,id},
			java.lang.Integer.class);
		return (java.lang.Integer)result;
	}
	
	/**
	 * Falls back to a fixed endpoint on the local host.
	 */
	public TrafficPlan4RoadWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	/**
	 * Registers each Java package of exchanged objects with its XML namespace; objects from
	 * packages missing here would have no namespace mapping when encoded or decoded.
	 */
	public TrafficPlan4RoadWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Register namespaces
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	/**
	 * Creates a new criteria object each time so callers may set filters freely.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new TrafficPlan4RoadSearchCriteria();
	}

	/**
	 * A non-TrafficPlan4Road argument causes ClassCastException.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((TrafficPlan4Road)object).getId();
	}

	/**
	 * Casting before the call means criteria for another entity type fail locally rather than
	 * reaching the server.
	 */
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) throws SOAPException {
		return getCount((ru.branerix.ws.objects.InvocationContext) context, (TrafficPlan4RoadSearchCriteria) sc);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) context, (TrafficPlan4RoadSearchCriteria) sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) throws SOAPException {
		return getList((ru.branerix.ws.objects.InvocationContext) context, (TrafficPlan4RoadSearchCriteria) sc);
	}

	/**
	 * Builds the single-object lookup from the list query, since no per-id operation is used.
	 * Example: id 7 sets the id list to [7]; if the returned list is empty the result is null,
	 * otherwise the first object.
	 */
	@Override
	public TrafficPlan4Road _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		// Routed through the universal list method, whose cast to TrafficPlan4RoadSearchCriteria
		// succeeds because the template came from this class.
		ISearchResultList slist = _universalLoadList(context, sc);
		// Extra matches beyond the first are ignored.
		return (TrafficPlan4Road) (slist.isEmpty() ? null : slist.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object o) throws SOAPException {
		// Rejects other entity types with ClassCastException before sending anything.
		return save((InvocationContext) context, (TrafficPlan4Road) o);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		erase((InvocationContext) context, id);
	}	
}
