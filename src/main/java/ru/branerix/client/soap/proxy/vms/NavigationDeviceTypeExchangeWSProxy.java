/*
 * Calls the navigation-device-type exchange SOAP service over a ServicesConnection with plain
 * typed methods; it does not implement UniversalListProxy. Every method sends the invocation
 * context and one argument as an Object array with the expected result class. It returns the first
 * reply element cast to that class, or null when the reply is missing or empty. Four operations
 * take a string payload that is forwarded unchanged, with no parsing on this side.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeFull;

@SuppressWarnings({"unchecked", "unused", "rawtypes" })
public class NavigationDeviceTypeExchangeWSProxy {
	
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "NavigationDeviceTypeExchangeWS");

	protected ServicesConnection con;

	/**
	 * Constructor
	 */
	public NavigationDeviceTypeExchangeWSProxy(ServicesConnection  connection) {		
		// No null check; every operation goes through this connection.
		con = connection;
	}
	
	// Web Service Operations
	public java.lang.Long save(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.vms.NavigationDeviceTypeFull entity) {
		// Operation QNames here reuse the service namespace itself, with no xsd/ segment. The
		// reply is a Long, not the saved entity.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "save"), new Object[] {inv, entity}, java.lang.Long.class);
		if (result==null || result.length==0) return null; else return (Long)result[0]; 
	}


	public String getListNames(ru.branerix.ws.objects.InvocationContext inv, DirectoriesSearchCriteria dirsc) {
		// Returns the service's single String reply; null means the reply was missing or empty.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "getListNames"), new Object[] {inv, dirsc}, java.lang.String.class);
		if (result==null || result.length==0) return null; else return (String)result[0]; 
	}


	// The string goes out as is; nothing here checks its format.
	public java.lang.Long saveFromDelphi(ru.branerix.ws.objects.InvocationContext inv, java.lang.String xmlString) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "saveFromDelphi"), new Object[] {inv, xmlString}, java.lang.Long.class);
		if (result==null || result.length==0) return null; else return (Long)result[0]; 
	}


	public String getNameNDT(ru.branerix.ws.objects.InvocationContext inv, DirectoriesSearchCriteria dirsc) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "getNameNDT"), new Object[] {inv, dirsc}, java.lang.String.class);
		if (result==null || result.length==0) return null; else return (String)result[0]; 
	}


	public ru.branerix.ws.objects.SearchResultList getListOld(ru.branerix.ws.objects.InvocationContext inv, DirectoriesSearchCriteria dirsc) {
		// Asks for the raw SearchResultList class, so elements come back untyped and the caller
		// must cast them.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "getListOld"), new Object[] {inv, dirsc}, ru.branerix.ws.objects.SearchResultList.class);
		if (result==null || result.length==0) return null; else return (SearchResultList)result[0]; 
	}


	public ru.branerix.ws.objects.vms.NavigationDeviceTypeFull[] getList(ru.branerix.ws.objects.InvocationContext inv, DirectoriesSearchCriteria dirsc) {
		// Returns a typed array; an empty reply gives null, not an empty array.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "getList"), new Object[] {inv, dirsc}, ru.branerix.ws.objects.vms.NavigationDeviceTypeFull[].class);
		if (result==null || result.length==0) return null; else return (NavigationDeviceTypeFull[])result[0]; 
	}


	public java.lang.Long saveCheckPointFromDelphi(ru.branerix.ws.objects.InvocationContext inv, java.lang.String xml) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "saveCheckPointFromDelphi"), new Object[] {inv, xml}, java.lang.Long.class);
		if (result==null || result.length==0) return null; else return (Long)result[0]; 
	}


	public java.lang.Double calcMileage4Delphi(ru.branerix.ws.objects.InvocationContext inv, java.lang.String xmlways4Mileage) {
		// The mileage comes back as a Double, or null when the reply is missing or empty; callers
		// that unbox it must handle null.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "calcMileage4Delphi"), new Object[] {inv, xmlways4Mileage}, java.lang.Double.class);
		if (result==null || result.length==0) return null; else return (Double)result[0]; 
	}


	public java.lang.Long saveLinkFromDelphi(ru.branerix.ws.objects.InvocationContext inv, java.lang.String xmlString) {
		// Same shape as the other string-payload saves: one string in, and one Long out or null.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "saveLinkFromDelphi"), new Object[] {inv, xmlString}, java.lang.Long.class);
		if (result==null || result.length==0) return null; else return (Long)result[0]; 
	}


}
