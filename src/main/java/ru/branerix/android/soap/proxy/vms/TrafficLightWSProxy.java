/*
 * Maps typed create, update, delete and query calls for TrafficLight records onto SOAP operations
 * of one remote service. The constructor builds a single SOAPConnection and registers the object
 * namespaces, and every later call goes through that connection. Each typed method passes the
 * context and its arguments positionally as param0, param1 and so on, names the operation by a
 * QName in the service's xsd namespace, and casts whatever the connection returns to the class it
 * asked for. The UniversalListProxy methods cast generic arguments down to TrafficLight types and
 * delegate to the typed methods, so generic list code can drive this service without knowing its
 * entity type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficLightSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficLight;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrafficLightWSProxy implements UniversalListProxy {
	/**
	 * Created once in the constructor and shared by every operation; the methods never check it
	 * for null.
	 */
	protected SOAPConnection con;
	/**
	 * Names the service itself, while each operation QName below uses the same path with an xsd/
	 * suffix; both must match the server's definitions or calls fail.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/", "TrafficLightWS");
	
	/**
	 * Passing null as the expected result class tells the connection no return value is wanted, so
	 * nothing comes back to the caller.
	 */
	public void delete(InvocationContext context,java.lang.Long id) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "delete"),
			new String[]{"param0","param1"},
			new Object[]{context,id},
			null);
	}
	/**
	 * Returns the entity decoded from the response rather than the argument, so callers should
	 * keep the returned instance.
	 */
	public TrafficLight save(InvocationContext context,TrafficLight object) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "save"),
			new String[]{"param0","param1"},
			new Object[]{context,object},
			TrafficLight.class);
		return (TrafficLight)result;
	}
	public void erase(InvocationContext context,java.lang.Long id) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "erase"),
			new String[]{"param0","param1"},
			new Object[]{context,id},
			null);
	}
	/**
	 * The server applies the criteria and returns the matching row count as an Integer.
	 */
	public java.lang.Integer getCount(InvocationContext context,TrafficLightSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "getCount"),
			new String[]{"param0","param1"},
			new Object[]{context,sc},
			java.lang.Integer.class);
		return (java.lang.Integer)result;
	}
	public SearchResultList getList(InvocationContext context,TrafficLightSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "getList"),
			new String[]{"param0","param1"},
			new Object[]{context,sc},
			SearchResultList.class);
		return (SearchResultList)result;
	}
	/**
	 * Sends three positional parameters; the server reports where the record with this id falls
	 * within the list the criteria select.
	 */
	public java.lang.Integer getRowIndex(InvocationContext context,TrafficLightSearchCriteria sc,java.lang.Long id) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "getRowIndex"),
			new String[]{"param0","param1","param2"},
			new Object[]{context,sc,id},
			java.lang.Integer.class);
		return (java.lang.Integer)result;
	}
	
	/**
	 * Delegates to the other constructor with a fixed local endpoint, so it only reaches a service
	 * running on the same host.
	 */
	public TrafficLightWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	/**
	 * Registers each Java package whose objects cross the wire against its XML namespace; an
	 * entity from an unregistered package would lack a mapping for serialisation.
	 */
	public TrafficLightWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Register namespaces
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	/**
	 * Returns a new criteria object on each call, so a caller can fill it in without affecting
	 * other callers.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new TrafficLightSearchCriteria();
	}

	/**
	 * Throws ClassCastException for any object that is not a TrafficLight.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((TrafficLight)object).getId();
	}

	/**
	 * The casts run before any network call, so criteria of another entity type fail locally with
	 * ClassCastException.
	 */
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) throws SOAPException {
		return getCount((ru.branerix.ws.objects.InvocationContext) context, (TrafficLightSearchCriteria) sc);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) context, (TrafficLightSearchCriteria) sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) throws SOAPException {
		return getList((ru.branerix.ws.objects.InvocationContext) context, (TrafficLightSearchCriteria) sc);
	}

	/**
	 * This service has no single-object operation here, so the lookup is done as a list query
	 * restricted to one id. Example: id 42 gives criteria whose id list is [42]; an empty result
	 * yields null, otherwise the first object is returned.
	 */
	@Override
	public TrafficLight _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		// Passes through the universal list method, which casts the template back to
		// TrafficLightSearchCriteria; that cast holds because the template created it.
		ISearchResultList slist = _universalLoadList(context, sc);
		// Only the first element is used, so any extra matches are ignored.
		return (TrafficLight) (slist.isEmpty() ? null : slist.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object o) throws SOAPException {
		return save((InvocationContext) context, (TrafficLight) o);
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
