/*
 * Wraps five operations of the InformationSystemWS SOAP service as typed methods over a
 * ServicesConnection, with no generic list support. Each method builds an operation QName in the
 * xsd/ namespace, invokes it with its arguments, and returns the first reply element or null. Only
 * getClassDefinition takes an InvocationContext; the others send just ids, a string or a date.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

/**
 * Proxy class for the InformationSystemWS service.
 */
@SuppressWarnings(value={"serial","unchecked"})
public class InformationSystemWSProxy {
	
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/external/","InformationSystemWS");
	
	
	// Used by every call and set only in the constructor.
	protected ServicesConnection con;
	public InformationSystemWSProxy(ServicesConnection con) {
		this.con=con;
	}
	
	public Route2CheckPointLink[] findCheckPoint (String arg0) {
		// The expected type is an array class, so the first reply element is itself the whole
		// Route2CheckPointLink array; an absent reply gives null, not an empty array.
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","findCheckPoint"), new Object[]{arg0}, Route2CheckPointLink[].class);
		if (res!=null && res.length!=0) return (Route2CheckPointLink[])res[0];
		else return null;
	}
	
	public Route getCurrentRoute (Long arg0) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","getCurrentRoute"), new Object[]{arg0}, Route.class);
		if (res!=null && res.length!=0) return (Route)res[0];
		else return null;
	}
	
	public CheckPoint getCurrentCheckPoint (Long arg0) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","getCurrentCheckPoint"), new Object[]{arg0}, CheckPoint.class);
		if (res!=null && res.length!=0) return (CheckPoint)res[0];
		else return null;
	}
	
	public String getClassDefinition (InvocationContext arg0, String arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","getClassDefinition"), new Object[]{arg0, arg1}, String.class);
		if (res!=null && res.length!=0) return (String)res[0];
		else return null;
	}
	
	public RouteScheduleRun[] getRouteSchedule4Day (Long arg0, Date arg1) {
		// Sends an id and a java.util.Date; the reply is unwrapped as a RouteScheduleRun array,
		// with null when nothing came back.
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","getRouteSchedule4Day"), new Object[]{arg0, arg1}, RouteScheduleRun[].class);
		if (res!=null && res.length!=0) return (RouteScheduleRun[])res[0];
		else return null;
	}
	
	
}
