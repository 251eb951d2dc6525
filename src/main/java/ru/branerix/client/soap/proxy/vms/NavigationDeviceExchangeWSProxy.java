/*
 * Calls the device-exchange SOAP service over a ServicesConnection. Three operations return a
 * Boolean unwrapped from the first reply element, or null when the reply is missing or empty, and
 * one operation returns nothing. The class also implements UniversalListProxy, but among its
 * universal methods only the criteria template and the id getter do not throw. Count, row index,
 * list loading, save, delete and erase each throw UniversalProxyException, so generic list code
 * gets an exception instead of a remote call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventData4RadioBeaconSearchCriteria;
import ru.branerix.ws.objects.police.EventWithBulletin;
import ru.branerix.ws.objects.police.NavigationDeviceExchangeRequest;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public class NavigationDeviceExchangeWSProxy implements UniversalListProxy {
	
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/devices/", "NavigationDeviceExchangeWS");

	protected ServicesConnection con;

	
	
	// Overwritten by each _getSearchCriteriaTemplate call.
	private EventData4RadioBeaconSearchCriteria searchCriteria;

	/**
	 * Constructor
	 */
	public NavigationDeviceExchangeWSProxy(ServicesConnection  connection) {		
		// Kept without a null check; each remote operation below uses it.
		con = connection;
	}

	// Web Service Operations
	public void changeoverEventUI_to_PoliceSubdivision(ru.branerix.ws.objects.InvocationContext inv, java.lang.Long eventID, java.lang.Long subdivisionID) {
		// Passes both ids as they are and reads no reply; the operation name carries its own xsd/
		// namespace.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/devices/xsd/", "changeoverEventUI_to_PoliceSubdivision"), new Object[] {inv, eventID, subdivisionID}, null);
	}
			
	public java.lang.Boolean forgetDevice(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.police.NavigationDeviceExchangeRequest emrr) {		
		// The Boolean may be null when the service sends nothing back, so unboxing it to boolean
		// would throw NullPointerException.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/devices/xsd/", "forgetDevice"), new Object[] {inv, emrr}, java.lang.Boolean.class);
		if (result==null || result.length==0) return null; else return (Boolean)result[0]; 
	}		

	public java.lang.Boolean changeoverDevice(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.police.NavigationDeviceExchangeRequest emrr) {		
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/devices/xsd/", "changeoverDevice"), new Object[] {inv, emrr}, java.lang.Boolean.class);
		if (result==null || result.length==0) return null; else return (Boolean)result[0]; 
	}		

	// Sends an EventWithBulletin rather than a NavigationDeviceExchangeRequest; reply handling
	// matches the two calls above.
	public java.lang.Boolean changeoverEventUI(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.police.EventWithBulletin ewb) {		
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/devices/xsd/", "changeoverEventUI"), new Object[] {inv, ewb}, java.lang.Boolean.class);
		if (result==null || result.length==0) return null; else return (Boolean)result[0]; 
	}
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returns a fresh EventData4RadioBeaconSearchCriteria each time; no universal method in
		// this class sends it in a remote call.
		searchCriteria = new EventData4RadioBeaconSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public java.lang.Long _universalGetId(Object entity) {
		// Always null, whatever entity is passed, so generic code cannot obtain an id through this
		// proxy.
		return null;
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc) {
		// The message names the annotation the service interface lacks, and no request is sent.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetCountMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI");
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI");
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI");
	}
	
	@Override
	public NavigationDeviceExchangeRequest _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {
		// This path always ends in an exception. Either the cast of the template to
		// CommonSearchCriteria fails, or _universalLoadList throws UniversalProxyException, so the
		// lines after the load never run.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList srl = (SearchResultList) _universalLoadList(iv, _sc);
		if (srl != null && (!srl.isEmpty())) {
			return (NavigationDeviceExchangeRequest)srl.getObjList()[0];
		}
		return null;
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Object o) {
		// Save, delete and erase all refuse in the same way, each naming its own missing
		// annotation.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI");
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI");
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI");
	}
	
}
