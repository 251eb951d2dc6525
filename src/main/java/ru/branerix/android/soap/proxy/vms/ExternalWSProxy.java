/*
 * Client stub for the external business SOAP service: each public method makes one invoke on a
 * shared SOAPConnection and casts the reply to a fixed Java type. The constructor must run first,
 * because it builds the connection and registers the package-to-namespace mappings. Every call
 * uses the same service QName, and the operation name sits in that namespace plus an xsd/ segment.
 * The names param0, param1 and so on pair with the values by position, and param0 always carries
 * the InvocationContext.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.external.entities.SodchIncident;
import ru.branerix.ws.objects.external.entities.SodchPoliceWarrant;
import ru.branerix.ws.objects.vms.Data4Lexema;

public class ExternalWSProxy {

	/**
	 * Created once by the URL constructor and reused by every operation method; it is protected,
	 * so subclasses share it.
	 */
	protected SOAPConnection con;

	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/external/", "ExternalWS");

	public ExternalWSProxy() {
		// Delegates to the URL constructor with a fixed local endpoint, so this proxy only reaches
		// that host.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ExternalWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		// This mapping covers the package of SodchIncident and SodchPoliceWarrant, which two of
		// the operations send as param1.
		con.registerNamespace("ru.branerix.ws.objects.external.entities", "http://ws.branerix.ru/objects/external/entities/");
	}

	public java.lang.Long runReportWithMap(InvocationContext param, java.lang.Long param1, java.util.Date param2, java.util.Date param3)
			throws SOAPException {
		// Long.class is the expected reply type, and the cast below succeeds only for a Long or
		// null.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "runReportWithMap"), new String[] { "param0", "param1", "param2", "param3" },
				new Object[] { param, param1, param2, param3 }, java.lang.Long.class);
		return (java.lang.Long) ret;
	}

	public Data4Lexema getData4Lexema(InvocationContext param, java.lang.String param1, java.util.Date param2, java.util.Date param3)
			throws SOAPException {
		// Uses the same four-slot layout as runReportWithMap, with a String in param1, and expects
		// a Data4Lexema back.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getData4Lexema"), new String[] { "param0", "param1", "param2", "param3" }, new Object[] { param,
				param1, param2, param3 }, Data4Lexema.class);
		return (Data4Lexema) ret;
	}

	public java.lang.String sendPoliceWarrantFromSodch(InvocationContext param, SodchPoliceWarrant param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "sendPoliceWarrantFromSodch"), new String[] { "param0", "param1" },
				new Object[] { param, param1 }, java.lang.String.class);
		return (java.lang.String) ret;
	}

	public java.lang.String verificationOfCompletionOfReport(InvocationContext param, java.lang.Long param1, java.lang.Integer param2)
			throws SOAPException {
		// Sends the context, a Long and an Integer, and returns the service's String reply
		// unchanged.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "verificationOfCompletionOfReport"), new String[] { "param0", "param1", "param2" }, new Object[] {
				param, param1, param2 }, java.lang.String.class);
		return (java.lang.String) ret;
	}

	public java.lang.String sendIncidentFromSodch(InvocationContext param, SodchIncident param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "sendIncidentFromSodch"), new String[] { "param0", "param1" },
				new Object[] { param, param1 }, java.lang.String.class);
		return (java.lang.String) ret;
	}

	public java.lang.Long getDeviceIdFromTransportId(InvocationContext param, java.lang.Long param1, java.util.Date param2)
			throws SOAPException {
		// Sends a Long and one Date; a reply of any type other than Long fails at the cast with
		// ClassCastException.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getDeviceIdFromTransportId"), new String[] { "param0", "param1", "param2" }, new Object[] {
				param, param1, param2 }, java.lang.Long.class);
		return (java.lang.Long) ret;
	}
}
