/*
 * Exposes an external-integration SOAP service as typed Java methods that all go through one
 * SOAPConnection, built the same way as the other proxies here. The constructor creates the
 * connection and registers package-to-namespace pairs, and each method then sends an operation
 * QName, positional parameter names and values, and the class to decode the result into. Results
 * come back as an Integer, a VoidResponse wrapper, a String array, a single entity or
 * NavigationPoint, or nothing when the result class is null. The methods do not depend on each
 * other and keep no state beyond the shared connection and service name.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;

/**
 * Implements no list-proxy interface and has no _universal adapters, so callers use its typed
 * methods directly.
 */
public class MedicalSystemWSProxy {

	/**
	 * Created and configured only in the constructor; every operation below invokes through it.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service argument of every invoke, while each operation QName is built per call
	 * under its own namespace string.
	 */
	protected javax.xml.namespace.QName serviceQName = new javax.xml.namespace.QName(
			"http://ws.branerix.ru/business/vms/external/", "MedicalSystemWS");

	public MedicalSystemWSProxy() {
		// Delegates to the URL constructor with a default endpoint so the namespace registrations
		// run on both paths.
		this("http://localhost:9393/vms-ws/services/");
	}

	public MedicalSystemWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Runs before any operation can be called, because construction finishes only after all
		// five pairs are registered.
		con.registerNamespace("ru.branerix.ws.objects",
				"http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",
				"http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",
				"http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");

	}

	public java.lang.Integer setBeginCall(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.ParametersMIS param1)
			throws ru.branerix.client.soap.SOAPException {

		// Sends the context and a ParametersMIS and returns the decoded Integer. setFreeStatus and
		// setBeginTransportingPatient have the same shape and differ only in the operation name
		// they send.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"setBeginCall"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, java.lang.Integer.class);

		return (java.lang.Integer) o;

	}

	public java.lang.Integer setFreeStatus(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.ParametersMIS param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"setFreeStatus"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, java.lang.Integer.class);

		return (java.lang.Integer) o;

	}

	public ru.branerix.ws.objects.VoidResponse setEndCall(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.ParametersMIS param1)
			throws ru.branerix.client.soap.SOAPException {

		// Takes the same arguments as setBeginCall but decodes the reply as a VoidResponse instead
		// of an Integer.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"setEndCall"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 },
				ru.branerix.ws.objects.VoidResponse.class);

		return (ru.branerix.ws.objects.VoidResponse) o;

	}

	public ru.branerix.ws.objects.vms.entities.EmergancyCallCard getGlonassInfoOnEmergancyCallCard(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.entities.EmergancyCallCard param1)
			throws ru.branerix.client.soap.SOAPException {

		// Passes the card as param1 and returns the card decoded from the response, or null when
		// invoke returns null.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"getGlonassInfoOnEmergancyCallCard"), new String[] {
						"param0", "param1" }, new Object[] { param0, param1 },
				ru.branerix.ws.objects.vms.entities.EmergancyCallCard.class);

		return (ru.branerix.ws.objects.vms.entities.EmergancyCallCard) o;

	}

	public java.lang.String[] getTransportNumOnDate(
			ru.branerix.ws.objects.InvocationContext param0,
			java.util.Date param1) throws ru.branerix.client.soap.SOAPException {

		// The three transport-number lookups share one shape, context and Date in and String array
		// out, and differ only in the operation name. A wrong name string here would call a
		// different server operation with no compile-time error.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"getTransportNumOnDate"), new String[] { "param0",
						"param1" }, new Object[] { param0, param1 },
				java.lang.String[].class);

		return (java.lang.String[]) o;

	}

	public java.lang.String[] getTransportNumOnDateWBS(
			ru.branerix.ws.objects.InvocationContext param0,
			java.util.Date param1) throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"getTransportNumOnDateWBS"), new String[] { "param0",
						"param1" }, new Object[] { param0, param1 },
				java.lang.String[].class);

		return (java.lang.String[]) o;

	}

	public java.lang.String[] getListTransportNumOnDate(
			ru.branerix.ws.objects.InvocationContext param0,
			java.util.Date param1) throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"getListTransportNumOnDate"), new String[] { "param0",
						"param1" }, new Object[] { param0, param1 },
				java.lang.String[].class);

		return (java.lang.String[]) o;

	}

	public ru.branerix.ws.objects.VoidResponse setBrigadeToTransport(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.entities.TypeTransportation[] param1)
			throws ru.branerix.client.soap.SOAPException {

		// The whole TypeTransportation array is sent as the single param1 value.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"setBrigadeToTransport"), new String[] { "param0",
						"param1" }, new Object[] { param0, param1 },
				ru.branerix.ws.objects.VoidResponse.class);

		return (ru.branerix.ws.objects.VoidResponse) o;

	}

	public java.lang.Integer setBeginTransportingPatient(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.ParametersMIS param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"setBeginTransportingPatient"), new String[] {
						"param0", "param1" }, new Object[] { param0, param1 },
				java.lang.Integer.class);

		return (java.lang.Integer) o;

	}

	public void createFinishPoint(ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.entities.Transport param1,
			ru.branerix.ws.objects.vms.NavigationPoint param2,
			java.lang.String[] param3) throws ru.branerix.client.soap.SOAPException {

		// Sends four arguments with a null result class, so nothing is read back.
		// createFinishPointByDeviceCode uses the same layout but sends a String instead of the
		// Transport and decodes a VoidResponse.
		con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"createFinishPoint"), new String[] { "param0",
						"param1", "param2", "param3" }, new Object[] { param0,
						param1, param2, param3 }, null);

	}

	public ru.branerix.ws.objects.VoidResponse removeNotificationListener(
			ru.branerix.ws.objects.InvocationContext param0)
			throws ru.branerix.client.soap.SOAPException {

		// Sends only the context, so the names and values arrays each hold one element;
		// addNotificationListener adds a NotificationListenerParams as param1.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"removeNotificationListener"),
				new String[] { "param0" }, new Object[] { param0 },
				ru.branerix.ws.objects.VoidResponse.class);

		return (ru.branerix.ws.objects.VoidResponse) o;

	}

	public ru.branerix.ws.objects.VoidResponse addNotificationListener(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.external.NotificationListenerParams param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"addNotificationListener"), new String[] { "param0",
						"param1" }, new Object[] { param0, param1 },
				ru.branerix.ws.objects.VoidResponse.class);

		return (ru.branerix.ws.objects.VoidResponse) o;

	}

	public ru.branerix.ws.objects.vms.NavigationPoint automaticGeocodingAddresses(
			ru.branerix.ws.objects.InvocationContext param0,
			java.lang.String param1, java.lang.String param2)
			throws ru.branerix.client.soap.SOAPException {

		// The two strings are tied to param1 and param2 only by position, so swapping them changes
		// what the service receives.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"automaticGeocodingAddresses"), new String[] {
						"param0", "param1", "param2" }, new Object[] { param0,
						param1, param2 },
				ru.branerix.ws.objects.vms.NavigationPoint.class);

		return (ru.branerix.ws.objects.vms.NavigationPoint) o;

	}

	public void createAcaciaOrder(ru.branerix.ws.objects.InvocationContext param0,
			java.util.Date param1, java.lang.Long param2)
			throws ru.branerix.client.soap.SOAPException {

		// Sends context, Date and Long with a null result class; the call returns nothing even
		// when the service replies.
		con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"createAcaciaOrder"), new String[] { "param0",
						"param1", "param2" }, new Object[] { param0, param1,
						param2 }, null);

	}

	public ru.branerix.ws.objects.VoidResponse createFinishPointByDeviceCode(
			ru.branerix.ws.objects.InvocationContext param0,
			java.lang.String param1,
			ru.branerix.ws.objects.vms.NavigationPoint param2,
			java.lang.String[] param3) throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/external/xsd/",
						"createFinishPointByDeviceCode"), new String[] {
						"param0", "param1", "param2", "param3" },
				new Object[] { param0, param1, param2, param3 },
				ru.branerix.ws.objects.VoidResponse.class);

		return (ru.branerix.ws.objects.VoidResponse) o;

	}

}
