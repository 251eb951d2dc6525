/*
 * Client proxy for the navigation device service, which only reads data. It counts, lists and
 * locates device rows, fetches text info either by a parameter object or by an array of ids, and
 * finds the device linked to a waybill id. Every call goes through one SOAPConnection configured
 * in the constructor and casts the reply to the requested type. The UniversalListProxy adapter
 * methods downcast and delegate for count, row index, list and single-object load. The save,
 * delete and erase adapters always throw UniversalProxyException, so generic callers can read
 * these rows but never modify them through this proxy.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceInfoParams;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUISearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"RedundantCast", "UnnecessaryBoxing"})
public class NavigationDeviceUIWSProxy implements UniversalListProxy {
	
	// Shared by every operation and set once in the constructor.
	protected SOAPConnection con;
	// Service name sent with every invoke; operation names live in the separate xsd namespace.
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/device/", "NavigationDeviceUIWS");

	public NavigationDeviceUIWSProxy() {
		// Falls back to a fixed local endpoint when no URL is supplied.
		this("http://localhost:9393/vms-ws/services/");
	}

	public NavigationDeviceUIWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// These namespace mappings must match those of the server's object packages. No operation
		// method registers more, so this set covers every type exchanged.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public Integer getCount(InvocationContext context, NavigationDeviceUISearchCriteria criteria) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getCount"),
				new String[] { "param0", "param1", },
				new Object[] { context, criteria, },
				Integer.class);
		return (Integer) result;
	}

	// Sends a DeviceInfoParams object and returns the server's text reply as is.
	public String getInfoByParams(InvocationContext context, DeviceInfoParams params) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getInfoByParams"),
				new String[] { "param0", "param1", },
				new Object[] { context, params, },
				String.class);
		return (String) result;
	}

	public SearchResultList getList(InvocationContext context, NavigationDeviceUISearchCriteria criteria) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getList"),
				new String[] { "param0", "param1", },
				new Object[] { context, criteria, },
				SearchResultList.class);
		return (SearchResultList) result;
	}

	public Integer getRowIndex(InvocationContext context, NavigationDeviceUISearchCriteria criteria, Long deviceId) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2", },
				new Object[] { context, criteria, deviceId, },
				Integer.class);
		return (Integer) result;
	}

	// Unlike getInfoByParams, this one sends a Long array as param1, with the connection
	// serialising the whole array in one call.
	public String getInfo(InvocationContext context, Long[] params) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getInfo"),
				new String[] { "param0", "param1", },
				new Object[] { context, params, },
				String.class);
		return (String) result;
	}

	// Looks up a device id from a waybill id; the reply is decoded as a Long.
	public Long findDeviceByWayBillId(InvocationContext context, Long wsbId) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/device/xsd/", "findDeviceByWayBillId"),
				new String[] { "param0", "param1", },
				new Object[] { context, wsbId, },
				Long.class);
		return (Long) result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new NavigationDeviceUISearchCriteria on each call. That concrete type is what
		// _universalLoadList casts to, so _universalGetCurrentObject can pass it back safely.
		return new NavigationDeviceUISearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((NavigationDeviceUI) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Throws ClassCastException if the context or criteria is not one of the concrete classes
		// imported here.
		return getCount((InvocationContext) context, (NavigationDeviceUISearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) context, (NavigationDeviceUISearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) context, (NavigationDeviceUISearchCriteria) criteria);
	}

	@Override
	public NavigationDeviceUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Fetches one row by running getList with idList holding only this id, e.g. id 7 gives
		// idList {7}. It returns the first row, or null when the list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (NavigationDeviceUI) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// Throws for any input without contacting the server, so callers relying on the generic
		// contract must expect this exception here.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.device.NavigationDeviceUIWSI");
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Same as save: always throws, and no request is made.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.device.NavigationDeviceUIWSI");
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Always throws; the message names the erase annotation in place of the delete one.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.device.NavigationDeviceUIWSI");
	}
}
