/*
 * Client proxy that turns Java calls into SOAP operations on the navigation device type directory
 * service and adapts them to the generic UniversalListProxy contract. Each typed method sends the
 * invocation context plus its own arguments, named by position as param0, param1, param2, through
 * one shared SOAPConnection, then casts the reply to the type it asked for. The _universal methods
 * downcast their interface-typed arguments and delegate to the typed methods. Generic callers can
 * therefore count, page, locate, load, save, delete and erase device types without knowing the
 * concrete classes. A constructor must have built and configured the connection before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"RedundantCast", "UnnecessaryBoxing"})
public class NavigationDeviceTypeWSProxy implements UniversalListProxy {
	
	// Single connection shared by every operation of this proxy; it is assigned once, in the
	// constructor.
	protected SOAPConnection con;
	// Service name passed with every invoke, while the operation names use the separate xsd
	// namespace.
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/device-type/", "NavigationDeviceTypeWS");

	public NavigationDeviceTypeWSProxy() {
		// Falls back to a fixed local endpoint when no URL is supplied.
		this("http://localhost:9393/vms-ws/services/");
	}

	public NavigationDeviceTypeWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Maps each Java package of the transfer objects to an XML namespace so the connection can
		// serialise entities, criteria and context. All registration happens here, and no
		// operation method adds more.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, Long id) throws SOAPException {
		// The expected result type is null because delete has no return value, and nothing from
		// invoke is kept.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "delete"),
				new String[] { "param0", "param1", },
				new Object[] { context, id, },
				null);
	}

	public NavigationDeviceType save(InvocationContext context, NavigationDeviceType entity) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "save"),
				new String[] { "param0", "param1", },
				new Object[] { context, entity, },
				NavigationDeviceType.class);
		return (NavigationDeviceType) result;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "erase"),
				new String[] { "param0", "param1", },
				new Object[] { context, id, },
				null);
	}

	// Names are positional, so the context must stay first and the criteria second, matching the
	// server's param0 and param1.
	public Integer getCount(InvocationContext context, NavigationDeviceTypeSearchCriteria criteria) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "getCount"),
				new String[] { "param0", "param1", },
				new Object[] { context, criteria, },
				Integer.class);
		return (Integer) result;
	}

	public SearchResultList getList(InvocationContext context, NavigationDeviceTypeSearchCriteria criteria) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "getList"),
				new String[] { "param0", "param1", },
				new Object[] { context, criteria, },
				SearchResultList.class);
		return (SearchResultList) result;
	}

	// Asks the server where the record with this id falls within the rows selected by criteria;
	// the id travels as param2.
	public Integer getRowIndex(InvocationContext context, NavigationDeviceTypeSearchCriteria criteria, Long id) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2", },
				new Object[] { context, criteria, id, },
				Integer.class);
		return (Integer) result;
	}

	// Passing the array class makes the connection decode the reply as an array of
	// DeviceParameterNames for the given owner id.
	public DeviceParameterNames[] getDeviceParameter(InvocationContext context, Long ownerId) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "getDeviceParameter"),
				new String[] { "param0", "param1", },
				new Object[] { context, ownerId, },
				DeviceParameterNames[].class);
		return (DeviceParameterNames[]) result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new criteria object on each call, so callers can fill it freely. Its concrete
		// type is what lets the casts in _universalLoadList succeed when
		// _universalGetCurrentObject passes it back.
		return new NavigationDeviceTypeSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for anything that is not a NavigationDeviceType.
		return ((NavigationDeviceType) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The context must really be a ru.branerix.ws.objects.InvocationContext and the criteria a
		// NavigationDeviceTypeSearchCriteria. Otherwise the cast fails before any request is sent.
		return getCount((InvocationContext) context, (NavigationDeviceTypeSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) context, (NavigationDeviceTypeSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) context, (NavigationDeviceTypeSearchCriteria) criteria);
	}

	@Override
	public NavigationDeviceType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Loads one record through the ordinary list call instead of a dedicated lookup. For id 42
		// the template gets idList {42}, the server filters on it, and the first row comes back,
		// or null when nothing matches.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		// Only index 0 is read, and only after isEmpty rules out an empty result.
		return (NavigationDeviceType) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		return save((InvocationContext) context, (NavigationDeviceType) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Delete and erase are distinct server operations, each mapped one-to-one, and this proxy
		// adds no logic to either.
		erase((InvocationContext) context, id);
	}
}
