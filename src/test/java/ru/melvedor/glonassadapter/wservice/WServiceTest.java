/*
 * Publishes a JAX-WS endpoint on a free local port, builds the client from the endpoint's WSDL,
 * and checks that setArrivalEndPoint returns 0 and that the service object records the time under
 * the given key. The endpoint is stopped in finally even when an assertion fails.
 */
package ru.melvedor.glonassadapter.wservice;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import org.junit.Test;

import standin.glonassadapter.GlonassAdapterService;

/**
 * setArrivalEndPoint through the generated client reaches the adapter stand-in on this machine.
 */
public class WServiceTest {

	@Test
	public void setArrivalEndPointReachesService() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		String url = "http://localhost:" + port + "/glonassadapter/WService";
		GlonassAdapterService service = new GlonassAdapterService();
		Endpoint endpoint = Endpoint.publish(url, service);
		try {
			// The QName must match the namespace and service name in the WSDL, or the port cannot
			// be found.
			WService client = new WService_Service(new URL(url + "?wsdl"),
					new QName("http://wservice.glonassadapter.melvedor.ru/", "WService")).getWServicePort();
			XMLGregorianCalendar end = DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-05-17T10:15:00Z");
			assertEquals(Integer.valueOf(0), client.setArrivalEndPoint("A123BC", end));
			assertEquals(end, service.getArrivalEndPoints().get("A123BC"));
		} finally {
			endpoint.stop();
		}
	}
}
