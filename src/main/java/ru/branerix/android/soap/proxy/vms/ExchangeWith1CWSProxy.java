/*
 * Client stub for an external exchange SOAP service. Each method packs its arguments under
 * positional names param0, param1 and so on and passes them, with the service QName and an
 * operation QName, to one shared SOAPConnection. It then casts the decoded reply to its declared
 * type. The constructor creates that connection and registers namespaces only for the core and vms
 * object packages, which hold every non-JDK type used here. This class implements no generic
 * interface, and several operations return arrays whose array class is handed to invoke.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.Customer;
import ru.branerix.ws.objects.vms.DailyData4Transport;
import ru.branerix.ws.objects.vms.Data2TransportDevice;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.TransportCategory;
import ru.branerix.ws.objects.vms.entities.TypeTransportation;

/**
 * Holds only the connection and service name; no method here changes them.
 */
public class ExchangeWith1CWSProxy {

	protected SOAPConnection con;

	/**
	 * Operation names below are qualified with a separate namespace that adds an xsd segment to
	 * this service namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/external/", "ExchangeWith1CWS");

	/**
	 * Chains to the URL constructor with a fixed local endpoint.
	 */
	public ExchangeWith1CWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Unlike the event proxy, this one registers no events packages, because no event types cross
	 * this service.
	 */
	public ExchangeWith1CWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	// ExchangeWith1CWS
	public Integer unblockCustomer(InvocationContext param0, String param1, Date param2) throws SOAPException {
		// Identifies the customer by a String and sends a Date as param2; the Integer reply stays
		// boxed, so a null reply reaches the caller as null.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "unblockCustomer"), 
				new String[]{"param0", "param1", "param2"}, 
				new Object[]{param0, param1, param2}, 
				Integer.class
		);
		return (Integer)value;		
	}

	// ExchangeWith1CWS
	public Integer blockCustomer(InvocationContext param0, String param1, Date param2) throws SOAPException {
		// Same argument shape and reply type as unblockCustomer, naming the block operation.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "blockCustomer"), 
				new String[]{"param0", "param1", "param2"}, 
				new Object[]{param0, param1, param2}, 
				Integer.class
		);
		return (Integer)value;		
	}

	// ExchangeWith1CWS
	public Data2TransportDevice[] introducedTS_ATT(InvocationContext param0, String param1) throws SOAPException {
		// Passing Data2TransportDevice[].class asks invoke for an array result; the cast below
		// throws ClassCastException if the reply decodes as any other type.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "introducedTS_ATT"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				Data2TransportDevice[].class
		);
		// A null reply passes through the cast as null rather than an empty array.
		return (Data2TransportDevice[])value;		
	}

	// ExchangeWith1CWS
	public String creatingCustomer(InvocationContext param0, Customer param1) throws SOAPException {
		// Sends a whole Customer object and returns the String reply.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "creatingCustomer"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				String.class
		);
		return (String)value;		
	}

	// ExchangeWith1CWS
	public Integer[] transferContract(InvocationContext param0, String param1, String param2, Data2TransportDevice[] param3) throws SOAPException {
		// Sends two Strings and then a Data2TransportDevice array as param3, so arrays travel both
		// ways with this service (introducedTS_ATT returns one).
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "transferContract"), 
				new String[]{"param0", "param1", "param2", "param3"}, 
				new Object[]{param0, param1, param2, param3}, 
				Integer[].class
		);
		// As with the other array replies, a null value passes through the cast unchanged.
		return (Integer[])value;		
	}

	// ExchangeWith1CWS
	public Integer[] availabilityData(InvocationContext param0, String[] param1, Date param2, Date param3) throws SOAPException {
		// param1 is a String array, and param2 and param3 are two Dates whose order must match the
		// names array.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "availabilityData"), 
				new String[]{"param0", "param1", "param2", "param3"}, 
				new Object[]{param0, param1, param2, param3}, 
				Integer[].class
		);
		return (Integer[])value;		
	}

	// ExchangeWith1CWS
	public TransportCategory[] getTransportCategory(InvocationContext param0) throws SOAPException {
		// Takes only the context; getNavigationDeviceType and getTypeTransportation share this
		// one-argument shape.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getTransportCategory"), 
				new String[]{"param0"}, 
				new Object[]{param0}, 
				TransportCategory[].class
		);
		return (TransportCategory[])value;		
	}

	// ExchangeWith1CWS
	public Integer checkUniqueNameCustomer(InvocationContext param0, String param1) throws SOAPException {
		// Sends a customer name String and returns the Integer reply boxed.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "checkUniqueNameCustomer"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				Integer.class
		);
		return (Integer)value;		
	}

	// ExchangeWith1CWS
	public NavigationDeviceType[] getNavigationDeviceType(InvocationContext param0) throws SOAPException {
		// Context-only call with an array reply, like getTransportCategory.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getNavigationDeviceType"), 
				new String[]{"param0"}, 
				new Object[]{param0}, 
				NavigationDeviceType[].class
		);
		return (NavigationDeviceType[])value;		
	}

	// ExchangeWith1CWS
	public Integer closingConnection(InvocationContext param0, String param1, Date param2) throws SOAPException {
		// Same String-and-Date shape and Integer reply as blockCustomer.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "closingConnection"), 
				new String[]{"param0", "param1", "param2"}, 
				new Object[]{param0, param1, param2}, 
				Integer.class
		);
		return (Integer)value;		
	}

	// ExchangeWith1CWS
	public DailyData4Transport[] dailyReportWithLubricant(InvocationContext param0, TransportSearchCriteria param1, Integer param2, Boolean param3) throws SOAPException {
		// The only call here taking search criteria: a TransportSearchCriteria plus an Integer and
		// a Boolean, both boxed so null can be sent.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "dailyReportWithLubricant"), 
				new String[]{"param0", "param1", "param2", "param3"}, 
				new Object[]{param0, param1, param2, param3}, 
				DailyData4Transport[].class
		);
		return (DailyData4Transport[])value;		
	}

	// ExchangeWith1CWS
	public TypeTransportation[] getTypeTransportation(InvocationContext param0) throws SOAPException {
		// Context-only call returning TypeTransportation[].
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getTypeTransportation"), 
				new String[]{"param0"}, 
				new Object[]{param0}, 
				TypeTransportation[].class
		);
		return (TypeTransportation[])value;		
	}

	// ExchangeWith1CWS
	public NavigationDeviceUI[] connectionOfDevices(InvocationContext param0, String param1) throws SOAPException {
		// Sends a String and returns NavigationDeviceUI[], cast like the other array replies.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/external/xsd/", "connectionOfDevices"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				NavigationDeviceUI[].class
		);
		// A reply decoded as any other type throws ClassCastException here.
		return (NavigationDeviceUI[])value;		
	}

}
